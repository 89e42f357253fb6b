/*
 * Records a caught exception with Crashlytics as a non-fatal report.
 */
package all.messenger.video.util;

import com.crashlytics.android.Crashlytics;

public class ErrorLogger {
    public static void log(Throwable throwable) {
        Crashlytics.logException(throwable);
    }
}
