// Stand-in for the ad SDK's video controller, which is not served. Its ads carry no video.
package com.google.android.gms.ads;

public class l {
    private a_2 callbacks;

    /** Sets the video lifecycle callbacks. */
    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Whether the ad has video. */
    public boolean b() {
        return false;
    }

    /** Plays the video, which ends at once as there is none. */
    public void a() {
        if (callbacks != null) callbacks.a();
    }

    public static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
