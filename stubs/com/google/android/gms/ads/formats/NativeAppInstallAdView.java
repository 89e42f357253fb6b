// Stand-in for the ad SDK's install ad view, which is not served.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    private View iconView, priceView;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    /** Its ads carry no video, so the media view is not kept. */
    public void setMediaView(MediaView view) {
    }

    /** Nothing here tracks the ad's clicks or impressions, so the ad is not kept. */
    public void setNativeAd(NativeAppInstallAd ad) {
    }
}
