/*
 * Turns touches on a RecyclerView into item click and long-press callbacks that carry the touched
 * child's layout position. A GestureDetector decides which gesture happened: single taps are
 * reported from onInterceptTouchEvent, and long presses from the detector's own onLongPress.
 */
package app.dictionary;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemListener
        implements RecyclerView.OnItemTouchListener {

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View cView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (cView != null && listener != null) {
                    listener.onItemLongClick(cView, recyclerView.getChildLayoutPosition(cView));
                }

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for the tap's up
                // event, which is what triggers onItemClick.
                return true;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View cView = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector only sees events that land on a child while a
        // listener exists. Returning false leaves scrolling and child touches to the RecyclerView.
        if (cView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(cView, view.getChildLayoutPosition(cView));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
