// Stand-in for the Crashlytics crash-report SDK, which is not served: it writes to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    /**
     * Only logs here, while Crashlytics keeps the message for the next crash report.
     */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
