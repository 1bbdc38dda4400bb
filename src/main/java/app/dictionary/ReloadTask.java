package app.dictionary;

import com.BribeNia.Dictionnaire1FR.fragments.Favourite;

/**
 * When f() runs, this calls loadAd on the held Favourite.
 */
public class ReloadTask extends l2.b_2 {

    public final Favourite favourite;

    public ReloadTask(Favourite favourite) {
        this.favourite = favourite;
    }

    @Override
    public void f() {
        favourite.loadAd();
    }
}
