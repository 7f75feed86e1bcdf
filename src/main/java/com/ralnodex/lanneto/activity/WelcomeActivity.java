/*
 * Runs the splash screen. It fills in missing device and channel details in stored preferences.
 * When offline it waits and then moves on; when online it starts two background tasks, each with
 * its own timeout-watch thread. The tasks, watchers and posted runnables all receive this activity
 * and work through its package-visible fields, such as the icon and ad lists. The move to the next
 * screen goes through navigateAfterDelay or navigateAfterShort, which record network availability
 * before posting the launch runnable. A cancelled result for request 100 also leads into the
 * delayed launch.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.AppIconSetting;
import com.lanneto.http.rq.AppIconsListGetResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ChannelUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {
	
	ApiService progressHelper;
	
	/** 设备标识 */
	public String traceId;
	public String locationName;
	public String channelId;
	/**
	 * The app's version name, which VersionCheckTask compares with the latest version.
	 */
	String versionName;
	private boolean hasNetwork;
	
	List<AppIconSetting> iconSettings;
	
	List<AppIconSetting> iconList = new ArrayList<AppIconSetting>();
	
	List<Ad> adList;
	String adUrl;
	ImageView splashImage;
	boolean channelReady;
	
	AppIconsListGetResponse iconsResponse;
	
	/**
	 * 获取配置信息的异步任务
	 */
	VersionCheckTask iconsTask;
	
	InitDataTask initTask;
	
	/**
	 * 用于将Java对象转换为Json字符串
	 */
	Gson gson;
	
	/**
	 * 初始化应用所需要的基本设备信息，缺失的值写入本地配置
	 */
	private void initDeviceInfo() {
		traceId = AppPreferences.getString(WelcomeActivity.this, "phone_traceid");
		// A missing trace id becomes an empty string, so later readers need not check for null.
		if(traceId==null)
			traceId = "";
		
		String tempStr;
		// Mac地址
		tempStr = AppPreferences.getString(WelcomeActivity.this,
				"phone_mac_address");
		// Each device value below is fetched only when its stored copy is missing or empty, so a
		// value saved on an earlier launch is kept.
		if (tempStr == null || tempStr.isEmpty()) {
			AppPreferences.putString(WelcomeActivity.this,
					"phone_mac_address", NetworkUtils.getMacAddress(WelcomeActivity.this));
		}
		// IMEI
		tempStr = AppPreferences.getString(WelcomeActivity.this,
				"phone_imei_code");
		if (tempStr == null || tempStr.isEmpty()) {
			AppPreferences.putString(WelcomeActivity.this,
					"phone_imei_code", NetworkUtils.getImei(WelcomeActivity.this));
		}
		// IMSI
		tempStr = AppPreferences.getString(WelcomeActivity.this,
				"phone_imsi_code");
		if (tempStr == null || tempStr.isEmpty()) {
			AppPreferences.putString(WelcomeActivity.this,
					"phone_imsi_code", NetworkUtils.getImsi(WelcomeActivity.this));
		}
		// 版本号
		tempStr = AppPreferences.getString(WelcomeActivity.this,
				"app_version_code");
		if (tempStr == null || tempStr.isEmpty()) {
			AppPreferences.putString(WelcomeActivity.this,
					"app_version_code", NetworkUtils.getVersionCode(WelcomeActivity.this));
		}
		// 手机类型
		tempStr = AppPreferences.getString(WelcomeActivity.this, "phone_name");
		if (tempStr == null || tempStr.isEmpty()) {
			AppPreferences.putString(WelcomeActivity.this,
					"phone_name", NetworkUtils.getPhoneModel());
		}
		// 手机型号
		tempStr = AppPreferences.getString(WelcomeActivity.this, "phone_model");
		if (tempStr == null || tempStr.isEmpty()) {
			AppPreferences.putString(WelcomeActivity.this,
					"phone_model", NetworkUtils.getPhoneModel());
		}
		// channelId and subchannelId
		String channel = AppPreferences.getString(WelcomeActivity.this, "login_channelid");
		String subChannel = AppPreferences.getString(WelcomeActivity.this, "login_subchannelid");
		// With no stored channel, both values come from the manifest meta-data, and the
		// sub-channel is saved only together with a non-empty channel. channelReady ends true when
		// a channel was stored before or found in the meta-data, and false otherwise.
		if (channel == null || channel.isEmpty()) {
			channel = NetworkUtils.getMetaData(
					WelcomeActivity.this, "CHANNEL_ID");
			subChannel = NetworkUtils.getMetaData(
					WelcomeActivity.this, "SUB_CHANNEL_ID");
			if (channel != null && !channel.isEmpty()) {
				AppPreferences.putString(WelcomeActivity.this,
						"login_channelid", channel);
				if (subChannel != null && !subChannel.isEmpty())
					AppPreferences.putString(WelcomeActivity.this,
							"login_subchannelid", subChannel);
				channelReady = true;
			} else {
				channelReady = false;
			}
		} else {
			channelReady = true;
		}
	}
	
	/**
	 * 异步加载开机页面所需要的配置信息
	 */
	private void startInitTask() {
		// 初始化异步任务
		initTask = new InitDataTask(WelcomeActivity.this);
		// 执行任务
		initTask.execute();
		// 启动线程用于监听超时事件
		new Thread(new WelcomeTimeoutWatcher(WelcomeActivity.this)).start();
	}
	
	/**
	 * 延时一段时间继续应用的后续启动工作
	 */
	final void navigateAfterDelay() {
		hasNetwork = NetworkUtils.isNetworkAvailable(WelcomeActivity.this);
		// navigate after delay
		new Handler().postDelayed(new LaunchNextRunnable(WelcomeActivity.this), 1800L);
	}
	
	final void navigateAfterShort() {
		hasNetwork = NetworkUtils.isNetworkAvailable(WelcomeActivity.this);
		// navigate after delay
		new Handler().postDelayed(new DelayedLaunchRunnable(WelcomeActivity.this), 200L);
	}
	
	public void loadIcons() {
		// This is set before the task starts, so the task can read it.
		versionName = ChannelUtils.getVersionName(WelcomeActivity.this);
		// 启动获取图标列表的异步任务
		iconsTask = new VersionCheckTask(WelcomeActivity.this);
		iconsTask.execute();
		// 启动一个超时监控线程
		new Thread(new InitTimeoutWatcher(
				WelcomeActivity.this)).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 100 is handled. A cancelled result moves on to the next
		// screen; any other result does nothing.
		if(requestCode == 100){
			switch(resultCode){
			case Activity.RESULT_CANCELED:
				navigateAfterDelay();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // set view content
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.welcome);
	    
	    splashImage = (ImageView) findViewById(R.id.welcome_ad_image);
	    
	    // Runs before the network check, so device and channel values are stored even on an
	    // offline launch.
	    initDeviceInfo();
	    
	    boolean internetReachable = NetworkUtils.isNetworkAvailable(getApplicationContext());
	    
	    StatisticsRecorder.recordEvent(WelcomeActivity.this, "WelcomeActivity");
	    
	    // An offline launch skips both tasks and goes straight to the delayed navigation.
	    if (internetReachable == false) {
	    	navigateAfterDelay();
	    } else {
	    	// Both tasks run at the same time, each watched by its own timeout thread.
	    	startInitTask();
	    	loadIcons();
	    }
	    
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("WelcomeActivity"); 
	    JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// The page start sent here pairs with the page end sent in onPause.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("WelcomeActivity"); 
		super.onResume();
	    JPushInterface.onResume(this);
	    
	}
}
