/*
 * Subclass of b_2 that holds the RapidFloatingActionLayout passed at construction. Both of its
 * overrides throw NullPointerException whenever they are called.
 */
package drarotro;

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import x4.a_2;
import x4.b_2;

public class RapidFloatingActionAdapter extends b_2 {
    /**
     * Final, so the layout stays fixed for the adapter's lifetime.
     */
    public final RapidFloatingActionLayout layout;

    public RapidFloatingActionAdapter(RapidFloatingActionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void b(a_2 rfaContentLabel) {
        throw new NullPointerException();
    }

    @Override
    public void c(a_2 rfaContentLabel) {
        throw new NullPointerException();
    }

}
