// Stand-in for the ad SDK's ad-loader listener, which is not served.
package com.google.android.gms.ads;

public class b_2 {
    /** A load failed with the given code. */
    public void a(int code) {
    }
}
