// Stand-in for the ad SDK's native install ad, which is not served. The stand-in network has no
// ads, so only a test makes one.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.formats.a_2.b_2;
import com.google.android.gms.ads.l;

import java.util.List;

public class d_2 {
    private final CharSequence headline, body, callToAction, price;
    private final b_2 icon;
    private final List<b_2> images;
    private final l videoController = new l();

    public d_2(CharSequence headline, CharSequence body, CharSequence callToAction, b_2 icon,
            List<b_2> images, CharSequence price) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.price = price;
    }

    /** Headline. */
    public CharSequence d() {
        return headline;
    }

    /** Body. */
    public CharSequence b() {
        return body;
    }

    /** Call to action. */
    public CharSequence c() {
        return callToAction;
    }

    /** Icon. */
    public b_2 e() {
        return icon;
    }

    /** Images. */
    public List<b_2> f() {
        return images;
    }

    /** Price, or null. */
    public CharSequence g() {
        return price;
    }

    /** Video controller. */
    public l j() {
        return videoController;
    }

    public interface a_2 {
        /** An install ad arrived. */
        void a(d_2 ad);
    }
}
