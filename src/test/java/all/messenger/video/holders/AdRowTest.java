/*
 * Checks the two kinds of ad row in the app's list, hosted by a ThankYouActivity. A row with ad_id
 * gets a banner AdView carrying that unit id. A row with appId is filled once an install ad
 * reaches its loader. AdLoader here never fills on its own, so the test calls deliver on
 * AdLoader.last, the loader whose loadAd ran last. Setting rows a second time checks that
 * rebinding a banner row swaps its AdView.
 */
package all.messenger.video.holders;

import static all.messenger.video.TestSupport.setRows;
import static all.messenger.video.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import all.messenger.video.ThankYouActivity;
import all.messenger.video.universalRecycler.UniversalRecyclerView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bubble.shooter.games.allinone.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRowTest {
    @Test
    public void aBannerRowGetsAnAdViewAndANativeRowShowsTheInstallAd() throws Exception {
        ThankYouActivity host = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        UniversalRecyclerView list = host.findViewById(R.id.universal_rv);
        setRows(list, "[{'ty':'ad','ad_id':'unit-42'},{'ty':'ad','appId':'native-install'}]");

        ViewGroup banner = (ViewGroup) list.getChildAt(0);
        // The banner is expected as the row's last child.
        assertEquals("unit-42", ((AdView) banner.getChildAt(banner.getChildCount() - 1)).getAdUnitId());

        ColorDrawable icon = new ColorDrawable(Color.RED);
        AdLoader.last.deliver(new NativeAppInstallAd("Headline", "Body", "Install", new NativeAd.Image(icon),
                Collections.<NativeAd.Image>emptyList(), null));
        // The filled install ad is expected as the first child of the row's placeholder frame.
        View ad = ((ViewGroup) list.getChildAt(1).findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Headline", text(ad, R.id.appinstall_headline));
        assertEquals("Body", text(ad, R.id.appinstall_body));
        assertEquals("Install", text(ad, R.id.appinstall_call_to_action));
        assertSame(icon, ((ImageView) ad.findViewById(R.id.appinstall_app_icon)).getDrawable());
        // The ad has no price, so the price view is hidden but keeps its space: INVISIBLE, not
        // GONE.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.appinstall_price).getVisibility());

        // Binding the banner row again with a new unit must replace its AdView, not add a second
        // one, which the count below checks.
        setRows(list, "[{'ty':'ad','ad_id':'unit-43'}]");
        ViewGroup rebound = (ViewGroup) list.getChildAt(0);
        int banners = 0;
        for (int i = 0; i < rebound.getChildCount(); i++) {
            if (rebound.getChildAt(i) instanceof AdView) banners++;
        }
        assertEquals("one banner after a rebind", 1, banners);
        assertEquals("unit-43", ((AdView) rebound.getChildAt(rebound.getChildCount() - 1)).getAdUnitId());
    }
}
