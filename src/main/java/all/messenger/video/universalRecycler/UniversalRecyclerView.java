/*
 * A RecyclerView that builds its own UniversalRecyclerAdapter and passes row lists to it. load
 * fetches rows through ApiRequestTask and replaces the current ones when the request succeeds.
 */
package all.messenger.video.universalRecycler;

import all.messenger.video.network.ApiRequestTask;
import all.messenger.video.network.ResponseCallback;
import all.messenger.video.util.ActivitySwitchHelper;
import all.messenger.video.util.ErrorLogger;
import all.messenger.video.util.StringUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list every screen uses. It makes its own adapter and a vertical layout manager, so callers
 * only hand it rows, or a URL whose response holds them in "items".
 */
public class UniversalRecyclerView extends RecyclerView {

    /**
     * The attribute constructor is the one used when the view is inflated from a layout file.
     */
    public UniversalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new UniversalRecyclerAdapter());
    }

    /**
     * Narrows the return type, so callers reach setItems and setLimit without casting.
     */
    @Override
    public UniversalRecyclerAdapter getAdapter() {
        return (UniversalRecyclerAdapter) super.getAdapter();
    }

    public void setItems(List<JSONObject> items) {
        getAdapter().setItems(items);
    }

    public void clearItems() {
        getAdapter().clearItems();
    }

    /**
     * Same as clearItems; the limit set on the adapter stays as it was.
     */
    public void reset() {
        clearItems();
    }

    /**
     * Fetches the URL (a POST when body is not null) and shows the response's "items". The listener
     * then gets LOAD_FINISHED; a failed request passes its own code on instead.
     */
    public void load(String url, JSONObject body, final ResponseCallback listener) {
        new ApiRequestTask(new ResponseCallback() {
            @Override
            public void onResponse(int responseCode, Object response) {
                if (responseCode == ActivitySwitchHelper.SUCCESS_CODE) {
                    try {
                        // A missing "items" array yields an empty list, which clears the rows; a
                        // body that is not JSON keeps the old rows and is only logged.
                        setItems(StringUtils.toJsonObjectList(new JSONObject(response.toString()).optJSONArray("items")));
                    } catch (JSONException e) {
                        ErrorLogger.log(e);
                    }
                    // Set even after a parse error, so the listener still hears LOAD_FINISHED.
                    responseCode = ActivitySwitchHelper.LOAD_FINISHED;
                }
                listener.onResponse(responseCode, response);
            }
        }, url, body).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
