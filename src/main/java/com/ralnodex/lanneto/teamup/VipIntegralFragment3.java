/*
 * Shows the user's integral account above a pull-to-refresh list of change records, loaded through
 * IntegralLoadTask2 with "2" as the first request argument. onCreateView reads login data from
 * preferences, binds the header views, creates ChangeLogAdapter2 and launches the first load.
 * onRefresh starts a page-1 reload when the user pulls down and the next page when the user pulls
 * up. The tasks work on this fragment's package-private fields directly: page selects the request,
 * logs backs the adapter, and newLogs with hasOverlap hold a later page until it is appended.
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

public class VipIntegralFragment3 extends Fragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	String sessionKey;
	String userName;
	String avatarUrl;
	PullToRefreshListView listView;
	ImageView avatarView;
	TextView nameView;
	TextView integralView;
	ImageView levelIconView;
	ImageView nextLevelIconView;
	MyProgressBar progressBar;
	ApiService api;
	IntegralData data;
	/**
	 * Holds the most recent non-first page. It is copied into logs only when it shares no ID with
	 * the rows already shown.
	 */
	List<IntegralChangeLog> newLogs;
	/**
	 * Read by the adapter on every call. A page-1 load replaces it, and later pages are appended
	 * on the main thread.
	 */
	List<IntegralChangeLog> logs;
	ChangeLogAdapter2 adapter;
	/**
	 * Kept only so onDestroy can cancel them. Each pull overwrites the reference to the earlier
	 * task of the same kind.
	 */
	private IntegralLoadTask2 initialTask;
	private IntegralLoadTask2 headerTask;
	private IntegralLoadTask2 footerTask;
	/**
	 * The 1-based page number. The task reads it in its background request and again in
	 * showResult, where it decides between attaching the adapter and appending.
	 */
	int page = 1;
	/**
	 * Incremented by each task that shows the loading dialog and never reset here, so only the
	 * first load shows it.
	 */
	int dialogCount = 0;
	/**
	 * Set by IntegralLoadTask2 when a fetched page repeats an existing ID. That page is then
	 * not appended.
	 */
	boolean hasOverlap;
	DisplayImageOptions imageOptions;
	
	private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 获取用户登录信息
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        userName = AppPreferences.getString(getActivity(), "name");
        avatarUrl = AppPreferences.getString(getActivity(), "Icom");
        // 头像选项
        imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
        rootView =  inflater.inflate(R.layout.activity_vip_info_integral_list,container, false);
        //使用异步加载数据进积分账户列表中，共用一个布局
        listView = (PullToRefreshListView) rootView.findViewById(R.id.grade_list);
        // The (false, true) proxy addresses only the pull-up end, so these labels cover loading
        // more.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
        // 给列表添加头布局
        View headerView = View.inflate(getActivity(), R.layout.activity_shopping_vip_integral_header, null);
        // The header goes in before any adapter is set, since older Android ListView accepts
        // headers only before setAdapter.
        listView.getRefreshableView().addHeaderView(headerView);
        // 获取用户头像
        avatarView = (ImageView) rootView.findViewById(R.id.grade_user_icon);
        // 获取用户昵称
        nameView = (TextView) rootView.findViewById(R.id.grade_user_name);
        // 获取用户积分值
        integralView = (TextView) rootView.findViewById(R.id.grade_user_scores);
        // 获取用户所属等级徽章
        levelIconView = (ImageView) rootView.findViewById(R.id.grade_user_badge);
        // 获取下一等级徽章
        nextLevelIconView = (ImageView) rootView.findViewById(R.id.grade_next_badge);
        // 获取等级奖励进度条
        progressBar = (MyProgressBar) rootView.findViewById(R.id.grade_reward_progress_bar);
        // 实例化ChangeLogAdapter2
        adapter = new ChangeLogAdapter2(this);
        // 开启异步任务获取用户数据
        initialTask = new IntegralLoadTask2(this);
        // page is still 1, so this load replaces logs and attaches the adapter.
        initialTask.execute();
        // 给listView添加刷新监听器
        listView.setOnRefreshListener(this);
        return rootView;
    }

    @Override
	public void onDestroy() {
		if (initialTask != null) {
			// cancel(true) may interrupt the request, and AsyncTask then skips onPostExecute. So
			// no result is applied to views of a destroyed fragment.
			initialTask.cancel(true);
		}
		if (headerTask != null) {
			headerTask.cancel(true);
		}
		if (footerTask != null) {
			footerTask.cancel(true);
		}
		super.onDestroy();
	}

    @Override
    public void onPause() {
        super.onPause();
        // The name must match the one given to onPageStart in onResume for the analytics to pair
        // them.
        MobclickAgent.onPageEnd("ShoppingVipIntegralFragment3");
    }

    @Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 获取最后刷新时间
		String label = DateUtils.formatDateTime(getActivity(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// 设置最后刷新时间
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// 获取当前是刚刷新还是上滑到底部需要加载更多
		if (listView.isHeaderShown()) {
			// Back at page 1, the task replaces logs rather than appending to it.
			page = 1;
			headerTask = new IntegralLoadTask2(this);
			headerTask.execute();
		} else if (listView.isFooterShown()) {
			// Incremented first, so the first pull-up after the initial load requests page 2. It
			// is not rolled back when a page is empty or overlapping, so the next pull-up requests
			// the page after it.
			page++;
			footerTask = new IntegralLoadTask2(this);
			footerTask.execute();
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVipIntegralFragment3");
    }
}
