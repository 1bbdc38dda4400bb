/*
 * Stores the font picked in the font dialog and restarts the Favourite screen so it is drawn
 * again. Each index writes one font name under typeFont in the myprefs preferences: 0 gives
 * arabica, 1 arabic2, 2 arabic4, and any other index arabic6. The host is then finished and
 * relaunched with its own intent, and the dialog is cancelled.
 */
package app.dictionary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;

public final class FontChoiceListener implements View.OnClickListener {

    public final int fontIndex;
    public final Favourite activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {

        switch (this.fontIndex) {
            case 0: {
                Activity host = this.activity;

                SharedPreferences sharedPref = host.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();

                editor.putString("typeFont", "arabica");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the relaunched screen reads the new value.
                editor.apply();

                // Reusing getIntent() relaunches the screen with the same word extras it was first
                // opened with.
                Intent intent = host.getIntent();
                host.finish();
                host.startActivity(intent);
                dialog.cancel();
                return;
            }
            case 1: {
                Activity host = this.activity;

                SharedPreferences sharedPref = host.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();

                editor.putString("typeFont", "arabic2");
                editor.apply();

                Intent intent = host.getIntent();
                host.finish();
                host.startActivity(intent);
                dialog.cancel();
                return;
            }
            case 2: {
                Activity host = this.activity;

                SharedPreferences sharedPref = host.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();

                editor.putString("typeFont", "arabic4");
                editor.apply();

                Intent intent = host.getIntent();
                host.finish();
                host.startActivity(intent);
                dialog.cancel();
                return;
            }
            // Index 3 lands here, as does any value above 3 or below 0.
            default: {
                Activity host = this.activity;

                SharedPreferences sharedPref = host.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();

                editor.putString("typeFont", "arabic6");
                editor.apply();

                Intent intent = host.getIntent();
                host.finish();
                host.startActivity(intent);
                dialog.cancel();
            }
        }
    }

    public FontChoiceListener(Favourite activity, Dialog dialog, int fontIndex) {

        this.fontIndex = fontIndex;
        this.activity = activity;
        this.dialog = dialog;
    }
}
