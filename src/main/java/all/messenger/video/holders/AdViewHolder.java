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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import org.json.JSONObject;

/**
 * List row showing an ad. It shows either a banner added to the root view or a native ad placed in
 * fl_adplaceholder.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    private AdView adView;
    private View rootView;
    public String adId;
    LayoutInflater inflater;

    public AdViewHolder(View view) {
        super(view);
        this.rootView = view;
        adView = view.findViewById(R.id.unit_adview);
        this.inflater = (LayoutInflater) ActivitySwitchHelper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    private void loadAppInstallAd() {
        loadAds(true, false);
    }

    /**
     * Registers the install-ad layout's views and fills them before setNativeAd is called.
     */
    private void populateAppInstallAd(com.google.android.gms.ads.formats.d_2 nativeAppInstallAd, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.l vc = nativeAppInstallAd.j();

        vc.a(new com.google.android.gms.ads.l.a_2() {
            @Override
            public void a() {
                super.a();
            }
        });

        adView.setHeadlineView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_price));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.c());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.e().a());

        MediaView mediaView = adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_media);

        ImageView mainImageView =adView.findViewById(com.bubble.shooter.games.allinone.R.id.appinstall_image);


            // Show the media view when the video controller reports video, else the first image.
            if (vc.b()) {
                adView.setMediaView(mediaView);
                mainImageView.setVisibility(View.GONE);
                vc.a();

            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);

                List<com.google.android.gms.ads.formats.a_2.b_2> images = nativeAppInstallAd.f();
                // With no images the image view stays empty; otherwise the first image is used.
                if (images.size() > 0) {
                    mainImageView.setImageDrawable(images.get(0).a());
                }

            }



        // INVISIBLE hides the price view but keeps its space, so the layout does not shift.
        if (nativeAppInstallAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);

    }

/**
 * Same pattern for content ads. The logo is shown only when the ad carries one.
 */
private void populateContentAd(  com.google.android.gms.ads.formats.e_2  nativeContentAd,     NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_headline));
        adView.setImageView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_image));
        adView.setBodyView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(com.bubble.shooter.games.allinone.R.id.contentad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.e());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.c());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.d());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.b());

        List<com.google.android.gms.ads.formats.a_2.b_2> images = nativeContentAd.f();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).a());
        }

        com.google.android.gms.ads.formats.a_2.b_2 logoImage = nativeContentAd.g();

        // INVISIBLE rather than GONE keeps the logo's space, so rows with and without a logo line
        // up.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.a());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Builds and sends one native ad request. With both flags false nothing is requested. Load
     * failures are dropped, so the placeholder keeps whatever it already held.
     */
    private void loadAds( boolean menuAppInstallAd, boolean menuContentAd) {


        if (!menuAppInstallAd && !menuContentAd) {
            return;
        }

        com.google.android.gms.ads.c_2.a_2 builder = new com.google.android.gms.ads.c_2.a_2(ActivitySwitchHelper.context, adId);


        if (menuAppInstallAd) {
            builder.a(new com.google.android.gms.ads.formats.d_2.a_2() {
                @Override
                public void a(com.google.android.gms.ads.formats.d_2 unifiedNativeAd) {
                    FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
                    // Inflated without a parent, filled, and only then attached to the
                    // placeholder.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) inflater.inflate(R.layout.native_layout_installed, null);

                    populateAppInstallAd(unifiedNativeAd, adView);
                    // Clearing first means a newer ad replaces the old one instead of stacking
                    // under it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }
            });
        }

        if (menuContentAd) {
            builder.a(new com.google.android.gms.ads.formats.e_2.a_2() {
                @Override
                public void a(com.google.android.gms.ads.formats.e_2 unifiedNativeAd) {
                    FrameLayout frameLayout = rootView.findViewById(R.id.fl_adplaceholder);
                    NativeContentAdView adView = (NativeContentAdView)  inflater.inflate(R.layout.native_layout_content, null);

                    populateContentAd(unifiedNativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }



        com.google.android.gms.ads.m.a_2 videoOptionsBuilder = new com.google.android.gms.ads.m.a_2();
        videoOptionsBuilder.a(true);
        com.google.android.gms.ads.m videoOptions = videoOptionsBuilder.a();


        com.google.android.gms.ads.formats.b_2.a_2 adOptions1 = new com.google.android.gms.ads.formats.b_2.a_2();
        adOptions1.a(videoOptions);



        builder.a(adOptions1.a());

        com.google.android.gms.ads.b_2 adListener = new com.google.android.gms.ads.b_2() {
            @Override
            public void a(int code) {
                // Load failures are ignored.
            }
        };

        builder.a(adListener);
        builder.a().a( new com.google.android.gms.ads.d_2.a_2().a());

    }

    /**
     * Reads "company", "appId" and "ad_id", defaulting to "admob", "banner" and the banner_ad
     * string. An appId containing "native" switches to the native key and returns, so no banner is
     * added.
     */
    public void bind(JSONObject jsonObject) {


        String type2 = jsonObject.optString("company", "admob");
        String type3 = jsonObject.optString("appId", "banner");
        adId = jsonObject.optString("ad_id", ActivitySwitchHelper.getAppContext().getString(R.string.banner_ad));

        if (type3.contains("native")) {
            adId = ActivitySwitchHelper.context.getString(R.string.native_key);
            loadAppInstallAd();

            return;
        }

        // The banner needs the root to be a RelativeLayout; any other root fails on the cast.
        if (type2.contains("admob")) {

            // A rebound row drops its previous banner before the new one is added.
            ((RelativeLayout) rootView).removeView(adView);
            adView = ActivitySwitchHelper.createAdView(adId);
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            relativeLayout.addView(adView);

        }

    }
}
