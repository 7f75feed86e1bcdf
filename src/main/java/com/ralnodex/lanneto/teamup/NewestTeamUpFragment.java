/*
 * Shows the newest team-ups in an XListView that can only load more from the bottom. onCreateView
 * reads the saved city address, takes image options and the image loader from the application,
 * checks the network, configures the list, sets page to 1 and starts the first TeamUpLoadTask5;
 * later pages come from NewestLoadListener. onPause cancels both tasks, and onResume restarts the
 * first load only when it was dropped, so a fragment paused mid-load still gets its data.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class NewestTeamUpFragment extends Fragment {
	@ViewInject(R.id.yueban_newest_viewpager_listview)
	XListView listView;
	String cityAddress;
	boolean networkAvailable;
	private TeamUpLoadTask5 loadTask;
	TeamUpAdapter5 adapter;
	TeamUpLoadTask5 loadMoreTask;
	List<TeamUp> teamUps;
	List<String> thumbnailUrls;
	private View rootView;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	int page;
	String pageStr;
	ApiService api;
	List<TeamUp> allTeamUps;
	
	/**
	 * Built by a field initializer, so it exists before onCreateView hands it to the list.
	 */
	private XListView.IXListViewListener loadListener = new NewestLoadListener(this);
	
	/**
	 * Reset to 0 when the view is destroyed.
	 */
	int loadState = 0;
	ArrayList<String> destinationNameList = new ArrayList<String>();
	
	/**
	 * Converts dp to pixels, rounding half up by adding 0.5 before the cast truncates. For
	 * example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which is 5.
	 */
	public static int dip2px(Context paramContext, float paramFloat) {
		return (int) (0.5F + paramFloat * paramContext.getResources()
				.getDisplayMetrics().density);
	}
	
	/**
	 * 设置listview的点击事件,跳转到约伴详情页面
	 */
	private void setItemClickListener() {
		this.listView.setOnItemClickListener(new NewestItemClickListener(this));
	}
	
	private void loadData() {
		loadTask = new TeamUpLoadTask5(this);
		loadTask.execute(new Void[0]);
	}
	
	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		this.rootView = paramLayoutInflater.inflate(
				R.layout.yueban_newest_viewpager_listview, paramViewGroup,
				false);
		ViewUtils.inject(this, rootView);
		this.cityAddress = AppPreferences.getString(getActivity(),"mCityAddress");
		this.imageOptions = LanneToApplication.getInstance()
				.createLoadingOptions();
		this.imageLoader = LanneToApplication.getInstance().getImageLoader();
		this.networkAvailable = NetworkUtils
				.isNetworkAvailable(getActivity());
		if (!this.networkAvailable) {
			ToastUtil.show(getActivity(), "当前网络不可用");
		}
		// Top pull is off and bottom load is on, which matches a listener whose onRefresh only
		// stops the header.
		this.listView.setPullRefreshEnable(false);
		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this.loadListener);
		this.page = 1;
		loadData();
		setItemClickListener();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		this.loadState = 0;
		super.onDestroyView();
	}
	
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("YueBanNewestViewPagerFragment");
		if (this.loadMoreTask != null) {
			this.loadMoreTask.cancel(true);
		}
		// A first load cut short here delivers nothing, so onResume starts it again.
		if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			this.loadTask.cancel(true);
			this.loadTask = null;
		}
		// Stops the footer animation, because a load-more task cancelled above never reaches
		// onPostExecute to stop it.
		this.listView.stopLoadMore();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YueBanNewestViewPagerFragment");
		// onCreateView has already set loadTask by the first onResume, so no second load starts
		// then. It is null only after onPause dropped an unfinished first load.
		if (this.loadTask == null) {
			loadData();
		}
	}
}
