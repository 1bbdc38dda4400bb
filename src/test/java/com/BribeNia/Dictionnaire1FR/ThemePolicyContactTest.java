/*
 * Opens the theme, policy and contact activities from a fresh MainActivity's options menu and
 * checks what each one does. openFromMain clicks the menu entry and starts the requested activity
 * with the intent MainActivity gave. assertBackToMain checks that leaving finishes the screen and
 * starts MainActivity. The theme test follows a colour from its button into the "myprefs" file and
 * back onto the drawer background of a new MainActivity.
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;
import com.BribeNia.Dictionnaire1FR.ui.Setting_Fragment;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The theme, policy and contact screens, each opened from the main screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class ThemePolicyContactTest {

    /**
     * Every call builds a new MainActivity, so each screen opens from a clean start.
     */
    private static <T extends Activity> T openFromMain(int action, Class<T> type) {
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(action);
        return Screens.next(main, type);
    }

    private static void assertBackToMain(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachColourButtonStoresItsColourAndMainShowsIt() {
        // Buttons and colours are paired by index, and each pair gets its own round trip from main
        // to theme and back.
        int[] buttons = {R.id.btnDarkBLue, R.id.btnBg1, R.id.btnBg3, R.id.btnBg4, R.id.btnBg5, R.id.btnBg7,
                R.id.btnBg8, R.id.btnBg9};
        String[] colours = {"#FA2A65", "#FF85E5", "#E82C9C", "#0C297C", "#5FB3FF", "#9EE392", "#FFE644", "#FF8585"};
        for (int i = 0; i < buttons.length; i++) {
            Setting_Fragment theme = openFromMain(R.id.action_theme, Setting_Fragment.class);
            theme.findViewById(buttons[i]).performClick();
            assertEquals(colours[i], theme.getSharedPreferences("myprefs", 0).getString("Color", null));
            assertTrue(theme.isFinishing());
            // peek leaves the intent in place, so Screens.next can still take it on the following
            // line.
            assertTrue((shadowOf(theme).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            // A MainActivity created from that intent must read the stored colour and paint the
            // drawer with it.
            MainActivity main = Screens.next(theme, MainActivity.class);
            assertEquals(Color.parseColor(colours[i]), ((ColorDrawable) main.findViewById(R.id.category_list).getBackground()).getColor());
        }
    }

    @Test
    public void backAndArrowReturnToMain() {
        // Screens and actions are paired by index; each screen is left once by back and once by
        // the toolbar arrow.
        List<Class<? extends Activity>> screens = List.of(Setting_Fragment.class, SittingActivity.class, ContactusActivity.class);
        int[] actions = {R.id.action_theme, R.id.action_policy, R.id.action_feedback};
        for (int i = 0; i < actions.length; i++) {
            Activity screen = openFromMain(actions[i], screens.get(i));
            screen.onBackPressed();
            assertBackToMain(screen);

            screen = openFromMain(actions[i], screens.get(i));
            Screens.arrow(screen);
            assertBackToMain(screen);
        }
    }

    @Test
    public void policyLoadsTheShippedPageAndABanner() throws Exception {
        SittingActivity policy = openFromMain(R.id.action_policy, SittingActivity.class);
        WebView page = policy.findViewById(R.id.kwebView);
        assertEquals("file:///android_asset/gd0.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws IOException if gd0.html is not among the app's assets, so this
        // checks the page ships with the app.
        policy.getAssets().open("gd0.html").close();
        ViewGroup content = policy.findViewById(android.R.id.content);
        // The banner must be the last child of the content frame.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void sendMailsTheTypedMessage() {
        ContactusActivity contact = openFromMain(R.id.action_feedback, ContactusActivity.class);
        ((EditText) contact.findViewById(R.id.subject)).setText("Un mot manque");
        ((EditText) contact.findViewById(R.id.emailBody)).setText("Il manque le mot zèbre.");
        contact.findViewById(R.id.btnSend).performClick();

        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is the typed text after a fixed prefix and two spaces.
        assertEquals("(Dictionnaire Français)  Un mot manque", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Il manque le mot zèbre.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
