/*
 * Shows a list of items from the thank-you config. onCreate sets a vertical LinearLayoutManager on
 * the recycler, reads the config object from ConfigRepository and passes it to loadItems.
 * loadItems copies each element of the config's items array into the list. Back sets RESULT_OK
 * before finishing.
 */
package all.messenger.video;

import all.messenger.video.config.ConfigRepository;
import all.messenger.video.universalRecycler.UniversalRecyclerView;
import all.messenger.video.util.ActivitySwitchHelper;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bubble.shooter.games.allinone.R;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThankYouActivity extends Activity {


    /**
     * Needs recyclerView assigned first, as onCreate does. An items array of length zero yields an
     * empty list. A missing items key, or an element that is not an object, throws JSONException,
     * which is logged; setItems is then skipped, so this call adds no items to the recycler.
     */
    private void loadItems(JSONObject response) {
        ArrayList<JSONObject> allItems = new ArrayList<>();
        Crashlytics.log("ThankYouActivity");
        try {
            JSONArray array = response.getJSONArray("items");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    allItems.add(object);
                }
            }
            recyclerView.setItems(allItems);
            Crashlytics.log("ThankYouActivity - Data Filled");
        } catch (JSONException e) {
            Crashlytics.log("ThankYouActivity - Exception");
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ActivitySwitchHelper.setCurrentActivity(this);
        recyclerView = findViewById(R.id.universal_rv);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // The returned object is handed straight to loadItems, which reads its items array.
        JSONObject jsonObject = ConfigRepository.getThankYouConfig(this);

        loadItems(jsonObject);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivitySwitchHelper.setCurrentActivity(this);
    }

    UniversalRecyclerView recyclerView;

    @Override
    protected void onStop() {
        super.onStop();
        Crashlytics.log("onStop ->" + ThankYouActivity.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // A caller that started this screen for a result gets RESULT_OK when the user leaves with
        // back.
        setResult(RESULT_OK);
        finish();
    }

}
