/*
 * Shows the user's points screen: a header with avatar, name, point total, level icons and level
 * progress above a pull-to-refresh list of point change logs. onCreateView builds the views and
 * starts an IntegralLoadTask for page 1. A pull from the top reloads page 1 and a pull from the
 * bottom loads the next page, each through a new IntegralLoadTask that reads and writes this
 * fragment's package fields directly. The three task references let onDestroy cancel any load
 * still running.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.view.MyProgressBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class IntegralFragment extends Fragment implements OnRefreshListener<ListView> {
    /**
     * IntegralLoadTask shows a loading dialog only while this is 0 and then raises it, so only the
     * first load of this fragment gets a dialog.
     */
    int loadingCount = 0;
    /**
     * One-based page number sent with the next request. A pull from the top resets it to 1.
     */
    int page = 1;
    String sessionKey;
    String userName;
    String avatarUrl;
    ApiService dataService;
    /**
     * Response of the most recent request, or null when that request failed. onRefresh checks it
     * before moving on to the next page.
     */
    IntegralData integralData;
    /**
     * Rows shown by the adapter. Each page-1 load replaces this list, and later pages extend it.
     */
    List<IntegralChangeLog> integralLogs;
    /**
     * Logs of the most recent later page, held until they are appended.
     */
    List<IntegralChangeLog> newLogs;
    PullToRefreshListView listView;
    ImageView avatarView;
    TextView nameView;
    TextView integralView;
    ImageView levelIconView;
    ImageView nextLevelIconView;
    MyProgressBar progressBar;
    /**
     * Set when any ID in newLogs already appears in integralLogs. In that case the whole page is
     * not appended.
     */
    boolean hasDuplicate;
    private IntegralLoadTask loadTask;
    private IntegralLoadTask refreshTask;
    private IntegralLoadTask loadMoreTask;
    IntegralAdapter adapter;
    DisplayImageOptions imageOptions;
    private View rootView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        userName = AppPreferences.getString(getActivity(), "name");
        avatarUrl = AppPreferences.getString(getActivity(), "Icom");
        imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
        rootView = inflater.inflate(R.layout.fragment_integral, container, false);
        // ListView
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list_integral);
        // getLoadingLayoutProxy(false, true) targets only the bottom loading layout, so these
        // labels apply to pulls from the end of the list.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pulldown));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.refreshing));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release));
        // List header
        View header = View.inflate(getActivity(), R.layout.view_list_integral_header, null);
        // The account summary is added as a list header, so it scrolls together with the rows.
        listView.getRefreshableView().addHeaderView(header);
        avatarView = (ImageView) rootView.findViewById(R.id.img_integral_avatar);
        nameView = (TextView) rootView.findViewById(R.id.txt_integral_name);
        integralView = (TextView) rootView.findViewById(R.id.txt_integral);
        levelIconView = (ImageView) rootView.findViewById(R.id.img_level_icon);
        nextLevelIconView = (ImageView) rootView.findViewById(R.id.img_next_level_icon);
        progressBar = (MyProgressBar) rootView.findViewById(R.id.bar_level_progress);
        // Create adapter and start the first load
        adapter = new IntegralAdapter(this);
        loadTask = new IntegralLoadTask(this);
        loadTask.execute();
        listView.setOnRefreshListener(this);
        return rootView;
    }
    
    @Override
    public void onDestroy() {
        // Cancelled AsyncTasks get onCancelled instead of onPostExecute, so a late result does not
        // touch this destroyed fragment's views.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        if (loadMoreTask != null) {
            loadMoreTask.cancel(true);
        }
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking, paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("ShoppingVipIntegralFragment4");
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The current date and time, abbreviated, becomes the pull indicator's last-updated label.
        String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // A pull from the top restarts at page 1. A pull from the bottom asks for the next page.
        if (listView.isHeaderShown()) {
            page = 1;
            refreshTask = new IntegralLoadTask(this);
            refreshTask.execute();
        } else if (listView.isFooterShown()) {
            // A later page that failed to load (integralData null) is asked for again.
            if (page == 1 || integralData != null) {
                // Example: after page 1 has loaded, a pull moves to page 2. If page 2 comes back
                // null, page stays at 2 and the next pull asks for it again. Once page 2 succeeds,
                // the next pull moves to page 3.
                page++;
            }
            loadMoreTask = new IntegralLoadTask(this);
            loadMoreTask.execute();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVipIntegralFragment4");
    }
}
