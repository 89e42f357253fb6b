/*
 * Robolectric tests that put button rows on the home screen's first tab and check what each tag
 * starts. They then follow a custom list through loading, pull-to-refresh, a refresh while
 * offline, and closing from its toolbar.
 */
package all.messenger.video;

import static all.messenger.video.TestSupport.rows;
import static all.messenger.video.TestSupport.setRows;
import static all.messenger.video.TestSupport.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.messenger.video.activities.HomeScreenTabActivity;
import all.messenger.video.universalRecycler.UniversalRecyclerView;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bubble.shooter.games.allinone.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomListTest {
    private HomeScreenTabActivity home;
    private UniversalRecyclerView list;

    /** The home screen's first tab showing these button rows. */
    private void show(String rows) throws Exception {
        // setup runs create, start and resume, and idling the main looper lets the pager attach
        // the first tab's fragment before its list is looked up.
        home = Robolectric.buildActivity(HomeScreenTabActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        list = home.findViewById(R.id.start_rv);
        setRows(list, rows);
    }

    private Intent nextStarted() {
        // Removes and returns one recorded activity start, or null when none is left, so a null
        // result proves nothing more was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonRowsOpenTheCustomListMailContactsAndShare() throws Exception {
        show("[{'ty':'button','tag':'custom','text':'Custom','url':'https://apps.example/list','name':'Name'},"
                + "{'ty':'button','tag':'contact','text':'Mail us','mail':'help@apps.example'},"
                + "{'ty':'button','tag':'contact','text':'Contacts'},{'ty':'button','tag':'share','text':'Share'},"
                + "{'ty':'button','text':'Plain'},{'ty':'button','tag':'custom','text':'No list'}]");
        // Row 0 has the custom tag with a url and a name: its fragment sits over the content view,
        // keeps the url and shows the name as its title.
        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        CustomListFragment custom = (CustomListFragment) home.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("https://apps.example/list", custom.getArguments().getString("url"));
        assertEquals("Name", text(custom.getView(), R.id.custom_title));

        // A contact row with a mail address starts two screens; the first poll yields the contacts
        // intent and the second poll the mailto one.
        list.getChildAt(1).performClick();
        assertEquals("contacts last", ContactsContract.Contacts.CONTENT_URI, nextStarted().getData());
        assertEquals("mailto:help@apps.example", nextStarted().getDataString());
        list.getChildAt(2).performClick();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, nextStarted().getData());
        // A contact row without an address starts only the contacts screen.
        assertNull(nextStarted());

        list.getChildAt(3).performClick();
        // Share starts a chooser, so the send intent is read from its EXTRA_INTENT; its text is
        // the app name, a colon and the package name.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Link Tabs: " + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        list.getChildAt(4).performClick();
        assertNull("a button without a tag does nothing", nextStarted());
        // A custom tag with no url still opens the list, but there is nothing to fetch or refresh.
        list.getChildAt(5).performClick();
        shadowOf(getMainLooper()).idle();
        SwipeRefreshLayout empty = home.getFragmentManager().findFragmentById(android.R.id.content).getView()
                .findViewById(R.id.swipe_refresh_layout);
        assertFalse("nothing to load, no spinner", empty.isRefreshing());
        assertFalse("nothing to refresh", empty.isEnabled());
    }

    @Test
    public void theCustomListLoadsRefreshesAndGoesBack() throws Exception {
        // The local server answers /list with two named items and records each request, so
        // refreshes can be counted.
        try (TestSupport.Server server = new TestSupport.Server("/list", "{'items':[{'name':'one'},{'name':'two'}]}")) {
            show("[{'ty':'button','tag':'custom','text':'Custom','name':'Name','url':'"
                    + server.url("/list?title=Server%20title") + "'}]");
            // Requests are held so that the spinner can be seen while the first load is pending.
            TestSupport.holdRequests();
            list.getChildAt(0).performClick();
            shadowOf(getMainLooper()).idle();
            View custom = home.getFragmentManager().findFragmentById(android.R.id.content).getView();
            SwipeRefreshLayout swipe = custom.findViewById(R.id.swipe_refresh_layout);
            assertEquals("Server title", text(custom, R.id.custom_title));
            assertTrue(swipe.isRefreshing());

            TestSupport.finishRequests();
            assertEquals(Arrays.asList("one", "two"), rows(custom.findViewById(R.id.cf_list)));
            assertFalse(swipe.isRefreshing());

            // The refresh listener is private, so the test reads it by reflection and calls it as
            // a swipe would; the spinner is set first because calling the listener alone does not
            // start it.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            TestSupport.finishRequests();
            // Two requests: the first load and the refresh.
            assertEquals(2, server.requests.size());
            assertEquals(Arrays.asList("one", "two"), rows(custom.findViewById(R.id.cf_list)));
            assertFalse(swipe.isRefreshing());

            // Clearing the active network makes the device read as offline.
            shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            assertFalse("offline, the spinner stops at once", swipe.isRefreshing());

            Toolbar toolbar = custom.findViewById(R.id.toolbar_actionbar);
            // The toolbar's navigation icon is its ImageButton child; clicking it must close only
            // the custom list.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            }
            shadowOf(getMainLooper()).idle();
            assertNull(home.getFragmentManager().findFragmentById(android.R.id.content));
            assertNull("back closed the list, not the home screen", nextStarted());
            assertFalse(home.isFinishing());
        }
    }
}
