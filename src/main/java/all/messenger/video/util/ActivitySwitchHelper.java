/*
 * Holds the front activity in two static fields that screens set when they are created and
 * resumed. The other helpers read these fields to build views, start intents and add fragments, so
 * each of them fails with a NullPointerException if no activity has been set yet.
 */
package all.messenger.video.util;

import all.messenger.video.CustomListFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;

import com.bubble.shooter.games.allinone.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the activity in front, which every screen sets when it is created and resumed, and starts
 * what the rows ask for from it.
 */
public class ActivitySwitchHelper {
    /**
     * The code ApiRequestTask reports on success; UniversalRecyclerView.load then turns it into
     * LOAD_FINISHED.
     */
    public static final int SUCCESS_CODE = 200;
    public static final int LOAD_FINISHED = 1;

    public static Context context;
    public static Activity currentContext;

    public static void setCurrentActivity(Activity activity) {
        context = activity;
        currentContext = activity;
    }

    public static Context getAppContext() {
        // Returns the application context, which outlives the activity it is taken from.
        return context.getApplicationContext();
    }

    public static void logEvent(String category, String action) {
        Log.d("Event", category + ": " + action);
    }

    /**
     * A banner for the ad unit, already loading.
     */
    public static AdView createAdView(String adId) {
        // Built on the stored activity, so the banner belongs to whichever screen was in front.
        AdView adView = new AdView(context);
        adView.setAdUnitId(adId);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Shows the custom list of the URL over the current activity. Back removes it again.
     */
    public static void openCustomUrl(String url, String name) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", name);
        CustomListFragment fragment = new CustomListFragment();
        fragment.setArguments(args);
        // Added on the framework fragment manager over the activity's content and pushed onto its
        // back stack, whose entry count is what HomeScreenTabActivity.onBackPressed checks before
        // popping.
        currentContext.getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    public static void sendMail(String address) {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
        currentContext.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public static void openContact() {
        currentContext.startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
    }

    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + ": " + context.getPackageName());
        // Uses the context passed in, not the stored activity, and wraps the send intent in a
        // chooser with no title.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
