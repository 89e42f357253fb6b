/*
 * Synchronous HTTP helper built on OkHttp. get() and post() both go through request(), which
 * builds a URL, runs the call on the calling thread and returns the body as a String. It returns
 * null when the URL is bad or the call fails. One OkHttpClient is created lazily under a class
 * lock and shared by all calls. Because execute() blocks, callers must stay off the main thread.
 */
package all.messenger.video.network;

import all.messenger.video.util.ActivitySwitchHelper;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ApiClient {
    /**
     * Built once by getClient() and reused by every request, so timeouts and interceptors apply to
     * all calls.
     */
    private static OkHttpClient client;
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient getClient() {


        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    OkHttpClient.Builder clientSetup = new OkHttpClient.Builder();
                    // 180000 ms is three minutes for both connecting and reading.
                    clientSetup.connectTimeout(180000, TimeUnit.MILLISECONDS);
                    clientSetup.readTimeout(180000, TimeUnit.MILLISECONDS);

                    clientSetup.addInterceptor(new c.c.a.a_2(ActivitySwitchHelper.context));
                    client = clientSetup.build();
                }
            }
        }
        return client;

    }

    public static String get(String url) {
        // request() takes method code 1 for GET and 2 for POST.
        return request(url, 1, null);
    }

    static String post(String url, JSONObject json) {
        return request(url, 2, json);
    }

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

        // A malformed URL, including a null one, for which new URL throws MalformedURLException,
        // is logged, and the caller gets null.
        if (null == urlObj) {
            return null;
        }

        Log.d("URL", urlObj.toString());
        String response = null;
        OkHttpClient client = getClient();
        // Any method code other than 1 or 2 sends nothing and returns null.
        if (method == 1) {
            try {

                Response apiResponse = null;

                Request.Builder builder = new Request.Builder();
                builder.url(urlObj);
                builder.get();
                apiResponse = client.newCall(builder.build()).execute();

                if (apiResponse != null) {
                    // The status code is not checked, so an error response still returns its body
                    // text; an IOException is logged and gives null.
                    response = apiResponse.body().string();
                    apiResponse.body().close();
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

                RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json.toString());
                Request.Builder builder = new Request.Builder();
                builder.url(urlObj);
                builder.post(body);
                Response apiResponse = client.newCall(builder.build()).execute();

                response = apiResponse.body().string();
                apiResponse.body().close();
                apiResponse.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return response;
    }
}
