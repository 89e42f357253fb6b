// Stand-in for the ad SDK's native install ad, which is not served. The stand-in network has no
// ads, so only a test makes one.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {
    private final CharSequence headline, body, callToAction, price;
    private final Image icon;
    private final List<Image> images;
    private final VideoController videoController = new VideoController();

    /**
     * Unlike the SDK's abstract class, this one is built from its parts, and its video controller
     * never has video.
     */
    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
            Image icon, List<Image> images, CharSequence price) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.price = price;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    /** The price, or null. */
    public CharSequence getPrice() {
        return price;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
