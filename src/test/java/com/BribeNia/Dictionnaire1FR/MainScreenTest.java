/*
 * Exercises MainActivity's frame: the default colour 0xFF0C297C on the status bar, toolbar and
 * drawer; the seven drawer rows; the options-menu entries; and the exit dialog. assertJob is the
 * shared check. Given a menu action id, it idles the looper and then inspects one of three things:
 * the fragment in frame_container, the next started intent, or, for any other id, the latest
 * dialog.
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;
import com.BribeNia.Dictionnaire1FR.ui.Setting_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.dictionary.AddWordFragment;
import app.dictionary.FavouriteListFragment;
import app.dictionary.WordSearchFragment;

/** The main screen: theme colour, drawer, options menu and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Store page address; the rate intent's data must equal it, and the share text must end with
     * it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.BribeNia.Dictionnaire1FR";

    private MainActivity main;
    private ListView drawer;

    @Before
    public void openMain() {
        main = Screens.main();
        drawer = main.findViewById(R.id.category_list);
    }

    /**
     * Background colour of a view whose background is a ColorDrawable; any other drawable would
     * throw ClassCastException here.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Checks that the job of the options-menu entry {@code action} was done. */
    private void assertJob(int action) {
        // The next started intent is taken once, before the switch, so each call consumes one
        // started activity even in cases that don't look at it.
        Screens.idle();
        Fragment shown = Screens.shown(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        switch (action) {
            case R.id.action_Home:
                assertTrue(shown instanceof WordSearchFragment);
                break;
            case R.id.action_fav:
                assertTrue(shown instanceof FavouriteListFragment);
                break;
            case R.id.action_add:
                assertTrue(shown instanceof AddWordFragment);
                break;
            case R.id.action_share:
                // Share starts a chooser, and the text to send sits in the intent it wraps under
                // EXTRA_INTENT.
                Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
                break;
            case R.id.action_rate:
                assertEquals(STORE, started.getDataString());
                break;
            case R.id.action_theme:
                assertEquals(Setting_Fragment.class.getName(), started.getComponent().getClassName());
                break;
            case R.id.action_policy:
                assertEquals(SittingActivity.class.getName(), started.getComponent().getClassName());
                break;
            case R.id.action_feedback:
                assertEquals(ContactusActivity.class.getName(), started.getComponent().getClassName());
                break;
            // action_close reaches this branch; its job is the exit dialog, which is dismissed so
            // that later checks start clean.
            default:
                Dialog exit = ShadowDialog.getLatestDialog();
                assertTrue(exit.isShowing());
                exit.dismiss();
        }
    }

    @Test
    public void opensInTheDefaultThemeOnTheSearch() {
        assertEquals(0xFF0C297C, main.getWindow().getStatusBarColor());
        assertEquals(0xFF0C297C, color(main.toolbar));
        assertEquals(0xFF0C297C, color(drawer));
        assertTrue(Screens.shown(main) instanceof WordSearchFragment);
    }

    @Test
    public void drawerRowsMarkThemselvesCloseAndDoTheirJob() {
        assertEquals(7, drawer.getCount());
        assertEquals(0, main.categoryAdapter.selectedPosition);
        // Row 0 starts selected. The dark default colour gives white text, so the band is white at
        // alpha 0x40, which is 0x40FFFFFF.
        assertEquals(0x40FFFFFF, color(drawer.getChildAt(0)));

        // Row 1 is clicked before row 0, so the Home click moves the selection back from another
        // row. actions[i] is the job that rows[i] must trigger.
        int[] rows = {1, 0, 2, 3, 4, 5, 6};
        int[] actions = {R.id.action_fav, R.id.action_Home, R.id.action_rate, R.id.action_share,
                R.id.action_feedback, R.id.action_policy, R.id.action_close};
        for (int i = 0; i < rows.length; i++) {
            // Opened without animation, so the drawer is open as soon as the looper idles.
            MainActivity.drawerLayout.openDrawer(Gravity.START, false);
            Screens.idle();
            assertTrue(MainActivity.drawerLayout.isDrawerOpen(Gravity.START));
            drawer.performItemClick(null, rows[i], rows[i]);
            assertEquals(rows[i], main.categoryAdapter.selectedPosition);
            // A second of looper time lets the closing slide run before the frame that ends it.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            MainActivity.drawerLayout.computeScroll(); // the frame that ends the closing slide
            Screens.idle();
            assertFalse(MainActivity.drawerLayout.isDrawerOpen(Gravity.START));
            assertJob(actions[i]);
        }
    }

    @Test
    public void optionsMenuEntriesDoTheirJob() {
        // This list also covers add and theme, which have no drawer row.
        int[] actions = {R.id.action_fav, R.id.action_Home, R.id.action_add, R.id.action_share,
                R.id.action_rate, R.id.action_theme, R.id.action_policy, R.id.action_feedback, R.id.action_close};
        for (int action : actions) {
            shadowOf(main).clickMenuItem(action);
            assertJob(action);
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The exit dialog's neutral button opens the store page, negative only closes the dialog,
        // and positive finishes the activity without starting anything.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
