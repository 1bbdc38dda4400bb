/*
 * Policy screen that shows a bundled HTML page in a WebView under a toolbar tinted with the saved
 * theme colour. It adds a bottom banner ad only when a network connection is active at creation
 * time. onCreate sets up the toolbar and colours, adjusts the platform title view if one exists,
 * and loads the WebView. It then initializes the ads SDK before deciding on the banner. Back,
 * whether from the device or the toolbar arrow, returns to MainActivity with no transition.
 */
package com.BribeNia.Dictionnaire1FR;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import listeners.BackNavigationListener;

public class SittingActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_sittings);

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The app name replaces this a few lines below, so "Policy" does not stay visible.
        getSupportActionBar().setTitle("Policy");
        this.toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Same preferences file, key and default as the contact screen, so both screens share one
        // theme colour.
        String restoredColor = prefs.getString("Color", "#0C297C");// default color
        getSupportActionBar().setTitle(this.getString(R.string.app_name));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A malformed stored colour makes parseColor throw IllegalArgumentException, and
            // onCreate fails.
            window.setStatusBarColor(Color.parseColor(restoredColor));
        }
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(restoredColor));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        // getIdentifier returns 0 when the platform has no such id, which the check below treats
        // as no title view.
        int actionBarTitleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");

        if (actionBarTitleId > 0) {
            // With a support Toolbar this platform view may not be in the hierarchy, so a null
            // result just skips the styling.
            TextView title = findViewById(actionBarTitleId);
            if (title != null) {
                title.setTextColor(Color.WHITE);
                title.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int screenWidth = displaymetrics.widthPixels;
                // The width is the full screen in pixels. On a 1080-pixel display, the 40 px right
                // padding leaves 1040 px, so the centred text sits 20 px left of the screen
                // centre.
                title.setPadding(0, 0, 40, 0);
                title.setWidth(screenWidth);
            }
        }


        WebView mywebview = findViewById(R.id.kwebView);
        mywebview.loadUrl("file:///android_asset/gd0.html");
        mywebview.requestFocus();
        // Built-in zoom controls also enable pinch zoom, and setSupportZoom allows zooming at all.
        mywebview.getSettings().setBuiltInZoomControls(true);
        mywebview.getSettings().setSupportZoom(true);
        mywebview.setBackgroundColor(Color.TRANSPARENT);
        // The ads SDK is initialized on every creation of this screen, before the connectivity
        // check, so this runs even when no banner follows.
        MobileAds.initialize(this, "pub-0000000000000000~0000000000");

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the banner is skipped
        // offline. Connectivity is checked only once, here.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            FrameLayout.LayoutParams adParams =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            adParams.gravity = Gravity.BOTTOM;
            AdView adView = new AdView(this);
            // addContentView layers the AdView over the existing layout, and the bottom gravity
            // pins it to the screen bottom above the WebView.
            this.addContentView(adView, adParams);
            adView.setAdUnitId(this.getResources().getString(R.string.banner_ad_unit_id));
            // The ad unit id and size must both be set before loadAd, as they are here.
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            adView.loadAd(request);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SittingActivity.this, MainActivity.class);
        // CLEAR_TOP closes every activity above an existing MainActivity in this task instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        SittingActivity.this.overridePendingTransition(0,
                0);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        // Returns the superclass result, which is true by default, so the inflated menu is
        // displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every item selection without acting on it.
        return true;
    }


}
