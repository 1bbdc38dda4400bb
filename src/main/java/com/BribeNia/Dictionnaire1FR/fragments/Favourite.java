/*
 * Shows one dictionary entry, received as the Intent extras "word", "words", "meaning", "id" and
 * "isFav", with colours and a font read from the "myprefs" shared preferences. onCreate reads the
 * extras, styles the toolbar, card and status bar, and starts a banner and an interstitial ad. It
 * then fills three text views and wires the buttons to ActionClickListener and
 * FavouriteActionListener, using an integer code to tell the actions apart. The fields are public,
 * so code outside the class can read and change them, and toggleSlider expects slidingPanel to
 * have been set by onCreate.
 */
package com.BribeNia.Dictionnaire1FR.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.utils.SlidingPanel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.dictionary.ActionClickListener;
import app.dictionary.FavouriteActionListener;
import app.dictionary.ReloadTask;
import app.dictionary.WordRepository;

import settings.FontSize;

public class Favourite  extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreate and shown at start; toggleSlider relies on it being non-null.
     */
    public SlidingPanel slidingPanel;

    /**
     * Compared with "1" and "0" in onCreate to pick which favourite button is visible; any other
     * value keeps the defaults set just before that check.
     */
    public String isFav;
    /**
     * Shown in txt_aya, while words goes into txtWord and meaning is rendered as HTML in
     * txtMeaning.
     */
    public String word;
    public String words;
    public String meaning;
    public String favouriteId;
    public WordRepository favouriteStore;
    public Button favouriteButton;
    public Button unFavouriteButton;
 /**
  * Does not call super: it finishes the activity itself, then shows the interstitial when one is
  * loaded. onOptionsItemSelected also routes android.R.id.home here.
  */
 @Override
    public void onBackPressed() {

     finish();

 if (interstitialAd.isLoaded()) {
     interstitialAd.show();

}

}


    /**
     * Created in onCreate; its ad unit id is the interstitial id string resource with the
     * app_version string appended.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView (R.layout.activity_fav);


        Intent icomming = getIntent();
        word = icomming.getStringExtra("word");
        words = icomming.getStringExtra("words");
        meaning = icomming.getStringExtra("meaning");
        favouriteId = icomming.getStringExtra("id");
        isFav=icomming.getStringExtra("isFav");


 // "Color" holds a hex string for Color.parseColor, "Colorback" an int colour, and "typeFont" a
 // file name under assets/fonts without ".ttf". With no saved font, "arabic3" loads
 // "fonts/arabic3.ttf".
 SharedPreferences SR     = getSharedPreferences( "myprefs", MODE_PRIVATE );

        final String color = SR.getString("Color", "#0C297C");

 int backgroundColor = SR.getInt("Colorback", Color.WHITE);
 String font = SR.getString("typeFont","arabic3");

 Typeface f = Typeface.createFromAsset(getAssets(),"fonts/"+ font + ".ttf");

 findViewById(R.id.tablemenu2).setBackgroundColor(Color.parseColor(color));
 ((CardView)findViewById(R.id.cardViewdet)).setCardBackgroundColor(backgroundColor);


 Toolbar toolbar = findViewById(R.id.toolbar);

      setSupportActionBar(toolbar);
 // setSupportActionBar must run first, otherwise getSupportActionBar has no toolbar to return.
 ActionBar aB= getSupportActionBar();

    aB.setDisplayHomeAsUpEnabled(true);
 getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));

 // Toolbar navigation clicks go to ActionClickListener code 0; a home item reaching
 // onOptionsItemSelected goes through onBackPressed instead.
 toolbar.setNavigationOnClickListener(new ActionClickListener(this, 0));




        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Below API 26 the screen is forced to portrait; from API 26 on, the orientation is left
        // as declared elsewhere.
        if (currentapiVersion < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdView adView = findViewById( R.id.adView);
        AdRequest.Builder adRequest = new AdRequest.Builder();

        adView.loadAd(adRequest.build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertistial_ad_unit_id)+getString(R.string.app_version));
        interstitialAd.setAdListener(new ReloadTask(this));


        // Must follow the creation of interstitialAd above, because loadAd dereferences it.
        loadAd();

        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            Window window = getWindow();
            // setStatusBarColor only takes effect when the translucent flag is cleared and the
            // window draws the system bar backgrounds, so these two flags come first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }

        MobileAds.initialize(this,
                "YOUR_ADMOB_APP_ID");

        ImageView sharebtn = findViewById( R.id.btnShare);

        TextView txtWord =  findViewById( R.id.txtWord);
        TextView txtMeaning =  findViewById( R.id.txtMeaning);
        TextView txtaya =  findViewById( R.id.txt_aya);


        txtWord.setText(words );
        txtMeaning.setText ( htmlToSpanned ( meaning ) );
        txtaya.setText(word);

        txtWord.setTypeface(f);
        txtMeaning.setTypeface(f);
        txtaya.setTypeface(f);

        // FontSize.size applies to the meaning and txt_aya only; the headword keeps the size
        // from the layout.
        txtMeaning.setTextSize(FontSize.size);
        txtaya.setTextSize(FontSize.size);
        favouriteButton =  findViewById( R.id.btnFavourite);
        unFavouriteButton =  findViewById( R.id.btnUnFavourite);

        favouriteStore = new WordRepository(this);
 // Defaults before isFav is checked: the favourite button is hidden and the unfavourite button is
 // shown.
 favouriteButton.setVisibility(View.INVISIBLE);
 unFavouriteButton.setVisibility(View.VISIBLE);


 if (isFav.equals("1")) {

     favouriteButton.setVisibility(View.VISIBLE);
     unFavouriteButton.setVisibility(View.INVISIBLE);



 } else if(isFav.equals("0")){
     favouriteButton.setVisibility(View.INVISIBLE);
     unFavouriteButton.setVisibility(View.VISIBLE);

 }


        // Code 0 on FavouriteActionListener and code 1 on ActionClickListener handle the two
        // favourite buttons; share uses FavouriteActionListener code 1.
        favouriteButton.setOnClickListener(new FavouriteActionListener(this, 0));

        unFavouriteButton.setOnClickListener(new ActionClickListener(this, 1));

        sharebtn.setOnClickListener(new FavouriteActionListener(this, 1));

        // Copy button
        findViewById(R.id.btnCopy).setOnClickListener(new ActionClickListener(this, 2));

        // Setting font and font size
        findViewById(R.id.btn_m_font_settings).setOnClickListener(new FavouriteActionListener(this, 2));

        // Make the slider panel visible
        slidingPanel = findViewById(R.id.menu_slider);
        // The panel opens visible with the close icon, which matches the shown state that
        // toggleSlider hides when given true.
        slidingPanel.setVisibility(View.VISIBLE);

        // Changing the icon of the Show button
        ImageView imageView = findViewById(R.id.showSlider);
        imageView.setImageResource(R.drawable.ic_more_close);

        findViewById(R.id.ry_show).setOnClickListener(new ActionClickListener(this, 3));
    }



    /**
     * Each call builds a fresh request carrying the test device id and starts loading the
     * interstitial; onBackPressed shows it only when isLoaded reports true.
     */
    public final void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers the test device placeholder
        builder.addTestDevice( "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID" );
        interstitialAd.loadAd (builder.build());
    }


    /**
     * From API S_V2 the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; on older levels
     * the one-argument form is used.
     */
    public static Spanned htmlToSpanned(String encodedString) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            result = Html.fromHtml(encodedString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(encodedString);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu ( Menu menu ) {
        // No menu is inflated, so the action bar shows only the up arrow.
        return true;
    }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
     // Every item is reported as handled; home goes through onBackPressed, so leaving by the arrow
     // also finishes and may show the interstitial.
     int id = item.getItemId();

     //noinspection SimplifiableIfStatement
     if (id == android.R.id.home) {
         onBackPressed();
     }


     return true;
 }
    @Override
    public void onResume ( ) {
        super.onResume ( );
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * showMenu true hides the panel: the hide animation starts before GONE and the icon becomes
     * "open". False sets VISIBLE before starting the show animation so the animation can be seen.
     * The icon is found through view.findViewById, so view must be the showSlider image or contain
     * it.
     */
    public final void toggleSlider(Boolean showMenu,View view) {
        if (showMenu) {

            final Animation popup_hide = AnimationUtils.loadAnimation(Favourite.this,R.anim.popup_hide);
            slidingPanel.startAnimation(popup_hide);
            slidingPanel.setVisibility(View.GONE);
            ImageView imageView = view.findViewById(R.id.showSlider);
            imageView.setImageResource(R.drawable.ic_more_open);
        }
        else{
            final Animation popup_show = AnimationUtils.loadAnimation(Favourite.this,R.anim.popup_show);
            slidingPanel.setVisibility(View.VISIBLE);
            slidingPanel.startAnimation(popup_show);
            ImageView imageView = view.findViewById(R.id.showSlider);
            imageView.setImageResource(R.drawable.ic_more_close);
        }


    }
}
