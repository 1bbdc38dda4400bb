/*
 * Saves the chosen font name under typeFont in the myprefs preferences, then restarts the
 * Favourite activity so it is rebuilt with that font, and closes the picker dialog last. choice 0
 * stores arabic1, 1 stores arabic3, and any other value stores arabic5; the three branches differ
 * only in that name.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;

public final class FontChangeListener implements View.OnClickListener {

    /**
     * Fixed for each button; selects which font name is written.
     */
    public final int choice;
    public final Favourite favourite;
    public final Dialog dialog;

    public FontChangeListener(Favourite favourite, Dialog dialog, int choice) {
        this.choice = choice;
        this.favourite = favourite;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        switch (choice)
        {
            case 0:
                SharedPreferences prefs =
                        favourite.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("typeFont", "arabic1");
                editor.apply();
                // The intent is read before finish, so the new instance starts with the same
                // action and extras. apply updates the in-memory preferences at once, so the
                // restarted screen sees the new value.
                Intent intent = favourite.getIntent();
                favourite.finish();
                favourite.startActivity(intent);
                dialog.cancel();
                break;
            case 1:
                SharedPreferences prefs1 =
                        favourite.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor1 = prefs1.edit();
                editor1.putString("typeFont", "arabic3");
                editor1.apply();
                Intent intent1 = favourite.getIntent();
                favourite.finish();
                favourite.startActivity(intent1);
                dialog.cancel();
                break;
            default:
                SharedPreferences prefs2 =
                        favourite.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putString("typeFont", "arabic5");
                editor2.apply();
                Intent intent2 = favourite.getIntent();
                favourite.finish();
                favourite.startActivity(intent2);
                dialog.cancel();
                break;
        }
    }
}
