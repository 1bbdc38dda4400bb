/*
 * Main screen: a toolbar, a drawer holding a category list, and a frame_container whose fragment
 * is swapped from the options menu. onCreate applies the "Color" theme from "myprefs", builds
 * seven drawer entries, starts an interstitial, and opens WordSearchFragment. Menu items replace
 * the fragment, start another activity, or share and rate through Intents. Back always opens the
 * exit dialog.
 */
package com.BribeNia.Dictionnaire1FR.ui;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dictionary.AddWordFragment;
import app.dictionary.FavouriteListFragment;
import dictionary.RateAppListener;
import app.dictionary.WordSearchFragment;

import com.BribeNia.Dictionnaire1FR.ContactusActivity;
import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.SittingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import adapters.CategoryAdapter;

import main.CategoryClickListener;
import main.DrawerToggle;
import main.InterstitialListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so categoryList and drawerLayout can be reached without an instance; they refer to
     * the views of the last created MainActivity.
     */
    public static ListView categoryList;
    /**
     * The order of add calls below fixes each entry's adapter position; position 0, Home, is
     * marked selected.
     */
    public ArrayList<String> menuItems = new ArrayList<String>();
    public static DrawerLayout drawerLayout;
    public CategoryAdapter categoryAdapter;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public Fragment currentFragment = null;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_main );

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar aB= getSupportActionBar();
        // Up navigation is turned off here, because this activity opens the other screens.
        aB.setDisplayShowHomeEnabled(false);
        aB.setDisplayHomeAsUpEnabled(false);


        SharedPreferences SR;
        SR=this.getSharedPreferences(
                "myprefs", Context.MODE_PRIVATE);

        // Same key, file and default as Favourite and Setting_Fragment, so a colour saved in
        // Setting_Fragment reaches all three.
        final String color = SR.getString("Color", "#0C297C");

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

        categoryList = findViewById(R.id.category_list);
        drawerLayout = findViewById(R.id.drawerLayout);

        categoryList.setBackgroundColor(Color.parseColor(color));

        drawerToggle = new DrawerToggle(this,this,drawerLayout, toolbar,R.string.openDrawer, R.string.closeDrawer);
        // Turn the drawer indicator off
        drawerToggle.setDrawerIndicatorEnabled(false);
        // Registers the toggle so the drawer's open and close events reach it; syncState then
        // matches its icon to the drawer's current state.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();



        // Clearing first guarantees exactly the seven entries below.
        menuItems.clear();
        menuItems.add(getString(R.string.menu_Home));
        menuItems.add(getString(R.string.menu_fav));

        menuItems.add(getString(R.string.menu_rate_app));
        menuItems.add(getString(R.string.menu_share));
        menuItems.add(getString(R.string.menu_feedback));
        menuItems.add(getString(R.string.menu_about));
        menuItems.add(getString(R.string.menu_exit));

        categoryAdapter = new CategoryAdapter(this,menuItems);
        categoryList.setAdapter(categoryAdapter);

        // Setting selectedPosition and then calling notifyDataSetChanged makes the adapter redraw
        // with Home highlighted.
        categoryAdapter.selectedPosition = 0;
        categoryAdapter.notifyDataSetChanged();
        categoryList.setSelection(0);

        categoryList.setOnItemClickListener(new CategoryClickListener(this));

        // API 18 to 25 lock the orientation the screen has now, older levels force portrait, and
        // from API 26 nothing is requested.
        if (currentapiVersion < Build.VERSION_CODES.O) {
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertistial_ad_unit_id)+getString(R.string.app_version));
        interstitialAd.setAdListener(new InterstitialListener(this));


        // Called only after interstitialAd is assigned, since loadAd dereferences it.
        loadAd();

        // The first fragment is added with back stack disabled, and the menu replacements below
        // add no back stack entries either, so back never pops a fragment here.
        getFragmentManager().beginTransaction().disallowAddToBackStack().replace(R.id.frame_container,  new WordSearchFragment()).commit();

        MobileAds.initialize(this, "YOUR_SECOND_ADMOB_APP_ID");
    }

    /**
     * Public so other code can set the action bar title.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {


        FragmentManager fm = getFragmentManager();

        // Handled items return true; unmatched ids fall out of the switch to the home check below.
        switch (item.getItemId()) {
            case R.id.action_Home:
                fm.beginTransaction().replace(R.id.frame_container, new WordSearchFragment()).commit();
                return true;
            case R.id.action_close:
                showExitDialog();

                return true;
            case R.id.action_fav:
                fm.beginTransaction().replace(R.id.frame_container, new FavouriteListFragment()).commit();
                return true;

            case R.id.action_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is French and ends with a Play Store link built from this
                // package name.
                String string = "Vous pouvez essayer cette application "+ getString(R.string.app_name) + "  : https://play.google.com/store/apps/details?id="+getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,string);
                startActivity(Intent.createChooser(intent,"Share "+ getString(R.string.app_name) +" via"));
                return true;

            case R.id.action_rate:
                // Opens the same Play Store address as share, through ACTION_VIEW.
                Intent intentrate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intentrate);
                return true;
            case R.id.action_add:
                fm.beginTransaction().replace(R.id.frame_container, new AddWordFragment()).commit();
                return true;
            case R.id.action_theme:

                Intent theme = new Intent(MainActivity.this, Setting_Fragment.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(theme);

                return true;
            case R.id.action_policy:
                Intent policy = new Intent(MainActivity.this, SittingActivity.class);
                policy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(policy);

                return true;
                case R.id.action_feedback:
                Intent feedback = new Intent(MainActivity.this, ContactusActivity.class);
                startActivity(feedback);
                return true;


            default:
                break;
        }

        // Let the drawer toggle handle the home button
        if ( item.getItemId() == android.R.id.home && drawerToggle.isDrawerIndicatorEnabled() ) {
            drawerToggle.onOptionsItemSelected(item);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showExitDialog() {

        // Closes any open drawer before the dialog appears.
        drawerLayout.closeDrawers();

        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setTitle("Sortir!");
        builder.setMessage("Voulez-vous fermer l application?");
        // "OUI" finishes the activity, the neutral button hands control to RateAppListener, and
        // "Non" only cancels the dialog.
        builder.setPositiveButton("OUI", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNeutralButton("rate app", new RateAppListener(this));

        builder.setNegativeButton("Non", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }
    public final void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers the test device placeholder
        builder.addTestDevice( "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID" );
        interstitialAd.loadAd (builder.build());
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration to drawerToggle, which otherwise would not learn of the
        // change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the toggle reflects whether the drawer was left open.
        drawerToggle.syncState();
    }



    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: nothing closes until "OUI" is pressed in the
        // dialog.
        showExitDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
       
        super.onDestroy ();
    }

    @Override
    public void onPause() {

        super.onPause ();
    }

    @Override
    public void onResume() {

        super.onResume ();
    }

}
