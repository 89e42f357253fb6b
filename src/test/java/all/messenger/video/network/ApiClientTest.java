/*
 * Tests the app's HTTP helpers against a local TestSupport.Server. ApiClient.get returns the
 * response body directly. ApiRequestTask runs on the held AsyncTask executor, posts its JSON body
 * and hands a code and the body to its callback. Failures are expected to give null from get and a
 * code other than SUCCESS_CODE from the task.
 */
package all.messenger.video.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import all.messenger.video.TestSupport;
import all.messenger.video.util.ActivitySwitchHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void getReturnsTheBodyAndPostSendsJson() throws Exception {
        try (TestSupport.Server server = new TestSupport.Server("/api", "{\"items\":[]}")) {
            assertEquals("{\"items\":[]}", ApiClient.get(server.url("/api?q=1")));
            // A GET sends no body, so its record is the URI followed by one space.
            assertEquals("/api?q=1 ", server.requests.get(0));

            // An array lets the lambda store results, since captured locals must be effectively
            // final.
            final Object[] result = new Object[2];
            TestSupport.holdRequests();
            new ApiRequestTask((code, response) -> {
                result[0] = code;
                result[1] = response;
            }, server.url("/api"), new JSONObject().put("id", 7)).execute();
            TestSupport.finishRequests();
            assertEquals(ActivitySwitchHelper.SUCCESS_CODE, result[0]);
            assertEquals("{\"items\":[]}", result[1]);
            assertEquals("/api {\"id\":7}", server.requests.get(1));
        }
    }

    @Test
    public void failuresGiveNull() throws Exception {
        assertNull(ApiClient.get("not a url"));

        final Object[] result = new Object[1];
        TestSupport.holdRequests();
        // A URL with no scheme cannot be opened, so the callback is expected with a failure code.
        new ApiRequestTask((code, response) -> result[0] = code, "no-scheme").execute();
        TestSupport.finishRequests();
        assertNotEquals(ActivitySwitchHelper.SUCCESS_CODE, result[0]);
    }
}
