/*
 * Screen for changing the account password. xUtils injects the layout and views, and onCreate
 * loads the stored session key. The submit button checks that the new and confirm fields match,
 * then starts a PasswordResetTask built with this activity. A touch-down outside the focused
 * EditText hides the soft keyboard. onPause cancels the last started task and closes the
 * MobclickAgent page timing that onResume opens.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanneto.http.rq.PasswordResetResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

@ContentView(R.layout.activity_chang_password)
public class ChangPasswordActivity extends Activity {

	PasswordResetResponse response;
	/**
	 * Loaded in onCreate from AppPreferences under the key "mSessionKey".
	 */
	String sessionKey;
	/**
	 * Last task started by submitPasswordChange, kept so onPause can cancel it; it is null until
	 * the first valid submission.
	 */
	private PasswordResetTask resetTask;
	private boolean networkAvailable;
	@ViewInject(R.id.heepted_password)
	EditText etOldPassword;
	@ViewInject(R.id.new_password)
	private EditText etNewPassword;
	@ViewInject(R.id.confirm_password)
	EditText etConfirmPassword;
	

	/**
	 * 点击屏幕 软键盘消失
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked, so a drag or release outside the field does not close the
		// keyboard.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// isTouchOutsideEdit returns false for a null view, so getWindowToken is never called
			// on null.
			if (isTouchOutsideEdit(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		// Always passed on to super, so hiding the keyboard does not swallow the touch.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 判断触摸位置是否在 文本编辑器外
	 */
	private boolean isTouchOutsideEdit(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			// The field's corners are found in window coordinates and compared with the event's
			// position.
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			// The bounds are strict, so a touch exactly on an edge counts as outside. Example: a
			// field at (100,200) sized 300x80 spans x 100..400 and y 200..280. A touch at
			// (250,240) returns false; one at (250,300) returns true.
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
				return false;
			}
			return true;
		}
		// If no view has focus, or the focused view is not an EditText, the keyboard is left
		// alone.
		return false;
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard(IBinder token) {
		// The token is null while the view is not attached to a window, and then there is nothing
		// to hide.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection also applies @ContentView, so it must run before any injected EditText is
		// read.
		ViewUtils.inject(this);

		StatisticsRecorder.recordEvent(this, "ChangPasswordActivity");
		// Network state is read here, and submitPasswordChange reads it again before each submission.
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
	}

	@OnClick(R.id.iv_back)
	public void ChangePasswordBack(View view) {
		finish();
	}

	/** 改变密码提交 */
	private void submitPasswordChange() {
		// Both values are trimmed before comparing, so "abc " and " abc" match, and two empty
		// fields also match.
		if (etNewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
			networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
			if (networkAvailable) {
				resetTask = new PasswordResetTask(this);
				resetTask.execute();
			} else {
				ToastUtil.show(getApplicationContext(), "当前网络不可用");
			}
		} else {
			ToastUtil.show(getApplicationContext(), "你输入的两次密码不一致");
		}

	}

	@Override
	protected void onPause() {
		if (resetTask != null) {
			// cancel(true) is called before super.onPause so a request still in flight is stopped
			// when the screen leaves the foreground.
			resetTask.cancel(true);
		}
		// Paired with onPageStart in onResume; the page name must be the same in both calls.
		MobclickAgent.onPageEnd("ChangPasswordActivity"); // 统计页面
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ChangPasswordActivity");
		MobclickAgent.onResume(this);

	}
	
	@OnClick(R.id.rl_service)
	public void TvChangePassword(View view){
		startActivity(new Intent(this, ShoppingVipPcustomerServiceActivity.class));
	}
	
	@OnClick(R.id.but_changPassword)
	public void ButchangPassword(View view) {
		submitPasswordChange();
	}
}
