/*
 * Shows a pull-to-refresh list of asks that AskLoadTask6 loads page by page. Creating the view
 * sets up the list, reads the session key and starts the first load. Pulling down reloads from
 * page 1 with refreshMode 98, and pulling up moves to the next page with refreshMode 99; the
 * fragment sets page, pageText and refreshMode before starting each task. Tapping a row opens that
 * ask's detail screen.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskReply;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public class WenDaCaiDanFragment extends Fragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * The application context, set in onAttach, which outlives the activity.
	 */
	protected Context appContext;
	protected View rootView;
	PullToRefreshListView listView;
	
	int offset = 0;
	/**
	 * The page to fetch next: 1 after a pull-down, and one higher after each pull-up.
	 */
	int page = 1;
	String pageText;
	/**
	 * Starts at 1 for the first load. A pull-down sets it to 98 and a pull-up to 99.
	 */
	int refreshMode = 1;
	int listKind;
	LayoutInflater inflater;
	/**
	 * The latest task of each kind, held so onDestroy can cancel it; each new pull replaces the
	 * matching field.
	 */
	private AskLoadTask6 initialLoadTask;
	private AskLoadTask6 refreshTask;
	private AskLoadTask6 loadMoreTask;
	List<Ask> asks;
	List<Ask> allAsks;
	AskListAdapter6 adapter;
	LinearLayout emptyLayout;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	
	String sessionKey;
	boolean showDialog;
	WenDaCaiDanActivity activity;
	String sessionKeyCopy;
	ApiService dataService;
	
	List<List<AskReply>> replyLists = new ArrayList<List<AskReply>>();

	

	ArrayList<String> destinationNames = new ArrayList<String>();
	boolean hasDuplicates = false;
	int clickedIndex;
	
	boolean loading = false;

	@Override
	public void onAttach(Activity dummyActivity) {
		super.onAttach(dummyActivity);
		this.appContext = dummyActivity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_wenda_caidan, container, false);
		this.inflater = LayoutInflater.from(getActivity());
		
		imageOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		
		listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_to_refresh_caidan);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_caidan);
        
        // Allow both pull-down refresh and pull-up loading.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        
        // With includeStart false and includeEnd true, the proxy covers only the bottom pull-up
        // loading layout. These labels therefore apply to loading more, not to the pull-down
        // header.
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(false, true);
		startLabels.setPullLabel(getString(R.string.pull_to_refresh_pull_label));// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));// 刷新时
		startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));// 下来达到一定距离时，显示的提示

		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		
		// The cast throws ClassCastException if any other activity hosts this fragment.
		activity = (WenDaCaiDanActivity) getActivity();
		showDialog = activity.isTab2Selected();
        
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        
        
		
		/*******get data and build ui*********/
		adapter = new AskListAdapter6(this);
		sessionKeyCopy = AppPreferences.getString(getActivity(), "mSessionKey");
		initialLoadTask = new AskLoadTask6(this);
		initialLoadTask.execute(new Void[0]);
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		// Cancelling a task that is still running means its onPostExecute is skipped, so no result
		// reaches the destroyed fragment.
		if (initialLoadTask != null)
		{
			initialLoadTask.cancel(true);
		}
		
		if (refreshTask != null)
		{
			refreshTask.cancel(true);
		}
		
		if (loadMoreTask != null)
		{
			loadMoreTask.cancel(true);
		}

		
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		offset = 0;
	}

	/**
	 * Converts dp to pixels, rounding half up. For example, 3 dp at density 1.5 gives 4.5 + 0.5 =
	 * 5 px.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A tap flagged by isFastDoubleClick is dropped before any network check or navigation.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(getActivity()))
		{
			Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// List positions run one ahead of the asks indexes: position 1 reads asks index 0.
		int selecteID = asks.get(position - 1).getID();
		
		// The branch depends on whether a preference is stored under the ask's ID. The background
		// path stores it and reports the browse before opening the screen; the direct path only
		// rewrites it.
		if (AppPreferences.getString(getActivity(),  selecteID + "") == null) {
			/***** NOT VISITED YET: RECORD IT AND REPORT THE VIEW IN THE BACKGROUND *****/

			Thread t = new Thread(new OpenDetailRunnable2(this, selecteID));
			t.start();
		} else {
/***** ALREADY VISITED: OPEN THE DETAIL PAGE DIRECTLY *****/
			AppPreferences.putString(getActivity(),  "" + selecteID, "" + selecteID);
			Intent intent = new Intent(getActivity(), WenDaXiangQingYe.class);
			intent.putExtra("XiangQingID", "" + selecteID);
			MobclickAgent.onEvent(getActivity(), "HNWAskInfoViewController");
			startActivity(intent);
		}
	}

	@Override
	public void onPause() {
		// Ends the analytics page begun in onResume, using the same page name.
		MobclickAgent.onPageEnd("Wenda_CaiDan_ViewPagerFragment2");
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
		
		// A pull-down always restarts from page 1 and marks the load as a reload.
		page = 1;
		refreshMode = 98;
		pageText = String.valueOf(page);
		refreshTask = new AskLoadTask6(this);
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
		
		// A pull-up asks for the page after the last one requested; for example, the first pull-up
		// after the initial load requests page 2.
		page++;
		refreshMode = 99;
		pageText = String.valueOf(page);
		loadMoreTask = new AskLoadTask6(this);
		loadMoreTask.execute(new Void[0]);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Wenda_CaiDan_ViewPagerFragment2");
	}
}
