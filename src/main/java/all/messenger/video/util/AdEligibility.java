/*
 * Wraps the private "ad_eligibility" preferences; stored responses use keys with a fixed
 * "response_" prefix, so they cannot clash with the flag or the country.
 */
package all.messenger.video.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored values that decide about ads and data: the skip-ads flag, the country code, and cached
 * API responses by key.
 */
public class AdEligibility {
    private static final String SKIP_ADS = "skip_ads";
    private static final String COUNTRY = "country";
    private static final String RESPONSE_PREFIX = "response_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_eligibility", Context.MODE_PRIVATE);
    }

    /**
     * Nothing in the app sets the flag, so ads show unless it was stored from outside.
     */
    public static boolean shouldSkipAds(Context context) {
        return prefs(context).getBoolean(SKIP_ADS, false);
    }

    public static String getCountry(Context context) {
        // Null until setCountry has stored a value.
        return prefs(context).getString(COUNTRY, null);
    }

    public static void setCountry(Context context, String country) {
        // Storing null removes the key, so getCountry returns null again.
        prefs(context).edit().putString(COUNTRY, country).apply();
    }

    public static String getStoredResponse(Context context, String key) {
        // For example, the key "news" is read from "response_news"; the result is null when
        // nothing was saved.
        return prefs(context).getString(RESPONSE_PREFIX + key, null);
    }

    public static void saveResponse(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a following get already sees the value.
        prefs(context).edit().putString(RESPONSE_PREFIX + key, value).apply();
    }
}
