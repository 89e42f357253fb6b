/*
 * Robolectric tests for the rows the app builds from JSON in a UniversalRecyclerView hosted by
 * ThankYouActivity. They cover app rows, units with vertical, horizontal and grid lists, their
 * show-more links, and the full list a unit opens. The class config makes the screen 1000dp tall
 * so every row of these small lists is attached, since rows() only sees attached children. Clicks
 * are checked through the intents the application recorded as started.
 */
package all.messenger.video.holders;

import static all.messenger.video.TestSupport.rows;
import static all.messenger.video.TestSupport.setRows;
import static all.messenger.video.TestSupport.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import all.messenger.video.RecyclerActivity;
import all.messenger.video.ThankYouActivity;
import all.messenger.video.ads.InterstitialAd;
import all.messenger.video.ads.InterstitialManager;
import all.messenger.video.universalRecycler.UniversalRecyclerView;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bubble.shooter.games.allinone.R;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RowsTest {
    private UniversalRecyclerView list;

    /**
     * Builds a new host on each call and keeps its list in the field for later lookups.
     */
    private UniversalRecyclerView show(String rows) throws Exception {
        ThankYouActivity host = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        list = host.findViewById(R.id.universal_rv);
        setRows(list, rows);
        return list;
    }

    /**
     * The application's shadow records starts from any context. Each call removes one intent, so
     * the next call sees the next start.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anAppRowShowsItsLabelsAndOpensAndCountsTheApp() throws Exception {
        show("[{'name':'alpha','url':'https://apps.example/alpha','image':'https://apps.example/a.png',"
                + "'isAdd':true,'isGame':true},{'name':'beta','url':'https://apps.example/beta','image':"
                + R.drawable.ic_keyboard_arrow_left_white_24dp + "}]");
        View alpha = list.getChildAt(0), beta = list.getChildAt(1);
        // The placeholder is expected to show the name's first letter in upper case: "alpha" gives
        // "A".
        assertEquals("A", text(alpha, R.id.unit_place_holder));
        // An unused app reads "Try me". isAdd and isGame show the ad attribution and game badge,
        // and beta, without them, has both GONE.
        assertEquals("Try me", text(alpha, R.id.unit_count));
        assertEquals(View.VISIBLE, alpha.findViewById(R.id.ad_attribution).getVisibility());
        assertEquals(View.VISIBLE, alpha.findViewById(R.id.game).getVisibility());
        assertEquals(View.GONE, beta.findViewById(R.id.ad_attribution).getVisibility());
        assertEquals(View.GONE, beta.findViewById(R.id.game).getVisibility());

        alpha.performClick();
        // Compared through toUri(0), which carries action and data, since Intent does not compare
        // by value.
        assertEquals(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://apps.example/alpha")).toUri(0),
                nextStarted().toUri(0));
        shadowOf(getMainLooper()).idle();
        // After the click and an idle the row is rebound with its use count, so it is looked up
        // again: one click gives "Used 1 X".
        assertEquals("Used 1 X", text(list.getChildAt(0), R.id.unit_count));
    }

    @Test
    public void aLoadedInterstitialShowsAndTheAppOpensWhenItOpens() throws Exception {
        show("[{'name':'alpha','url':'https://apps.example/alpha'}]");
        // markLoaded makes this interstitial look ready, so the click shows it first. isLoaded
        // turning false is taken as proof it was shown.
        InterstitialAd interstitial = InterstitialManager.getInterstitial(false);
        interstitial.markLoaded();
        list.getChildAt(0).performClick();
        assertFalse("the ad was shown", interstitial.isLoaded());
        // The app is still opened after the ad.
        assertEquals("https://apps.example/alpha", nextStarted().getDataString());
    }

    @Test
    public void aUnitLimitsItsRowsAndShowsMore() throws Exception {
        String three = "[{'name':'one'},{'name':'two'},{'name':'three'}]";
        // Three units over the same three items. The first is vertical, limited to 2, with its own
        // show-more text. The second is horizontal, limited to 1, with a deep link. The third is a
        // grid with neither limit nor link.
        show("[{'ty':'rv','header':'Three','type':'v','limit':2,'showMoreText':'See all','data':" + three
                + "},{'ty':'rv','type':'h','limit':1,'showAllDeepLink':'app://games','data':" + three
                + "},{'ty':'rv','type':'g','data':" + three + "}]");
        View unit = list.getChildAt(0);
        assertEquals(Arrays.asList("one", "two"), rows(unit.findViewById(R.id.unit_rv)));
        assertEquals("See all", text(unit, R.id.view_all));
        unit.findViewById(R.id.view_all).performClick();
        Intent full = nextStarted();
        assertEquals(RecyclerActivity.class.getName(), full.getComponent().getClassName());
        // The full-list intent carries the whole unit JSON in "data", header included.
        assertEquals("Three", new JSONObject(full.getStringExtra("data")).getString("header"));

        LinearLayoutManager horizontal = (LinearLayoutManager) ((UniversalRecyclerView) list.getChildAt(1)
                .findViewById(R.id.unit_rv)).getLayoutManager();
        assertEquals(LinearLayoutManager.HORIZONTAL, horizontal.getOrientation());
        list.getChildAt(1).findViewById(R.id.view_all).performClick();
        assertEquals("app://games", nextStarted().getDataString());
        // The grid unit is expected to lay out 4 columns.
        assertEquals(4, ((GridLayoutManager) ((UniversalRecyclerView) list.getChildAt(2)
                .findViewById(R.id.unit_rv)).getLayoutManager()).getSpanCount());
        // The grid unit, which sets neither limit nor link, hides its show-more view.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.view_all).getVisibility());

        // New rows must rebind the unit with its new header and items, not keep the old nested
        // list.
        setRows(list, "[{'ty':'rv','header':'Other','data':[{'name':'four'}]}]");
        assertEquals(Arrays.asList("Other"), rows(list));
        assertEquals(Arrays.asList("four"), rows(list.getChildAt(0).findViewById(R.id.unit_rv)));
    }

    @Test
    public void theFullListShowsEveryItemOfTheUnit() {
        // The limit of 2 applies to the unit row in a list. Opened as the full list, all three
        // items are expected.
        Intent full = new Intent(RuntimeEnvironment.getApplication(), RecyclerActivity.class).putExtra("data",
                "{'ty':'rv','header':'Three','limit':2,'data':[{'name':'one'},{'name':'two'},{'name':'three'}]}");
        RecyclerActivity activity = Robolectric.buildActivity(RecyclerActivity.class, full).setup().get();
        shadowOf(getMainLooper()).idle();
        UniversalRecyclerView fullList = activity.findViewById(R.id.universal_rv);
        assertEquals(Arrays.asList("Three"), rows(fullList));
        assertEquals(Arrays.asList("one", "two", "three"), rows(fullList.getChildAt(0).findViewById(R.id.unit_rv)));
    }
}
