/*
 * Order list screen with six status tabs over a ViewPager: tapping a tab moves the pager to its
 * page (0–5), and OrderTabPageListener handles later page changes. The intent's action picks the
 * first page: "From_NoPay" opens page 2 and "From_NoSend" opens page 3, with the tab colors set by
 * hand. Like the other order screens, it stops in onCreate when no session key is stored, and it
 * hides or shows its loading layer from BooleanFlag events on EventBus.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 我的订单界面
 */
public class ShoppingVIPMyOrder extends FragmentActivity implements
		OnClickListener {

	@ViewInject(R.id.loading_layer)
	private LinearLayout loadingLayer;

	@ViewInject(R.id.title_text)
	TextView titleText;
	@ViewInject(R.id.back_image)
	ImageView backImage;

	@ViewInject(R.id.tab_all)
	TextView tabAll;
	@ViewInject(R.id.tab_awaiting_confirm)
	TextView tabAwaitingConfirm;
	@ViewInject(R.id.tab_awaiting_payment)
	TextView tabAwaitingPayment;
	@ViewInject(R.id.tab_awaiting_shipment)
	TextView tabAwaitingShipment;
	@ViewInject(R.id.tab_awaiting_receipt)
	TextView tabAwaitingReceipt;
	@ViewInject(R.id.tab_completed)
	TextView tabCompleted;
	@ViewInject(R.id.tab_indicator)
	View tabIndicator; // 主页面下标的色块

	@ViewInject(R.id.order_pager)
	ViewPager orderPager;

	int screenWidth;

	private String sessionKey;

	private Intent intent;
	private String fromAction;// 来源意图的action，用于决定初始显示的标签

	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;

	private boolean netConnected;

	/**
	 * 广播接收监听
	 */
	private NetReceiver netReceiver;
	private ArrayList<PullToRefreshListView> pullListViews = new ArrayList<PullToRefreshListView>();

	/**
	 * 注册广播
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	private void initView() {
		titleText.setText("我的订单");
		backImage.setVisibility(View.GONE);

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;

		// 设置下标的宽度为屏幕宽度的1/6
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
		// The indicator is one tab's share of the screen width; for example, a 1080-pixel-wide
		// screen gives a 180-pixel indicator.
		layoutParams.width = screenWidth / 6;

		tabAll.setOnClickListener(this);
		tabAwaitingConfirm.setOnClickListener(this);
		tabAwaitingPayment.setOnClickListener(this);
		tabAwaitingShipment.setOnClickListener(this);
		tabAwaitingReceipt.setOnClickListener(this);
		tabCompleted.setOnClickListener(this);

		// The edited params are set back on the view so the new width takes effect.
		tabIndicator.setLayoutParams(layoutParams);

		// 预先加载所有标签页
		orderPager.setOffscreenPageLimit(6);
		// The adapter is set before the setCurrentItem calls below, because ViewPager ignores
		// setCurrentItem while it has no adapter.
		orderPager.setAdapter(new OrderPagerAdapter(this,
				getSupportFragmentManager()));

		// 来自待支付入口时，切换到待支付标签；
		if ("From_NoPay".equals(fromAction)) {
			// The page change listener is attached only after this, so it is not told about this
			// jump. The tab colors are therefore set here: black for the current tab, gray for the
			// rest.
			orderPager.setCurrentItem(2);

			tabAll.setTextColor(getResources().getColor(R.color.gray_cccca));
			tabAwaitingConfirm.setTextColor(getResources().getColor(
					R.color.gray_cccca));
			tabAwaitingPayment.setTextColor(getResources().getColor(
					R.color.black));
			tabAwaitingShipment.setTextColor(getResources().getColor(
					R.color.gray_cccca));
			tabAwaitingReceipt.setTextColor(getResources().getColor(
					R.color.gray_cccca));
			tabCompleted.setTextColor(getResources()
					.getColor(R.color.gray_cccca));
		}
		/**********************
		 * 来自待发货入口时，切换到待发货标签；
		 *********************/
		if ("From_NoSend".equals(fromAction)) {
			// Same handling as above for page 3; at most one of the two action checks can match.
			orderPager.setCurrentItem(3);
			tabAll.setTextColor(getResources().getColor(R.color.gray_cccca));
			tabAwaitingConfirm.setTextColor(getResources().getColor(
					R.color.gray_cccca));
			tabAwaitingPayment.setTextColor(getResources().getColor(
					R.color.gray_cccca));
			tabAwaitingShipment.setTextColor(getResources().getColor(
					R.color.black));
			tabAwaitingReceipt.setTextColor(getResources().getColor(
					R.color.gray_cccca));
			tabCompleted.setTextColor(getResources()
					.getColor(R.color.gray_cccca));
		}

		// 设置页面选中事件监听
		orderPager.setOnPageChangeListener(new OrderTabPageListener(this));
	}

	public void next(View v) {

	}

	@Override
	public void onClick(View v) {
		// Tab ids map to page indexes in on-screen order; any other id does nothing.
		switch (v.getId()) {
		case R.id.tab_all:
			orderPager.setCurrentItem(0);
			break;
		case R.id.tab_awaiting_confirm:
			orderPager.setCurrentItem(1);
			break;
		case R.id.tab_awaiting_payment:
			orderPager.setCurrentItem(2);
			break;
		case R.id.tab_awaiting_shipment:
			orderPager.setCurrentItem(3);
			break;
		case R.id.tab_awaiting_receipt:
			orderPager.setCurrentItem(4);
			break;
		case R.id.tab_completed:
			orderPager.setCurrentItem(5);
			break;
		}
	}

	/****************************************
	 * 生命周期
	 ****************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_order);

		ViewUtils.inject(this);

		registerNetReceiver();

		// 注册订阅者
		EventBus.getDefault().register(this);

		// "统计打点"
		StatisticsRecorder.recordEvent(this, "ShoppingVIPMyOrder");

		// 获取sessionKey
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// A missing or empty session key opens the login screen and finishes this one before
		// initView runs.
		if (sessionKey != null && !sessionKey.isEmpty()) {

		} else {
			ToastUtil.show(this, "你还没有登陆，请先登录哦");
			MobclickAgent.onEvent(this, "LoginViewController");
			startActivity(new Intent(this, LoginActivity.class));

			finish();
			return;
		}

		netConnected = NetworkUtils.isNetworkAvailable(this);

		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		intent = getIntent();
		// 来源标识
		fromAction = intent.getAction();

		// fromAction must be set before initView, which reads it to choose the first page.
		initView();
	}

	@Override
	protected void onDestroy() {
		// Registration happens before the session check, so this unregister also matches when
		// onCreate returned early.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void setLoadingVisible(boolean visible) {
		if (loadingLayer != null) {
			// A true argument hides the layer and false shows it.
			loadingLayer.setVisibility(visible ? View.GONE : View.VISIBLE);
			loadingLayer.setOnClickListener(new OrderBackClickListener(this));
		}
	}

	// 主线程注册
	public void onEventMainThread(BooleanFlag flag) {
		// Called by EventBus on the main thread for each posted BooleanFlag.
		setLoadingVisible(flag.getEnabled());
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}

	/**
	 * 返回上一界面
	 * 
	 * @param v
	 */
	public void pre(View v) {
		ShoppingVIPMyOrder.this.finish();
	}

}
