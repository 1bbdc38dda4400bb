/*
 * Routes a click to one of six behaviours chosen by an action code fixed at construction. Codes 0
 * to 4 act on a Favourite screen: go back, mark the current entry as favourite, copy it to the
 * clipboard, toggle the sliding panel, or open a store page. Any other code sends an email from a
 * ContactusActivity. The listener keeps no state beyond the code and its target, so each click
 * repeats the same behaviour.
 */
package app.dictionary;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.BribeNia.Dictionnaire1FR.ContactusActivity;
import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.fragments.Favourite;

import prefs.PreferenceHelper;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values other than 0 to 4 reach the default branch,
     * which casts target to ContactusActivity, so a Favourite must be paired with 0 to 4.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(Favourite target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Any code outside 0 to 4 reaches the email branch; 5 is used here.
     */
    public ActionClickListener(ContactusActivity target) {
        this.action = 5;
        this.target = target;
    }


    @Override
    public void onClick(View v) {
        switch (action)
        {
            case 0:
                ((Favourite) target).onBackPressed();
                break;
            case 1:
                Favourite f = (Favourite) target;
                // Swaps the two buttons so the screen shows favouriteButton from now on, while the
                // row is updated below.
                f.favouriteButton.setVisibility(View.VISIBLE);
                f.unFavouriteButton.setVisibility(View.INVISIBLE);
                // Takes the row Id from the screen's favouriteId, sets is_favourite to '1' and
                // closes the writable database right after this single update.
                SQLiteDatabase db = f.favouriteStore.helper.getWritableDatabase();
                db.execSQL("UPDATE tblDictionary SET is_favourite='1' WHERE Id=" + f.favouriteId);
                db.close();
                break;
            case 2:
                f = (Favourite) target;
                ClipboardManager clipboard = (ClipboardManager) f.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip text is the word, then " : ", then the meaning after it passes through
                // htmlToSpanned.
                ClipData clip = ClipData.newPlainText("Copied Text", f.word + " : " +
                        Favourite.htmlToSpanned(f.meaning));
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                // The toast appears even when no clipboard service was returned and nothing was
                // copied.
                Toast.makeText(f, "Copied", Toast.LENGTH_LONG).show();
                break;
            case 3:
                f = (Favourite) target;
                PreferenceHelper helper = PreferenceHelper.getInstance(f);
                // show_menu is written false when the panel was visible before the toggle and true
                // when it was not, so the stored flag follows the panel's new state.
                if (f.slidingPanel.getVisibility() == View.VISIBLE) {
                    f.toggleSlider(true, v);
                    // The toggle happens even when PreferenceHelper gives no context; it is just not
                    // remembered.
                    if (helper.context != null)
                        PreferenceManager.getDefaultSharedPreferences(helper.context).edit().putBoolean("show_menu", false).apply();
                } else {
                    f.toggleSlider(false, v);
                    if (helper.context != null)
                        PreferenceManager.getDefaultSharedPreferences(helper.context).edit().putBoolean("show_menu", true).apply();
                }
                break;
            case 4:
                Activity activity = (Favourite) target;
                // Opens the store page through ACTION_VIEW, with the Favourite activity doing the
                // launch.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp"));
                activity.startActivity(intent);
                break;
            default:
                ContactusActivity contactusActivity = (ContactusActivity) target;
                String message = contactusActivity.emailBody.getText().toString();
                Intent i = new Intent(Intent.ACTION_SEND);
                // The subject puts the app name in parentheses before the typed subject, so a
                // subject of "Bug" becomes "(" + app name + ")  Bug", with two spaces.
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "("+ contactusActivity.getResources().getString(R.string.app_name)+
                        ")  "+contactusActivity.subject.getText().toString());
                i.putExtra(Intent.EXTRA_TEXT, message);
                // message/rfc822 lets the chooser offer apps that handle email messages; the body
                // is the emailBody text read above.
                i.setType("message/rfc822");
                contactusActivity.startActivity(Intent.createChooser(i, "Choose an Email client"));
                break;
        }
    }
}
