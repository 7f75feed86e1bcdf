/*
 * Fragment that shows a user's trades in a pull-to-refresh list. When its view is created, it
 * injects views, reads the session key, sets the page to 1 and starts a TradesLoadTask. It then
 * enables pulling at both ends, where TradeRefreshListener4 either reloads from page 1 or loads
 * the next page. Each task is kept in a field so onPause can cancel any load still running, and
 * the image loader and options are shared with the row holders that load pictures.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Trade;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TradeListFragment2 extends Fragment {

    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    @ViewInject(R.id.list)
    PullToRefreshListView listView;
    @ViewInject(R.id.empty)
    LinearLayout emptyView;
    public List<Trade> trades;
    public TradeListAdapter3 adapter = new TradeListAdapter3(this);
    private boolean networkAvailable;
    /**
     * pageNumber is the string form of pageIndex, and the two are set together before each load
     * starts.
     */
    String pageNumber;
    String sessionKey;
    /**
     * Three separate fields let onPause cancel the first load, a refresh and a next-page load
     * independently.
     */
    private TradesLoadTask initialTask;
    TradesLoadTask refreshTask;
    TradesLoadTask loadMoreTask;
    int pageIndex;

    private void setup() {
        loadFirstPage();
        setupPullToRefresh();
    }

    /**
     * The load runs asynchronously, so the click listener is bound before any trades have arrived.
     */
    private void loadFirstPage() {
        initialTask = new TradesLoadTask(this);
        initialTask.execute();
        bindItemClick();
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new TradeItemClickListener4(this));
    }

    private void setupPullToRefresh() {
        // Mode.BOTH enables pulling from the top to refresh and from the bottom to load the next
        // page; the labels below are set only on the bottom loading layout.
        listView.setMode(Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_to_refresh_pull_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.pull_to_refresh_refreshing_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.pull_to_refresh_release_label));
        listView.setOnRefreshListener(new TradeRefreshListener4(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list,
                container, false);
        ViewUtils.inject(this, view);

        networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());

        imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();

        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        // Both page fields start at 1 before setup() runs, so the first load requests the first
        // page.
        pageIndex = 1;
        pageNumber = "1";
        setup();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent
                .onPageEnd("ShoppingVIPMyorderNoreturnOrderFragment");
        // The null checks cover tasks that were never started, e.g. refreshTask and loadMoreTask
        // stay null until the first pull.
        if (initialTask != null) {
            initialTask.cancel(true);
        }

        if (loadMoreTask != null) {
            loadMoreTask.cancel(true);
        }

        if (refreshTask != null) {
            refreshTask.cancel(true);
        }

        listView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-start call uses the same page name as the page-end call in onPause, so the
        // analytics visit is paired.
        MobclickAgent.onPageStart("ShoppingVIPMyorderNoreturnOrderFragment");
    }
}
