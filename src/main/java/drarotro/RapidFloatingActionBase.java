/*
 * Abstract FrameLayout base that offers a listener setter; subclasses use its protected
 * no-argument constructor.
 */
package drarotro;

import android.widget.FrameLayout;

import callbacks.RapidFloatingListener;

public abstract class RapidFloatingActionBase extends FrameLayout {
    public void setOnRapidFloatingActionListener(RapidFloatingListener onRapidFloatingActionListener) {
    }

    protected RapidFloatingActionBase() {
        super(null);
    }
}
