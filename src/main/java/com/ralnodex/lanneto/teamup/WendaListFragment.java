/*
 * Shows a pull-to-refresh list of asks loaded page by page. onCreateView reads the session key and
 * user id from preferences, sets the list to pull from both ends, creates the adapter and starts
 * the first AskLoadTask3. Pulling down resets to page 1 and pulling up moves to the next page.
 * Either pull sets pageIndex, pageText and replyState before starting a new task that receives
 * this fragment. Tapping a row opens the ask's detail screen, and onDestroy cancels each load task
 * that was started.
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

public class WendaListFragment extends Fragment implements AdapterView.OnItemClickListener, 
OnRefreshListener2<ListView> {
	protected Context appContext;
	protected View rootView;
	List<Ask> asks;
	List<Ask> allAsks;
	AskListAdapter5 adapter;
	// 列表视图
	PullToRefreshListView listView;
	LinearLayout emptyView;
	// 图片的显示属性
	DisplayImageOptions imageOptions;
	// 异步加载任务
	private AskLoadTask3 loadTask;
	// 异步刷新任务
	private AskLoadTask3 refreshTask;
	// 异步加载任务
	private AskLoadTask3 moreTask;
	// 异步任务
	private AskLoadTask3 replyTask;
	// 用户ID
	String userId;
	// session key
	private String sessionKey;
	ArrayList<String> replyTexts = new ArrayList<String>();
	// 向后台获取数据
	ApiService askApi;
	
	private int pageOffset = 0;
	// 当前第几页
	int pageIndex = 1;
	// 0-刷新和分页加载
	int replyState = -1;
	boolean refreshing = false;
	// 是否为下拉刷新
	private boolean pullDownPending = false;
	String pageText = "1";
	
	String keyword = null;
	String extraKey = null;
	boolean loading;
	boolean loaded = false;
	
	/**
	 * Converts density-independent pixels to pixels, rounding to the nearest whole pixel: with
	 * density 1.5, 7 dp gives 10.5 + 0.5 = 11 px.
	 */
	public static int dpToPx(Context context, float dp) {
	    float scale = context.getResources().getDisplayMetrics().density;
	    return (int) (scale * dp + 0.5f);
	}
	
	public WendaListFragment() {
		super();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		appContext = activity.getApplicationContext();
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
        rootView = inflater.inflate(R.layout.wenda_list, container, false);
        
        imageOptions = LanneToApplication.getInstance().createRoundedOptions();
        
        listView = (PullToRefreshListView)rootView.findViewById(R.id.ask_list_view);
        emptyView = (LinearLayout)rootView.findViewById(R.id.match_list_emptyview);
        
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        
        // BOTH enables pull-down refresh and pull-up paging. The labels set next apply only to the
        // pull-up end.
        listView.setMode(Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label4));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label4));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label4));
        
        // Stored as text so it can be compared with each ask's poster id written as a decimal
        // string.
        userId = AppPreferences.getInt(getActivity(), "userId")+"";
        
        // UI
		adapter = new AskListAdapter5(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		
		loadTask = new AskLoadTask3(this);
		loadTask.execute();
        
        return rootView;
    }
    
    @Override
	public void onDestroy() {
		// Only tasks that were created are cancelled; any never started is still null and is
		// skipped.
		if (loadTask!=null) {
			loadTask.cancel(true);
		}
		if (refreshTask!=null) {
			refreshTask.cancel(true);
		}
		if (moreTask!=null) {
			moreTask.cancel(true);
		}
		if (replyTask!=null) {
			replyTask.cancel(true);
		}
		super.onDestroy();
	}
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        // Clears the offset and the pending pull-down flag along with the view, while pageIndex
        // keeps its value until the next pull-down.
        pageOffset = 0;
        pullDownPending = false;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// 点击列表项，进入问答详细内容界面
		if (NetworkUtils.isFastDoubleClick()) {
			// Repeated fast taps return here, so one burst of taps opens at most one detail
			// screen.
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		// Row positions count one leading row before the first ask, so position 1 maps to asks
		// index 0.
		final int askId = asks.get(position-1).getID();
		
		// 检查是否已经看过该条内容
		if (AppPreferences.getString(getActivity(), askId+"")==null) {
			// An ask with no stored preference entry has not been opened before, so it goes
			// through OpenDetailRunnable, which also reports the view. Later opens only record the
			// id and navigate.
			Thread thread = new Thread(new OpenDetailRunnable(this, askId));
			thread.start();
		} else {
			// 记录已读该条信息
			AppPreferences.putString(getActivity(), askId+"", askId+"");
			// 跳转
			Intent intent = new Intent(getActivity(), WenDaXiangQingYe.class);
			intent.putExtra("XiangQingID", askId+"");
			// 友盟统计
			MobclickAgent.onEvent(getActivity(), "HNWAskInfoViewController");
			startActivity(intent);
		}
		
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("WendaViewPagerFragment3");
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 刷新数据
		String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// A pull-down always reloads from page 1, and pageText carries the same number as text for
		// the task.
		pageIndex = 1;
		replyState = 0;
		refreshing = false;
		pullDownPending = true;
		pageText = String.valueOf(pageIndex);
		refreshTask = new AskLoadTask3(this);
		refreshTask.execute();
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 更多数据
		String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Pull-up asks for the following page, so the first pull-up after the initial load
		// requests page 2.
		pageIndex++;
		replyState = 0;
		pageText = String.valueOf(pageIndex);
		moreTask = new AskLoadTask3(this);
		moreTask.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WendaViewPagerFragment3");
	}

}
