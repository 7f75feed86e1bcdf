/*
 * Binds a third-party account, whose id and name arrive as intent extras, to a phone number.
 * xUtils sets the layout from the ContentView annotation and routes taps to the OnClick-annotated
 * methods. The code button validates the phone and starts an account check task, and the submit
 * button starts a forgot-password or register task chosen by bindType. startCountdown disables the
 * code button and starts an SMS timer, which onDestroy cancels.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanneto.http.rq.ForgetPwdResponse;
import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.RegisterResponse;
import com.lanneto.http.rq.SendSmsV2Response;
import com.lanneto.http.rq.ThirdPartyBindResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PhoneValidator;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

@ContentView(R.layout.content_thrid_relative_bind)
public class ThridBindActivity extends Activity
{
	@ViewInject(R.id.ed_thrid_auxiliary_phone_activity_inputcontent) EditText phoneEdit;
	@ViewInject(R.id.bt_thrid_relative_bind_activity_getcode) Button sendCodeButton;
	@ViewInject(R.id.ed_thrid_auxiliary_password_activity_editview) EditText passwordEdit;
	@ViewInject(R.id.ed_activity_thrid_auxiliary_code_inputcontent) EditText codeEdit;
	
	ThirdPartyBindResponse bindResponse;
	ForgetPwdResponse forgetPwdResponse;
	RegisterResponse registerResponse;
	LoginResponse loginResponse;
	SendSmsV2Response smsResponse;
	
	String thirdUserId;
	String thirdUserName;
	int bindType;
	Boolean bindFlag;
	String phoneNumber;
	String password;
	SmsCountDownTimer2 timer;

	private void readThirdUserExtras()
	{
		Intent intent = getIntent();
		thirdUserId = intent.getStringExtra("thridUserId");
		thirdUserName = intent.getStringExtra("thridUserName");
	}

	/**
	 * Disables the code button before the timer starts, so it cannot be tapped again while
	 * counting. The timer is built with 60000 and 1000 and kept in a field so onDestroy can cancel
	 * it.
	 */
	@SuppressLint("NewApi")
	final void startCountdown()
	{
		sendCodeButton.setEnabled(false);
		timer = new SmsCountDownTimer2(ThridBindActivity.this, 60000, 1000);
		timer.start();
	}

	@OnClick({ R.id.iv_thrid_relative_bind_activity_backicon})
	public void ThirdBindBack(View view)
	{
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Sets the content view from the ContentView annotation and binds the fields and click
		// methods; the third-party extras are read afterwards.
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this, "ThridBindActivity");
		readThirdUserExtras();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ThridBindActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ThridBindActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy()
	{
		// Cancels a running countdown so it does not fire after the activity is gone; timer is
		// null if startCountdown never ran.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@OnClick({ R.id.bt_thrid_relative_bind_activity_getcode})
	public void  thirdBindCodes(View view)
	{
		// The number is trimmed before validation, so leading and trailing spaces do not fail the
		// check.
		if (PhoneValidator.isValidPhone(phoneEdit.getText().toString().trim())) {
			new ThirdBindAccountCheckTask(ThridBindActivity.this).execute();
		} else {
			ToastUtil.show(ThridBindActivity.this, "手机号码格式有误!");
		}
	}

	@OnClick(R.id.bt_thrid_relative_bind_activity_submitbt)
	public void thirdBindPassword(View view)
	{
		// The analytics event is recorded before validation, so submissions with an invalid phone
		// are counted too.
		MobclickAgent.onEvent(ThridBindActivity.this, "BindingViewController");
		if (PhoneValidator.isValidPhone(phoneEdit.getText().toString().trim())) {
			// bindType 1 starts the forgot-password task and 2 starts the register task; any other
			// value, including the int default 0, starts nothing.
			if (bindType == 1) {
				new ThirdBindForgetPwdTask(ThridBindActivity.this).execute();
			}
			if (bindType == 2) {
				new ThirdBindRegisterTask(ThridBindActivity.this).execute();
			}
		} else {
			ToastUtil.show(ThridBindActivity.this, "手机号码格式有误!");
		}
	}
}
