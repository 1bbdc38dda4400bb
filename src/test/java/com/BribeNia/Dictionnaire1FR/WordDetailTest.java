/*
 * Drives the dictionary's word detail screen under Robolectric, starting each test the same way: a
 * search for "abr" on the main screen, a tap on the first result, and the detail activity that the
 * tap starts. The tests check the shown word and meaning, and the favourite flag both in the
 * buttons and in the tblDictionary row. They also cover sharing and copying, the sliding panel
 * with its stored preference, and the font dialog, whose rows and size bar save a setting, finish
 * the screen and start it again on the same word. FontSize.size is static and shared between
 * tests, so the size test puts it back.
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dictionary.WordSearchFragment;
import settings.FontSize;

/** The word detail screen, opened on "abricot" from the search list. */
@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {

    /**
     * Expected meaning of "abricot"; share and copy both send it after the prefix "abricot : ".
     */
    private static final String MEANING = "Fruit à noyau, de couleur orangée.";

    /**
     * The intent the search tap started, kept so later tests can compare its "id" extra and reopen
     * the screen with it.
     */
    private Intent opened;
    private Favourite detail;

    @Before
    public void openAbricot() {
        MainActivity main = Screens.main();
        WordSearchFragment search = Screens.shown(main);
        search.searchInput.setText("abr");
        Screens.tap(search.recyclerView, 0);
        // peek leaves the intent queued, so the detail activity can still be built from it on the
        // next line.
        opened = shadowOf(main).peekNextStartedActivity();
        detail = Screens.next(main, Favourite.class);
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private String flag() {
        // Reads is_favourite straight from the database for the shown word's id; it comes back as
        // text, "1" or "0" here. moveToFirst is not checked, so the row must exist.
        Cursor row = detail.favouriteStore.helper.getReadableDatabase()
                .rawQuery("SELECT is_favourite FROM tblDictionary WHERE id = ?", new String[]{detail.favouriteId});
        row.moveToFirst();
        String flag = row.getString(0);
        row.close();
        return flag;
    }

    private Dialog fontDialog() {
        detail.findViewById(R.id.btn_m_font_settings).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheWordInTheThemeColour() {
        assertEquals("Abricot", text(R.id.txtWord));
        assertEquals("abricot", text(R.id.txt_aya));
        assertEquals(MEANING, text(R.id.txtMeaning));
        // The cast needs a ColorDrawable background, and the colour is compared as full ARGB,
        // alpha byte included.
        assertEquals(0xFF0C297C, ((ColorDrawable) detail.findViewById(R.id.tablemenu2).getBackground()).getColor());
    }

    @Test
    public void favouriteButtonsSetAndClearTheFlag() {
        // Before any click the word is not a favourite, so only the unfavourite button shows, and
        // clicking it sets the flag.
        assertEquals(View.VISIBLE, detail.unFavouriteButton.getVisibility());
        detail.unFavouriteButton.performClick();
        assertEquals("1", flag());
        assertEquals(View.VISIBLE, detail.favouriteButton.getVisibility());
        assertEquals(View.INVISIBLE, detail.unFavouriteButton.getVisibility());

        detail.favouriteButton.performClick();
        assertEquals("0", flag());
        assertEquals(View.INVISIBLE, detail.favouriteButton.getVisibility());
        assertEquals(View.VISIBLE, detail.unFavouriteButton.getVisibility());
    }

    @Test
    public void sharesAndCopiesTheWordWithItsMeaning() {
        detail.findViewById(R.id.btnShare).performClick();
        // getNext removes the chooser from the queue of started intents, so later checks see only
        // newer ones.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("abricot : " + MEANING, send.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abricot : " + MEANING, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showButtonSlidesThePanelAndRemembersIt() {
        View show = detail.findViewById(R.id.ry_show);
        ImageView icon = detail.findViewById(R.id.showSlider);
        show.performClick();
        assertEquals(View.GONE, detail.slidingPanel.getVisibility());
        assertEquals(R.drawable.ic_more_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The default passed in is the opposite of the expected value, so the check passes only if
        // the setting was really written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(detail).getBoolean("show_menu", true));

        show.performClick();
        assertEquals(View.VISIBLE, detail.slidingPanel.getVisibility());
        assertEquals(R.drawable.ic_more_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(detail).getBoolean("show_menu", false));
    }

    @Test
    public void eachFontRowStoresItsFontAndReopensTheWord() {
        int[] rows = {R.id.ly_font_, R.id.ly_font_1, R.id.ly_font_2, R.id.ly_font_3, R.id.ly_font_4,
                R.id.ly_font_5, R.id.ly_font_6};
        String[] fonts = {"arabica", "arabic1", "arabic2", "arabic3", "arabic4", "arabic5", "arabic6"};
        for (int i = 0; i < rows.length; i++) {
            // Each click finishes the screen, yet the dialog is opened again on the same finishing
            // instance, so all seven rows run in one pass and each stores its own font over the
            // last.
            fontDialog().findViewById(rows[i]).performClick();
            assertEquals(fonts[i], detail.getSharedPreferences("myprefs", 0).getString("typeFont", null));
            assertTrue(detail.isFinishing());
            // The restart intent must carry the same "id" extra as the first, so the reopened word
            // is still "abricot".
            assertEquals(opened.getStringExtra("id"), shadowOf(detail).peekNextStartedActivity().getStringExtra("id"));
        }
        // Only after the loop does the test move to the restarted screen, to prove it still shows
        // the word.
        detail = Screens.next(detail, Favourite.class);
        assertEquals("Abricot", text(R.id.txtWord));
    }

    @Test
    public void sizeBarStoresItsSizeAndTheReopenedWordUsesIt() {
        int before = FontSize.size;
        try {
            SeekBar bar = fontDialog().findViewById(R.id.sb_font_size);
            // The bar's progress is the size minus 9, so progress 3 maps to a stored size of 12.
            assertEquals(before - 9, bar.getProgress());
            bar.setProgress(3);
            // setProgress from code raises no stop-tracking event, so the listener is called by
            // hand; the test expects the size to be saved and the screen finished there.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            assertEquals(12, PreferenceManager.getDefaultSharedPreferences(detail).getInt("font_size", 0));
            assertTrue(detail.isFinishing());

            detail = Screens.next(detail, Favourite.class);
            // 12 sp is converted to pixels with the test display metrics and compared with both
            // texts within 0.01.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, detail.getResources().getDisplayMetrics());
            assertEquals(px, ((TextView) detail.findViewById(R.id.txtMeaning)).getTextSize(), 0.01);
            assertEquals(px, ((TextView) detail.findViewById(R.id.txt_aya)).getTextSize(), 0.01);
            assertEquals(3, ((SeekBar) fontDialog().findViewById(R.id.sb_font_size)).getProgress());
        } finally {
            FontSize.size = before;
        }
    }

    @Test
    public void appRowsOpenTheirStorePages() {
        Dialog dialog = fontDialog();
        dialog.findViewById(R.id.ly_app).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wordbook",
                shadowOf(detail).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.ly_app2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.otherapp",
                shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAndArrowCloseTheScreen() {
        detail.onBackPressed();
        assertTrue(detail.isFinishing());

        // After back the old instance is finishing, so a fresh one is built from the saved intent
        // to test the arrow.
        detail = Screens.open(Favourite.class, opened);
        Screens.arrow(detail);
        assertTrue(detail.isFinishing());
    }
}
