// Stand-in for the ad SDK's native ad options, which are not served.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m;

public class b_2 {
    public final m videoOptions;

    private b_2(m videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_2 {
        private m videoOptions;

        /** Sets the video options. */
        public a_2 a(m videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /** Builds the options. */
        public b_2 a() {
            return new b_2(videoOptions);
        }
    }
}
