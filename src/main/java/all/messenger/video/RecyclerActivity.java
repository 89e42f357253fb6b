/*
 * Reads a JSON unit from the launching intent, strips the unit's own limit and shows it as the
 * only row of the list, so a unit with "ty" "rv" becomes a single unit row.
 */
package all.messenger.video;

import all.messenger.video.universalRecycler.UniversalRecyclerView;
import all.messenger.video.util.ActivitySwitchHelper;
import all.messenger.video.util.ErrorLogger;

import android.app.Activity;
import android.os.Bundle;

import com.bubble.shooter.games.allinone.R;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the whole unit given as extra "data": its header and every item, with no limit.
 */
public class RecyclerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Set before anything else so rows that start intents or fragments act from this screen.
        ActivitySwitchHelper.setCurrentActivity(this);
        UniversalRecyclerView recyclerView = findViewById(R.id.universal_rv);
        try {
            JSONObject unit = new JSONObject(getIntent().getStringExtra("data"));
            unit.remove("limit");
            recyclerView.setItems(Collections.singletonList(unit));
        } catch (JSONException e) {
            // Malformed JSON leaves the list with no rows; the error is only reported.
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restored on return, since another screen may have replaced the front activity meanwhile.
        ActivitySwitchHelper.setCurrentActivity(this);
    }
}
