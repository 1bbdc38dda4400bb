/*
 * Toolbar navigation click handler that forwards to onBackPressed of the ContactusActivity or
 * SittingActivity it was built with. The constructor overload that is chosen sets mode, and
 * onClick casts the stored activity back according to it.
 */
package listeners;

import android.view.View;

import com.BribeNia.Dictionnaire1FR.ContactusActivity;
import com.BribeNia.Dictionnaire1FR.SittingActivity;

public final class BackNavigationListener implements View.OnClickListener {
    public final Object activity;
    /**
     * 0 means ContactusActivity and 1 means SittingActivity; any other value takes the
     * SittingActivity path.
     */
    public final int mode;



    public BackNavigationListener(ContactusActivity activity){


        this.activity = activity;
        mode = 0;
    }
    public BackNavigationListener(SittingActivity activity){

        this.activity = activity;
        mode = 1;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ContactusActivity activity = (ContactusActivity) this.activity;
                activity.onBackPressed();
                return;
            default:
                SittingActivity sittingActivity = (SittingActivity) this.activity;
                sittingActivity.onBackPressed();
        }
    }


}
