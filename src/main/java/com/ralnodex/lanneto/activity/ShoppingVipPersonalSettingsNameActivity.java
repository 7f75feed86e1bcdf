/*
 * Edits the profile nickname. The Name extra fills the input, and save trims the text and writes
 * it to the first entry of BitmapLoader.profiles before closing. A connectivity receiver and an
 * EventBus subscription are registered in onCreate and released in onDestroy. BooleanFlag events
 * toggle the network error layout.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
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

public class ShoppingVipPersonalSettingsNameActivity extends FragmentActivity
		implements View.OnClickListener {

	@ViewInject(R.id.shopping_vip_personal_settings_name_back)
	private ImageView backButton;

	@ViewInject(R.id.shopping_vip_personal_settings_name_save)
	private TextView saveButton;

	@ViewInject(R.id.shopping_vip_personal_settings_name_input)
	private EditText nameInput;

	private String originalName;
	@ViewInject(R.id.except)
	private LinearLayout networkErrorLayout;
	private NetReceiver netReceiver;
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * Passing true hides the error layout and passing false shows it. Nothing happens when the
	 * field is null.
	 */
	public void setErrorVisible(boolean visible) {
		if (networkErrorLayout != null) {
			networkErrorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			networkErrorLayout
					.setOnClickListener(new NameRetryListener(this));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_vip_personal_settings_name);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(
				ShoppingVipPersonalSettingsNameActivity.this,
				ShoppingVipPersonalSettingsNameActivity.class.getSimpleName());

		originalName = getIntent().getStringExtra("Name");
		// A null or empty extra leaves the input as the layout defines it.
		if (originalName != null && !"".equals(originalName)) {
			nameInput.setText(originalName);
		}
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(BooleanFlag result) {
		setErrorVisible(result.getEnabled());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopping_vip_personal_settings_name_back:
			finish();
			break;
		case R.id.shopping_vip_personal_settings_name_save:

			String name = nameInput.getText().toString();
			// Surrounding whitespace is removed before the empty check. For example, "  Ann " is
			// saved as "Ann", and "   " becomes "" and is refused.
			name = name.trim();
			if (!name.isEmpty()) {
				// Requires BitmapLoader.profiles to hold at least one entry. The change is made in
				// memory, and the screen closes only after it.
				BitmapLoader.profiles.get(0).setName(name);
				finish();
			}
			else{
				// The toast says the nickname cannot be empty, and the screen stays open so the
				// user can correct it.
				Toast.makeText(getApplicationContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
