package main;

import android.view.View;
import android.widget.AdapterView;

import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

/**
 * Drawer rows 0 to 6 (Home, favourites, rate, share, feedback, about, exit): marks the row, closes
 * the drawer and hands the options-menu entry of the same job to MainActivity.
 */
public class CategoryClickListener implements AdapterView.OnItemClickListener {

    public static final int[] ACTIONS = {R.id.action_Home, R.id.action_fav, R.id.action_rate,
            R.id.action_share, R.id.action_feedback, R.id.action_policy, R.id.action_close};

    public final MainActivity activity;

    public CategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.categoryAdapter.selectedPosition = position;
        activity.categoryAdapter.notifyDataSetChanged();
        MainActivity.drawerLayout.closeDrawers();
        activity.onOptionsItemSelected(activity.toolbar.getMenu().findItem(ACTIONS[position]));
    }
}
