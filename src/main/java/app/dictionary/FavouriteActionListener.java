/*
 * Handles the buttons of the Favourite detail screen, choosing its work by the action code given
 * at construction. Code 0 clears the flag of the shown word in tblDictionary and swaps two
 * buttons' visibility, 1 shares the word and meaning as plain text, 2 opens a dialog to choose the
 * font and size, and any other code opens a fixed store page. The font dialog wires its rows to
 * FontChoiceListener and FontChangeListener and its seek bar to FontSizeSeekListener, all built
 * with the same host and dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.fragments.Favourite;

import settings.FontSize;

public final class FavouriteActionListener implements View.OnClickListener {

    public final int action;
    public final Favourite activity;

    public FavouriteActionListener(Favourite activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The action code is fixed per listener, so a given button always does the same work.
        switch (this.action) {
            case 0: {
                Favourite host = this.activity;

                host.favouriteButton.setVisibility(View.INVISIBLE);
                host.unFavouriteButton.setVisibility(View.VISIBLE);

                // Only the row whose Id equals host.favouriteId is updated, and the handle is
                // closed right after that single statement.
                SQLiteDatabase writableDatabase = host.favouriteStore.helper.getWritableDatabase();
                writableDatabase.execSQL("UPDATE tblDictionary SET is_favourite='0' WHERE Id=" + host.favouriteId);
                writableDatabase.close();
                return;
            }
            case 1: {
                // ACTION_SEND wrapped in a chooser lets the user pick any app that accepts plain
                // text; the word also goes in as the subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.word);
                // The shared text is "title : meaning", with the meaning passed through
                // Favourite.htmlToSpanned first.
                intent.putExtra(Intent.EXTRA_TEXT, activity.word + " : " + Favourite.htmlToSpanned(activity.meaning));
                activity.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            case 2: {
                Favourite host = this.activity;
                Dialog dialog = new Dialog(host);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.font_activity);
                // Each preview row is drawn in its own font, loaded from the assets, so the user
                // sees every choice before picking it.
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/arabica.ttf");
                Typeface typeface1 = Typeface.createFromAsset(host.getAssets(), "fonts/arabic1.ttf");
                Typeface typeface2 = Typeface.createFromAsset(host.getAssets(), "fonts/arabic2.ttf");
                Typeface typeface3 = Typeface.createFromAsset(host.getAssets(), "fonts/arabic3.ttf");
                Typeface typeface4 = Typeface.createFromAsset(host.getAssets(), "fonts/arabic4.ttf");
                Typeface typeface5 = Typeface.createFromAsset(host.getAssets(), "fonts/arabic5.ttf");
                Typeface typeface6 = Typeface.createFromAsset(host.getAssets(), "fonts/arabic6.ttf");
                ((TextView) dialog.findViewById(R.id.ry_font_s)).setTypeface(typeface);
                ((TextView) dialog.findViewById(R.id.ry_font_1s)).setTypeface(typeface1);
                ((TextView) dialog.findViewById(R.id.ry_font_2s)).setTypeface(typeface2);
                ((TextView) dialog.findViewById(R.id.ry_font_3s)).setTypeface(typeface3);
                ((TextView) dialog.findViewById(R.id.ry_font_4s)).setTypeface(typeface4);
                ((TextView) dialog.findViewById(R.id.ry_font_5s)).setTypeface(typeface5);
                ((TextView) dialog.findViewById(R.id.ry_font_6s)).setTypeface(typeface6);
                // Rows alternate between two listener types: FontChoiceListener takes indices 0 to
                // 3 and FontChangeListener 0 to 2, so the seven rows give seven choices.
                dialog.findViewById(R.id.ly_font_).setOnClickListener(new FontChoiceListener(host, dialog, 0));
                dialog.findViewById(R.id.ly_font_1).setOnClickListener(new FontChangeListener(host, dialog, 0));
                // The FontChoiceListener rows ly_font_, ly_font_2, ly_font_4 and ly_font_6 store
                // arabica, arabic2, arabic4 and arabic6, the same asset names loaded for
                // ry_font_s, ry_font_2s, ry_font_4s and ry_font_6s.
                dialog.findViewById(R.id.ly_font_2).setOnClickListener(new FontChoiceListener(host, dialog, 1));
                dialog.findViewById(R.id.ly_font_3).setOnClickListener(new FontChangeListener(host, dialog, 1));
                dialog.findViewById(R.id.ly_font_4).setOnClickListener(new FontChoiceListener(host, dialog, 2));
                dialog.findViewById(R.id.ly_font_5).setOnClickListener(new FontChangeListener(host, dialog, 2));
                dialog.findViewById(R.id.ly_font_6).setOnClickListener(new FontChoiceListener(host, dialog, 3));
                // The bar starts from the stored size: a FontSize.size of 16 gives progress 7, and
                // a size of 9 gives 0.
                SeekBar bar = dialog.findViewById(R.id.sb_font_size);
                // the bar's progress is the font size minus 9
                bar.setProgress(FontSize.size - 9);
                bar.setOnSeekBarChangeListener(new FontSizeSeekListener(host, dialog));
                dialog.show();
                // Action 3 matches no case and falls to the default branch, so this row opens the
                // store page; ly_app2 goes to ActionClickListener instead.
                dialog.findViewById(R.id.ly_app).setOnClickListener(new FavouriteActionListener(host, 3));
                dialog.findViewById(R.id.ly_app2).setOnClickListener(new ActionClickListener(host, 4));
                return;
            }
            default: {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.wordbook")));
                return;
            }
        }
    }
}
