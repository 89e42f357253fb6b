/*
 * Binds a recycler row to one app entry, parsed from JSON into AppResponse with Gson. bind() loads
 * the icon with Glide, either from a drawable resource id or from a URL. For a URL, the name's
 * initial shows in a placeholder until the image arrives. It also sets a usage text from
 * TransactionTracker, toggles the ad and game labels, and calls ClickTracker.track with the app
 * URL. Tapping the row shows an interstitial if one is loaded and opens the app through
 * StringUtils.formatter when the ad opens; otherwise it opens the app directly.
 */
package all.messenger.video.holders;

import all.messenger.video.ClickTracker;
import all.messenger.video.ads.InterstitialAd;
import all.messenger.video.ads.InterstitialListener;
import all.messenger.video.ads.InterstitialManager;
import all.messenger.video.models.AppResponse;
import all.messenger.video.test.PendingTransaction;
import all.messenger.video.test.TransactionTracker;
import all.messenger.video.universalRecycler.UniversalRecyclerAdapter;
import all.messenger.video.util.ActivitySwitchHelper;
import all.messenger.video.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import com.bubble.shooter.games.allinone.R;

import org.json.JSONObject;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter that built this holder, passed on to openApp() when the row is tapped.
     */
    private UniversalRecyclerAdapter adapter;

    private ImageView appIcon;
    private TextView appName;
    private TextView countText;
    private TextView gameLabel;
    private TextView placeholderText;



    /**
     * Root of the row, used to find the ad_attribution label on each bind.
     */
    private final View rootView;

    /**
     * Get the value of adapter
     */
    public final UniversalRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    public final ImageView getAppIcon() {
        return this.appIcon;
    }

    public final TextView getPlaceholderText() {
        return this.placeholderText;
    }

    /**
     * Reads the same JSON twice: Gson gives the AppResponse, and the raw object is still used for
     * "image".
     */
    public final void bind(final JSONObject jsonObject, int colorCode) {
        Gson parser = new Gson();
        final AppResponse appResponse = parser.fromJson(jsonObject.toString(), AppResponse.class);

        int imageId = jsonObject.optInt("image", 0);
        RequestBuilder<Drawable> requestBuilder;
        if (imageId == 0) {
            String imageUrl = jsonObject.optString("image");
            // A name with text shows its initial from getInitial(); otherwise the placeholder is
            // emptied so a recycled row does not keep the previous app's letter.
            if (StringUtils.formatter.hasText(appResponse.getName())) {
                TextView placeHolder = this.placeholderText;
                StringUtils.NameFormatter formatter = StringUtils.formatter;

                String name = appResponse.getName();
                if (name == null) {
                    throw new NullPointerException();
                }

                placeHolder.setText(String.valueOf(formatter.getInitial(name)));
            } else {
                this.placeholderText.setText("");
            }

            // Made visible before the load starts; only onResourceReady hides it, so after a
            // failed load the initial stays on screen.
            this.placeholderText.setVisibility(View.VISIBLE);
            requestBuilder = Glide.with(ActivitySwitchHelper.context).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide also loads a version at 10% of the target size first, shown until the full
            // image is ready.
            requestBuilder.thumbnail(0.1F);
            requestBuilder.listener(new RequestListener<Drawable>() {


                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource) {
                    placeholderText.setVisibility(View.GONE);
                    getAppIcon().setVisibility(View.VISIBLE);
                    // Returning false lets Glide still put the drawable into the target; the
                    // listener only switches the visibility of the placeholder and icon.
                    return false;
                }


                @Override
                public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target,
                        boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide; the placeholder stays
                    // visible.
                    return false;
                }
            });
        } else {
            // The resource path sets no listener, so the placeholder and icon keep whatever
            // visibility the recycled row had.
            requestBuilder = Glide.with(ActivitySwitchHelper.context).load(imageId);
            requestBuilder.thumbnail(0.1F);
        }

        // Starting a load into appIcon replaces any load still pending for this recycled view.
        requestBuilder.into(appIcon);


        PendingTransaction pt;
        // When TransactionTracker has an entry for the app URL and returns it, the text shows its
        // data, e.g. data 3 gives "Used 3 X"; in every other case it shows "Try me".
        if (TransactionTracker.hasTransaction(ActivitySwitchHelper.context, appResponse.getUrl())
                && (pt = TransactionTracker.getTransaction(ActivitySwitchHelper.context, appResponse.getUrl())) != null) {
            this.countText.setText("Used " + pt.data + " X");
        } else {
            this.countText.setText("Try me");
        }



        TextView adAttribution = rootView.findViewById(R.id.ad_attribution);
        boolean isAdd = appResponse.isAdd();

        // The "ad" label is shown only for entries whose isAdd() is true, and hidden otherwise, so
        // recycled rows are reset.
        if (isAdd) {
            adAttribution.setVisibility(View.VISIBLE);
        } else {
            adAttribution.setVisibility(View.GONE);
        }
        if (appResponse.isGame()) {
            this.gameLabel.setVisibility(View.VISIBLE);
        } else {
            this.gameLabel.setVisibility(View.GONE);
        }

        // Runs on every bind, not on click, with the app URL as the key.
        ClickTracker.track(ActivitySwitchHelper.getAppContext(), appResponse.getUrl());
        this.countText.setVisibility(View.VISIBLE);
        this.appName.setText(appResponse.getName());

        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is fetched with false and, when loaded, fetched again in the
                // same way before show().
                InterstitialAd interstitial = InterstitialManager.getInterstitial(false);

                if (interstitial.isLoaded()) {


                    interstitial = InterstitialManager.getInterstitial(false);

                    interstitial.show(new InterstitialListener() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdOpened() {
                            // The app opens as soon as the interstitial opens, not after it
                            // closes; onAdClosed does nothing.
                            StringUtils.formatter.openApp(appResponse, adapter, "App");
                        }

                        @Override
                        public void onAdClicked() {
                                ActivitySwitchHelper.logEvent("Ads", "InInterstitialAd Clicked");
                        }

                    });
                } else {
                    // With no loaded interstitial the app opens right away with the same "App"
                    // label.
                    StringUtils.NameFormatter formatter = StringUtils.formatter;
                    AppResponse appObj = appResponse;
                    formatter.openApp(appObj, adapter, "App");
                }

            }
        });
    }



    /**
     * Looks up every child view once; each id must exist in the row layout, or the matching field
     * is null.
     */
    public AppViewHolder(View view, UniversalRecyclerAdapter universalRecyclerAdapter) {
        super(view);
        this.rootView = view;
        this.adapter = universalRecyclerAdapter;
        View found = this.itemView.findViewById(R.id.unit_app);
        this.appIcon = (ImageView)found;
        found = this.itemView.findViewById(R.id.unit_app_name);
        this.appName = (TextView)found;
        found = this.itemView.findViewById(R.id.unit_count);
        this.countText = (TextView)found;
        found = this.itemView.findViewById(R.id.game);
        this.gameLabel = (TextView)found;
        found = this.itemView.findViewById(R.id.unit_place_holder);
        this.placeholderText = (TextView)found;
    }
}
