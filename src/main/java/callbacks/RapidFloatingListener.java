/*
 * Callback interface with two events: an item click, which carries one argument, and dismissal.
 */
package callbacks;

import x4.c_2;

public interface RapidFloatingListener {
    void onItemClick(c_2 position);

    void onDismiss();
}
