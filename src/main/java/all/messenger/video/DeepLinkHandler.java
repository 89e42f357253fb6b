/*
 * Passes a link to WindowStyler.openUrl, which views it from the front activity.
 */
package all.messenger.video;

import all.messenger.video.util.WindowStyler;

public class DeepLinkHandler {
    public static void handle(String link) {
        WindowStyler.openUrl(link);
    }
}
