/*
 * Keeps one interstitial for the whole process in a static field, built lazily with the
 * application context.
 */
package all.messenger.video.ads;

import all.messenger.video.util.ActivitySwitchHelper;

import com.bubble.shooter.games.allinone.R;
import com.google.android.gms.ads.AdRequest;

/**
 * The one interstitial that app rows share.
 */
public class InterstitialManager {
    private static InterstitialAd interstitial;

    /**
     * Made and loading on first use; reload starts a new load.
     */
    public static InterstitialAd getInterstitial(boolean reload) {
        // First use needs an activity already set in ActivitySwitchHelper, since the app context
        // is taken from it; first use also forces the first load.
        if (interstitial == null) {
            interstitial = new InterstitialAd(ActivitySwitchHelper.getAppContext());
            interstitial.setAdUnitId(ActivitySwitchHelper.getAppContext().getString(R.string.splash_ad_unit_it));
            reload = true;
        }
        if (reload) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
        return interstitial;
    }
}
