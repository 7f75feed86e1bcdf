/*
 * Shows a user's profile centre: a banner, a round avatar, a follow button and a ViewPager of four
 * pages picked by tab texts under a sliding indicator. onCreate reads the viewed user's id from
 * the intent and the signed-in user's id and session key from preferences, and hides the follow
 * button on the user's own profile. initViews then starts a VipUserInfoTask and sizes the
 * indicator. setupPager binds four tab texts to pages 0 to 3 and installs the pager's adapter and
 * page listener.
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

import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.uiutil.CircleImageView;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class VIPCenterActivity extends FragmentActivity implements View.OnClickListener 
{
	String sessionKey;
	int screenWidth;
	/**
	 * Public, and compared as text with the signed-in user's id.
	 */
	public String targetUserId;
	private int currentUserId;
	private String currentUserText;
	private Intent intent;
	private VipUserInfoTask loadTask;
	private boolean networkAvailable;
	User user;
	private NetReceiver netReceiver;
	ImageLoader imageLoader;
	private DisplayImageOptions avatarOptions;
	DisplayImageOptions bannerOptions;
	
	@ViewInject(R.id.load_view)
	private LinearLayout footerBar;
	
	@ViewInject(R.id.header_bar_vip_center_back)
	ImageView bannerView;
	
	@ViewInject(R.id.header_bar_vip_center_LL)
	CircleImageView headImage;
	
	@ViewInject(R.id.vip_center_dongtai_tv)
	TextView tabText1;
	
	@ViewInject(R.id.vip_center_gerenrenji_tv)
	TextView followButton;
	
	@ViewInject(R.id.vip_center_jilu_tv)
	TextView tabText2;
	
	@ViewInject(R.id.vip_center_wenda_tv)
	TextView tabText3;
	
	@ViewInject(R.id.vip_center_huati_tv)
	TextView tabText4;
	
	@ViewInject(R.id.vip_center_jiaoliu_tv)
	TextView tabText5;
	
	@ViewInject(R.id.indicator)
	View indicator;

	@ViewInject(R.id.vp)
	ViewPager pager;

	private void registerNetReceiver()
	{
		netReceiver = new NetReceiver();
		
		IntentFilter filter = new IntentFilter();  
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
        
        registerReceiver(netReceiver, filter);
	}
	
	private void initViews()
	{
		loadTask = new VipUserInfoTask(this);
		// The task starts once for each creation; onResume does not start it again, so a load
		// cancelled in onPause is not repeated here.
		loadTask.execute();
		
		DisplayMetrics dm = new DisplayMetrics();
		VIPCenterActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		screenWidth = dm.widthPixels;
		// On a 1080 px wide screen the indicator becomes 270 px, one quarter; integer division
		// drops any remainder, so 1081 px also gives 270.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)indicator.getLayoutParams();
		lp.width = screenWidth/4;//指示条宽度为屏幕的四分之一
		indicator.setLayoutParams(lp);
		
		bannerView.setOnClickListener(new VipFinishClickListener(this));
		followButton.setOnClickListener(new VipMessageClickListener(this));
	}
	
	/**
	 * Fragment菜单式显示
	 */
	final void setupPager()
	{		
		// Only tabText2 to tabText5 get this click handler; tabText1 gets none here.
		tabText2.setOnClickListener(this);
		tabText3.setOnClickListener(this);
		tabText4.setOnClickListener(this);
		tabText5.setOnClickListener(this);
		
		/**
		 * 设置Fragment ViewPager
		 */
		pager.setOffscreenPageLimit(4);
		// With four pages, the offscreen limit of 4 set just above keeps every page alive once it
		// is created, so switching tabs does not rebuild it.
		pager.setAdapter(new VipCenterPagerAdapter(this, getSupportFragmentManager()));
		pager.setCurrentItem(0);
		// This replaces any page change listener set earlier.
		pager.setOnPageChangeListener(new VipPageChangeListener(this));
	}
	

	public void setLoadingVisible(boolean visible)
	{
		if(footerBar != null)
		{
			// true hides the bar and false shows it; every call attaches a new close listener.
			int visibility = (visible ? View.GONE : View.VISIBLE);
			footerBar.setVisibility(visibility);
			footerBar.setOnClickListener(new VipCloseClickListener(this));
		}
	}
	
	/**
	 * 按钮的点击事件
	 */
	@Override
	public void onClick(View v)
	{
		// The tab ids map to pages 0 to 3 in order; a click from any other view falls to default
		// and does nothing.
		switch (v.getId())
		{
			case R.id.vip_center_jilu_tv:
				pager.setCurrentItem(0);
				break;
			case R.id.vip_center_wenda_tv:
				pager.setCurrentItem(1);
				break;
			case R.id.vip_center_huati_tv:
				pager.setCurrentItem(2);
				break;
			case R.id.vip_center_jiaoliu_tv:
				pager.setCurrentItem(3);
				break;
			default:
				break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_center);
		ViewUtils.inject(this);
		registerNetReceiver();
		
		/**
		 * EventBus是个比较方便在不同Activity或者同个Activity不同fragment之间传递数据的框架
		 * 在使用eventBus的activity的destroy中需要执行unregister
		 */
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "VIPCenterActivity");
		
		// Taken once at creation; later connectivity changes do not update this field.
		networkAvailable = NetworkUtils.isNetworkAvailable(this);
		avatarOptions = LanneToApplication.getInstance().createRoundedOptions();
		bannerOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		intent = getIntent();
		
		// Without this extra targetUserId is null and the follow button stays visible.
		targetUserId = intent.getStringExtra("travels_face_to_vip_center_userid");
		currentUserId = AppPreferences.getInt(this, "userId");
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// Turns the stored int into text, so 42 becomes "42" and can be compared with the string
		// extra.
		currentUserText = String.valueOf(currentUserId);
		
		// equals is called on the local text, so a null targetUserId just fails the test; "42"
		// against "42" hides the button.
		if(currentUserText != null && (currentUserText.equals(targetUserId)))
		{
			followButton.setVisibility(View.GONE);
		}
		
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		// Pairs with the registrations made in onCreate.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(BooleanFlag event)
	{
		setLoadingVisible(event.getEnabled());
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// cancel(true) may interrupt the running request, and a cancelled AsyncTask calls
		// onCancelled instead of onPostExecute.
		if(loadTask != null)
		{
			loadTask.cancel(true);
		}
		
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
