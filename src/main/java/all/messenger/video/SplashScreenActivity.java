/*
 * Runs the launch screen: it starts config, startup tasks and the ads SDK, requests an
 * interstitial, and opens the home screen after splashDelayMs. When the timer fires,
 * goToHomeScreen either shows the loaded ad or starts HomeScreenTabActivity right away. In the ad
 * case, an AdListener attached in the same runnable opens the home screen once the ad is closed.
 * The handler holds the pending timer: onResume replaces it after a stop, and onDestroy clears it.
 * Each route to the home screen copies the splash intent's extras and finishes this activity.
 */
package all.messenger.video;

import all.messenger.video.activities.HomeScreenTabActivity;
import all.messenger.video.config.ConfigRepository;
import all.messenger.video.util.ActivitySwitchHelper;
import all.messenger.video.util.AdEligibility;
import all.messenger.video.util.AnalyticsEvents;
import all.messenger.video.util.WindowStyler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bubble.shooter.games.allinone.R;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Delay before leaving the splash, in milliseconds: 4000 is four seconds, counted from
     * onCreate and again from each resume after a stop.
     */
    private static int splashDelayMs = 4000;
    /**
     * Assigned in onCreate. goToHomeScreen and both delayed runnables dereference it, so the
     * assignment has to happen before the first timer fires.
     */
    public InterstitialAd interstitialAd;

    // Shows the splash interstitial when it is ready, otherwise opens the home screen.
    public void goToHomeScreen() {
        // Both conditions are needed for the ad. A loaded ad that AdEligibility says to skip falls
        // through to the direct home screen path, as does an ad still loading when the timer
        // fires.
        if (interstitialAd.isLoaded() && !AdEligibility.shouldSkipAds(this)) {
            interstitialAd.show();
            ActivitySwitchHelper.logEvent(AnalyticsEvents.SPLASH_AD, AnalyticsEvents.AD_SHOWN);
            // The activity stays open here; the listener set by the timer runnable finishes it
            // once the ad is closed.
            return;
        } else {
            Intent intent = new Intent(SplashScreenActivity.this, HomeScreenTabActivity.class);

            if (getIntent() != null && getIntent().getExtras() != null) {
                // Copies the launch extras onto the home intent so they reach the home screen
                // unchanged.
                intent.replaceExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * Created in onCreate; onResume and onDestroy call into it, so they rely on onCreate having
     * run first.
     */
    Handler handler;
    /**
     * Set by onStop and read in onResume; the first resume after onCreate sees false and leaves
     * the onCreate timer in place.
     */
    boolean stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySwitchHelper.setCurrentActivity(this);
        setContentView(R.layout.activity_splesh_screen);
        WindowStyler.apply(this);
        ActivitySwitchHelper.setCurrentActivity(this);

        FirebaseInAppMessaging firebaseInAppMessaging = FirebaseInAppMessaging.getInstance();
        firebaseInAppMessaging.setMessagesSuppressed(false);

        Crashlytics.log("onCreate ->" + SplashScreenActivity.class.getSimpleName());

        // Initialises ConfigRepository before getInstance reads the splash ad unit from it below.
        ConfigRepository.init(this);
        TextView textView = (TextView) findViewById(R.id.app_name);
        textView.setText(R.string.app_name);

        StartupTasks.INSTANCE.run();

        MobileAds.initialize(this, getString(R.string.app_id));
        interstitialAd = new InterstitialAd(this);
        final String splashAdUnit = ConfigRepository.getInstance(this).getSplash_home_screen_ad();
        // A configured unit id wins and is logged as the ad unit source; otherwise the unit id
        // from resources is used.
        if (all.messenger.video.util.StringUtils.isNotEmpty(splashAdUnit)) {
            interstitialAd.setAdUnitId(splashAdUnit);
            ActivitySwitchHelper.logEvent(AnalyticsEvents.AD_UNIT_SOURCE, "Splash");
        } else {
            interstitialAd.setAdUnitId(getResources().getString(R.string.splash_ad_unit_it));
        }
        // The load starts here so the ad has the whole splash delay to finish loading before
        // goToHomeScreen checks isLoaded.
        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("ADA1A4A50C0F7577A1193E0387C2A238")
                .addTestDevice("6BF9496E9964706E80B360BD74F15212")
                .addTestDevice("1351C36E822E3AD13821D6CA27492102")
                .addTestDevice("28FE7FAE58940BC6F97E51ADBC11E269")
                .build());

        ActivitySwitchHelper.logEvent(AnalyticsEvents.SPLASH_AD, AnalyticsEvents.AD_REQUESTED);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                goToHomeScreen();
                // The listener is attached after show, but in the same runnable on the main
                // thread, so it is in place before the user can close the ad.
                interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        Intent intent = new Intent(SplashScreenActivity.this, HomeScreenTabActivity.class);
                        if (getIntent() != null && getIntent().getExtras() != null) {
                            intent.replaceExtras(getIntent().getExtras());
                        }
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }, splashDelayMs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivitySwitchHelper.setCurrentActivity(this);
        if (stopped) {
            // Restart the splash timer after returning to the screen.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToHomeScreen();
                    interstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // Unlike the listener set by the onCreate timer, this one requests a
                            // fresh ad before leaving.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest);
                            Intent intent = new Intent(SplashScreenActivity.this, HomeScreenTabActivity.class);
                            if (getIntent() != null && getIntent().getExtras() != null) {
                                intent.replaceExtras(getIntent().getExtras());
                            }
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }, splashDelayMs);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Never cleared in this class, so every onResume after the first stop posts a new timer.
        stopped = true;
        Crashlytics.log("onStop ->" + SplashScreenActivity.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A finished splash, left by back or by the ad's close, opens nothing more.
        handler.removeCallbacksAndMessages(null);
    }

}
