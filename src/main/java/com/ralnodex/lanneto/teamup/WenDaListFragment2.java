/*
 * Shows the asks that dataLoader.listMyAsks returns for the stored session key in a
 * pull-to-refresh list, and drives WenDaLoadTask, which reads and writes this fragment's
 * package-level fields directly. onCreateView starts the first load with requestMode -1. Pulling
 * down reloads page 1 with mode 1, and pulling up requests the next page with mode 96. A tap opens
 * that ask's detail screen; the first time an ask is opened, this goes through WenDaItemClickTask
 * on a new thread.
 */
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.WenDaCaiDanActivity;
import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WenDaListFragment2 extends Fragment implements OnItemClickListener,
		OnRefreshListener2<ListView> {
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	protected Context context;
	String sessionCache;
	ApiService dataLoader;
	ArrayList<String> destinationNames;
	List<Ask> extraAsks;
	String cachedJson;
	/**
	 * Set by the load task when a freshly fetched first page is longer than the cached one and has
	 * a differing ID; it triggers the "pull to refresh" toast.
	 */
	boolean hasNewerData;
	String sessionKey;
	List<Ask> askList;
	List<Ask> cachedAsks;
	LinearLayout emptyView;
	AskAdapter adapter;
	WenDaCaiDanActivity activity;
	private WenDaLoadTask initialTask;
	private WenDaLoadTask refreshTask;
	PullToRefreshListView listView;
	private WenDaLoadTask loadMoreTask;
	/**
	 * Counts loads shown since the view was created; the loading dialog and the newer-data toast
	 * appear only while it is 0.
	 */
	int loadCount;
	protected View rootView;

	boolean showDialog;
	int pageNumber;
	/**
	 * Cleared by the load task when a fetched page shares any ID with the list, which stops that
	 * page being appended.
	 */
	boolean hasNewItems;
	/**
	 * -1 is the first load, 1 pull-down and 96 pull-up; the load task also treats 99 as a full
	 * reload of every page fetched so far.
	 */
	int requestMode;
	String pageText;
	int extraOffset;

	/**
	 * dp转px工具类方法
	 * 
	 * @param context
	 *            上下文
	 * @param dipValue
	 *            dp值
	 * @return 返回转换值
	 */
	public static int dipToPx(Context context, float dipValue) {
		// Adds 0.5 before truncating to round to the nearest pixel; for example, 70dp at density
		// 1.5 gives 105 + 0.5 = 105.5, which becomes 105, and 100dp at density 2 gives 200.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The application context outlives the activity; the load task uses it for the cache reads
		// and writes in ConfigPreferences.
		context = activity.getApplicationContext();

	}

	public WenDaListFragment2() {
		destinationNames = new ArrayList<String>();
		loadCount = 0;// 加载的次数
		pageNumber = 1;
		hasNewItems = true;
		// -1 tells showResult to attach the adapter, as a pull-down does, instead of only
		// notifying it.
		requestMode = -1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.fragment_wenda, container, false);
		displayOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		listView = ((PullToRefreshListView) rootView
				.findViewById(R.id.fragment_wenda_list));
		emptyView = (LinearLayout) rootView
				.findViewById(R.id.row_empty_wenda_new);
		listView.setMode(Mode.BOTH);

		// 设置上拉刷新文本
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_refresh_from_bottom_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_to_refresh_from_bottom_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_to_refresh_from_bottom_release_label));

		sessionCache = AppPreferences.getString(getActivity(), "mSessionKey");
		// The host must be WenDaCaiDanActivity, or the cast throws; the load task uses its
		// backButton.
		activity = (WenDaCaiDanActivity) getActivity();

		// The loading dialog is only shown on the first load, and only when the activity reports
		// tab 1 selected.
		showDialog = activity.isTab1Selected();

		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		// Created before the first task starts, so showResult always has an adapter to attach.
		adapter = new AskAdapter(this);
		initialTask = new WenDaLoadTask(this);
		initialTask.execute(new Void[0]);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Each of the up to three running loads is cancelled, so none of them posts results to a
		// destroyed fragment.
		if (initialTask != null) {
			initialTask.cancel(true);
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
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting to 0 lets a recreated view show the loading dialog and the newer-data toast
		// again.
		loadCount = 0;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Drops a quick second tap, as the other Q&A lists do, so one tap opens one detail screen.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			// The pull-to-refresh header takes position 0, so row n maps to askList index n - 1.
			final int askId = askList.get(position - 1).getID();
			// The ask ID is stored under its own text as key, for example "42" to "42"; a missing
			// entry means this ask has not been opened before.
			String cookie_content = AppPreferences.getString(getActivity(),
					askId + "");

			// 首次缓存该帖子
			if (null == cookie_content) {
				// A first open goes through WenDaItemClickTask, which also reports the view via
				// dataLoader before opening the detail screen.
				new Thread(new WenDaItemClickTask(this, askId)).start();
			} else {
				// 不是首次缓存该帖子
				// 将帖子Id以键值对的形式作为cookie存到本地
				AppPreferences.putString(getActivity(), askId + "", askId + "");
				Intent intent = new Intent(getActivity(),
						WenDaXiangQingYe.class);
				intent.putExtra("XiangQingID", "" + askId);
				MobclickAgent.onEvent(getActivity(), "HNWAskInfoViewController");
				startActivity(intent);
			}

		}
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("Wenda_CaiDan_ViewPagerFragment1");
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Mode 1 makes the task skip both caches and refetch page 1 from the network.
		pageNumber = 1;
		requestMode = 1;
		pageText = String.valueOf(pageNumber);
		refreshTask = new WenDaLoadTask(this);
		refreshTask.execute(new Void[0]);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// After the first load, pageNumber is 1, so the first pull-up asks for page "2"; mode 96
		// sends the task to its append branch.
		pageNumber += 1;
		requestMode = 96;
		pageText = String.valueOf(pageNumber);
		loadMoreTask = new WenDaLoadTask(this);
		loadMoreTask.execute(new Void[0]);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Wenda_CaiDan_ViewPagerFragment1"); // 统计页面
	}

}
