// Stand-in for the ad SDK's video options, which are not served. Its ads carry no video, so the
// options change nothing.
package com.google.android.gms.ads;

public class m {
    public static class a_2 {
        /** Starts videos muted. */
        public a_2 a(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public m a() {
            return new m();
        }
    }
}
