/*
 * Turns a seek bar position into a font size when the user lets go, stores it, and restarts the
 * Favourite activity so it redraws at that size. progress only tracks the last reported value;
 * nothing else happens until onStopTrackingTouch.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;

import prefs.PreferenceHelper;
import settings.FontSize;

public class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Favourite favourite;
    public final Dialog dialog;
    public int progress;

    public FontSizeSeekListener(Favourite favourite, Dialog dialog) {
        this.favourite = favourite;
        this.dialog = dialog;
        this.progress = 0;
    }

    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
        progress = progresValue;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The size is the bar position plus 9, so 0 gives 9 and 7 gives 16. The static
        // FontSize.size changes even when no preferences context is available to save it.
        FontSize.size = progress + 9;
        PreferenceHelper helper = PreferenceHelper.getInstance(favourite);
        int size = FontSize.size;
        Context prefsContext = helper.context;
        if (prefsContext != null) {
            PreferenceManager.getDefaultSharedPreferences(prefsContext)
                    .edit()
                    .putInt("font_size", size)
                    .apply();
        }

        Intent intent = favourite.getIntent();
        favourite.finish();
        favourite.startActivity(intent);
        dialog.cancel();
    }
}
