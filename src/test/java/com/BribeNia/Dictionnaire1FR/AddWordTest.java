/*
 * Drives the add-word screen through its Save and Clear buttons and checks the outcome by counting
 * rows in the app's database. Each test starts a fresh MainActivity, opens the screen through the
 * options menu, fills the fields and clicks a button. Saving with a field left empty shows an
 * "Erreur" dialog and stores nothing. Saving while online goes through the interstitial, reports
 * "enregistré" and empties both fields. Saving while offline builds no interstitial and stores the
 * row at once.
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.dictionary.AddWordFragment;
import app.dictionary.WordSearchFragment;

/** Adding a word from the options menu. */
@RunWith(RobolectricTestRunner.class)
public class AddWordTest {

    private MainActivity main;

    @Before
    public void openMain() {
        main = Screens.main();
    }

    private AddWordFragment addWord() {
        return Screens.show(main, R.id.action_add);
    }

    /**
     * Counts the rows whose word column equals the text exactly, in the database file the tests
     * open by name. The single aggregate row has to be moved to before it is read, and the cursor
     * is closed afterwards.
     */
    private int count(String word) {
        Cursor rows = main.openOrCreateDatabase("adsgoogleadmo", 0, null)
                .rawQuery("SELECT count(*) FROM tblDictionary WHERE word = ?", new String[]{word});
        rows.moveToFirst();
        int count = rows.getInt(0);
        rows.close();
        return count;
    }

    /**
     * Title of the AlertDialog shown most recently, as Robolectric's shadow recorded it.
     */
    private String alertTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void saveWithAnEmptyFieldShowsTheError() {
        AddWordFragment add = addWord();
        assertEquals(main.getString(R.string.menu_add), main.getSupportActionBar().getTitle());
        // Only the word is typed, so the meaning field stays empty and the save must refuse.
        add.wordEdit.setText("zèbre");
        main.findViewById(R.id.btnSave).performClick();

        assertEquals("Erreur", alertTitle());
        assertEquals(0, count("zèbre"));
        // The typed word survives the refused save, so the user can complete it.
        assertEquals("zèbre", add.wordEdit.getText().toString());
    }

    @Test
    public void saveStoresTheWordThroughTheInterstitialAndClears() {
        AddWordFragment add = addWord();
        assertNotNull(add.interstitialAd);
        add.wordEdit.setText("zèbre");
        add.meaningEdit.setText("Animal rayé d'Afrique.");
        main.findViewById(R.id.btnSave).performClick();

        assertEquals("enregistré", alertTitle());
        assertEquals(1, count("zèbre"));
        assertEquals("", add.wordEdit.getText().toString());
        assertEquals("", add.meaningEdit.getText().toString());

        // The stored word is then searchable from Home: the prefix "zè" lists it first.
        WordSearchFragment search = Screens.show(main, R.id.action_Home);
        search.searchInput.setText("zè");
        assertEquals("zèbre", search.words.get(0).word);
    }

    @Test
    public void saveOfflineStoresTheWordAtOnce() {
        // Marks every network the ConnectivityManager reports as disconnected before the screen is
        // created, so the fragment sees no connection and builds no interstitial.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(network.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, network.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        AddWordFragment add = addWord();
        assertNull(add.interstitialAd);
        add.wordEdit.setText("zèbre");
        add.meaningEdit.setText("Animal rayé d'Afrique.");
        main.findViewById(R.id.btnSave).performClick();
        assertEquals(1, count("zèbre"));
    }

    @Test
    public void clearEmptiesBothFields() {
        AddWordFragment add = addWord();
        add.wordEdit.setText("zèbre");
        add.meaningEdit.setText("Animal rayé d'Afrique.");
        main.findViewById(R.id.btnClear).performClick();
        assertEquals("", add.wordEdit.getText().toString());
        assertEquals("", add.meaningEdit.getText().toString());
    }
}
