/*
 * Hosts the pull-to-refresh list of team-ups and holds the state that its adapter, item click
 * listener, refresh listener and load tasks all read and write: teamUps, the parallel
 * destinationNames list, the page number with its string form, and the image loader settings.
 * onCreateView injects the views, checks the network once, sets page to 1 and starts the first
 * TeamUpLoadTask4, which fills the list and creates the adapter when it finishes. Pulling from the
 * top reloads page 1, and pulling from the bottom loads the next page. Each load runs in a task
 * kept in a field so that onPause can cancel it.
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

/**
 * Description:约伴列表fragment，显示我的回复
 */
public class TeamUpListFragment2 extends Fragment{
	protected View rootView;
	/**
	 * Set once in onCreateView. The refresh listener relies on this value and does not check the
	 * network again.
	 */
	boolean networkAvailable;
	private TeamUpLoadTask4 loadTask;
	/**
	 * Replaced by each page-1 load and extended by later pages. It stays null until the first load
	 * returns.
	 */
	List<TeamUp> teamUps;
	TeamUpAdapter3 adapter;	
	@ViewInject(R.id.list)
	PullToRefreshListView listView;
	@ViewInject(R.id.empty)
	LinearLayout emptyView;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	/**
	 * 1 means the first page. A bottom pull raises it, and the load task lowers it again when a
	 * later page fails.
	 */
	int page;
	/**
	 * Sent as the page argument of each request. The refresh listener sets it from page, and it is
	 * still null for the load started in onCreateView.
	 */
	String pageParam;
	TeamUpLoadTask4 refreshTask;
	TeamUpLoadTask4 loadMoreTask;
	/**
	 * Holds one destination name per team-up, in the same order as teamUps, so the adapter can
	 * index both lists by position.
	 */
	ArrayList<String> destinationNames = new ArrayList<String>();
	
	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
	 * example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5 and not 4.
	 */
	public static int dipToPx(Context mContext, float dp) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	/*设置ListView的Item点击事件*/
	private void setItemClickListener() {
		
		listView.setOnItemClickListener(new TeamUpItemClickListener2(this));
	}
	
	/*设置PullToRefresh参数*/
	private void initPullToRefresh() {
		// Allow pulling from both the top and the bottom
		listView.setMode(Mode.BOTH);
		// Label to show when the pull event is labeled as pull-to-refresh
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_refresh_from_bottom_pull_label));
		// Label to show while actually refreshing
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_to_refresh_from_bottom_refreshing_label));
		// Label to show when the pull event is labeled as
		// release-to-refresh
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_to_refresh_from_bottom_release_label));
		// Both pull directions reach this one listener, which tells them apart with isHeaderShown
		// and isFooterShown.
		listView.setOnRefreshListener(new TeamUpRefreshListener3(this));
	}
	
	private void loadData(){
		loadTask = new TeamUpLoadTask4(this);
		loadTask.execute();
	}

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_team_up_list2, container, false);		
		// Fills the @ViewInject fields listView and emptyView, so nothing above this line can use
		// them.
		ViewUtils.inject(this, rootView);
		
		displayOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		if (!networkAvailable) {
			ToastUtil.show(getActivity(), "请检查你的网络~~");
		}

		// The task reads page on its background thread, so page must already be 1 for the
		// first-page branch to run.
		page = 1;
		loadData();
		// The task's result is handled later on the UI thread, after onCreateView returns, so
		// these listeners are in place before any result is shown.
		initPullToRefresh();
		setItemClickListener();
		
		return rootView;
    }
    
    @Override
	public void onPause() {
		super.onPause();
		// A cancelled AsyncTask does not run onPostExecute, so no load applies its result to the
		// list after the fragment pauses.
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}
		if (loadTask != null) {
			loadTask.cancel(true);
		}	
		// Uses the same page name as onResume so the analytics start and end events pair up.
		MobclickAgent.onPageEnd("YueBanMyCommentViewPagerFragment"); 
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YueBanMyCommentViewPagerFragment");
	}
}
