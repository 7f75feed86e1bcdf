/*
 * Runs the settings screen. On creation it hides the account-only controls when no session key is
 * stored, and it starts a background thread over the external image cache directory. Two
 * confirmation dialogs share this activity as their callback, so each button handler records in
 * actionType which dialog it opened before showing it. onItemClick reads that value and either
 * wipes the stored login and cached lists or clears the image loader caches. The other buttons
 * only open further screens.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.dialog.ActionCallback;
import com.ralnodex.lanneto.dialog.ActionSheetDialog;
import com.ralnodex.lanneto.dialog.ConfirmCallback;
import com.ralnodex.lanneto.dialog.DialogStyle;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends Activity implements ConfirmCallback,ActionCallback {
	@ViewInject(R.id.setting_exit_login_button)
	private Button exitLoginButton;	
	@ViewInject(R.id.setting_change_password_layout)
	private RelativeLayout changePasswordLayout;
	@ViewInject(R.id.setting_divider_view)
	private View dividerView;
	@ViewInject(R.id.tv_hnw_cache_size)
	TextView cacheSizeView;
	private String sessionKey;// 当前会话
	private ActionSheetDialog exitDialog;// 退出登录对话框
	private ActionSheetDialog clearCacheDialog;// 清空缓存对话框
	long cacheSize;
	private String cacheDirPath;
	String cacheSizeText;
	
	/**
	 * "1" marks the logout dialog and "2" the clear-cache dialog; both dialogs report to the same
	 * onItemClick, which has no other way to tell them apart.
	 */
	private String actionType = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this, "SettingActivity");
		
		// Each dialog gets this activity as its callback, so its button presses arrive in
		// onItemClick and its dismissal in onDismiss.
		exitDialog = new ActionSheetDialog("", "你确定要退出登录吗？", "取消",
				new String[] { "确定" }, null, this,
				DialogStyle.Alert, this).setCancelable(true)
				.setCallback(this);
		
		clearCacheDialog = new ActionSheetDialog("", "你确定要清除缓存吗？", "取消",
				new String[] { "确定" }, null, this,
				DialogStyle.Alert, this).setCancelable(true)
				.setCallback(this);
		// 拿到seesionKey
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// A missing or empty session key counts as logged out, so logout, password change and the
		// divider between them are taken out of the layout.
		if (sessionKey == null || sessionKey.equals("")) {
			exitLoginButton.setVisibility(View.GONE);
			changePasswordLayout.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
		// The cache directory is a fixed folder under the external storage root.
		cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LanneToImageDMHM";
	
		File file = new File(cacheDirPath);
		// The directory goes to FileLoadRunnable on its own thread, so reading the files does not
		// hold up the main thread during onCreate.
		Thread fileLoadThread = new Thread(new FileLoadRunnable(this, file));
		fileLoadThread.start();
		
	}

	@OnClick(R.id.setting_back)
	public void SettingBack(View view) {// 返回
		finish();
	}

	@OnClick(R.id.setting_change_password_layout)
	public void SettingChangePassword(View v) {// 修改密码
		MobclickAgent.onEvent(this, "ChangePasswordViewController");
		
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), ChangPasswordActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.setting_no_wifi)
	public void NoWifi(View view) {// 无图模式
		Intent intent = new Intent(this, TravelsSettingActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.setting_clear)
	public void ClearCache(View view) {// 清除缓存
		actionType = "2";
		clearCacheDialog.show();
	}

	/**
	 * 给我打分
	 */
	@OnClick(R.id.setting_give_me_score)
	public void GiveMeScore(View view) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(this, RegisterAgreementActivity.class);
		// Rating (deptnumber 3) and AboutUs (deptnumber 1) open the same
		// RegisterAgreementActivity; this extra is the only difference between them.
		bundle.putInt("deptnumber", 3);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}

	@OnClick(R.id.setting_about_us)
	public void AboutUs(View view) {// 关于我们
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(this, RegisterAgreementActivity.class);
		bundle.putInt("deptnumber", 1);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@OnClick(R.id.setting_exit_login_button)
	public void ExitLogin(View view) {// 退出登录
		actionType = "1";
		
		exitDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause bracket the time the screen is visible for the
		// analytics calls.
		MobclickAgent.onPageStart("SettingActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SettingActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDismiss(Object dialog) {
	}

	@Override
	public void onItemClick(Object dialog, int whichButton) {
		// Only whichButton 0 acts; any other index leaves every preference and cache as it was.
		if (actionType.equals("1")) {
			if (whichButton == 0) {
				// Login flag, session key and user id are removed first, then the six cached
				// question-list JSON entries, so the next account does not see this user's data;
				// then the screen closes.
				AppPreferences.remove(SettingActivity.this, "value");// 登录标识
				AppPreferences.remove(SettingActivity.this, "mSessionKey");// session
				AppPreferences.remove(SettingActivity.this, "userId");// 用户ID
				ConfigPreferences.remove(SettingActivity.this, "WoDeTiWenJson");//我的提问
				ConfigPreferences.remove(SettingActivity.this, "WoDeTiWenMDDJson");//我的提问默认地
				ConfigPreferences.remove(SettingActivity.this, "WoCanYuDeJson");//我参与的
				ConfigPreferences.remove(SettingActivity.this, "WoCanYuDeMDDJson");//我参与的默认
				ConfigPreferences.remove(SettingActivity.this, "BeiCaiNaDeJson");//被采纳的
				ConfigPreferences.remove(SettingActivity.this, "BeiCaiNaDeMDDJson");//被采纳的默认地
				exitLoginButton.setVisibility(View.GONE);
				finish();
			}
			
		}
		// Checked separately from "1", so at most one branch runs for a given actionType.
		if (actionType.equals("2")) {
			if (whichButton == 0) {
				ImageLoader.getInstance().clearMemoryCache();
				ImageLoader.getInstance().clearDiskCache();
				// The label is set to "0B" directly and is not recomputed from the disk after
				// clearing.
				cacheSizeView.setText("0B");
				Toast.makeText(this, "清除内存缓存成功", Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press (repeat count 0) is caught, and only while the
		// logout dialog is up; it closes the dialog instead of the activity. Every other key goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
