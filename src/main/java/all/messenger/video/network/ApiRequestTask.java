/*
 * Holds the URL, the optional body and the callback as final fields; one task runs one request and
 * hands ApiClient's result text to the callback.
 */
package all.messenger.video.network;

import all.messenger.video.util.ActivitySwitchHelper;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Fetches a URL off the main thread: a GET, or a POST when a JSON body is given. The callback runs
 * on the main thread with SUCCESS_CODE and the body text, or FAILURE_CODE and null.
 */
public class ApiRequestTask extends AsyncTask<Void, Void, String> {
    /**
     * Any null result from ApiClient is reported with this code; success always reports 200, taken
     * from ActivitySwitchHelper.SUCCESS_CODE.
     */
    private static final int FAILURE_CODE = -1;

    private final ResponseCallback callback;
    private final String url;
    private final JSONObject body;

    public ApiRequestTask(ResponseCallback callback, String url) {
        this(callback, url, null);
    }

    public ApiRequestTask(ResponseCallback callback, String url, JSONObject body) {
        this.callback = callback;
        this.url = url;
        this.body = body;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A null body selects the GET path; any body, even an empty JSONObject, selects POST.
        return body == null ? ApiClient.get(url) : ApiClient.post(url, body);
    }

    @Override
    protected void onPostExecute(String response) {
        callback.onResponse(response != null ? ActivitySwitchHelper.SUCCESS_CODE : FAILURE_CODE, response);
    }
}
