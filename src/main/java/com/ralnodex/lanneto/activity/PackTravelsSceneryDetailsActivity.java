/*
 * Shows one scenery spot as a three-page ViewPager with tab headers, loads the spot's data with
 * SceneryLoadTask2, and offers comment, search, share and map actions. onCreate sets up the views,
 * the connectivity receiver and EventBus, builds the pager, reads the spot id and names from the
 * launching Intent, and then starts the load task. onPause cancels a load that has not finished,
 * and onResume starts a fresh one. BooleanFlag events arriving on the main thread show or hide the
 * loading overlay. The other screens are launched with the fields as they are at click time, so
 * any name not yet filled in is sent as null.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lanneto.http.rq.CutedImage;
import com.lanneto.http.rq.Spot;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

@ContentView(R.layout.activity_packtravels_scenery_details)
public class PackTravelsSceneryDetailsActivity extends FragmentActivity
		implements View.OnClickListener {
	int currentPosition;

	/**
	 * Held so that onDestroy unregisters the same receiver instance that registerNetReceiver
	 * registered.
	 */
	private NetReceiver netReceiver;

	/**
	 * Replaced by a new instance in onResume after onPause has cancelled it, because an AsyncTask
	 * instance can be executed only once.
	 */
	private SceneryLoadTask2 loadTask;

	// 显示详细图片
	protected ImageLoader imageLoader;

	@ViewInject(R.id.vpag_scenery_details)
	private ViewPager viewPager;

	@ViewInject(R.id.tab_scenery_one)
	TextView tabOne;

	@ViewInject(R.id.tab_scenery_two)
	TextView tabTwo;

	@ViewInject(R.id.tab_scenery_three)
	TextView tabThree;

	@ViewInject(R.id.v_scenery_indicator)
	View tabIndicator;

	@ViewInject(R.id.tv_packTravels_title)
	TextView titleView;

	@ViewInject(R.id.tv_packTravelsSceneryPrice)
	TextView priceView;

	@ViewInject(R.id.tv_packTravelsSceneryLocation)
	TextView addressView;

	@ViewInject(R.id.iv_packTravels_scenery_image)
	ImageView coverImage;

	@ViewInject(R.id.ll_scenery_bottom_tabs)
	LinearLayout bottomBar;

	/* 活动名字 */
	String sceneryName;
	String spotName, description;
	double rating;
	String imageUrlMain;// 分享用到

	List<String> imageUrls;

	// DisplayImageOptions
	DisplayImageOptions imageOptions;

	/* 活动id */
	String sceneryId;
	String sceneryCode;
	/* 目的地英文名 */
	String destinationEngName;
	// 景点英文名字
	String spotNameEng;
	// 返回的地图location
	String mapLocation;

	List<Spot> spotList;

	// 返回的photos
	List<CutedImage> photos;

	// 拿到本设备屏幕宽度
	int screenWidth;

	/**
	 * Sampled once in onCreate and not updated anywhere else in this class.
	 */
	private boolean netWorkAvailable;

	String sceneryDetail;

	/**
	 * 网络问题联动处理
	 **/
	@ViewInject(R.id.ll_packTravels_loading)
	private LinearLayout loadingLayout;

	/**
	 * onDestroy must unregister this receiver. Unregistering a receiver that was never registered
	 * throws IllegalArgumentException, so the two calls must stay paired.
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter uintentFilter = new IntentFilter();
		uintentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, uintentFilter);
	}

	/**
	 * Runs after the adapter has been set in onCreate. The listener is given this activity as its
	 * only argument.
	 */
	private void setupViewPager() {
		viewPager.setOnPageChangeListener(new SceneryDetailsPageChangeListener(
				this));
	}

	/**
	 * 读取Intent传递过来的值
	 **/
	private void readIntentExtras() {
		// A missing extra leaves its field null. A null sceneryId is then concatenated as the text
		// "null" into the share links.
		Intent intent = getIntent();
		destinationEngName = intent.getStringExtra("packDestinationEngName");
		sceneryId = intent.getStringExtra("mSceneryId");
		sceneryName = intent.getStringExtra("scenery_name");
	}

	private void initTabs() {
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);

		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// 动态修改导航条bar的宽度为屏幕的1/4
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabIndicator
				.getLayoutParams();
		// Uses integer division. A 1080-pixel-wide screen gives a 270-pixel indicator, and a
		// 1081-pixel screen also gives 270.
		lp.width = screenWidth / 4;
		tabIndicator.setLayoutParams(lp);
	}

	/**
	 * true sets the overlay to GONE and false makes it VISIBLE. A new click listener replaces the
	 * old one on every call. If the layout was not injected, the call does nothing.
	 */
	public void setLoadingHidden(boolean isHid) {
		if (loadingLayout != null) {
			loadingLayout.setVisibility(isHid ? View.GONE : View.VISIBLE);
			loadingLayout.setOnClickListener(new SceneryDetailsClickListener(
					this));
		}
	}

	/**
	 * 跳转到点评页面的方法
	 **/
	@OnClick(R.id.tab_scenery_bottom)
	public void cookingRelativeComment(View v) {
		// The analytics event is sent before the double-click check, so a rapid second tap is
		// still counted even though it opens no screen.
		MobclickAgent.onEvent(PackTravelsSceneryDetailsActivity.this,
				"ReviewViewController");
		if (!NetworkUtils.isFastDoubleClick()) {

			Intent intent = new Intent();
			intent.setClass(PackTravelsSceneryDetailsActivity.this,
					PackSceneryCommentActivity.class);
			intent.putExtra("scenery_name", sceneryName);
			intent.putExtra("packDestinationEngName", destinationEngName);
			intent.putExtra("mSpotName", spotName);
			intent.putExtra("mSpotNameEng", spotNameEng);
			intent.putExtra("recreation_id", sceneryId);
			startActivity(intent);
		}

	}

	@Override
	public void onClick(View v) {
		// The three tab views map to pager pages 0, 1 and 2. Clicks on any other view id are
		// ignored.
		switch (v.getId()) {
		case R.id.tab_scenery_one:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab_scenery_two:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tab_scenery_three:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		registerNetReceiver();

		// 注册EventBus
		EventBus.getDefault().register(this);

		// umeng统计
		StatisticsRecorder.recordEvent(
				PackTravelsSceneryDetailsActivity.this,
				"PackTravelsSceneryActivity");

		netWorkAvailable = NetworkUtils
				.isNetworkAvailable(getApplicationContext());

		// 初始化imageLoader
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		imageOptions = LanneToApplication.getInstance()
				.createLoadingOptions();

		/** 将此活动添加的activity集合中 **/
		LanneToApplication.addActivity(PackTravelsSceneryDetailsActivity.this);

		// Keeps up to three pages on each side of the current one. That covers every page the
		// three tabs can reach, so switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new SceneryPagerAdapter(
				PackTravelsSceneryDetailsActivity.this,
				getSupportFragmentManager()));
		viewPager.setCurrentItem(0);
		initTabs();
		readIntentExtras();

		// Stored in loadTask so that onPause can cancel it and onResume can replace it.
		loadTask = new SceneryLoadTask2(this);
		loadTask.execute();

		setupViewPager();

	}

	@Override
	protected void onDestroy() {
		// Undoes the two registrations made in onCreate. EventBus stays registered while the
		// screen is paused, so flag events still reach it during a pause.
		unregisterReceiver(netReceiver);

		// EventBus解注册
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	/**
	 * 配置EventBus的消息接收
	 **/
	public void onEventMainThread(BooleanFlag register) {
		// An enabled flag hides the overlay and a disabled flag shows it. EventBus calls
		// onEventMainThread methods on the UI thread, so changing views here is allowed.
		boolean loadingCheck = register.getEnabled();
		setLoadingHidden(loadingCheck);

	}

	@Override
	public void onPause() {
		super.onPause();
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			// A load still running is cancelled with interruption when the screen pauses;
			// onResume starts it again.
			loadTask.cancel(true);
		}
		MobclickAgent.onPause(this);// 友盟统计
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a task that onPause cancelled is replaced. A task that finished before the pause is
		// left as it is, so returning to the screen does not reload the data.
		if (loadTask != null && loadTask.isCancelled()) {
			loadTask = new SceneryLoadTask2(this);
			loadTask.execute();
		}
		MobclickAgent.onResume(this);// 友盟统计代码
	}

	/**
	 * 返回上一页面的方法
	 **/
	@OnClick(R.id.iv_packTravels_scenery_detail_back)
	public void packSceneryDetailBack(View view) {

		// Closes the screen through the application's activity list, which onCreate added this
		// activity to, instead of calling finish().
		LanneToApplication.finishTopActivity();
	}

	/**
	 * 实现搜索跳转的方法
	 **/
	@OnClick(R.id.iv_packTravels_scenery_search)
	public void sceneryDetailsSearch(View view) {
		MobclickAgent.onEvent(this, "SearchViewController");

		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();

			// The search screen reads this number and forwards it to its destination-result
			// fragment. The stay screen sends 4 instead.
			bundle.putInt("deptnumber", 6);

			intent.setClass(PackTravelsSceneryDetailsActivity.this,
					PackTravelsSearchActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

	/** 实现分享的方法 **/
	@OnClick(R.id.iv_packTravels_scenery_share)
	public void sceneryDetailsShare(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// The title, page and site links all end with sceneryId. If imageUrlMain is still null
			// when the button is tapped, a fixed fallback image URL is used.
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			// title标题
			oks.setTitle(spotName);
			// titleUrl标题的网络链接
			oks.setTitleUrl("http://shared.yunyoujia.example/Shared/Spots/" + sceneryId);
			// text是分享文本
			oks.setText("云游家-在陌生的国度，有熟悉的我们");
			// imageUrl是图片的网络路径
			if (imageUrlMain != null) {
				oks.setImageUrl(imageUrlMain);
			} else {
				oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
			}
			// url是分享内容的链接
			oks.setUrl("http://shared.yunyoujia.example/Shared/Spots/" + sceneryId);
			// comment是我对这条分享的评论
			oks.setComment("在陌生的国度，有熟悉的我们");
			// site是分享此内容的网站名称
			oks.setSite(getString(R.string.app_name));
			// siteUrl是分享此内容的网站地址
			oks.setSiteUrl("http://shared.yunyoujia.example/Shared/Spots/" + sceneryId);
			// 启动分享GUI
			oks.show(this);
		}

	}

	/** 实现地图跳转的方法 **/
	@OnClick(R.id.tv_packTravels_sceneryMap)
	public void sceneryMap(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(
					PackTravelsSceneryDetailsActivity.this.getApplicationContext(),
					packMapActivity.class);
			// These values are sent as they stand at click time, so the map screen receives null
			// for any that have not been assigned yet.
			intent.putExtra("mLanLat", mapLocation);
			intent.putExtra("cooking_name", spotName);
			intent.putExtra("cookingEngname", spotNameEng);
			startActivity(intent);
		}

	}

}
