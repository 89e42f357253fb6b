// Stand-in for the ad SDK's native ad options, which are not served. Its ads carry no video, so the
// options change nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m;

public class b_2 {
    public static class a_2 {
        /** Sets the video options. */
        public a_2 a(m videoOptions) {
            return this;
        }

        /** Builds the options. */
        public b_2 a() {
            return new b_2();
        }
    }
}
