/*
 * Text checks, a JSON array conversion, and a shared NameFormatter whose openApp counts, logs and
 * opens an app URL.
 */
package all.messenger.video.util;

import all.messenger.video.models.AppResponse;
import all.messenger.video.test.TransactionTracker;
import all.messenger.video.universalRecycler.UniversalRecyclerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringUtils {
    public static final NameFormatter formatter = new NameFormatter();

    /**
     * Only null or zero length counts here; a string of spaces is not empty, unlike with
     * NameFormatter.hasText.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * The array's objects in order; a null array gives an empty list.
     */
    public static ArrayList<JSONObject> toJsonObjectList(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // Elements that are not objects come out as null at their own position, so indexes
            // stay aligned with the array.
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    public static class NameFormatter {
        public boolean hasText(String text) {
            return text != null && !text.trim().isEmpty();
        }

        public char getInitial(String name) {
            // Trims, then upper-cases the first character, so "  mail" gives 'M'; a blank name
            // throws, so check hasText first.
            return Character.toUpperCase(name.trim().charAt(0));
        }

        /**
         * Counts one more use of the app, so its row reads "Used N X" after the refresh, and opens
         * its URL.
         */
        public void openApp(AppResponse app, UniversalRecyclerAdapter adapter, String source) {
            // Counted before the refresh, so rebound rows read the new count.
            TransactionTracker.addTransaction(ActivitySwitchHelper.context, app.getUrl());
            adapter.notifyDataSetChanged();
            ActivitySwitchHelper.logEvent(source, app.getUrl());
            WindowStyler.openUrl(app.getUrl());
        }
    }
}
