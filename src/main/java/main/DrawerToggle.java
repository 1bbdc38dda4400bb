/*
 * Binds the drawer's open and close toggle to the given toolbar and drawer layout, using the two
 * string resources as its accessibility descriptions. It adds nothing of its own to
 * ActionBarDrawerToggle.
 */
package main;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

/**
 * MainActivity's drawer toggle, tied to its toolbar.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout,
                        Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
