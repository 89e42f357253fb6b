/*
 * Wraps the ad SDK's interstitial so that one call both sets a listener and shows the ad. Each
 * show replaces any earlier listener, so only the newest one hears events, and because the
 * forwarding listener overrides only open, click and close, the load events it receives go
 * nowhere.
 */
package all.messenger.video.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The ad SDK's interstitial, with the app's listener.
 */
public class InterstitialAd extends com.google.android.gms.ads.InterstitialAd {

    public InterstitialAd(Context context) {
        super(context);
    }

    /**
     * Shows the ad; the listener hears when it opens, is clicked and closes.
     */
    public void show(final InterstitialListener listener) {
        setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });
        show();
    }
}
