// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here). Ads are not
// rebuilt: the one callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
