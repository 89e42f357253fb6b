// Stand-in for the ad SDK's video options, which are not served.
package com.google.android.gms.ads;

public class m {
    public final boolean startMuted;

    private m(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a_2 {
        private boolean startMuted;

        /** Starts videos muted. */
        public a_2 a(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /** Builds the options. */
        public m a() {
            return new m(startMuted);
        }
    }
}
