/*
 * Theme picker: each of eight buttons writes a fixed hex colour string under "Color" in "myprefs",
 * then returns to MainActivity with CLEAR_TOP and finishes. MainActivity and Favourite read that
 * key in onCreate, so the colour appears once they are created again. The screen paints itself
 * with the stored colour and adds a bottom banner ad only while a network is connected.
 */
package com.BribeNia.Dictionnaire1FR.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.BribeNia.Dictionnaire1FR.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Setting_Fragment extends AppCompatActivity {
    /**
     * Each button is bound in onCreate to a listener storing one fixed colour.
     */
    public Button bg4Button;

    public Button bg1Button;
    public Button bg3Button;
    public Button bg5Button;
    public Button darkBlueButton;
    public Button bg7Button;
    public Button bg8Button;
    public Button bg9Button;
    public Toolbar toolbar;
    @Override
    public void onBackPressed() {
        // Back goes explicitly to MainActivity rather than to whatever is below in the stack;
        // overridePendingTransition(0, 0) after finish removes the exit animation.
        Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
        theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(theme);
        finish();
        overridePendingTransition( 0, 0);
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.setting_fragment );

        SharedPreferences SR;
        SR=this.getSharedPreferences(
                "myprefs", Context.MODE_PRIVATE);

        final String color = SR.getString("Color", "#0C297C");

        toolbar = findViewById( R.id.toolbar);
    setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Theme");

        // The navigation arrow reuses onBackPressed, so it returns to MainActivity in the same
        // way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    onBackPressed();

            }
        });

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions 5+
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }

       getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        //Display Banner ads
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        // getSystemService can return null, so networkInfo stays null and no banner is added in
        // that case.
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.isConnected()) {



            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            AdView mAdView1 = new AdView(this);
            // addContentView lays the banner over the existing layout; the bottom gravity in lp
            // places it at the foot of the screen.
            addContentView(mAdView1, lp);
            // The ad unit id and size are set before loadAd, as AdView requires.
            mAdView1.setAdUnitId( getResources().getString(R.string.banner_ad_unit_id));
            mAdView1.setAdSize( AdSize.SMART_BANNER);

            AdRequest.Builder builder=new AdRequest.Builder ();
            mAdView1.loadAd(builder.build());
        }


        darkBlueButton = findViewById( R.id.btnDarkBLue);
        bg4Button = findViewById( R.id.btnBg4);
        bg1Button = findViewById( R.id.btnBg1);
        bg3Button = findViewById( R.id.btnBg3);
        bg5Button = findViewById( R.id.btnBg5);
        bg7Button = findViewById( R.id.btnBg7);
        bg8Button = findViewById( R.id.btnBg8);
        bg9Button = findViewById( R.id.btnBg9);

        darkBlueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = SR.edit();
                // Stores "#FA2A65"; Color.parseColor will read this string in each screen's
                // onCreate.
                editor.putString("Color", "#FA2A65");
                // apply writes to disk in the background, but the in-memory value changes at once,
                // so the MainActivity started next already reads the new colour.
                editor.apply();
                Intent theme1 = new Intent(Setting_Fragment.this, MainActivity.class);
                // With CLEAR_TOP, activities above MainActivity are removed. A standard-mode
                // MainActivity is also recreated, so its onCreate runs again and reads the new
                // colour.
                theme1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme1);
                finish();


            }
        });
        bg1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = SR.edit();
                // Same flow as darkBlueButton, storing "#FF85E5".
                editor.putString("Color", "#FF85E5");
                editor.apply();

                Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme);
                finish();
            }
        });
        bg3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = SR.edit();
                // Same flow, storing "#E82C9C".
                editor.putString("Color", "#E82C9C");
                editor.apply();
                Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme);
                finish();

            }
        });
        bg4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = SR.edit();
                // "#0C297C" is the default each activity uses when "Color" is missing, so this
                // button brings back the default look.
                editor.putString("Color", "#0C297C");
                editor.apply();
                Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme);
                finish();

            }
        });
        bg5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = SR.edit();
                // Same flow, storing "#5FB3FF".
                editor.putString("Color", "#5FB3FF");
                editor.apply();
                Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme);
                finish();

            }
        });

        bg7Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = SR.edit();
                // Same flow, storing "#9EE392".
                editor.putString("Color", "#9EE392");
                editor.apply();
                Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme);
                finish();

            }
        });
        bg8Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = SR.edit();
                // Same flow, storing "#FFE644".
                editor.putString("Color", "#FFE644");
                editor.apply();
                Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme);
                finish();

            }
        });
        bg9Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences  SR;
                SR=Setting_Fragment.this.getSharedPreferences(
                        "myprefs", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = SR.edit();
                // Same flow, storing "#FF8585".
                editor.putString("Color", "#FF8585");
                editor.apply();

                Intent theme = new Intent(Setting_Fragment.this, MainActivity.class);
                theme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(theme);
                finish();

            }
        });




    }
}
