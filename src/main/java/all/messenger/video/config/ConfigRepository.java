/*
 * Parses assets/config.json once into a JSONObject held by a lazily made singleton, and the
 * getters read sections from it. Typed sections are turned back into JSON text and mapped with
 * Gson on every call, so callers get a fresh object each time. Other sections come out as raw
 * JSONObject.
 */
package all.messenger.video.config;

import all.messenger.video.models.AdsConfig;
import all.messenger.video.models.NewsConfig;
import all.messenger.video.models.TabConfig;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's config, read once from assets/config.json: "ads", "tabs", "news", "thank_you", and the
 * row sections that local tabs name.
 */
public class ConfigRepository {
    private static ConfigRepository instance;

    JSONObject config;

    private ConfigRepository(Context context) {
        try (InputStream in = context.getAssets().open("config.json")) {
            // The "\\A" delimiter makes next return the whole stream as one token, so the full
            // file is parsed at once.
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // Unreadable or malformed config fails at first use with an IllegalStateException
            // instead of running with no settings.
            throw new IllegalStateException("config.json", e);
        }
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new ConfigRepository(context.getApplicationContext());
        }
    }

    public static ConfigRepository getInstance(Context context) {
        init(context);
        return instance;
    }

    private <T> T section(String name, Class<T> type) {
        // A missing section gives an empty string, which Gson maps to null, so callers then get
        // null.
        return new Gson().fromJson(config.optString(name), type);
    }

    public String getSplash_home_screen_ad() {
        return section("ads", AdsConfig.class).getSplash_home_screen_ad();
    }

    public TabConfig getTabConfig() {
        return section("tabs", TabConfig.class);
    }

    /**
     * The JSON text of the row section that a local tab names, or "null" when there is none.
     */
    public String parse(String data) {
        return String.valueOf(config.optJSONObject(data));
    }

    public static JSONObject getThankYouConfig(Context context) {
        return getInstance(context).config.optJSONObject("thank_you");
    }

    public static NewsConfig getNewsConfig(Context context) {
        return getInstance(context).section("news", NewsConfig.class);
    }
}
