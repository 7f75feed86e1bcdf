package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Question list with pull-down refresh (back to page 1) and pull-up paging. All loading is done by
 * AskLoadTask4, which reads and writes this fragment's fields directly.
 */
public class WendaListFragment2 extends Fragment implements
		AdapterView.OnItemClickListener, OnRefreshListener2<ListView> {
	protected Context appContext;

	PullToRefreshListView listView;
	AnswerListAdapter adapter;

	List<Ask> asks;

	ArrayList<String> destinationNames = new ArrayList<String>();
	ApiService dataService;
	private AskLoadTask4 initialLoadTask;
	private AskLoadTask4 refreshTask;
	private AskLoadTask4 loadMoreTask;
	private com.ralnodex.lanneto.teamup.AskLoadTask4 pendingTask;

	boolean hasLoaded;
	protected View rootView;

	private int loadOffset = 0;
	int pageIndex = 1;
	int loadMode = -1;
	String userId;

	boolean hasNewAsks = false;
	private boolean refreshing = false;

	LinearLayout emptyView;
	List<Ask> newAsks;

	String pageParam = "1";

	String cityId = null;
	String categoryId = null;
	boolean hasFilter = false;
	private String sessionKey;
	DisplayImageOptions imageOptions;

	/**
	 * Rounds to the nearest pixel. For example, 100dp at density 1.5 gives 150.5, which becomes
	 * 150.
	 */
	public static int dp2px(Context c, float dpValue) {
		final float scale = c.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		appContext = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bianji_list, container, false);

		imageOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
		emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		// BOTH enables both callbacks: onPullDownToRefresh and onPullUpToRefresh.
		listView.setMode(Mode.BOTH);
		// (false, true) selects only the end (pull-up) loading layout, so these labels apply to
		// the footer only.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_refresh));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.refresh_msg));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.release_to_refresh));
		userId = AppPreferences.getInt(getActivity(), "userId") + "";
		adapter = new AnswerListAdapter(this);

		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		initialLoadTask = new AskLoadTask4(this);
		// Runs with pageIndex 1 and loadMode -1, so the task may serve the cached JSON instead of
		// fetching.
		initialLoadTask.execute(new Void[0]);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// A cancelled AsyncTask skips onPostExecute, so no task touches this fragment's views
		// after it is destroyed.
		if (initialLoadTask != null)
			initialLoadTask.cancel(true);
		if (refreshTask != null)
			refreshTask.cancel(true);
		if (loadMoreTask != null)
			loadMoreTask.cancel(true);
		if (pendingTask != null)
			pendingTask.cancel(true);

		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A recreated view starts from a clean paging state.
		loadOffset = 0;
		refreshing = false;
		pageIndex = 1;
		loadMode = -1;
		pageParam = "1";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Ignores a rapid second tap so the detail screen is not opened twice.
		if (!NetworkUtils.isFastDoubleClick()) {
			if (!NetworkUtils.isNetworkAvailable(getActivity())) {
				Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			} else {
				// The pull-to-refresh list adds a header row at position 0, so adapter rows start
				// at 1.
				int askId = asks.get(position - 1).getID();
				// A preference keyed by the ask id marks it as seen. Only the first visit goes
				// through WendaDetailOpener, which also reports the browse.
				if (AppPreferences.getString(getActivity(), askId + "") == null) {
					// Started off the main thread because addAskBrowser performs a network call.
					new Thread(new WendaDetailOpener(this, askId)).start();
				} else {
					AppPreferences.putString(getActivity(), askId + "", askId + "");
					Intent intent = new Intent(getActivity(),
							WenDaXiangQingYe.class);
					intent.putExtra("XiangQingID", "" + askId);
					MobclickAgent.onEvent(getActivity(), "HNWAskInfoViewController");
					startActivity(intent);
				}
			}
		}

	}

	@Override
	public void onPause() {
		// This page name must match the one passed to onPageStart in onResume.
		MobclickAgent.onPageEnd("WendaViewPagerFragment4");
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Do work to refresh the list here.
		pageIndex = 1;

		// loadMode 0 makes the task fetch from the network and rewrite the cache instead of
		// reading it.
		loadMode = 0;
		// Cleared so the page-overlap check in the task starts fresh.
		hasNewAsks = false;
		refreshing = true;
		pageParam = String.valueOf(pageIndex);

		refreshTask = new AskLoadTask4(this);
		refreshTask.execute(new Void[0]);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Do work to refresh the list here.
		pageIndex = pageIndex + 1;

		// Not 99, so the task fetches only the next page and appends it. After two pulls,
		// pageIndex is 3 and pageParam is "3".
		loadMode = 0;
		pageParam = String.valueOf(pageIndex);
		loadMoreTask = new AskLoadTask4(this);
		loadMoreTask.execute(new Void[0]);

	}

	@Override
	public void onResume() {
		super.onResume();
		// 友盟
		MobclickAgent.onPageStart("WendaViewPagerFragment4");
	}
}
