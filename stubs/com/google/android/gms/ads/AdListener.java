// Stand-in for the ad SDK's interstitial listener, which is not served.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad closed. */
    public void a() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
