package app.dictionary;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;
import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, this calls loadAd on the held Favourite.
 */
public class ReloadTask extends AdListener {

    public final Favourite favourite;

    public ReloadTask(Favourite favourite) {
        this.favourite = favourite;
    }

    @Override
    public void onAdClosed() {
        favourite.loadAd();
    }
}
