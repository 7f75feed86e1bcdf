/*
 * Shows team-ups in a pull-to-refresh list and holds the state its helpers share. onCreateView
 * injects the views, takes the image loader and options from the application, and warns when
 * offline. It then sets page 1 and starts the first TeamUpLoadTask3 before wiring the refresh and
 * item-click listeners. The load task fills teamUps and destinationNames and sets the adapter,
 * which reads both lists by position. onPause cancels any load task that is still running.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanneto.http.rq.TeamUp;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TeamUpFragment extends Fragment {

	 protected View rootView;

	boolean hasNetwork;// 是否联网
	/**
	 * Read by the adapter and the click listener; the load task replaces it on page 1 and appends
	 * to it on later pages.
	 */
	List<TeamUp> teamUps;
	TeamUpAdapter2 adapter;
	@ViewInject(R.id.teamup_list)
	PullToRefreshListView listView;
	@ViewInject(R.id.list_empty)
	LinearLayout emptyView;

	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;

	int page;
	String pageText;

	private TeamUpLoadTask3 loadTask;
	TeamUpLoadTask3 headerTask;
	TeamUpLoadTask3 footerTask;

	/**
	 * One destination name per team-up, in the same order as teamUps.
	 */
	ArrayList<String> destinationNames = new ArrayList<String>();

	/**
	 * Scales by screen density and adds 0.5 before truncating, so 90 dp at density 0.75 is 67.5
	 * and becomes 68.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	private void setItemClickListener() {

		listView.setOnItemClickListener(new TeamUpItemClickListener6(this));
	}

	private void setupPullToRefresh() {
		// BOTH allows a pull-down, which reloads page 1, and a pull-up, which loads the next page;
		// the labels below are set only on the end, pull-up, layout.
		listView.setMode(Mode.BOTH);
		// 设置拉动标签
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pulllabel));
		// 正在刷新标签
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.refreshlabel));
		// 释放标签
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.releaselabel));
		listView.setOnRefreshListener(new TeamUpRefreshListener2(this));
	}

	private void loadData() {

		loadTask = new TeamUpLoadTask3(this);
		loadTask.execute();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.team_up, container, false);
		ViewUtils.inject(this, rootView);

		imageOptions = LanneToApplication.getInstance()
				.createLoadingOptions();

		imageLoader = LanneToApplication.getInstance().getImageLoader();

		hasNetwork = NetworkUtils.isNetworkAvailable(getActivity());
		if (!hasNetwork) {
			ToastUtil.show(getActivity(), "请检查你的网络~~");
		}

		page = 1;

		loadData();// 加载数据
		setupPullToRefresh();
		setItemClickListener();

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();

		// cancel(true) also keeps onPostExecute from running, so a cancelled task does not touch
		// the list.
		if (null != headerTask) {
			headerTask.cancel(true);
		}

		if (null != footerTask) {
			footerTask.cancel(true);
		}

		if (null != loadTask) {
			loadTask.cancel(true);
		}
		MobclickAgent.onPageEnd("YueBanMyAddViewPagerFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YueBanMyAddViewPagerFragment");
	}
}
