package all.messenger.video.network;

import all.messenger.video.util.ActivitySwitchHelper;

import android.util.Log;

import i.a0;
import i.u;
import i.v;
import i.y;
import i.z;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Blocking HTTP helper. Every failure path returns null instead of throwing.
 */
public class ApiClient {
    private static v client;
    private static final u JSON_MEDIA_TYPE = u.b("application/json; charset=utf-8");

    /**
     * The client is built once and shared. The second null check inside the lock stops two threads
     * from each building one.
     */
    private static v getClient() {


        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    v.b_2 clientSetup = new v.b_2();
                    // 180000 ms is three minutes.
                    clientSetup.a(180000, TimeUnit.MILLISECONDS);
                    clientSetup.b(180000, TimeUnit.MILLISECONDS);

                    clientSetup.a(new c.c.a.a_2(ActivitySwitchHelper.context));
                    client = clientSetup.a();
                }
            }
        }
        return client;

    }

    public static String get(String url) {
        return request(url, 1, null);
    }

    static String post(String url, JSONObject json) {
        return request(url, 2, json);
    }

    /**
     * Method 1 sends a GET and 2 posts JSON. Any other value returns null without making a
     * request.
     */
    private static String request(String url, int method, JSONObject json) {

        URL urlObj = null;

        try {
            if (url != null && !url.contains("googleapis.com")) {
                urlObj = new URL(url);
            } else {
                urlObj = new URL(url);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A null or malformed url ends here with null.
        if (null == urlObj) {
            return null;
        }

        Log.d("URL", urlObj.toString());
        String response = null;
        v client = getClient();
        if (method == 1) {
            try {

                a0 apiResponse = null;

                y.a_2 builder = new y.a_2();
                builder.a(urlObj);
                builder.b();
                apiResponse = client.a(builder.a()).p();

                if (apiResponse != null) {
                    response = apiResponse.a().B();
                    apiResponse.a().close();
                    apiResponse.close();

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (method == 2) {

            // A null body is sent as "{}".
            if (json == null) {
                json = new JSONObject();
            }
            try {

                z body = z.a(JSON_MEDIA_TYPE, json.toString());
                y.a_2 builder = new y.a_2();
                builder.a(urlObj);
                builder.a(body);
                a0 apiResponse = client.a(builder.a()).p();

                response = apiResponse.a().B();
                apiResponse.a().close();
                apiResponse.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return response;
    }
}
