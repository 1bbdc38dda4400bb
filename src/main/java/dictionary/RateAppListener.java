package dictionary;

import android.content.DialogInterface;

import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

/**
 * The exit dialog's "rate app" button: does what the options menu's rate entry does.
 */
public class RateAppListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onOptionsItemSelected(activity.toolbar.getMenu().findItem(R.id.action_rate));
    }
}
