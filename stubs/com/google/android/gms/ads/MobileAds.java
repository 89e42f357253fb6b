// Stand-in for the ad SDK, which is not served. Its network has no ads; initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * The app ID is ignored.
     */
    public static void initialize(Context context, String appId) {
    }
}
