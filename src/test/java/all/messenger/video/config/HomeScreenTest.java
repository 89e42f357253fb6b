/*
 * Robolectric tests for the splash and home screens, driven by the JSON config held by
 * ConfigRepository. Each test may swap in its own config. The config read at startup is put back
 * after every test, so later tests that expect the app's own tabs see them. start builds the home
 * activity and drains the main looper, and page reaches a tab's list through the tag
 * FragmentPagerAdapter gives its page fragments. Tests that need network answers run a
 * TestSupport.Server and hold the app's AsyncTasks, so a screen can be checked before and after
 * the responses.
 */
package all.messenger.video.config;

import static all.messenger.video.TestSupport.rows;
import static all.messenger.video.TestSupport.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.messenger.video.SplashScreenActivity;
import all.messenger.video.TestSupport;
import all.messenger.video.ThankYouActivity;
import all.messenger.video.activities.HomeScreenTabActivity;
import all.messenger.video.tabs.TabFragment;
import all.messenger.video.util.AdEligibility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bubble.shooter.games.allinone.R;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ConfigRepository repository;
    private JSONObject shipped;

    @Before
    public void keepTheShippedConfig() {
        // Keeps the repository's config so restoreTheShippedConfig can put it back. Without that,
        // a config set by one test would stay on the repository for the next.
        repository = ConfigRepository.getInstance(context);
        shipped = repository.config;
    }

    @After
    public void restoreTheShippedConfig() {
        repository.config = shipped;
    }

    private HomeScreenTabActivity start() {
        HomeScreenTabActivity home = Robolectric.buildActivity(HomeScreenTabActivity.class).setup().get();
        // Lets the tab fragments be created and their lists laid out before a test reads them.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static RecyclerView page(HomeScreenTabActivity home, int position) {
        View view = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
        return view.findViewById(R.id.start_rv);
    }

    @Test
    public void theSplashAsksForTheConfiguredAdUnit() throws Exception {
        // The org.json parser accepts single quotes, so these configs need no escaping.
        repository.config = new JSONObject("{'ads':{'splash_home_screen_ad':'configured-unit'}}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("configured-unit", splash.interstitialAd.getAdUnitId());
    }

    @Test
    public void eachConfiguredTabIsAPageWithItsName() {
        HomeScreenTabActivity home = start();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Tied to the config the app starts with: three tabs with these names, in this order.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("Apps", "Top", "News"), Arrays.asList(pager.getAdapter().getPageTitle(0),
                pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof TabFragment);
    }

    @Test
    public void aLocalTabShowsItsRowsInOrder() {
        // Expected row texts of tab 0 under the app's own config. Each text is read by holder kind
        // as rows() chooses it, with "ad" for an ad row.
        assertEquals(Arrays.asList("messenger", "video", "Games", "Share this app", "ad"), rows(page(start(), 0)));
    }

    @Test
    public void anApiTabDrawsTheStoredResponseThenTheServersAndStoresIt() throws Exception {
        String fresh = "{'items':[{'name':'fresh one'},{'name':'fresh two'}]}";
        // /bad answers a body with no items key, and its tab names no response_key.
        try (TestSupport.Server server = new TestSupport.Server("/top", fresh, "/bad", "{'rows':[]}")) {
            repository.config = new JSONObject("{'tabs':{'data':[{'name':'Top','api_url':'" + server.url("/top")
                    + "','response_key':'top'},{'name':'Bad','api_url':'" + server.url("/bad") + "'}]}}");
            // The first tab's stored body goes under its response_key "top". The second tab names
            // none, and the test expects it to read the one stored under "response".
            AdEligibility.saveResponse(context, "top", "{'items':[{'name':'stored'}]}");
            AdEligibility.saveResponse(context, "response", "{'items':[{'name':'stored'}]}");
            // Must come before start, so both tabs draw their stored bodies while their requests
            // wait.
            TestSupport.holdRequests();
            HomeScreenTabActivity home = start();
            assertEquals(Collections.singletonList("stored"), rows(page(home, 0)));
            assertEquals(Collections.singletonList("stored"), rows(page(home, 1)));

            TestSupport.finishRequests();
            // After the requests run, the first tab shows the server's two items and has stored
            // that body under "top". The second tab's answer has no items, so its list ends empty
            // rather than keeping the stored row.
            assertEquals(Arrays.asList("fresh one", "fresh two"), rows(page(home, 0)));
            assertEquals(fresh, AdEligibility.getStoredResponse(context, "top"));
            assertEquals(Collections.emptyList(), rows(page(home, 1)));
        }
    }

    @Test
    public void aNewsTabEndsWithOneNewsUnit() throws Exception {
        String news = "{'blocks':[{'name':'story one','url':'https://news.example/1'},{'name':'story two'}]}";
        try (TestSupport.Server server = new TestSupport.Server("/news", news)) {
            // Tab 0 is the news tab. Its 'data' names the top-level "rows" key for its local rows,
            // and the news block's limit of 1 cuts the two stories to one.
            repository.config = new JSONObject("{'tabs':{'data':[{'name':'News','data':'rows','is_news':true},"
                    + "{'name':'Apps','data':'rows'}]}, 'rows':{'items':[{'name':'local'}]},"
                    + "'news':{'news_headline':'Latest news','limit':1,'show_more_text':'More news','custom_url':'"
                    + server.url("/news") + "'}}");
            TestSupport.holdRequests();
            HomeScreenTabActivity home = start();
            TestSupport.finishRequests();

            RecyclerView newsTab = page(home, 0);
            // The local row comes first, then one unit whose header is the configured news
            // headline.
            assertEquals(Arrays.asList("local", "Latest news"), rows(newsTab));
            View unit = newsTab.getChildAt(1);
            assertEquals("More news", text(unit, R.id.view_all));
            // rows() reads the unit's inner list too: the first story only, the second cut by the
            // limit.
            assertEquals(Collections.singletonList("story one"), rows(unit.findViewById(R.id.unit_rv)));
            assertEquals(Collections.singletonList("local"), rows(page(home, 1)));
            // Tab 1 is not a news tab, so the server sees exactly one request, for /news.
            assertEquals("only the news tab asks for news", 1, server.requests.size());
        }
    }

    @Test
    public void newsFollowsAStoredResponseOnceAndAFailedRequestAlone() throws Exception {
        String news = "{'blocks':[{'name':'story one'}]}";
        try (TestSupport.Server server = new TestSupport.Server("/top", "{'items':[{'name':'fresh'}]}", "/news", news)) {
            repository.config = new JSONObject("{'tabs':{'data':[{'name':'Top','api_url':'" + server.url("/top")
                    + "','response_key':'top','is_news':true},{'name':'Down','api_url':'http://127.0.0.1:1/down',"
                    + "'response_key':'down','is_news':true}]},'news':{'news_headline':'Latest news','custom_url':'"
                    + server.url("/news") + "'}}");
            AdEligibility.saveResponse(context, "top", "{'items':[{'name':'stored'}]}");
            // Started tasks are pushed on a stack and run newest first, the reverse of their start
            // order. The loop keeps going while running a task and idling adds more, such as a
            // news request started after a tab's own response.
            Deque<Runnable> newestFirst = new ArrayDeque<>();
            ShadowPausedAsyncTask.overrideExecutor(newestFirst::push);
            HomeScreenTabActivity home = start();
            while (!newestFirst.isEmpty()) {
                newestFirst.pop().run();
                shadowOf(getMainLooper()).idle();
            }
            // The top tab drew a stored body and then a fresh one, yet it ends with a single news
            // unit after the fresh row.
            assertEquals(Arrays.asList("fresh", "Latest news"), rows(page(home, 0)));
            // The failed tab still ends with the news unit, and its progress bar is hidden.
            assertEquals(Collections.singletonList("Latest news"), rows(page(home, 1)));
            assertEquals(View.GONE, ((View) page(home, 1).getParent()).findViewById(R.id.progress_bar).getVisibility());
        }
    }

    @Test
    public void backGoesThroughTheThankYouScreen() {
        HomeScreenTabActivity home = start();
        // Back does not finish home at once. It starts ThankYouActivity for a result.
        home.onBackPressed();
        ShadowActivity.IntentForResult thankYou = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ThankYouActivity.class.getName(), thankYou.intent.getComponent().getClassName());

        ThankYouActivity screen = Robolectric.buildActivity(ThankYouActivity.class, thankYou.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("messenger", "Contact us"), rows(screen.findViewById(R.id.universal_rv)));
        screen.onBackPressed();
        // Back on the thank-you screen sets RESULT_OK and finishes it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // Handing that result back to home is what makes home finish.
        shadowOf(home).receiveResult(thankYou.intent, Activity.RESULT_OK, new Intent());
        assertTrue(home.isFinishing());
    }
}
