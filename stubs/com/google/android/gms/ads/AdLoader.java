// Stand-in for the ad SDK's native ad loader, which is not served. Its network has no ads: a load
// never fills by itself; only a test's own call hands the last loader an install ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {
    public static AdLoader last;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;

    private AdLoader(NativeAppInstallAd.OnAppInstallAdLoadedListener installListener) {
        this.installListener = installListener;
    }

    /**
     * Only records this loader as last. The SDK would request an ad and report the result to its
     * listeners.
     */
    public void loadAd(AdRequest request) {
        last = this;
    }

    public void deliver(NativeAppInstallAd ad) {
        installListener.onAppInstallAdLoaded(ad);
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            installListener = listener;
            return this;
        }

        /** This network never has content ads. */
        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * The listener is dropped, so load failures and clicks are never reported, unlike the SDK.
         */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(installListener);
        }
    }
}
