/*
 * Plays a travel's photos as an auto-advancing slideshow. onCreate reads the ForumTopical from the
 * intent extra and sets up the image loader, audio manager, date format and screen width.
 * initPager then keeps only the entries with a non-empty full picture URL. If any remain, the
 * pager gets the adapter and a depth transformer, and autoPlayTask is posted on the handler.
 * Otherwise a toast and a placeholder cover are shown. onDestroy stops pending playback work and
 * releases the player, receiver and EventBus, and BooleanFlag events toggle the login mask.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.TrevalPre;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DepthPageTransformer;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TravelsPlayActivity extends Activity {

	@ViewInject(R.id.pp_back_button)
	ImageView backButton;
	@ViewInject(R.id.pp_view_pager)
	ViewPager pager;
	@ViewInject(R.id.pp_cover)
	ImageView coverView;
	@ViewInject(R.id.pp_time)
	TextView timeView;
	@ViewInject(R.id.pp_date)
	TextView dateView;
	@ViewInject(R.id.pp_title)
	TextView titleView;
	@ViewInject(R.id.pp_count)
	TextView countView;
	@ViewInject(R.id.pp_next)
	ImageView nextView;
	@ViewInject(R.id.pp_prev)
	ImageView prevButton;
	@ViewInject(R.id.pp_more)
	ImageView moreButton;
	@ViewInject(R.id.login_mask_layout)
	private LinearLayout maskLayout;

	/**
	 * Reset to 0 each time initPager runs.
	 */
	int currentIndex;
	/**
	 * Stopped, released and set to null in onDestroy.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Both this flag and active start as true in onCreate.
	 */
	boolean autoPlay;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	String travelId;
	ForumTopical travel;
	List<TrevalPre> travelPres;
	private ArrayList<TrevalPre> photoList;
	private NetReceiver netReceiver;

	// 监听网络连接
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * Needs travel and the injected views, so it runs last in onCreate.
	 */
	private void initPager() {
		currentIndex = 0;
		initClickListeners();
		// 收集有图片的游记页
		if (travel != null) {
			travelPres = travel.getTrevalBody().getTrevalPres();
			photoList = new ArrayList<TrevalPre>();

			// For example, entries with full URLs "", "a.jpg" and "b.jpg" leave two photos in
			// photoList.
			if (travelPres != null) {
				for (int i = 0; i < travelPres.size(); i++) {
					if (!travelPres.get(i).getPicUrl_Full().isEmpty()) {
						photoList.add(travelPres.get(i));
					}
				}
			}
		}
		// 游记有图片
		if (travel != null && photoList != null && photoList.size() > 0) {
			pager.setAdapter(pagerAdapter);
			pager.setPageTransformer(true, new DepthPageTransformer());
			// A zero delay still queues the task on the main looper, so it first runs after
			// onCreate returns.
			handler.postDelayed(autoPlayTask, 0);

		}
		// 无图片的时候
		else {
			ToastUtil.show(this, "游记里没有图片哦~快去瞧瞧别的游记吧");
			coverView.setBackgroundResource(R.drawable.no_photo);
		}
		// Set on both branches, including when the pager has no adapter.
		pager.setOnPageChangeListener(new TravelsPlayPageChangeListener(this));
	}

	int screenWidth;
	SimpleDateFormat dateFormat;
	/**
	 * Created with the activity on the main thread, so autoPlayTask runs on the UI thread.
	 */
	Handler handler = new Handler();

	/**
	 * 自动滚动
	 */
	Runnable autoPlayTask = new TravelsPlayRunnable(this);
	/**
	 * Built when the activity is constructed; the pager gets it only when there are photos.
	 */
	private PagerAdapter pagerAdapter = new TravelsPlayPagerAdapter(this);
	AudioManager audioManager;
	boolean active;
	private ArrayList<ImageView> dotViews;

	/**
	 * The listener types set what each view does: nextView toggles sound, prevButton toggles auto
	 * play, and moreButton shares.
	 */
	private void initClickListeners() {
		backButton.setOnClickListener(new TravelsPlayCloseClickListener(this));
		nextView.setOnClickListener(new TravelsPlaySoundToggleListener(this));
		prevButton.setOnClickListener(new TravelsPlayAutoToggleListener(this));
		moreButton.setOnClickListener(new TravelsPlayShareClickListener(this));
	}

	/**
	 * The flag is inverted: true hides the mask (GONE) and false shows it.
	 */
	public void setMaskVisible(boolean visible) {
		if (maskLayout != null) {
			maskLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			maskLayout.setOnClickListener(new TravelsPlayActionClickListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_play);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "TravelsPlayActivity");
		Intent intent = getIntent();
		autoPlay = true;
		active = true;
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		travel = (ForumTopical) intent
				.getSerializableExtra("TRAVELS_PREVIEW_TO_PLAY_TRAVEL");
		if (travel != null) {
			// travelId stays null when the extra is missing.
			travelId = String.valueOf(travel.getID());
		}
		dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
		dotViews = new ArrayList<ImageView>();
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		initPager();
	}

	@Override
	protected void onDestroy() {
		// Removing callbacks first stops autoPlayTask from running after the activity is
		// destroyed.
		handler.removeCallbacks(autoPlayTask);
		if (mediaPlayer != null) {
			// Stop comes before release, and the field is nulled so it cannot be reused.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	public void onEventMainThread(BooleanFlag flag) {
		setMaskVisible(flag.getEnabled());
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("TravelsPlayActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TravelsPlayActivity");
		MobclickAgent.onResume(this);
	}

}
