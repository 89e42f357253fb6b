/*
 * Builds a ViewPager with one TabFragment per entry in the config's tab list, each titled by its
 * tab's name. Back first pops any custom list that ActivitySwitchHelper.openCustomUrl pushed onto
 * the framework fragment back stack. With none open, back starts the thank-you screen for a
 * result, and only an OK result finishes this activity.
 */
package all.messenger.video.activities;

import all.messenger.video.ThankYouActivity;
import all.messenger.video.config.ConfigRepository;
import all.messenger.video.models.TabConfig;
import all.messenger.video.tabs.TabFragment;
import all.messenger.video.util.ActivitySwitchHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bubble.shooter.games.allinone.R;

import java.util.List;

/**
 * One page per configured tab. Leaving with back goes through the thank-you screen.
 */
public class HomeScreenTabActivity extends AppCompatActivity {
    /**
     * Request code matched in onActivityResult to tell the thank-you result apart from others.
     */
    private static final int THANK_YOU_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ActivitySwitchHelper.setCurrentActivity(this);

        // Read once here; the pager's count and titles come from this same list for the activity's
        // whole life.
        final List<TabConfig.Tab> tabs = ConfigRepository.getInstance(this).getTabConfig().getData();
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TabFragment.newInstance(tabs.get(position));
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivitySwitchHelper.setCurrentActivity(this);
    }

    /**
     * An open custom list closes first; otherwise the thank-you screen opens.
     */
    @Override
    public void onBackPressed() {
        // Uses the framework fragment manager, the one openCustomUrl adds to; the support manager
        // that holds the tab pages is not checked.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            startActivityForResult(new Intent(this, ThankYouActivity.class), THANK_YOU_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result, such as backing out of the thank-you screen, leaves this
        // screen open.
        if (requestCode == THANK_YOU_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
    }
}
