package main;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;
import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial closes, this loads the next one on the held MainActivity.
 */
public class InterstitialListener extends AdListener {

    public final MainActivity activity;

    public InterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
    }
}
