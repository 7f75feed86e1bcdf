/*
 * Lists hotels for a destination in a pull-to-refresh list, loading them with StayLoadTask
 * instances that are each given this activity. onCreate resets paging to page 1 with an empty page
 * list, reads the destination and title from the Intent, and starts the first load before
 * attaching the item-click and refresh listeners. The refresh, item-click and overlay-click
 * listeners are also given the activity. BooleanFlag events arriving through EventBus show or hide
 * the loading overlay. The search icon opens the search screen with deptnumber 4.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Hotel;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_packtravels_stay)
public class PackTravelsStayActivity extends Activity {

	/**
	 * Kept so that onDestroy unregisters the same instance that onCreate registered.
	 */
	private NetReceiver netReceiver;

	// listview请求的相关参数
	String destinationName;
	// 别的activity传过来的参数
	String destinationEngName, recreationName, recreationId;
	/**
	 * Set to true in onCreate before the first task starts.
	 */
	boolean firstLoad;
	@ViewInject(R.id.tv_packTravelsStay_title)
	private TextView titleView;

	// 返回数据
	List<Hotel> hotels;

	// hotel list
	List<Hotel> filteredHotels;

	// stay Adapter
	StayAdapter hotelAdapter;

	// 分页数据
	List<List<String>> pagedHotels = new ArrayList<List<String>>();

	// 当前页码
	int pageNumber;

	StayLoadTask firstLoadTask;

	StayLoadTask moreLoadTask;

	/**
	 * Of the three task fields, this is the only one cancelled in onDestroy and the only one
	 * started in onCreate.
	 */
	private StayLoadTask refreshTask;

	@ViewInject(R.id.plv_packTravelsStay_hotels)
	PullToRefreshListView hotelListView;

	boolean networkAvailable;

	List<String> imageUrls;

	/**
	 * 
	 * 网络问题联动处理
	 * 
	 **/
	@ViewInject(R.id.ll_packTravels_loading)
	private LinearLayout loadingLayout;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter uintentFilter = new IntentFilter();
		uintentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, uintentFilter);

	}

	/**
	 * Mode.BOTH allows pulling from both the top and the bottom. The labels below are applied only
	 * to the bottom loading layout, because getLoadingLayoutProxy(false, true) excludes the top
	 * one.
	 */
	private void setupPullToRefresh() {
		// 手势滑动刷新数据
		hotelListView.setMode(Mode.BOTH);

		// 底部加载提示文字
		hotelListView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.stay_pulldown));
		hotelListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.stay_downing));
		hotelListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.stay_releasedown));

		hotelListView.setOnRefreshListener(new StayRefreshListener(this));
	}

	private void setupItemClick() {
		hotelListView.setOnItemClickListener(new StayItemClickListener(this));
	}

	/**
	 * 读取Intent传递过来的值
	 **/
	private void readIntentExtras() {
		Intent intent = getIntent();
		destinationEngName = intent.getStringExtra("packDestinationEngName");
		recreationName = intent.getStringExtra("recreationName");
		recreationId = intent.getStringExtra("id");
		// A missing recreationName falls back to a fixed title. If the id extra is absent,
		// recreationId stays null.
		if (recreationName == null) {
			titleView.setText("巴厘岛");
		} else {
			titleView.setText(recreationName);
		}
	}

	/**
	 * 加载时的联动显示
	 **/

	public void setLoadingHidden(boolean isHid) {
		// true hides the overlay and false shows it. A fresh click listener replaces the old one
		// on every call.
		if (loadingLayout != null) {
			loadingLayout.setVisibility(isHid ? View.GONE : View.VISIBLE);
			loadingLayout.setOnClickListener(new StayClickListener(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		// 注册网络广播监听
		registerNetReceiver();

		// 注册EventBus
		EventBus.getDefault().register(this);

		// umeng统计
		StatisticsRecorder
				.recordEvent(PackTravelsStayActivity.this,
						"PackTravelsStayActivity");

		networkAvailable = NetworkUtils
				.isNetworkAvailable(getApplicationContext());

		// The paging state is reset before any load task is created.
		firstLoad = true;

		pageNumber = 1;

		pagedHotels.clear();

		readIntentExtras();

		refreshTask = new StayLoadTask(this);
		// The initial load uses the refreshTask reference, which onDestroy cancels, not onPause: a
		// pause does not stop the first load, which closes its loading dialog when it ends.
		refreshTask.execute();

		setupItemClick();
		setupPullToRefresh();

	}

	@Override
	protected void onDestroy() {
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		// Pairs with registerNetReceiver. The EventBus registration is removed next, so flag
		// events stop only when the activity is destroyed, not when it is paused.
		unregisterReceiver(netReceiver);

		// EventBus解注册
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	/**
	 * 配置EventBus的消息接收
	 **/
	public void onEventMainThread(BooleanFlag register) {
		boolean loadingCheck = register.getEnabled();
		setLoadingHidden(loadingCheck);

	}

	@Override
	protected void onPause() {
		// The pull tasks are cancelled with interruption on pause. The null checks cover tasks that
		// were never started.
		if (firstLoadTask != null) {
			firstLoadTask.cancel(true);
		}
		if (moreLoadTask != null) {
			moreLoadTask.cancel(true);
		}
		
		MobclickAgent.onPageEnd("PackTravelsStayActivity");// 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);// 友盟统计
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackTravelsStayActivity"); // 统计页面
		MobclickAgent.onResume(this);// 友盟统计代码
	}

	/**
	 * 返回上一页面的操作
	 **/
	@OnClick(R.id.iv_packTravelsStay_back)
	public void packStayBack(View view) {
		PackTravelsStayActivity.this.finish();
	}

	/**
	 * 跳转到搜索页面的方法
	 **/
	@OnClick(R.id.iv_packTravelsStay_search)
	public void staySearch(View view) {
		MobclickAgent.onEvent(PackTravelsStayActivity.this, "SearchViewController");

		if (!NetworkUtils.isFastDoubleClick()) {

			// 跳转到搜索活动，并传递deptnumber参数

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The search screen forwards this number to its destination-result fragment. The
			// scenery details screen sends 6 instead.
			bundle.putInt("deptnumber", 4);
			intent.setClass(PackTravelsStayActivity.this,
					PackTravelsSearchActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}
}
