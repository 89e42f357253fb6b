/*
 * Passing false still starts a load, because getInterstitial forces one when it first creates the
 * ad.
 */
package all.messenger.video

import all.messenger.video.ads.InterstitialManager

/**
 * Work that the splash screen starts at launch.
 */
object StartupTasks {
    /**
     * Starts loading the interstitial that app rows share.
     */
    fun run() {
        InterstitialManager.getInterstitial(false)
    }
}
