/*
 * Shows the signed-in user's own team-ups in a pull-to-refresh list. When the view is created it
 * reads the session key, checks the network, builds the adapter, resets firstLoad, refreshing and
 * page, and starts a LoadTeamUpTask; the pull and item-click listeners are wired after that. The
 * package-private fields are state that the tasks, listeners and adapter read and write directly.
 * teamUps and destinationNames run in parallel by index, page and pageStr choose the next request,
 * and teamUpId names the row being deleted or edited.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanneto.http.rq.TeamUp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyTeamUpFragment extends Fragment {
	@ViewInject(R.id.yueban_myyueban_listview)
	PullToRefreshListView listView;
	@ViewInject(R.id.include_empty_layout)
	LinearLayout emptyLayout;
	
	private LoadTeamUpTask loadTask;
	List<TeamUp> teamUps;
	TeamUpAdapter4 adapter;
	LoadTeamUpTask refreshTask;
	LoadTeamUpTask loadMoreTask;
	/**
	 * One-based page number, with ten items per page; MyTeamUpRefreshListener writes pageStr each
	 * time it changes this value.
	 */
	int page;
	String pageStr;
	DeleteTeamUpTask deleteTask;
	String sessionKey;
	Boolean deleteResult;
	int teamUpId;
	boolean firstLoad;
	/**
	 * While true, LoadTeamUpTask asks again for every loaded page at once and replaces the list.
	 * The task clears it when it finishes successfully.
	 */
	boolean refreshing;
	boolean hasNetwork;
	/**
	 * Set by LoadTeamUpTask when a newly loaded page shares an id with a row already shown; that
	 * page is then not appended.
	 */
	boolean hasDuplicate;
	protected View rootView;
	/**
	 * One destination name per entry of teamUps, in the same order; the adapter reads both lists
	 * with the same position.
	 */
	ArrayList<String> destinationNames = new ArrayList<String>();
	
	private void setItemClickListener() {
		listView.setOnItemClickListener(new MyTeamUpItemClickListener(this));
	}
	private void initPullToRefresh() {
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_to_refresh_loading_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
						getString(R.string.pull_to_refresh_release_label));
				listView.setOnRefreshListener(new MyTeamUpRefreshListener(this));
	}
	private void loadData() {
		// 开始执行任务
		loadTask = new LoadTeamUpTask(this);
		loadTask.execute();
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.yueban_my_yueban_viewpager_listview, container, false);
		ViewUtils.inject(this, rootView);
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		// The network is checked only once, here. The refresh listener relies on this value, so it
		// stays false until the view is created again.
		hasNetwork = NetworkUtils.isNetworkAvailable(getActivity());
		if (!hasNetwork) {
			ToastUtil.show(getActivity(), "请检查你的网络~~");
		}
		adapter = new TeamUpAdapter4(this);
		// firstLoad true makes the first LoadTeamUpTask show the loading dialog and dismiss it
		// when data arrives.
		firstLoad = true;
		refreshing = false;
		page = 1;
		loadData();
		initPullToRefresh();
		setItemClickListener();
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("YueBanMyYueBanViewPagerFragment");
		// A cancelled AsyncTask never runs onPostExecute, so a task cancelled here leaves the list
		// and flags as they are.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YueBanMyYueBanViewPagerFragment");
	}
	
}
