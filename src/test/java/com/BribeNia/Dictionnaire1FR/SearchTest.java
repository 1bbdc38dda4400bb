/*
 * Checks the home search fragment against tblDictionary. Its word list must mirror the table in
 * row order, its adapter must put ad rows among the words, and typing into searchInput must narrow
 * the list to words with that prefix. Tapping a row must start the Favourite detail screen, with
 * the word's columns passed as string extras.
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.dictionary.Word;
import app.dictionary.WordSearchFragment;

/** Search: the word list read from the shipped database and its prefix filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity main;
    private WordSearchFragment search;

    @Before
    public void openMain() {
        main = Screens.main();
        search = Screens.shown(main);
    }

    @Test
    public void listsTheDatabaseInTableOrderWithAdRows() {
        // The query has no ORDER BY, so the list is compared with the table's own row order.
        Cursor rows = search.repository.database.rawQuery("SELECT word FROM tblDictionary", null);
        assertEquals(rows.getCount(), search.words.size());
        for (Word word : search.words) {
            rows.moveToNext();
            assertEquals(rows.getString(0), word.word);
        }
        rows.close();
        // Child 1 is an ad view, so child 2 shows the second word, words.get(1).
        assertTrue(search.recyclerView.getChildAt(1) instanceof AdView);
        assertEquals(search.words.get(1).word,
                ((TextView) search.recyclerView.getChildAt(2).findViewById(R.id.txtWord)).getText().toString());
        // The adapter reports view type 0 at position 11 and type 1 at position 12.
        assertEquals(0, search.recyclerView.getAdapter().getItemViewType(11));
        assertEquals(1, search.recyclerView.getAdapter().getItemViewType(12));
    }

    @Test
    public void filtersByPrefixAndClearingBringsAllBack() {
        int all = search.words.size();
        search.searchInput.setText("ab");
        // Six words start with "ab", and the adapter counts seven items, one more row than the
        // words.
        assertEquals(6, search.words.size());
        for (Word word : search.words) {
            assertTrue(word.word, word.word.startsWith("ab"));
        }
        assertEquals(7, search.recyclerView.getAdapter().getItemCount());

        // A text that no word starts with gives an empty list.
        search.searchInput.setText("aujourd'hui");
        assertEquals(0, search.words.size());

        search.searchInput.setText("");
        assertEquals(all, search.words.size());
    }

    @Test
    public void tappingAWordOpensItsDetail() {
        search.searchInput.setText("abr");
        Word abricot = search.words.get(0);
        Screens.tap(search.recyclerView, 0);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Favourite.class.getName(), intent.getComponent().getClassName());
        // Each extra carries one column of the tapped word: word, words, meaning, isFav, aya, sura
        // and id.
        assertEquals("abricot", intent.getStringExtra("word"));
        assertEquals("Abricot", intent.getStringExtra("words"));
        assertEquals(abricot.meaning, intent.getStringExtra("meaning"));
        assertEquals("0", intent.getStringExtra("isFav"));
        assertEquals("nom masculin", intent.getStringExtra("aya"));
        assertEquals("A", intent.getStringExtra("sura"));
        assertEquals(abricot.id, intent.getStringExtra("id"));

        // the row after the ad row holds the second word; a second later, so no double tap
        search.searchInput.setText("ab");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.tap(search.recyclerView, 2);
        assertEquals(search.words.get(1).id, shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }
}
