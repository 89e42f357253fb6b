/*
 * Binds a recycler row to either a banner or a native ad, as described by a JSON object. bind()
 * reads the row's settings first and stores adId, which loadAds() later reads, so bind must run
 * before any load. When "appId" contains "native", loadAppInstallAd() calls loadAds(). That builds
 * an AdLoader whose listener inflates a native layout, fills it through populateAppInstallAd() or
 * populateContentAd(), and swaps it into the fl_adplaceholder frame. Otherwise, when "company"
 * contains "admob", the current banner is removed from the root RelativeLayout and a fresh one
 * from ActivitySwitchHelper.createAdView(adId) takes its place.
 */
package all.messenger.video.holders;

import all.messenger.video.util.ActivitySwitchHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bubble.shooter.games.allinone.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import org.json.JSONObject;

public class AdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Banner currently attached to the root: at first the layout's unit_adview, then whichever
     * view the latest admob bind created, so the next bind knows which view to remove.
     */
    private AdView adView;
    private View rootView;
    /**
     * Ad unit id that loadAds() hands to the AdLoader; bind() sets it, and the native path
     * overwrites it with the native_key string.
     */
    public String adId;
    /**
     * Taken from the static ActivitySwitchHelper.context at construction, so that context must
     * already be set when the holder is created.
     */
    LayoutInflater inflater;

    /**
     * The root view is cast to RelativeLayout in bind(), so the row layout used with this holder
     * needs a RelativeLayout root.
     */
    public AdViewHolder(View view) {
        super(view);
        this.rootView = view;
        adView = view.findViewById(R.id.unit_adview);
        this.inflater = (LayoutInflater) ActivitySwitchHelper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Asks loadAds() for app-install ads only, passing false for content ads.
     */
    private void loadAppInstallAd() {
        loadAds(true, false);
    }

    /**
     * Registers each asset view of the inflated app-install layout, fills them from the ad, picks
     * video or image for the main media, and calls setNativeAd last, after every asset view is
     * registered.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Asset views are registered with the NativeAppInstallAdView before setNativeAd at the
        // end, so the ad view knows which child shows which asset.
        adView.setHeadlineView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_price));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_media);

        ImageView mainImageView =adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_image);


            // Show the media view when the video controller reports video, else the first image.
            if (vc.hasVideoContent()) {
                // Only the chosen media view is registered and the other is set GONE, so the row
                // shows one main media element; playback starts muted because loadAds() sets
                // setStartMuted(true).
                adView.setMediaView(mediaView);
                mainImageView.setVisibility(View.GONE);
                vc.play();

            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);

                // Without video only the first image is shown; an empty list leaves the image view
                // with no drawable.
                List<NativeAd.Image> images = nativeAppInstallAd.getImages();
                if (images.size() > 0) {
                    mainImageView.setImageDrawable(images.get(0).getDrawable());
                }

            }



        // INVISIBLE rather than GONE keeps the price slot's space, so the layout around it does
        // not shift when an ad has no price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);

    }

/**
 * Same pattern for content ads: register each asset view, fill text and first image, handle the
 * optional logo, then attach the ad with setNativeAd.
 */
private void populateContentAd(  NativeContentAd  nativeContentAd,     NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_headline));
        adView.setImageView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_image));
        adView.setBodyView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // An empty image list leaves the image view blank instead of failing.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides the logo view but keeps its space; a present logo sets the drawable
        // and makes the view VISIBLE.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Returns at once when neither format is requested; otherwise registers one loaded-listener
     * per requested format, sets muted-video options and a failure listener, then starts one load
     * request.
     */
    private void loadAds( boolean menuAppInstallAd, boolean menuContentAd) {


        if (!menuAppInstallAd && !menuContentAd) {
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(ActivitySwitchHelper.context, adId);


        if (menuAppInstallAd) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    // The placeholder is looked up in rootView when the ad arrives, so the ad goes
                    // into whichever row this holder is bound to at that moment.
                    FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
                    // Inflated with a null parent, so the layout root's layout_ attributes are not
                    // applied; the frame gives it default params on addView.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) inflater.inflate(R.layout.native_layout_installed, null);

                    populateAppInstallAd(appInstallAd, adView);
                    // Clearing the frame first means a row that loads again shows only the newest
                    // ad, not a stack of them.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }
            });
        }

        if (menuContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
                    NativeContentAdView adView = (NativeContentAdView)  inflater.inflate(R.layout.native_layout_content, null);

                    populateContentAd(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }



        // Native video in these ads starts muted; the options are attached to the loader through
        // NativeAdOptions.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();


        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);



        builder.withNativeAdOptions(adOptionsBuilder.build());

        // On a failed load the placeholder keeps whatever it already showed, since nothing here
        // touches the views.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int code) {
                // Load failures are ignored.
            }
        };

        builder.withAdListener(adListener);
        // The request runs asynchronously; results come back only through the listeners registered
        // above.
        builder.build().loadAd( new AdRequest.Builder().build());

    }

    /**
     * Reads three keys with defaults: "company" defaults to "admob", "appId" to "banner", and
     * "ad_id" to the banner_ad string. For example, {} takes the banner path with the banner_ad
     * id, while {"appId":"native_1"} takes the native path, ignoring "ad_id".
     * {"company":"other","appId":"banner"} matches neither branch and leaves the previous banner
     * in place.
     */
    public void bind(JSONObject jsonObject) {


        String type2 = jsonObject.optString("company", "admob");
        String type3 = jsonObject.optString("appId", "banner");
        adId = jsonObject.optString("ad_id", ActivitySwitchHelper.getAppContext().getString(R.string.banner_ad));

        // A substring match, so any "appId" containing "native" selects the native path, and the
        // JSON "ad_id" is replaced by the native_key string.
        if (type3.contains("native")) {
            adId = ActivitySwitchHelper.context.getString(R.string.native_key);
            loadAppInstallAd();

            return;
        }

        if (type2.contains("admob")) {

            // A rebound row drops its previous banner before the new one is added.
            ((RelativeLayout) rootView).removeView(adView);
            adView = ActivitySwitchHelper.createAdView(adId);
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            relativeLayout.addView(adView);

        }

    }
}
