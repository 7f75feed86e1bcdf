/*
 * Shows one play's details in a ViewPager of three pages, driven by three tab labels with a
 * sliding indicator, and starts a RecreationLoadTask for the play named by the "mId" extra. The
 * tabs, the page-change listener and recreationDetails() all move the same pager. onCreate leaves
 * fields such as playName, imageUrl and mapLatLng unset. The share, map and comment handlers read
 * whatever these fields hold at the moment of the tap. The screen adds itself to the application's
 * activity list on creation, and its back button closes it through that list.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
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
import com.lanneto.http.rq.Play;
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

@ContentView(R.layout.pack_recreation_details)
public class PackTravelsRecreationDetailsActivity extends FragmentActivity
		implements View.OnClickListener {

	String description;

	private RecreationLoadTask loadTask;

	@ViewInject(R.id.pack_recreation_details_viewpager)
	private ViewPager viewPager;

	@ViewInject(R.id.pack_recreation_show)
	TextView tabFirst;

	@ViewInject(R.id.pack_recreation_details)
	TextView tabSecond;

	@ViewInject(R.id.pack_recreation_comment)
	TextView tabThird;

	@ViewInject(R.id.tabCursor)
	View indicatorView;

	@ViewInject(R.id.recreationTitle)
	TextView headerTitleView;

	@ViewInject(R.id.packRecreationNameZh)
	TextView headerSubtitleView;

	@ViewInject(R.id.recreation_nums2)
	TextView headerInfoView;

	@ViewInject(R.id.packRecreationImage)
	ImageView coverImage;

	@ViewInject(R.id.recreationDetailBottombar)
	LinearLayout bottomBar;

	// 玩乐名称
	String playName;
	double rating;

	DisplayImageOptions imageOptions;

	String imageUrl;
	// 玩乐ID
	String playId;

	String region;

	// 地图坐标
	String mapLatLng;

	String recreationName;
	String destinationEngName;

	List<CutedImage> images;
	int tabIndex;
	/**
	 * Screen width in pixels, saved by setupTabs to size the indicator.
	 */
	int screenWidth;

	private boolean netConnected;

	List<Play> plays;

	private NetReceiver netReceiver;

	@ViewInject(R.id.emptyListView)
	private LinearLayout emptyView;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	private void setupTabs() {
		// All three tabs route to onClick below, which picks the pager page by view id.
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		// The indicator takes a quarter of the screen width, for example 270 px on a 1080 px wide
		// screen.
		params.width = screenWidth / 4;
		indicatorView.setLayoutParams(params);
	}

	List<String> pageTitles;

	private void readIntentExtras() {
		Intent intent = this.getIntent();

		destinationEngName = intent.getStringExtra("packDestinationEngName");
		// These keys differ from the list screen's: the name comes from "recreation_name" and the
		// id from "mId".
		recreationName = intent.getStringExtra("recreation_name");
		playId = intent.getStringExtra("mId");
	}

	private void setupPageListener() {
		viewPager.setOnPageChangeListener(new RecreationPageChangeListener(
				this));
	}

	/**
	 * true hides the view with GONE; each call attaches a new RecreationDetailsClickListener.
	 */
	public void setEmptyViewHidden(boolean hidden) {
		if (emptyView != null) {
			emptyView.setVisibility(hidden ? View.GONE : View.VISIBLE);
			emptyView
					.setOnClickListener(new RecreationDetailsClickListener(this));
		}
	}

	@Override
	public void onClick(View view) {
		// The tabs map to pages 0, 1 and 2 in on-screen order, and any other id is ignored.
		switch (view.getId()) {
		// 点击行程显示
		case R.id.pack_recreation_show:
			viewPager.setCurrentItem(0);
			break;
		// 点击详细介绍
		case R.id.pack_recreation_details:
			viewPager.setCurrentItem(1);
			break;
		// 点击看评论
		case R.id.pack_recreation_comment:
			viewPager.setCurrentItem(2);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first here, since the pager, tab and header fields stay null until injection.
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "PackTravelsRecreationDetailsActivity");
		netConnected = NetworkUtils.isNetworkAvailable(getApplicationContext());
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		// Registers this screen with the application so that finishTopActivity in the back handler
		// can close it.
		LanneToApplication.addActivity(this);

		// With three pages, a limit of three on each side keeps every tab's page built while the
		// user switches.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new RecreationPagerAdapter(this,
				getSupportFragmentManager()));
		// Page 0 is selected before setupPageListener attaches the listener, so this first
		// selection never reaches it.
		viewPager.setCurrentItem(0);
		setupTabs();

		readIntentExtras();
		loadTask = new RecreationLoadTask(this);
		loadTask.execute();

		setupPageListener();

	}

	@Override
	protected void onDestroy() {
		// The load is cancelled here, not on pause: a pause lets it finish and fill the screen.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers each BooleanFlag on the main thread, so the view can be changed here
	 * directly.
	 */
	public void onEventMainThread(BooleanFlag netChanged) {
		setEmptyViewHidden(netChanged.getEnabled());
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@OnClick(R.id.packR_recreationDtail_back)
	public void packRecreationDetailBack(View view) {
		// Closes through the application's activity list instead of finish(), matching the
		// addActivity call in onCreate.
		LanneToApplication.finishTopActivity();

	}

	/**
	 * Public shortcut to the second page, the same page the middle tab selects, for callers
	 * outside this class.
	 */
	public void recreationDetails() {
		viewPager.setCurrentItem(1);
	}

	@OnClick(R.id.recreation_search2)
	public void recreationDetailsSearch(View view) {
		MobclickAgent.onEvent(this, "SearchViewController");
		// Same guard against fast double taps as the other search buttons; deptnumber 5 matches
		// the list screen.
		if (NetworkUtils.isFastDoubleClick()) {
		} else {
			Intent search_intent = new Intent();
			Bundle search_bundle = new Bundle();
			search_bundle.putInt("deptnumber", 5);
			search_intent.setClass(PackTravelsRecreationDetailsActivity.this,
					PackTravelsSearchActivity.class);
			search_intent.putExtras(search_bundle);
			startActivity(search_intent);
		}
	}

	@OnClick(R.id.recreation_share2)
	public void recreationDetailsShare(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {

			// Title and image come from playName and imageUrl as they stand at tap time. All three
			// links append playId to the same base address, and a fixed image address is used when
			// imageUrl is null.
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();

			// 标题
			oks.setTitle(playName);

			// 标题的网络链接
			oks.setTitleUrl("http://shared.tripshare.example/Shared/Plays/"
					+ playId);

			// 分享文本
			oks.setText("游伴-在陌生的国度，有熟悉的我们");

			// 图片的网络路径
			if (imageUrl != null) {
				oks.setImageUrl(imageUrl);
			} else {
				oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
			}

			// 分享链接
			oks.setUrl("http://shared.tripshare.example/Shared/Plays/" + playId);

			// 评论
			oks.setComment("在陌生的国度，有熟悉的我们");
			// 网站名称
			oks.setSite(getString(R.string.app_name));
			// 网站地址
			oks.setSiteUrl("http://shared.tripshare.example/Shared/Plays/" + playId);

			// 启动分享GUI
			oks.show(this);

		}
	}

	@OnClick(R.id.recreationMapButton)
	public void recreationMap(View view) {
		if (NetworkUtils.isFastDoubleClick()) {
		} else {
			// The map screen gets the coordinates under "mLanLat" and the name under
			// "cooking_name", both passed exactly as held, null included.
			Intent playmapIntent = new Intent();
			playmapIntent.setClass(getApplicationContext(),
					packMapActivity.class);

			playmapIntent.putExtra("mLanLat", mapLatLng);
			playmapIntent.putExtra("cooking_name", playName);
			startActivity(playmapIntent);
		}
	}

	@OnClick(R.id.recreationRelativeComment)
	public void recreationRelativeComment(View view) {
		MobclickAgent.onEvent(this, "ReviewViewController");
		if (NetworkUtils.isFastDoubleClick()) {
		} else {
			// Forwards the play id and name together with the recreation name and destination this
			// screen received, so the comment screen gets the same context.
			Intent mIntent = new Intent();
			mIntent.setClass(this, PackRecreationCommentActivity.class);

			mIntent.putExtra("recreation_id", playId);
			mIntent.putExtra("recreation_name", recreationName);
			mIntent.putExtra("packDestinationEngName", destinationEngName);
			mIntent.putExtra("mPlayName", playName);

			startActivity(mIntent);
		}
	}

	/**
	 * Filled in onCreate from the application's shared ImageLoader.
	 */
	protected ImageLoader imageLoader;

}
