/*
 * Shows one tab of the user's coupons as a pull-to-refresh list. onCreateView binds the views,
 * reads the session key, image loader and options, and sets pageIndex to 1. It then starts the
 * first CouponLoadTask2 and hands pulls to CouponRefreshListener2, both of which read and write
 * this fragment's package-visible fields directly. onPause cancels pending loads and takes back a
 * page increment whose load was cut short.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CouponTabFragment2 extends Fragment {
	/**
	 * The page number as the string sent with each request. It is set from pageIndex by the
	 * listener and set again in each task's onPreExecute.
	 */
	protected String pageParam;
	/**
	 * 页面初始化loading.
	 */
	private CouponLoadTask2 initialTask;
	
	/**
	 * 下拉刷新.
	 */
	protected CouponLoadTask2 refreshTask;
	
	/**
	 * 上拉加载
	 */
	protected CouponLoadTask2 loadMoreTask;

	/**
	 * 新加载的数据是否与已有数据重复.
	 */
	public boolean duplicateFound;
	
	
	/**
	 * ListView.
	 */
	PullToRefreshListView pullToRefreshList;
	
	/**
	 * 数据为空时的控件.
	 */
	LinearLayout emptyView;
	private TextView emptyTitle;
	private ImageView emptyImage;
	
	/**
	 * 判断网络是否可用.
	 */
	private boolean hasNetwork;
	
	/**
	 * 图片加载选项.
	 */
	DisplayImageOptions imageOptions;

	ImageLoader imageLoader;
	
	/**
	 * Read from preferences under "mSessionKey" and passed with every coupon request.
	 */
	String sessionKey;
	
	private int screenWidth;
	
	/**
	 * Holds only the latest later page until the load task merges it into coupons.
	 */
	List<UserCoupon> newCoupons;
	/**
	 * Starts at 1 in onCreateView. A pull-down resets it to 1, a pull-up adds 1, and onPause takes
	 * 1 back when a pending pull-up load is cancelled.
	 */
	int pageIndex;
	/**
	 * Stays null until the first response arrives. It must be non-null before couponAdapter is
	 * attached, since the adapter reads its size directly.
	 */
	List<UserCoupon> coupons;
	/**
	 * Built with this fragment during construction. It reads coupons only when asked, so a null
	 * list is harmless until the adapter is attached.
	 */
	CouponAdapter2 couponAdapter = new CouponAdapter2(this);

	public CouponTabFragment2() {

	}

	/**
	 * The first load starts before the pull listener is set. Both use pullToRefreshList, so this
	 * must run after onCreateView has looked it up.
	 */
	private void loadInitialPage() {
		initialTask = new CouponLoadTask2(this);
		initialTask.execute();
		setupPullToRefresh();
	}

	private void setupPullToRefresh() {
		// Set a listener to be invoked when the list should be refreshed.
		pullToRefreshList.setMode(Mode.BOTH);
		// Both ends accept pulls, but these labels go only on the end (pull-up) loading layout.
		pullToRefreshList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up));
		pullToRefreshList.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_up_refreshing));
		pullToRefreshList.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_up_release));
		pullToRefreshList.setOnRefreshListener(new CouponRefreshListener2(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View couponView = inflater.inflate(R.layout.fragment_pull_to_refresh_list,
				container, false);
		pullToRefreshList = (PullToRefreshListView) couponView
				.findViewById(R.id.pull_refresh_list);

		emptyTitle = (TextView)couponView.findViewById(R.id.empty_titles);
		emptyImage = (ImageView)couponView.findViewById(R.id.empty_iamge);
		emptyView = (LinearLayout)couponView.findViewById(R.id.empty_view);
		//判断网络是否可用
		hasNetwork = NetworkUtils.isNetworkAvailable(getActivity());
		imageOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		sessionKey = AppPreferences.getString(this.getActivity(),
				"mSessionKey");
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		//屏幕宽度
		screenWidth = displaymetrics.widthPixels;
		// Must be set before loadInitialPage, because the task's onPreExecute builds pageParam
		// from it.
		pageIndex=1;
		loadInitialPage();
		return couponView;
	}

	


	@Override
	public void onPause() {
		super.onPause();
		// 页面统计结束
		MobclickAgent.onPageEnd("VIPTravelsFragment");
		if (initialTask!=null) {
			initialTask.cancel(true);
		}
		if (loadMoreTask!=null) {
			// cancel returns true only for a task that has not finished, so the page rolls back
			// only when a pull-up load was cut short. Example: pageIndex 4 with its load pending
			// becomes 3, and the next pull-up asks for page 4 again.
			if (loadMoreTask.cancel(true)) {
				pageIndex--;
			}
		}
		if (refreshTask!=null) {
			refreshTask.cancel(true);
		}

		// A cancelled task skips onPostExecute, so the pull indicator is reset here instead.
		pullToRefreshList.onRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();

		// 页面统计开始
		MobclickAgent.onPageStart("VIPTravelsFragment");

	}

}
