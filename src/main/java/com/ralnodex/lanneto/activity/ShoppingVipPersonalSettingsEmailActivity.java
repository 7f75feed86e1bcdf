/*
 * Edits the member's email. The current value arrives in the "Email" extra and prefills the input.
 * On save, the text is trimmed and validated, then either written into the shared
 * BitmapLoader.profiles entry at index 0, after which the screen closes, or rejected with a toast.
 * The settings screen reads that entry back when it resumes. A connectivity receiver and an
 * EventBus registration are made in onCreate and undone in onDestroy, and BooleanFlag events
 * toggle overlayLayout.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

public class ShoppingVipPersonalSettingsEmailActivity extends FragmentActivity implements OnClickListener {
	@ViewInject(R.id.back_btn_email)
	private ImageView backButton;
	
	// 保存按钮
	@ViewInject(R.id.textview_input_state)
	private TextView saveButton;
	
	@ViewInject(R.id.edittext_email)
	private EditText emailInput;
	
	//当前邮箱
	String email;
	
	//网络状态广播
	private NetReceiver netReceiver;

	private void registerNetReceiver() {
		
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
		
	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_vip_activity_personal_email_edit);

		ViewUtils.inject(this);
		registerNetReceiver();
		//注册到EventBus
		EventBus.getDefault().register(this);
		
		// 统计
		StatisticsRecorder.recordEvent(this, "ShoppingVipPersonalSettingsEmailActivity");
		
		// 获取传入的邮箱
		email = getIntent().getStringExtra("Email");
		// Leaves the input empty when no extra was passed.
		if (email != null) {
			emailInput.setText(email);
		}

		// 响应返回
		backButton.setOnClickListener(this);

		// 响应保存
		saveButton.setOnClickListener(this);

	}
	
	public static boolean isValidEmail(String value) {
		String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		return Pattern.compile(regex).matcher(value).matches();
	}
	
	/**
	 * true sets the overlay GONE and false makes it VISIBLE. A new listener replaces the old one
	 * on each call.
	 */
	public void setOverlayVisible(boolean visible){
		if(overlayLayout!=null){
			overlayLayout.setVisibility(visible ? View.GONE:View.VISIBLE );
			
			overlayLayout.setOnClickListener(
					new EmailHideKeyboardListener(
							ShoppingVipPersonalSettingsEmailActivity.this));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn_email:
			finish();
			break;

		case R.id.textview_input_state:
			String inputEmail = emailInput.getText().toString().trim();
			boolean isValidEmail = isValidEmail(inputEmail);
			// An empty string never matches the pattern, so the branches split cleanly: valid text
			// is saved, non-empty invalid text gets the format toast, and empty text gets the
			// "cannot be empty" toast.
			if (!inputEmail.isEmpty() && isValidEmail) {
				// 将数据保存到缓存中
				BitmapLoader.profiles.get(0).setMial(inputEmail);
				
				// Closing returns to the settings screen, whose onResume then shows the new
				// address from index 0.
				finish();
			} else if (!isValidEmail && !inputEmail.isEmpty()) {
				Toast.makeText(getApplicationContext(), "邮箱格式不正确",
						Toast.LENGTH_SHORT).show();
			} else if (inputEmail.isEmpty()) {
				Toast.makeText(getApplicationContext(), "邮箱不能为空",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	@Override
	protected void onDestroy() {
		
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	public void onEventMainThread(BooleanFlag hide){
		setOverlayVisible(hide.getEnabled());
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**
	 * Injected like the fields above, even though it is declared last.
	 */
	@ViewInject(R.id.linearlayout_overlay)
	private LinearLayout overlayLayout;
}
