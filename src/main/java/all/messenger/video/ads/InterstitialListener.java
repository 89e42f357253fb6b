/*
 * Receives the three events that InterstitialAd.show forwards from the SDK's listener.
 */
package all.messenger.video.ads;

public interface InterstitialListener {
    void onAdClosed();

    void onAdOpened();

    void onAdClicked();
}
