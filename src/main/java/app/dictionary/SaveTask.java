package app.dictionary;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, this calls submit on the held fragment, using whatever mode was last set.
 */
public class SaveTask extends AdListener {

    public final AddWordFragment fragment;

    public SaveTask(AddWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        AddWordFragment.submit(fragment);
    }
}
