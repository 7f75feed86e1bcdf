/*
 * Shows a points change log in a pull-to-refresh list with a points header. onCreateView reads the
 * session key, name and company code from preferences, builds the list and its header, then
 * creates ChangeLogAdapter0 and starts an IntegralLoadTask0, handing each this fragment. A pull
 * from the top reloads page 1 and a pull from the bottom asks for the next page, each in its own
 * task. onDestroy cancels whichever of the three tasks exist, and onResume and onPause mark the
 * page start and end for MobclickAgent analytics.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.IntegralChangeLog;
import com.lanneto.http.rq.IntegralData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.view.MyProgressBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class IntegralLogFragment extends Fragment implements PullToRefreshBase.OnRefreshListener<ListView> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        userName = AppPreferences.getString(getActivity(), "name");
        companyCode = AppPreferences.getString(getActivity(), "Icom");
        imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
        rootView = inflater.inflate(R.layout.fragment_integral_log, container, false);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.changelog_list);
        // The proxy for (false, true) covers only the bottom loading layout, so these labels
        // change the pull-up footer, not the top header.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_refreshing_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_refresh_label));
        View headerView = View.inflate(getActivity(), R.layout.item_points_header, null);
        listView.getRefreshableView().addHeaderView(headerView);
        headerImage = (ImageView) rootView.findViewById(R.id.account_photo);
        pointsText = (TextView) rootView.findViewById(R.id.current_points);
        levelText = (TextView) rootView.findViewById(R.id.rank_level);
        arrowImage = (ImageView) rootView.findViewById(R.id.arrow_more);
        emptyImage = (ImageView) rootView.findViewById(R.id.empty_points_image);
        progressBar = (MyProgressBar) rootView.findViewById(R.id.level_progress);
        adapter = new ChangeLogAdapter0(this);
        loadTask = new IntegralLoadTask0(this);
        loadTask.execute();
        listView.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (loadTask != null) {
            // cancel(true) may interrupt the worker thread, and a cancelled AsyncTask gets
            // onCancelled instead of onPostExecute.
            loadTask.cancel(true);
        }
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        if (moreTask != null) {
            moreTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same page name as in onResume, so each onPageStart is closed by a matching
        // onPageEnd.
        MobclickAgent.onPageEnd("ShoppingVipIntegralFragment1");
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // A top pull sets the page back to 1. A bottom pull raises it, for example from 1 to 2,
        // before a new task starts for that page.
        if (listView.isHeaderShown()) {
            pageNumber = 1;
            // Each refresh makes a new task because an AsyncTask instance can execute only once;
            // the field keeps the latest one so onDestroy can cancel it.
            refreshTask = new IntegralLoadTask0(this);
            refreshTask.execute();
        } else if (listView.isFooterShown()) {
            pageNumber = (1 + pageNumber);
            moreTask = new IntegralLoadTask0(this);
            moreTask.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVipIntegralFragment1");
    }

    PullToRefreshListView listView;
    ImageView emptyImage;
    ImageView headerImage;
    ImageView arrowImage;
    TextView pointsText;
    TextView levelText;
    String sessionKey;
    String userName;
    String companyCode;
    /**
     * Page to load next, 1-based: a top pull resets it to 1 and a bottom pull increments it.
     */
    int pageNumber = 1;
    int pageOffset = 0;
    ChangeLogAdapter0 adapter;
    boolean loadingMore;
    IntegralData integralData;
    List<IntegralChangeLog> integralLogs;
    List<IntegralChangeLog> allIntegralLogs;
    DisplayImageOptions imageOptions;
    ApiService apiClient;
    MyProgressBar progressBar;
    private IntegralLoadTask0 loadTask;
    private IntegralLoadTask0 refreshTask;
    private View rootView;
    private IntegralLoadTask0 moreTask;
}
