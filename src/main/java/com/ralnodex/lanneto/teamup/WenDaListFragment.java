/*
 * Shows a pull-to-refresh list of asks driven by AskLoadTask5, which fills this fragment's
 * package-visible fields and then updates listView and emptyView. A load starts in onCreateView.
 * Pulling down reloads page 1 with refreshFlag 0 to skip the cache, and pulling up increments
 * pageNo to append the next page. Tapping a row opens the ask's detail screen and records a browse
 * only the first time that ask ID is opened.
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

public class WenDaListFragment extends Fragment implements OnItemClickListener,
		OnRefreshListener2<ListView> {

	PullToRefreshListView listView;
	int loadState;
	LinearLayout emptyView;
	List<Ask> askList;
	WenDaAskAdapter askAdapter;
	/**
	 * The string form of pageNo sent to the listing call; it stays null until the first pull, so
	 * the initial load sends null as the page.
	 */
	String pageParam;
	ApiService dataLoader;
	private int offset = 0;
	/**
	 * 1 means the list is replaced; higher values mean the next page is appended.
	 */
	int pageNo = 1;
	/**
	 * Set to 0 by every pull-down, which makes AskLoadTask5 skip the preference cache; nothing in
	 * this class sets it back.
	 */
	int refreshFlag = -1;
	String areaId;
	String categoryId;
	List<Ask> moreAskList;
	protected View rootView;
	
	/**
	 * Set in AskLoadTask5.onPreExecute from MainActivity's selections.
	 */
	boolean filterEnabled;
	/**
	 * Entry i is the destination name of askList's ask i, or empty when the lookup found nothing;
	 * AskLoadTask5 appends one name per loaded ask.
	 */
	ArrayList<String> destinationNames = new ArrayList<String>();
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	protected Context context;
    
	boolean hasLoaded;
	/**
	 * Set by AskLoadTask5 when a fetched page shares an ask ID with askList; while it is true,
	 * later pages are not appended.
	 */
	boolean hasDuplicates = false;
	
	/**
	 * Each pull replaces the matching field, so onDestroy cancels only the latest task of each
	 * kind.
	 */
	private AskLoadTask5 loadTask, refreshTask, moreTask, extraTask;

	/**
	 * Rounds to the nearest pixel: at density 1.5, 75dp gives 112.5, and the added 0.5 makes it
	 * 113.
	 */
	public static int dipToPx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int)(scale * dipValue + 0.5F);
	}

	@Override
	public void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
		// The application context outlives the activity; AskLoadTask5 uses it for preference reads
		// and writes.
		context = paramActivity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.activity_yjj, container, false);
		displayOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.yjj_listview);
		emptyView = (LinearLayout) rootView.findViewById(R.id.yjj_listview_empty);

		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));

		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

		loadTask = new AskLoadTask5(this);
		// Starting the task before askAdapter exists works because showAsks runs on the main
		// thread only after onCreateView has returned.
		loadTask.execute();
		askAdapter = new WenDaAskAdapter(this);
		return rootView;
	}

	@Override
	public void onDestroy() {
		if (loadTask != null) loadTask.cancel(true);
		if (refreshTask != null) refreshTask.cancel(true);
		if (moreTask != null) moreTask.cancel(true);
		if (extraTask != null) extraTask.cancel(true);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.offset = 0;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rapid repeat taps are ignored.
		if(!NetworkUtils.isFastDoubleClick()){
			if(!NetworkUtils.isNetworkAvailable(getActivity())){
				Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
				return;
			}
			// The pull-to-refresh list counts its header row first, so position 1 is askList's
			// first ask.
			int askId = askList.get(position - 1).getID();
			// The ask ID is stored as both key and value to mark the ask as opened. Only the first
			// open runs AskOpenTask, which records the browse before showing the screen.
			String APP = AppPreferences.getString(getActivity(),(String.valueOf(askId)));
			if(APP == null || APP.length() <= 0){
				AppPreferences.putString(getActivity(), String.valueOf(askId), String.valueOf(askId));
				new Thread(new AskOpenTask(this, askId)).start();
			} else{
				// Later opens go straight to the detail screen without recording another browse.
				Intent intent = new Intent(getActivity(), WenDaXiangQingYe.class);
				intent.putExtra("XiangQingID", "" + askId);
				MobclickAgent.onEvent(getActivity(), "HNWAskInfoViewController");
				this.startActivity(intent);
			}
		}
	}

	@Override
	public void onPause() {
		// Uses the same page name as onResume so the analytics page start and end pair up.
		MobclickAgent.onPageEnd("WendaViewPagerFragment5");
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The last-updated label shows the current date and time in abbreviated form.
		String label = DateUtils.formatDateTime(getActivity().getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Page 1 with refreshFlag 0 makes AskLoadTask5 reload from the network and rewrite the
		// cache.
		this.pageNo = 1;
		refreshFlag = 0;
		this.pageParam = String.valueOf(pageNo);
		refreshTask = new AskLoadTask5(this);
		refreshTask.execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity().getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// pageNo grows even when the load fails or the page overlaps, so the next pull asks for
		// the page after it.
		this.pageNo += 1;
		this.pageParam = String.valueOf(this.pageNo);
		moreTask = new AskLoadTask5(this);
		moreTask.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WendaViewPagerFragment5");
	}

}
