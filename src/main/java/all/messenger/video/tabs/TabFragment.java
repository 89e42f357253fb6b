/*
 * Shows one configured tab as a UniversalRecyclerView list. onActivityCreated calls loadData(),
 * which first stores a country code if none is saved. It then either fetches the tab's api_url or
 * parses the tab's local data through ConfigRepository. For api_url, any cached response under the
 * response key is drawn first, then the fresh one replaces it and is saved. Every data load goes
 * through loadFragmentData2(), which rebuilds items from the "items" array and then calls
 * loadNewsData(). For news tabs, that appends one news header object. items and newsBlock are
 * shared by both loads; recyclerView and progressBar come from onCreateView.
 */
package all.messenger.video.tabs;

import all.messenger.video.config.ConfigRepository;
import all.messenger.video.models.NewsApiResponse;
import all.messenger.video.models.NewsConfig;
import all.messenger.video.models.NewsItem;
import all.messenger.video.models.TabConfig;
import all.messenger.video.network.ApiRequestTask;
import all.messenger.video.network.ResponseCallback;
import all.messenger.video.universalRecycler.UniversalRecyclerView;
import all.messenger.video.util.ActivitySwitchHelper;
import all.messenger.video.util.AdEligibility;
import all.messenger.video.util.ErrorLogger;
import all.messenger.video.util.StringUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment extends Fragment {

    /**
     * Set only through newInstance(); when it is null, loadData() loads nothing.
     */
    private TabConfig.Tab tab;
    UniversalRecyclerView recyclerView;

    ProgressBar progressBar;

    /**
     * The list handed to the recycler view: rebuilt by loadFragmentData2() and extended with the
     * news header by loadNewsData().
     */
    ArrayList<JSONObject> items = new ArrayList<>();

    // The news block last appended, replaced by the next one so that it shows only once.
    JSONObject newsBlock;

    public static TabFragment newInstance(TabConfig.Tab tab) {

        TabFragment fragment = new TabFragment();

        fragment.setTab(tab);

        return fragment;
    }

    private void setTab(TabConfig.Tab tab) {
        this.tab = tab;
    }

    /**
     * Clears the list and the view before parsing, so a missing "items" key or bad JSON leaves an
     * empty list. News is still requested afterwards. For example, {"items":[{…},{…}]} shows two
     * rows, and the news header follows later.
     */
    private void loadFragmentData2(String fragData) {

        Crashlytics.log("inside loadFragmentData");

        items.clear();
        recyclerView.clearItems();

        try {
            JSONObject response = new JSONObject(fragData);
            JSONArray responseStr2 = response.getJSONArray("items");

            JSONObject jsonObject = null;

            if (responseStr2 != null && responseStr2.length() > 0) {

                for (int i = 0; i < responseStr2.length(); i++) {
                    jsonObject = responseStr2.getJSONObject(i);
                    items.add(jsonObject);
                }

            }
            recyclerView.setItems(items);

            Crashlytics.log("loadFragmentData - data filled ");

        } catch (JSONException e) {
            Crashlytics.log("loadFragmentData - exception");
            Crashlytics.logException(e);
        }

        loadNewsData();

    }

    private void loadData() {

        Crashlytics.log("LoadData() Called");
        TabConfig.Tab currentTab = tab;
        if (currentTab != null) {
            boolean isApi = StringUtils.isNotEmpty(currentTab.getApi_url());
            Crashlytics.log("currentTab is not null" + new Gson().toJson(tab));
            Crashlytics.log("isApi-> " + isApi);

            // A one-element array lets the anonymous callback read and write the loaded data,
            // since it can capture only effectively final locals.
            final String[] fragData = new String[1];

            // Country code: locale first, then the network operator, then "us".
            if (StringUtils.isEmpty(AdEligibility.getCountry(requireContext()))) {
                Crashlytics.log("Country Code->  sp -null");
                String countryCodeValue;

                countryCodeValue = requireContext().getResources().getConfiguration().locale.getCountry();
                Crashlytics.log("Country Code-> locale - Null" + StringUtils.isEmpty(countryCodeValue));

                if (StringUtils.isEmpty(countryCodeValue)) {
                    TelephonyManager tm = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);

                    if (tm != null) {
                        countryCodeValue = tm.getNetworkCountryIso();
                    }

                    Crashlytics.log("Country Code-> Telephony - value" + countryCodeValue);
                } else {
                    Crashlytics.log("Country Code-> locale - value" + countryCodeValue);
                }

                if (StringUtils.isEmpty(countryCodeValue)) {
                    Crashlytics.log("Country Code-> Everything is null setting default -Us" + countryCodeValue);
                    countryCodeValue = "us";
                }

                // Saved so later loads skip this lookup, and loadNewsData() uses the same value.
                AdEligibility.setCountry(requireContext(), countryCodeValue);

            }

            if (isApi) {

                Crashlytics.log("if(isApi) entered");

                progressBar.setVisibility(View.VISIBLE);

                // The key names the cached response, and defaults to "response"; tabs with the
                // same key share one cache entry.
                String apiResponseKey = tab.getResponse_key();
                if (StringUtils.isEmpty(apiResponseKey)) {
                    apiResponseKey = "response";
                }
                Crashlytics.log("apiResponseKey ->" + apiResponseKey);
                final String key = apiResponseKey;

                // Cached data is drawn at once, and the request below still runs. On success the
                // list is rebuilt a second time and news is requested again; newsBlock keeps a
                // single header.
                String data = AdEligibility.getStoredResponse(requireContext(), key);
                if (StringUtils.isNotEmpty(data)) {
                    fragData[0] = data;
                    loadFragmentData2(fragData[0]);
                    progressBar.setVisibility(View.GONE);
                }

                ResponseCallback responseCallback = new ResponseCallback() {
                    @Override
                    public void onResponse(int responseCode, Object data) {
                        if (responseCode == ActivitySwitchHelper.SUCCESS_CODE) {

                            //save this data to shared pref

                            try {

                                Crashlytics.log("response success");
                                // requireContext() throws if the fragment has left its context by
                                // the time the response arrives; the catch below logs that, and
                                // the list is not redrawn.
                                AdEligibility.saveResponse(requireContext(), key, data.toString());
                                fragData[0] = data.toString();
                                progressBar.setVisibility(View.GONE);
                                Crashlytics.log("response loadFragmentData() called");
                                loadFragmentData2(fragData[0]);

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else { // Handle other responses (error, etc.).
                            Crashlytics.log("response failed ");
                            progressBar.setVisibility(View.GONE);
                            // With nothing drawn, the news block is still asked for on its own.
                            if (fragData[0] == null) {
                                loadNewsData();
                            }
                        }
                    }
                };

                Crashlytics.log("api hiting ->" + tab.getApi_url());

                // Execute the API request task.
                new ApiRequestTask(responseCallback, tab.getApi_url()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                //get the data from local config
                Crashlytics.log("isApi false");
                // Local tab data is parsed through ConfigRepository and drawn without showing the
                // progress bar.
                fragData[0] = ConfigRepository.getInstance(requireContext()).parse(tab.getData());
                Crashlytics.log("isApi false data Null " + StringUtils.isNotEmpty(fragData[0]));
                loadFragmentData2(fragData[0]);
            }
        }
    }

    /**
     * Requests news only for news tabs. A custom URL replaces the default one entirely, including
     * the country parameter. On success the blocks are wrapped in one header object and appended
     * after the current rows. An empty block list adds nothing.
     * The header object replaces the one appended before it, so the news shows once.
     */
    private void loadNewsData() {

        // Read before the request so the callback can build the header from the same config.
        final NewsConfig newsConfig = ConfigRepository.getNewsConfig(requireContext());

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponse(int responseCode, Object data) {
                if (responseCode == ActivitySwitchHelper.SUCCESS_CODE) {

                    try {
                        // The blocks are serialized back to JSON one by one so the recycler gets
                        // the same JSONObject form as other rows.
                        NewsApiResponse newsApiResponse = new Gson().fromJson(data.toString(), NewsApiResponse.class);

                        JSONArray dataJsonArr = new JSONArray();

                        if (newsApiResponse.getBlocks().size() > 0) {

                            for (NewsItem item : newsApiResponse.getBlocks()) {
                                String itemJson = new Gson().toJson(item);

                                JSONObject jsonObject = new JSONObject(itemJson);
                                dataJsonArr.put(jsonObject);
                            }

                            JSONObject headerJsonData = new JSONObject();

                            try {
                                // Besides fixed "ty" and "type" values, the header carries the
                                // config's headline, limit and show-more text, with the news items
                                // under "data".
                                headerJsonData.put("ty", "rv");
                                headerJsonData.put("type", "v");
                                headerJsonData.put("header", newsConfig.getNews_headline());
                                headerJsonData.put("limit", newsConfig.getLimit());
                                headerJsonData.put("showMoreText", newsConfig.getShow_more_text());
                                headerJsonData.put("data", dataJsonArr);
                                items.remove(newsBlock);
                                newsBlock = headerJsonData;
                                items.add(headerJsonData);
                                // Setting the whole list again redraws it with the header as the
                                // last row.
                                recyclerView.setItems(items);
                            } catch (Exception e) {
                                ErrorLogger.log(e);
                                Crashlytics.log("News - exception");
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }
        };

        // The default URL carries the stored country code; it is built and logged for every tab,
        // but only news tabs send the request.
        String api_url = "https://news.example/api/v1/getnews?country=" + AdEligibility.getCountry(requireContext());
        ActivitySwitchHelper.logEvent("Country code", AdEligibility.getCountry(requireContext()));
        Crashlytics.log("Country Code final contry code used" + AdEligibility.getCountry(requireContext()));
        if (tab.is_news()) {

            // A non-empty custom URL replaces the default, so the country code is not added to it.
            if (StringUtils.isNotEmpty(newsConfig.getCustom_url())) {
                api_url = newsConfig.getCustom_url();
            }

            // Execute the API request task.
            new ApiRequestTask(responseCallback, api_url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only binds views here; loading waits for onActivityCreated, when the fragment's context
        // is sure to be available.
        View v = inflater.inflate(com.bubble.shooter.games.allinone.R.layout.fragment_one, container, false);

        recyclerView = (UniversalRecyclerView) v.findViewById(com.bubble.shooter.games.allinone.R.id.start_rv);
        progressBar = v.findViewById(com.bubble.shooter.games.allinone.R.id.progress_bar);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the views bound in onCreateView(), so the view must already exist.
        loadData();
    }

}
