// Stand-in for the ad SDK's video controller, which is not served. Its ads carry no video.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The SDK's returns whether the ad has video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    /** Plays the video, which ends at once as there is none. */
    public void play() {
        if (callbacks != null) callbacks.onVideoEnd();
    }

    public static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
