/*
 * logEvent only joins a category and an action into one debug log line; these constants fill those
 * two slots.
 */
package all.messenger.video.util;

/**
 * Categories and actions for ActivitySwitchHelper.logEvent.
 */
public class AnalyticsEvents {
    public static final String SPLASH_AD = "Splash Ad";
    public static final String AD_SHOWN = "Shown";
    public static final String AD_REQUESTED = "Requested";
    public static final String AD_UNIT_SOURCE = "Ad unit from config";
}
