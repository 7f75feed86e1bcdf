/*
 * Shows a pull-to-refresh list of questions and opens a question's detail screen when a row is
 * tapped. onCreateView inflates the layout, configures both pull directions, builds an
 * AskListAdapter3 around this fragment and starts the first AskLoadTask2. Each pull sets the
 * package-visible paging fields (page, pageParam, position, loaded, loadingMore, isFirstPage) and
 * then starts a new AskLoadTask2 that is given this fragment. Tapping a row reads the shared asks
 * list. onDestroy cancels whichever of the four tasks were started.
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AskListFragment extends Fragment implements
		OnItemClickListener, OnRefreshListener2<ListView> {
	
	ArrayList<String> askIds = new ArrayList<String>();
	
	int pageStart = 0;
	/**
	 * Page number, starting at 1. A pull down resets it to 1 and a pull up adds one; pageParam is
	 * kept as its string form.
	 */
	int page =1;
	int position = -1;

	boolean isFirstPage;

	protected Context context;

	protected View rootView;

	PullToRefreshListView listView;

	AskListAdapter3 askAdapter;

	List<Ask> asks;

	List<Ask> moreAsks;

	String pageParam = "1";

	private boolean loaded;

	boolean loadingMore;

	boolean noMoreData;

	String keyword, lastKeyword;

	private String sessionKey;

	ApiService askService;
	
	String userIdText;
	
	private AskLoadTask2 firstLoadTask;
	
	private AskLoadTask2 refreshTask;
	
	private AskLoadTask2 loadMoreTask;
	
	private AskLoadTask2 reloadTask;
	
	DisplayImageOptions imageOptions;
	
	LinearLayout emptyLayout;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the application context rather than the activity, so this field does not hold the
		// activity itself.
		context = activity.getApplicationContext();
	}
		
	/**
	 * Rounds to the nearest pixel. For example, 10 dp at density 1.5 gives 15 + 0.5 = 15.5, which
	 * truncates to 15 px.
	 */
	public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ask_list, container,
				false);
		
		imageOptions = LanneToApplication.getInstance().createRoundedOptions();
		
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.ask_list);
		
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout_empty);
		
		sessionKey  = AppPreferences.getString(getActivity(), "mSessionKey");
		
		// BOTH allows pulling from the top and from the bottom. The (false, true) proxy applies
		// the labels only to the bottom (pull-up) loading layout.
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.text_refresh_label_pull));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.text_refresh_label_loading));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.text_refresh_label_up));
		
		// Appending "" turns the stored int into text, so 42 becomes "42".
		userIdText = AppPreferences.getInt(getActivity(), "userId")+"";
				
		askAdapter = new AskListAdapter3(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		// Kept in a field so that onDestroy can cancel it.
		firstLoadTask = new AskLoadTask2(this);
		firstLoadTask.execute();
		
		return rootView;
	}

	@Override
	public void onDestroy() {
		
		// Each task field stays null until its pull has happened at least once, so only started
		// tasks are cancelled.
		if (firstLoadTask != null) {
			firstLoadTask.cancel(true);
		}
		
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}
		
		if (reloadTask != null) {
			reloadTask.cancel(true);
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resets these fields so that a view created again later starts from its initial values.
		pageStart = 0;
		loaded = false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		
		// Ignores a second tap that arrives too quickly, so one tap does not open two detail
		// screens.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(getActivity())){
			Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
		}else{
			// Positions run one ahead of the list, so the row at position 1 is asks.get(0).
			int askId = asks.get(position - 1).getID();
			// A null value under the id's key sends the tap to AskOpenRunnable2 on a new thread,
			// which stores the key and calls addAskBrowser before opening. Later taps on the same
			// id skip that call and open the screen directly.
			if(AppPreferences.getString(getActivity(), askId+"") == null){
				Thread thread = new Thread(new AskOpenRunnable2(this, askId));
				thread.start();
			}else{
				AppPreferences.putString(getActivity(), askId+"", askId+"");
				Intent intent = new Intent(getActivity(), WenDaXiangQingYe.class);
				intent.putExtra("XiangQingID", askId+"");
				MobclickAgent.onEvent(getActivity(), "HNWAskInfoViewController");
				startActivity(intent);
			}
				
		}
		
		
	}

	@Override
	public void onPause() {
		//友盟统计
		MobclickAgent.onPageEnd("WendaViewPagerFragment1");
		super.onPause();
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);

		// A pull down always restarts at page 1, whatever page had been reached.
		page = 1;

		position = 0;

		isFirstPage = false;

		loaded = true;

		pageParam = String.valueOf(page);
		refreshTask = new AskLoadTask2(this);
		refreshTask.execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		
		// A pull up requests the next page, e.g. going from page 2 to page 3 sends "3" in
		// pageParam.
		page += 1;

		position = 0;

		loadingMore = true;
		
		pageParam = String.valueOf(page);
		loadMoreTask = new AskLoadTask2(this);
		loadMoreTask.execute();
		
	}

	@Override
	public void onResume() {
		//友盟统计
		MobclickAgent.onPageStart("WendaViewPagerFragment1");
		super.onResume();
	}
}
