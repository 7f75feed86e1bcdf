/*
 * Shows the user's coupons in a pull-to-refresh list that can be pulled from both ends.
 * onCreateView finds the views, reads image options, the session key and screen width, sets page
 * to 1, and starts the first CouponLoadTask0 before attaching CouponRefreshListener0. onPause
 * cancels any running load task, steps page back when a load-more is cancelled, and ends any pull
 * indicator.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.UserCoupon;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TravelsListFragment extends Fragment
{
    /**
     * onPause cancels each of these tasks that is non-null.
     */
    protected CouponLoadTask0 refreshTask;
    protected CouponLoadTask0 loadMoreTask;
    protected String title;
    private CouponLoadTask0 initTask;

    CouponAdapter0 adapter = new CouponAdapter0(this);
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    private boolean isTablet;
    PullToRefreshListView listView;

    List<UserCoupon> coupons;
    List<UserCoupon> moreCoupons;

    public boolean hasMore;
    /**
     * Page counter for loading. It is set to 1 in onCreateView before the first task starts, and
     * reduced in onPause when a load-more is cancelled.
     */
    int page;

    LinearLayout emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;

    String sessionKey;
    private int screenWidth;


    private void loadInitialData()
    {
        this.initTask = new CouponLoadTask0(this);
        // The task starts before the refresh listener is attached; listView is already set,
        // because onCreateView finds it first.
        this.initTask.execute(new Void[0]);
        setupRefresh();
    }

    private void setupRefresh()
    {
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) covers only the end loading layout, so these labels
        // change the pull-up footer and leave the header at its defaults.
        this.listView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.pull_to_refresh_pull_label));
        this.listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getString(R.string.pull_to_refresh_refreshing_label));
        this.listView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getString(R.string.pull_to_refresh_release_label));
        this.listView.setOnRefreshListener(new CouponRefreshListener0(this));


    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_coupon, paramViewGroup, false);

        this.listView = ((PullToRefreshListView)localView.findViewById(R.id.lv_coupon));

        this.emptyText = ((TextView)localView.findViewById(R.id.empty_text));

        this.emptyIcon = ((ImageView)localView.findViewById(R.id.empty_Icon));

        this.emptyLayout = ((LinearLayout)localView.findViewById(R.id.header_bar));

        this.isTablet = NetworkUtils.isTablet(this.getActivity());

        this.imageOptions = LanneToApplication.getInstance().createRoundedOptions();
        this.imageLoader = LanneToApplication.getInstance().getImageLoader();
        DisplayMetrics metrics = new DisplayMetrics();

        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");

        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;

        this.page = 1;

        loadInitialData();

        return localView;

    }

    public void onPause()
    {
        super.onPause();
        // Page tracking under this name ends here and starts again in onResume.
        MobclickAgent.onPageEnd("VIPTravelsFragment");
        if (this.initTask != null)
            this.initTask.cancel(true);
        // cancel(true) returns false when the task has already finished, so page goes back only
        // for a load-more that was still pending or running.
        if (this.loadMoreTask != null && this.loadMoreTask.cancel(true))
            this.page--;
        if (this.refreshTask != null)
            this.refreshTask.cancel(true);
        // Called even when no task was running, so the list always leaves a pause out of its
        // refreshing state.
        this.listView.onRefreshComplete();
    }

    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("VIPTravelsFragment");
    }


}
