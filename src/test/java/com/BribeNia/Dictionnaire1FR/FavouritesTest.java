/*
 * Checks the favourites list against the is_favourite = 1 rows of tblDictionary, of which the
 * shipped database has three. Each test opens a fresh MainActivity, shows the list through the
 * options menu, and compares the fragment's favourites, its two layouts and its floating button
 * with what flagged() reads back. The other tests cover the detail screen's favourite toggle, an
 * emptied table, and both answers of the clear-all dialog.
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.dictionary.FavouriteListFragment;
import app.dictionary.Word;
import app.dictionary.WordRepository;

/** The favourites list, opened from the options menu. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private MainActivity main;

    @Before
    public void openMain() {
        main = Screens.main();
    }

    private FavouriteListFragment favourites() {
        return Screens.show(main, R.id.action_fav);
    }

    /**
     * Ids of every flagged row in table order, read through a new WordRepository so that it sees
     * what the fragment wrote.
     */
    private List<String> flagged() {
        Cursor rows = new WordRepository(main).database.rawQuery("SELECT id FROM tblDictionary WHERE is_favourite = 1", null);
        List<String> ids = new ArrayList<>();
        while (rows.moveToNext()) {
            ids.add(rows.getString(0));
        }
        rows.close();
        return ids;
    }

    @Test
    public void listsExactlyTheFavourites() {
        FavouriteListFragment list = favourites();
        List<String> ids = new ArrayList<>();
        for (Word word : list.favourites) {
            ids.add(word.id);
        }
        assertEquals(flagged(), ids);
        assertEquals(3, ids.size());
        assertEquals(View.VISIBLE, list.listLayout.getVisibility());
        assertEquals(View.GONE, list.emptyLayout.getVisibility());

        // Tapping the first row must start the detail screen with that row's id and an isFav of
        // "1".
        Screens.tap(list.recyclerView, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ids.get(0), intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("isFav"));
    }

    @Test
    public void aFavouriteRemovedInItsDetailLeavesTheListOnReturn() {
        // The controller is kept so that MainActivity can be paused while the detail screen runs
        // and resumed after it; the assertions after resume expect the unflagged word to be gone.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        FavouriteListFragment list = favourites();
        Screens.tap(list.recyclerView, 0);
        controller.pause();
        // Starts the Favourite activity from the intent the tap produced. Its favourite button
        // unflags the word, and back closes the screen.
        Favourite detail = Screens.next(main, Favourite.class);
        detail.favouriteButton.performClick();
        detail.onBackPressed();
        controller.resume();

        // Three favourites less the one removed leaves two, in the same order as the table.
        assertEquals(2, list.favourites.size());
        assertEquals(flagged(), List.of(list.favourites.get(0).id, list.favourites.get(1).id));
    }

    @Test
    public void showsTheEmptyLayoutWithoutFavourites() {
        // All flags are cleared before the fragment is created, so its very first list is empty.
        new WordRepository(main).database.execSQL("UPDATE tblDictionary SET is_favourite = 0");
        FavouriteListFragment list = favourites();
        assertEquals(0, list.favourites.size());
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.listLayout.getVisibility());
    }

    @Test
    public void buttonAsksThenYesClearsEveryFavourite() {
        FavouriteListFragment list = favourites();
        list.fab.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the dialog's answer run before the table and views are checked.
        Screens.idle();

        assertEquals(0, flagged().size());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.listLayout.getVisibility());
        assertEquals(View.GONE, list.fab.getVisibility());
    }

    @Test
    public void noLeavesTheFavourites() {
        FavouriteListFragment list = favourites();
        List<String> before = flagged();
        list.fab.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();

        assertEquals(before, flagged());
        // Four is the adapter's item count, one more than the three flagged words, and "No" leaves
        // it unchanged.
        assertEquals(4, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.fab.getVisibility());
        assertTrue(!dialog.isShowing());
    }
}
