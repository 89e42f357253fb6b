/*
 * Robolectric tests of the splash timing: without a shown ad the home screen opens four seconds
 * after launch, and a shown ad defers that until it closes. Back, destroy and stop each change
 * what gets started. Every start must pass the launch extra on and finish the splash.
 */
package all.messenger.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.messenger.video.activities.HomeScreenTabActivity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bubble.shooter.games.allinone.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private ActivityController<SplashScreenActivity> launch() {
        // The "from" extra is checked on the home intent to prove that the splash forwards it.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("from", "notification");
        return Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
    }

    private static void wait(int seconds) {
        // Advances the main looper's clock, running every delayed task that falls due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertHomeStarted(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreenTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("notification", next.getStringExtra("from"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdTheHomeScreenOpensAfterFourSeconds() {
        SplashScreenActivity splash = launch().get();
        assertEquals("Link Tabs", ((TextView) splash.findViewById(R.id.app_name)).getText().toString());
        // The splash's ad takes its unit id from the splash_ad_unit_it string resource.
        assertEquals(splash.getString(R.string.splash_ad_unit_it), splash.interstitialAd.getAdUnitId());
        // Nothing at three seconds and home at four pins the delay between those two marks.
        wait(3);
        assertNull(shadowOf(splash).getNextStartedActivity());
        wait(1);
        assertHomeStarted(splash);
    }

    @Test
    public void aLoadedAdShowsAndItsCloseOpensTheHomeScreenOnce() {
        ActivityController<SplashScreenActivity> controller = launch();
        SplashScreenActivity splash = controller.get();
        splash.interstitialAd.markLoaded();
        wait(4);
        // The ad counts as shown once it is no longer loaded.
        assertFalse("the ad was shown", splash.interstitialAd.isLoaded());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Going through stop and restart while the ad is up must not start home by itself.
        controller.pause().stop().restart().start().resume();
        splash.interstitialAd.close();
        assertHomeStarted(splash);
        controller.pause().stop().destroy();
        // After destroy, the delay passing starts nothing more, so home opens exactly once.
        wait(4);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        ActivityController<SplashScreenActivity> controller = launch();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        wait(4);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void skippedAdsGoHome() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the splash reads it.
        context.getSharedPreferences("ad_eligibility", Context.MODE_PRIVATE).edit().putBoolean("skip_ads", true).commit();
        SplashScreenActivity splash = launch().get();
        splash.interstitialAd.markLoaded();
        wait(4);
        // With skip_ads set, the loaded ad stays unshown and home still opens after the delay.
        assertTrue("the ad was not shown", splash.interstitialAd.isLoaded());
        assertHomeStarted(splash);
    }

    @Test
    public void resumingAfterAStopRestartsTheTimer() {
        ActivityController<SplashScreenActivity> controller = launch();
        wait(2);
        // The restart after two seconds resets the count: three more seconds start nothing, and
        // the fourth starts home.
        controller.pause().stop().restart().start().resume();
        wait(3);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        wait(1);
        assertHomeStarted(controller.get());
    }
}
