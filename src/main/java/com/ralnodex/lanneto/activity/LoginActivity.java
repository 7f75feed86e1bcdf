/*
 * Login screen offering phone-and-password login and third-party login through the ShareSDK QQ,
 * Wechat and SinaWeibo platforms. Phone login checks the number, a minimum password length and the
 * active network, then starts LoginTask2. Third-party buttons call authorizeThirdParty, which
 * either posts a message directly or asks the platform for user info. The PlatformActionListener
 * callbacks post numbered messages through UIHandler back to handleMessage: codes 1 and 2 start
 * LoginTask3, and codes 3 and 4 dismiss the loading dialog. thirdLoginInProgress and
 * progressDialog are shared across all of these paths.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.PushTagsGetResponse;
import com.lanneto.http.rq.ThirdPartyLoginResponse;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DeviceInfo;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.PhoneValidator;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ContentView(R.layout.activity_login)
public class LoginActivity extends Activity implements Handler.Callback, PlatformActionListener {
	Set<String> tagSet = new HashSet<String>();
	LoginResponse loginResponse;// 登录
	ThirdPartyLoginResponse thirdPartyResponse;
	PushTagsGetResponse pushTagsResponse;
	List<String> tagList;
	PushTagsTask2 sessionLoginTask;
	String deviceId;
	String deviceModel;
	String osVersion;
	String longitude;
	@ViewInject(R.id.etPhone)
	EditText etPhone;
	@ViewInject(R.id.etPassword)
	EditText etPassword;
	User user;
	/**
	 * Set true at the start of every login attempt; handleMessage codes 3 and 4 clear it after
	 * dismissing progressDialog.
	 */
	boolean thirdLoginInProgress;
	/**
	 * Created only in authorizeThirdParty while thirdLoginInProgress is true.
	 */
	Dialog progressDialog;
	
	String thirdToken;
	String thirdUserId;
	String thirdUserName;
	/**
	 * Set by the buttons: 1 for QQ, 2 for Wechat, 3 for SinaWeibo.
	 */
	int loginType;
	String thirdLoginToken;

	/**
	 * 点击屏幕 软键盘消失
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Same keyboard-hiding pattern as the other account screens: only ACTION_DOWN is checked,
		// and the event always continues to super.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEdit(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 判断触摸位置是否在 文本编辑器外
	 */
	private boolean isTouchOutsideEdit(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			// Window coordinates with strict bounds; a touch exactly on an edge counts as outside.
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		StatisticsRecorder.recordEvent(this, "LoginActivity");
		deviceId = DeviceInfo.getDeviceId();
		deviceModel = DeviceInfo.getDeviceModel();
		osVersion = DeviceInfo.getOsVersion();
		longitude = AppPreferences.getString(getApplicationContext(), "YueBanLongitude");

		// 初始化分享SDK
		ShareSDK.initSDK(this);
	}

	/** 授权
	 * @param plat
	 */
	private void authorizeThirdParty(Platform plat) {
		// The stored account is cleared and cookies are dropped before isValid is checked.
		plat.removeAccount(true);
		ShareSDK.removeCookieOnAuthorize(true);
		if (plat.isValid()) {
			String userId = plat.getDb().getUserId();
			if (!TextUtils.isEmpty(userId)) {
				// Message 1 goes first; loginWithThirdParty then posts message 2, and
				// handleMessage treats both codes alike.
				UIHandler.sendEmptyMessage(1, this);
				loginWithThirdParty(plat.getName(),userId,null);
				return;
			}
		}
		// Otherwise the platform's result arrives through this activity's onComplete, onError or
		// onCancel.
		plat.setPlatformActionListener(this);
		plat.SSOSetting(true);
		plat.showUser(null);
		// The loading dialog is shown only after the user-info request has been issued.
		if(thirdLoginInProgress){
        	progressDialog = LoadingDialogUtils.showLoadingDialog(this);
        }
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Only a cancelled user-info request is reported; a cancel of any other action is ignored.
		if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(3, this);
        }
		
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
		if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(5, this);
            // Posts message 2 through loginWithThirdParty once user info has arrived.
            loginWithThirdParty(platform.getName(), platform.getDb().getUserId(), hashMap);
            
           
        }
		thirdUserId = platform.getDb().getUserId();
		thirdUserName = platform.getDb().getUserName();
		
		// Saved under the key "thridUserId", spelled as shown, so readers must use the same key.
		AppPreferences.putString(this,"thridUserId", thirdUserId);
    	
		System.out.println("------User Name ---------"+platform.getDb().getUserName());
		System.out.println("------User ID ---------"+platform.getDb().getUserId());
		
	}

	@Override
	public void onError(Platform platform, int action, Throwable e) {
		if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(4, this);
        }
        e.printStackTrace();
		
	}
	
	 // 通知Handler登录海鸟窝
    private void loginWithThirdParty(String name,String plat,HashMap<String, Object> hashMap) {  
        Message msg = new Message();  
        // Code 2 reaches the same branch as code 1 in handleMessage; obj carries only the platform
        // name.
        msg.what = 2;
        msg.obj = name;
        UIHandler.sendMessage(msg, this);  
    }

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		
		 // Case 1 has no break, so it falls through to case 2.
		 case 1:
	        case 2: {   // 登陆海鸟窝 
	            new LoginTask3(this).execute();
			}
			break;
	        
			case 3: {
				// The flag is checked first so the dialog is dismissed at most once per attempt.
				if(thirdLoginInProgress){
	            	progressDialog.dismiss();
	            	thirdLoginInProgress = false;
	           }
			}
			break;
			case 4: {  // 授权报错,取消登录  
	        	if(thirdLoginInProgress){
	            	progressDialog.dismiss();
	            	thirdLoginInProgress = false;
	            
	        	}
	        } 
			break;  
		
	}
		return false;
	}
	@OnClick(R.id.rl_title_clear)
	public void loginBack(View view){
		finish();
	}

	// 手机号密码登录,防重复点击
	@OnClick(R.id.BtLogin)
	public void BtLogin(View view) {
		// isFastDoubleClick drops a tap that follows the previous one too closely, so a double tap
		// starts one login.
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(this, "LoginViewController");
			if (!PhoneValidator.isValidPhone(etPhone.getText().toString().trim())) {
				Toast.makeText(this, "手机号码格式有误!", Toast.LENGTH_SHORT).show();
			} else if (etPassword.getText().toString().length() < 6) {
				Toast.makeText(this, "密码最短为6位!", Toast.LENGTH_SHORT).show();
			} else {
				ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mNetworkInfo = conn.getActiveNetworkInfo();
				// No active network (null) and a network that reports itself unavailable are
				// handled alike.
				if (mNetworkInfo == null || !mNetworkInfo.isAvailable()) {
					Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
				} else {
					// The flag is set only after every check passes, so a rejected tap leaves it
					// unchanged.
					thirdLoginInProgress = true;
					LoginTask2 loginTask2 = new LoginTask2(this);
					loginTask2.execute();
				}
			}
		}
	}

	//忘记密码
	@OnClick(R.id.rlFindPassword)
	public void rlFindPassword(View view) {
		MobclickAgent.onEvent(this, "RetrievePasswordViewController");
		Intent intent = new Intent();
		intent.setClass(this, FindPasswordActivity.class);
		// This activity is registered with LanneToApplication before the next screen starts; the
		// registration and third-party buttons do the same.
		LanneToApplication.addActivity(this);
		startActivity(intent);
		
		
	}

	/**
	 * 微信登录(授权登录)
	 * 
	 * @param view
	 */
	@OnClick(R.id.WechatLogin)
	public void WechatLogin(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {
			loginType = 2;
			thirdLoginInProgress = true;
			authorizeThirdParty(new Wechat(this));
			LanneToApplication.addActivity(this);
		}
	}
    /**
     * qq第三方登录
     */
	@OnClick(R.id.Thrid_qqlogin)
	public void ThridQqlogin(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {
			LanneToApplication.addActivity(this);
			loginType = 1;
			thirdLoginInProgress = true;
			authorizeThirdParty(new QQ(this));
		}
	}
	
	/**
	 * 微博登录
	 */
	@OnClick(R.id.microblogLogin)
	public void microblogLogin(View view){
		if (!NetworkUtils.isFastDoubleClick()) {
			LanneToApplication.addActivity(this);
			loginType = 3;
			thirdLoginInProgress = true;
			authorizeThirdParty(new SinaWeibo(this));
		}
	}

	@OnClick(R.id.rlPhoneRegister)
	public void rlPhoneRegister(View view) {
		MobclickAgent.onEvent(this, "RegisteredViewController");
		String phone = etPhone.getText().toString().trim();

		Intent intent = new Intent();
		intent.setClass(this, RegisterActivity.class);
		// The trimmed phone text is passed under "phoneNumber", and the Bundle adds "deptnumber" =
		// 1 to the same intent.
		intent.putExtra("phoneNumber", phone);

		Bundle bundle = new Bundle();
		bundle.putInt("deptnumber", 1);
		intent.putExtras(bundle);
		LanneToApplication.addActivity(this);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Stopped before super.onDestroy, matching the initSDK call in onCreate.
		ShareSDK.stopSDK(this);//停止分享SDK
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// A task is cancelled only if one was assigned; otherwise the null check skips it.
		if (sessionLoginTask != null) {
			sessionLoginTask.cancel(true);
		}
		MobclickAgent.onPageEnd("LoginActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LoginActivity");
		MobclickAgent.onResume(this);
		
	}
}
