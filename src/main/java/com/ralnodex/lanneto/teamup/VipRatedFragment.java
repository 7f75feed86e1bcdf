/*
 * Fragment listing the user's rated items. It checks the session, builds the pull-to-refresh list
 * and starts a LoadRatesTask, which reads and writes this fragment's package-level fields: page,
 * rates, loadCount, ratePicsById and the duplicate check state. RateListAdapter3 draws the rows
 * from rates. Tapping a row opens that product's details. Pulling down reloads page 1, and pulling
 * up loads the next page.
 */
package com.ralnodex.lanneto.teamup;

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

import com.lanneto.http.rq.ProductRate;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.activity.ShopPingDetailsActivity;
import com.ralnodex.lanneto.activity.ShoppingVipCommentsActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class VipRatedFragment extends Fragment implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	private View rootView;
	private ShoppingVipCommentsActivity activity;
	PullToRefreshListView listView;

	RateListAdapter3 adapter;
	String sessionKey;
	ApiService rateRequests;	
	/**
	 * Written by LoadRatesTask during a load-more: true when the fetched page shares an ID with
	 * rates.
	 */
	boolean duplicated;
	DisplayImageOptions imageOptions; 	
	
	/**
	 * Null before the first load. Replaced on page 1 and appended to on later pages.
	 */
	List<ProductRate> rates;
	List<ProductRate> newRates;
	
	private LoadRatesTask initLoadTask;
	private LoadRatesTask refreshTask;
	private LoadRatesTask moreTask;
	
	LinearLayout emptyView;
	
	int page=1; //页码数，默认为1
	/**
	 * Becomes 1 after the first task, so only the first load shows the loading dialog.
	 */
	int loadCount= 0;

	/**
	 * Holds each rate's picture IDs as received, before LoadRatesTask swaps them for URLs.
	 * RatePicClickListener passes these lists to the full-image screen.
	 */
	HashMap<Integer,List<String>> ratePicsById = new HashMap<Integer, List<String>>(); // 按评价ID保存图片列表
	
	//convert dip to pix
    public static int dipToPx(Context context, float dip) {
        // The 0.5 rounds to the nearest pixel: 100dp at density 1.5 gives 150.5, which becomes
        // 150.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }
	
	private void checkLogin() {	
		// A null or empty session key shows a toast and opens LoginActivity. onCreateView still
		// goes on and starts the load.
		if (sessionKey==null || sessionKey.equals("")) {
			Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(getActivity(),LoginActivity.class);
			MobclickAgent.onEvent(getActivity(), "LoginViewController");
			startActivity(intent);

		}

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		checkLogin();
		
		// Reuses the pending fragment's layout, so the same view IDs apply.
		rootView = inflater.inflate(R.layout.fragment_vip_pending, container, false);
		imageOptions =  LanneToApplication.getInstance().createRoundedLoadingOptions();
		activity = (ShoppingVipCommentsActivity)getActivity();
		listView = (PullToRefreshListView) rootView.findViewById(R.id.comment_list);
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_layout);
		//加载刷新内容布局	
		listView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.pull_to_load));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getString(R.string.loading));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getString(R.string.release_to_load));
		
		adapter = new RateListAdapter3(this);
		
		// The load starts before the listeners are set; its result is applied on the main thread
		// later.
		initLoadTask = new LoadRatesTask(this);
		initLoadTask.execute();
		
		listView.setOnRefreshListener(this);	
		listView.setOnItemClickListener(this);		
		
		return rootView;
	}
		

	@Override
	public void onDestroy() {
		if(initLoadTask!=null){
			initLoadTask.cancel(true);
		}
		if(refreshTask!=null){
			refreshTask.cancel(true);
		}
		if(moreTask!=null){
			moreTask.cancel(true);
		}
		
		super.onDestroy();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(!NetworkUtils.isFastDoubleClick()){
			// The refreshable ListView puts its header view at position 0, so rows are shifted by
			// one. The rate is expected to have a sub-order with product info.
			int productId = rates.get(position-1).getSubOrder().getProductInfo().getID();	
			
			Intent intent = new Intent(getActivity(), ShopPingDetailsActivity.class);
			intent.putExtra("CommodityID", productId+"");
			//友盟统计
			MobclickAgent.onEvent(getActivity(), "CommodityDetailsViewController");
			startActivity(intent);	  
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShoppingVipCommentsFragment1"); 

	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Same label and paging steps as the pending fragment. Each pull builds a new task,
		// because an AsyncTask runs only once.
		String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// 加载刷新内容布局
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// 下拉刷新
		if (this.listView.isHeaderShown()) {
			page = 1;
			refreshTask = new LoadRatesTask(this);
			refreshTask.execute();
		}
		// 上拉加载
		else if (this.listView.isFooterShown()) {
			
			// Pull-up moves to the next page before its task runs; LoadRatesTask then takes the
			// load-more path.
			page++;
			moreTask = new LoadRatesTask(this);
			moreTask.execute();			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingVipCommentsFragment1");
	}

	
}
