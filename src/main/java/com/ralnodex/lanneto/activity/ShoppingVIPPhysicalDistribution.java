/*
 * Logistics tracking screen for one order: onCreate takes the Trade passed in the intent extras,
 * and initView reads its id and starts LogisticsLoadTask. onPause cancels that task. The fragments
 * and titles lists, together with the TabPageIndicator and ViewPager, hold one LogisticsFragment
 * and one indicator title per shipment. Login checks, the network receiver and the loading layer
 * driven by BooleanFlag events work as in the other order screens.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.teamup.LogisticsFragment;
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
import com.viewpagerindicator.TabPageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流跟踪
 */
public class ShoppingVIPPhysicalDistribution extends FragmentActivity {

	@ViewInject(R.id.loading_layer)
	private LinearLayout loadingLayer;
	@ViewInject(R.id.title_text)
	private TextView titleText;
	@ViewInject(R.id.back_image)
	private ImageView backImage;

	@ViewInject(R.id.logistics_indicator)
	TabPageIndicator tabIndicator;
	@ViewInject(R.id.view_pager)
	ViewPager viewPager;

	ArrayList<LogisticsFragment> fragments = new ArrayList<LogisticsFragment>(); // 每个Fragment显示一个物流
	List<String> titles = new ArrayList<String>();// 指示器显示的标题
	OnPageChangeListener pageChangeListener = new LogisticsPageChangeListener(
			this);

	private NetReceiver netReceiver;
	private LayoutInflater inflater;

	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	private boolean netConnected;

	private LogisticsLoadTask loadLogisticsTask;

	private Intent intent;
	Trade trade;// 主订单
	String tradeId;
	String sessionKey;

	/**
	 * 注册广播
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		titleText.setText("物流跟踪");
		backImage.setVisibility(View.GONE);

		// tradeId stays null when no Trade was passed in.
		if (trade != null) {
			tradeId = trade.getTradeID();
		}

		/**********************************************
		 * 加载物流信息
		 **********************************************/
		loadLogisticsTask = new LogisticsLoadTask(
				ShoppingVIPPhysicalDistribution.this);
		// The task starts only after trade and tradeId are set, because onCreate calls initView
		// last.
		loadLogisticsTask.execute();
	}

	public void setLoadingVisible(boolean visible) {
		if (loadingLayer != null) {
			// A true argument hides the layer and false shows it; the listener is attached again
			// on each call.
			loadingLayer.setVisibility(visible ? View.GONE : View.VISIBLE);
			loadingLayer
					.setOnClickListener(new PhysicalDistributionBackListener(
							this));
		}
	}

	/****************************************
	 * 生命周期
	 ****************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.physical_distribution);

		ViewUtils.inject(this);

		registerNetReceiver();

		// 注册订阅者
		EventBus.getDefault().register(this);

		// "统计打点"
		StatisticsRecorder.recordEvent(this, "ShoppingVIPPhysicalDistribution");

		// 获取sessionKey
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// A missing or empty session key opens the login screen and finishes this one before the
		// Trade is read.
		if (sessionKey != null && !sessionKey.isEmpty()) {

		} else {
			ToastUtil.show(this, "你还没有登陆，请先登录哦");
			MobclickAgent.onEvent(this, "LoginViewController");
			startActivity(new Intent(this, LoginActivity.class));

			finish();
			return;
		}

		LayoutInflater temp = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		netConnected = NetworkUtils.isNetworkAvailable(this);

		// 加载图片的工具和参数
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		intent = getIntent();
		// The Trade must be read here, before initView, which takes its id; the extras carry it
		// under this key.
		trade = (Trade) intent.getExtras().getSerializable(
				"trade_message_to_physical_distribution");

		inflater = getLayoutInflater();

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

	public void onEventMainThread(BooleanFlag flag) {
		setLoadingVisible(flag.getEnabled());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The task is cancelled on pause; onResume does not restart it.
		if (loadLogisticsTask != null) {
			loadLogisticsTask.cancel(true);
		}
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
		finish();
	}
	
}
