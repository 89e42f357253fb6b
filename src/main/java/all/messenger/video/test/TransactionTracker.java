/*
 * Stores one int per URL, keyed by the URL itself, in the private "transactions" preferences.
 */
package all.messenger.video.test;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the uses of each app URL, stored across starts.
 */
public class TransactionTracker {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("transactions", Context.MODE_PRIVATE);
    }

    public static boolean hasTransaction(Context context, String url) {
        // Distinguishes a URL that was never counted from the 0 that getTransaction also reports.
        return prefs(context).contains(url);
    }

    public static PendingTransaction getTransaction(Context context, String url) {
        return new PendingTransaction(prefs(context).getInt(url, 0));
    }

    public static void addTransaction(Context context, String url) {
        // Read then write: the first call stores 1 and the next stores 2; apply updates memory at
        // once, so an immediate read sees the new count.
        prefs(context).edit().putInt(url, getTransaction(context, url).data + 1).apply();
    }
}
