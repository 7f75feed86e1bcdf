/*
 * Lets the user turn one Wi-Fi option on or off. onCreate shows the value stored under
 * "wifi_type", taps on the icon flip only the in-memory flag and the icon, and the submit button
 * alone writes the value back to preferences; back closes without saving.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

public class TravelsSettingActivity extends Activity
{

	private boolean firstRun = true;
	@ViewInject(R.id.activity_travels_setting_wifi_icon)
	private ImageView wifiIcon;
	private boolean wifiEnabled;
	
	@OnClick(R.id.activity_travels_setting_back)
	public void back(View v)
	{
		finish();
	}
	
	@OnClick(R.id.activity_travels_setting_submit)
	public void done(View v)
	{
		// A fast repeat tap does nothing and the screen stays open.
		if(!NetworkUtils.isFastDoubleClick())
		{
			// Saves the state the icon currently shows, then closes.
			AppPreferences.putBoolean(this, "wifi_type", wifiEnabled);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_setting);
		ViewUtils.inject(this);
		
		StatisticsRecorder.recordEvent(this, "TravelsSettingActivity");
		
		if(firstRun)
		{
			wifiEnabled = true;
			firstRun = false;
		}
		
		// Both branches copy the stored value into wifiEnabled and differ only in the icon:
		// checked for true, unchecked for false.
		boolean wifiType = AppPreferences.getBoolean(this, "wifi_type");
		
		if(wifiType == true)
		{
			wifiIcon.setImageResource(R.drawable.txb_check_on);
			wifiEnabled = wifiType;
		}
		else
		{
			wifiIcon.setImageResource(R.drawable.txb_check_off);
			wifiEnabled = wifiType;
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("TravelsSettingActivity");
		MobclickAgent.onPause(this);		
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("TravelsSettingActivity");
		MobclickAgent.onResume(this);
	}
	
	@OnClick(R.id.activity_travels_setting_wifi_icon)
	public void wifi(View v)
	{
		// Fast repeat taps are ignored and the icon keeps its state.
		if(!NetworkUtils.isFastDoubleClick())
		{
			// Only the icon and wifiEnabled change here; nothing is saved until done runs.
			if(wifiEnabled == true)
			{
				wifiIcon.setImageResource(R.drawable.txb_check_off);
				wifiEnabled = false;
			}
			else if(wifiEnabled == false)
			{
				wifiIcon.setImageResource(R.drawable.txb_check_on);
				wifiEnabled = true;
			}
		}
	}
}
