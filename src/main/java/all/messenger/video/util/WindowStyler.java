/*
 * Two static window helpers: one sets full-screen flags on an activity, the other views a URL from
 * the front activity.
 */
package all.messenger.video.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

public class WindowStyler {
    /**
     * The splash screen fills the whole screen, without the status bar.
     */
    public static void apply(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Views the URL from the current activity.
     */
    public static void openUrl(String url) {
        // Needs a current activity set in ActivitySwitchHelper; throws ActivityNotFoundException
        // when no installed app handles the URL.
        ActivitySwitchHelper.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
