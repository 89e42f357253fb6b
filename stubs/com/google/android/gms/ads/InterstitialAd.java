// Stand-in for the ad SDK's interstitial, which is not served. Its network has no ads: a load never
// fills by itself; only a test's own call marks it loaded or closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No request goes out, so no listener callback ever follows.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which opens it; an ad shows once. */
    public void show() {
        if (loaded) {
            loaded = false;
            if (adListener != null) adListener.onAdOpened();
        }
    }

    /**
     * A test hook the SDK's class lacks.
     */
    public void markLoaded() {
        loaded = true;
    }

    public void close() {
        if (adListener != null) adListener.onAdClosed();
    }
}
