/*
 * Registration screen that checks the typed phone number. A valid number starts PhoneCheckTask
 * from the code button or RegisterTask from the register button, but only when the network was
 * available in onCreate. onCreate injects views, caches device details, a stored longitude and the
 * login channel ids from AppPreferences, and then pre-fills the phone field from the Intent. A
 * touch-down outside the focused EditText hides the soft keyboard. onPause cancels whichever of
 * the three task fields are set, and onResume restarts none of them.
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

import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.PushTagsGetResponse;
import com.lanneto.http.rq.RegisterResponse;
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

@ContentView(R.layout.activity_register)
public class RegisterActivity extends Activity {
	@ViewInject(R.id.loginphone_edit)
	EditText phoneEdit;//手机号
	@ViewInject(R.id.logincode_edit)
	EditText codeEdit;//验证码
	@ViewInject(R.id.loginpassword_edit)
	EditText passwordEdit;//密码
	@ViewInject(R.id.codesbut)
	Button sendCodeButton;
	String deviceId;
	String deviceModel;
	String deviceOs;
	String longitude; 
	/**
	 * Starts empty. Being a HashSet, adding the same tag twice keeps a single entry.
	 */
	Set<String> selectedTags=new HashSet<>();
	private boolean networkAvailable;
	private RegisterTask registerTask;
	private PhoneCheckTask sendCodeTask;
	
	private String phoneNumber;
	private int sourceType;
	
	
	RegisterResponse registerResponse;
	LoginResponse loginResponse;
	SendSmsV2Response smsResponse;
	PushTagsGetResponse pushTagsResponse;
	
	
	Boolean networkOk;
	List<String>pushTags;
	String channelId;
	String subChannelId;
	PushTagsTask loginTask;
	
	/**
	 * The starting Intent must carry extras, because getExtras() returning null would make getInt
	 * fail. A missing "deptnumber" key reads as 0.
	 */
	private void readPhoneFromIntent(){
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		sourceType = getIntent().getExtras().getInt("deptnumber");
		// Only values 1 and 2 copy the passed phone number into the field. Any other value leaves
		// the field as the layout defines it.
		if (sourceType == 1) {
			phoneEdit.setText(phoneNumber);
		} else if(sourceType == 2) {
			phoneEdit.setText(phoneNumber);
		}
	}	
	
	private void hideKeyboard(IBinder binder){
		if(binder!= null){
			InputMethodManager inputManager =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * Returns true only when the view is an EditText and the touch lies outside its window bounds.
	 * For example, with left 100, top 200, width 300 and height 80, inside means x in (100, 400)
	 * and y in (200, 280). Because the comparisons are strict, a touch at (400, 250) on the edge
	 * counts as outside. A null or non-EditText view returns false.
	 */
	private boolean isTouchOutside(View view, MotionEvent event){
		if (view!= null && (view instanceof EditText)) {
			int [] leftTop = {0, 0};
			view.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
		// Only a touch-down is checked. A null focus makes isTouchOutside return false, so
		// getWindowToken is never called on null.
		if (event.getAction()== MotionEvent.ACTION_DOWN) {
			View currentFocusedView = getCurrentFocus();
			if (isTouchOutside(currentFocusedView, event)) {
				hideKeyboard(currentFocusedView.getWindowToken());
			}
		}
		// The event is always passed on, so hiding the keyboard does not swallow the tap.
		return super.dispatchTouchEvent(event);
	}
	
	@SuppressLint("NewApi")
	final void startCountdown(){		
		// The button is disabled before the timer starts. The timer is given 60000 ms in total
		// with a 1000 ms step, which makes 60 steps.
		sendCodeButton.setEnabled(false);
		SmsCountDownTimer timer =new SmsCountDownTimer(this, 60000L, 1000L);
		timer.start();		
	}
	
	//返回
	@OnClick(R.id.register_back)
	public void RegisterBack(View view){
		this.finish();
	}
	
	//客服
	@OnClick(R.id.register_customer_service)
	public void RegisterKeFu(View view){
		startActivity(new Intent(this,ShoppingVipPcustomerServiceActivity.class));
	}
	
	
	
	//获取验证码
	@OnClick(R.id.codesbut)
	public void RegisterCodes(View view){
		// Each valid tap creates a new PhoneCheckTask, since a task instance runs only once. When
		// the network was unavailable in onCreate, the tap does nothing and shows no message.
		if(PhoneValidator.isValidPhone(phoneEdit.getText().toString().trim())){//检测手机号码
			if(networkAvailable){
				sendCodeTask  =new PhoneCheckTask(this);
				sendCodeTask.execute();
			}
		}else{
			ToastUtil.show(this, "手机号码格式有误!");
		}
	}
	
	//注册
	@OnClick(R.id.login_data)
	public void ButRegister(View view){
		// Uses the same phone check and network condition as RegisterCodes, with a new
		// RegisterTask for each tap.
		if(PhoneValidator.isValidPhone(phoneEdit.getText().toString().trim())){//检测手机号码
			if(networkAvailable){
				registerTask = new RegisterTask(this);
				registerTask.execute();
			}		
		}else{
			ToastUtil.show(this, "手机号码格式有误!");
		}
		
	}
	
	
	//有账号
	@OnClick(R.id.it_haveto)
	public void HaveAccount(View view){
		this.finish();
	}
	
	
	
	//协议
	@OnClick(R.id.customer_register_agreement)
	public void RegisterAgreement(View view){
		Intent in=new Intent();
		Bundle bl=new Bundle();
		in.setClass(this, RegisterAgreementActivity.class);
		bl.putInt("deptnumber", 2);
		in.putExtras(bl);
		startActivity(in);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this, "RegisterActivity");
		// Checked only here. Later button taps use this value even if connectivity changes.
		networkAvailable = NetworkUtils.isNetworkAvailable(this);
		if(!networkAvailable){			
			ToastUtil.show(this, "请检查你的网络~~");
		}
		deviceId = DeviceInfo.getDeviceId();
		deviceModel = DeviceInfo.getDeviceModel();
		deviceOs = DeviceInfo.getDeviceOs();

		longitude = AppPreferences.getString(this.getApplicationContext(), "YueBanLongitude");
		
		channelId = AppPreferences.getString(getApplicationContext(), "login_channelid");
		subChannelId = AppPreferences.getString(getApplicationContext(), "login_subchannelid");
		// Runs after ViewUtils.inject because it writes into phoneEdit.
		readPhoneFromIntent();
	}
	
	@Override
	protected void onPause() {
		// Each task is cancelled only if it was created. Because onResume starts none of them
		// again, the user must tap again after returning.
		if (sendCodeTask!= null) {
			sendCodeTask.cancel(true);
		}
		if (registerTask != null) {
			registerTask.cancel(true);
		}
		if (loginTask != null) {
			loginTask.cancel(true);
		}
		MobclickAgent.onPageEnd("RegisterActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterActivity");
		MobclickAgent.onResume(this);
	}
}
