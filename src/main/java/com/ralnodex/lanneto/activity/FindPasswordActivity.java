/*
 * Password-recovery screen. The phone field is prefilled from the launching intent. PhoneValidator
 * must accept the trimmed number before the send-code button starts a FindPasswordCheckTask or the
 * submit button starts a ResetPasswordTask. onCreate stores the device id, model, OS version and
 * saved longitude in fields. It also reads network availability once, and the submit path reuses
 * that value. startCountDown disables the send button and starts a 60-second
 * FindPasswordCountDownTimer. A touch outside the focused EditText hides the soft keyboard, as in
 * the other account screens.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.lanneto.http.rq.ForgetPwdResponse;
import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.PushTagsGetResponse;
import com.lanneto.http.rq.SendSmsV2Response;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DeviceInfo;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.PhoneValidator;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ContentView(R.layout.activity_find_password)
public class FindPasswordActivity extends Activity {
	SendSmsV2Response smsResponse;
	ForgetPwdResponse forgetResponse;
	private String inputNumber;
	private boolean networkAvailable;
	@ViewInject(R.id.et_register_number)
	EditText etPhone;
	@ViewInject(R.id.btn_fp_send_code)
	Button btnSendCode;
	@ViewInject(R.id.et_fp_verify_code)
	EditText etVerifyCode;
	@ViewInject(R.id.et_fp_new_pwd)
	EditText etNewPassword;
	Boolean cachedFlag;
	LoginResponse loginResponse;// 登录
	PushTagsGetResponse pushTagsResponse;
	List<String> tagList;
	String deviceId;
	String deviceModel;
	String osVersion;
	String longitude;
	LoginPushTagsTask pendingTask;
	/**
	 * Created empty at construction, so it is never null.
	 */
	Set<String> tagSet = new HashSet<String>();

	/**
	 * 点击屏幕 软键盘消失
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked; the event always continues to super so the touch still
		// reaches its target.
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
		// With no focus, or focus on a non-EditText, this returns false and the keyboard stays as
		// it is.
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			// Strict bounds: a touch exactly on the field's edge counts as outside and hides the
			// keyboard.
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
		// A detached view has a null token, and then nothing is hidden.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		StatisticsRecorder.recordEvent(this, "FindPasswordActivity");
		// Read once here; ButFindPassword checks this stored value instead of querying again.
		networkAvailable = NetworkUtils.isNetworkAvailable(this);

		if (!networkAvailable) {
			ToastUtil.show(this, "请检查你的网络~~");
		}
		deviceId = DeviceInfo.getDeviceId();
		deviceModel = DeviceInfo.getDeviceModel();
		osVersion = DeviceInfo.getOsVersion();
		longitude = AppPreferences.getString(getApplicationContext(), "YueBanLongitude");

		// Must run after ViewUtils.inject, because it writes into the injected etPhone.
		fillPhoneFromIntent();
	}

	/** 从Intent中拿到手机号填入 */
	private void fillPhoneFromIntent() {
		// A missing extra gives null, and setText(null) leaves the field empty.
		inputNumber = getIntent().getStringExtra("mInputNumber");
		etPhone.setText(inputNumber);

	}

	@OnClick(R.id.find_password_back_002b)
	public void FindPasswordBack(View view) {
		finish();
	}

	@OnClick(R.id.rl_kefu)
	public void FindPasswordKeFu(View view) {
		startActivity(new Intent(this, ShoppingVipPcustomerServiceActivity.class));

	}

	/** 请求发送验证码 */
	@OnClick(R.id.btn_fp_send_code)
	public void FindPasswordCodes(View view) {
		// The number is trimmed before validation, so spaces typed around it do not cause a
		// rejection.
		if (PhoneValidator.isValidPhone(etPhone.getText().toString().trim())) {

			FindPasswordCheckTask CheckTask = new FindPasswordCheckTask(this);
			CheckTask.execute();
		} else {
			ToastUtil.show(this, "手机号码格式有误!");
		}
	}

	/** 倒计时 */

	@SuppressLint("NewApi")
	final void startCountDown() {
		// The button is disabled before the timer starts, so repeated taps cannot start
		// overlapping countdowns.
		btnSendCode.setEnabled(false);
		// A 60 * 1000 = 60000 ms total with a 1000 ms interval gives the timer about 60 ticks.
		FindPasswordCountDownTimer countDownTimer = new FindPasswordCountDownTimer(this, 60 * 1000, 1000);
		countDownTimer.start();
	}

	@OnClick(R.id.but_findPassword)
	public void ButFindPassword(View view) {
		if (PhoneValidator.isValidPhone(etPhone.getText().toString().trim())) {
			// When the network was unavailable at onCreate, the click does nothing visible; the
			// toast in onCreate was the only notice.
			if (networkAvailable) {
				ResetPasswordTask resetPasswordTask = new ResetPasswordTask(this);
				resetPasswordTask.execute();
			}

		} else {
			ToastUtil.show(this, "手机号码格式有误!");
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume under the same page name.
		MobclickAgent.onPageEnd("FindPasswordActivity"); // 统计页面
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FindPasswordActivity");
		MobclickAgent.onResume(this);
	}

}
