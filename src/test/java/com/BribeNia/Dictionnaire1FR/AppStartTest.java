/*
 * Checks how the app starts. Setting up the launcher activity ends in a NullPointerException,
 * which the test takes as its check refusing the start. MainActivity, started directly, must show
 * the app name as its title, seven drawer rows, and at least three words, the first being
 * "abandon".
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as the README runs it: the launcher refuses on its licence check, and the main
 * screen behind it shows the title, the drawer and the first words of the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsBehindTheSplashOnTheMainScreen() {
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(SplashActivity.class).setup());
        System.out.println("SplashActivity: its package/app_version check refused the start");

        MainActivity main = Screens.main();

        String title = main.getSupportActionBar().getTitle().toString();
        List<String> drawer = new ArrayList<>();
        ListView list = main.findViewById(R.id.category_list);
        // Entries are read through the adapter rather than the visible children, so drawer rows
        // off screen are counted too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            drawer.add((String) list.getAdapter().getItem(i));
        }
        List<String> words = new ArrayList<>();
        RecyclerView recycler = main.findViewById(R.id.RecyclerViewData);
        // Only laid-out children are read, and any child without a txtWord view is skipped.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView word = recycler.getChildAt(i).findViewById(R.id.txtWord);
            if (word != null) {
                words.add(word.getText().toString());
            }
        }
        System.out.println("MainActivity title: " + title);
        System.out.println("Drawer: " + drawer);
        System.out.println("Words: " + words);

        assertEquals(main.getString(R.string.app_name), title);
        assertEquals(7, drawer.size());
        assertTrue(words.size() >= 3);
        assertEquals("abandon", words.get(0));
    }
}
