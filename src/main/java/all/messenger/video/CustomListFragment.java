/*
 * Shows a list loaded from a url passed in the fragment arguments, under a toolbar whose back
 * arrow calls the activity's back handling. The inflated view is built once and kept in rootView,
 * and later onCreateView calls detach and return that same view. onCreateView starts the first
 * load with the refresh spinner on. onViewCreated then wires pull-to-refresh, which resets the
 * list and reloads the same url. Both loads share loadListener, which turns the spinner off when
 * the list reports that loading finished.
 */
package all.messenger.video;

import all.messenger.video.network.ResponseCallback;
import all.messenger.video.universalRecycler.UniversalRecyclerView;
import all.messenger.video.util.ActivitySwitchHelper;
import all.messenger.video.util.ConnectivityUtils;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bubble.shooter.games.allinone.R;

public class CustomListFragment extends Fragment
{
    /**
     * Stays null when no url is given; onViewCreated uses that to disable pull-to-refresh, so
     * onRefresh is not reached with it unset.
     */
    private UniversalRecyclerView recyclerView;
    private View rootView;
    private String url;
    SwipeRefreshLayout swipeRefresh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Only the first call inflates and loads; a view that already exists keeps its list and
        // the items it loaded.
        if(rootView==null)
        {
            rootView = inflater.inflate(R.layout.custom_fragment, container, false);

            Bundle args = getArguments();
            if(args != null)
            {
                if(args.containsKey("url"))
                    url = args.getString("url");
            }

            RelativeLayout rl=rootView.findViewById(R.id.top_view);
            Toolbar myToolbar =(Toolbar)rootView. findViewById(R.id.toolbar_actionbar);
            myToolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
            myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            TextView customTitle = (TextView) rootView.findViewById(R.id.custom_title);
            // The argument title is set first and a title query parameter in the url overrides it:
            // with an argument title of Top and a url query of title=News, the header shows News.
            String title = args != null ? args.getString("title", "") : "";
            if(!TextUtils.isEmpty(title)){
                customTitle.setText(title);
            }
            if(!TextUtils.isEmpty(url)){
                Uri uri = Uri.parse(url);
                String titleFromUrl = uri.getQueryParameter("title");
                if(!TextUtils.isEmpty(titleFromUrl)){
                    customTitle.setText(titleFromUrl);
                }
                recyclerView = rootView.findViewById(R.id.cf_list);
                // The callback is created before swipeRefresh is assigned below, but it only reads
                // that field when a response arrives, which is after the assignment.
                loadListener = new ResponseCallback() {
                    @Override
                    public void onResponse(int responseCode, Object response) {
                        // Any other response code leaves the spinner running.
                        if(responseCode==ActivitySwitchHelper.LOAD_FINISHED)
                            swipeRefresh.setRefreshing(false);
                    }
                };
                // The spinner shows while this load runs; a reused view keeps the state it has.
                swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
                swipeRefresh.setRefreshing(true);
                recyclerView.load(url, null, loadListener);

            }
            if(!showToolbar)
            {
                myToolbar.setVisibility(View.GONE);
            }

        } else
        {
            // A View can have only one parent, so the cached view is removed from the container it
            // was left in before the framework attaches it again.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    private boolean showToolbar = true;
    ResponseCallback loadListener;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up from the view passed in, which is rootView in both branches of onCreateView.
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        // Without a url there is no list to refresh.
        swipeRefresh.setEnabled(recyclerView != null);
        SwipeRefreshLayout.OnRefreshListener listener=new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list before the reload, so the same url fills it from empty and
                // loadListener stops the spinner when it finishes.
                recyclerView.reset();
                recyclerView.load(url, null, loadListener);
                // When ConnectivityUtils reports no connection, the spinner is stopped straight
                // away rather than waiting on loadListener.
                if (!ConnectivityUtils.isConnected(ActivitySwitchHelper.currentContext)) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        };
        swipeRefresh.setOnRefreshListener(listener);
    }
}
