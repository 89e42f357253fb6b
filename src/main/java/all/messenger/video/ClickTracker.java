/*
 * Each call writes one debug log line tagged ClickTracker; nothing is stored or sent anywhere.
 */
package all.messenger.video;

import android.content.Context;
import android.util.Log;

/**
 * Logs an impression of each app URL a row shows.
 */
public class ClickTracker {
    public static void track(Context context, String url) {
        Log.d("ClickTracker", "impression " + url);
    }
}
