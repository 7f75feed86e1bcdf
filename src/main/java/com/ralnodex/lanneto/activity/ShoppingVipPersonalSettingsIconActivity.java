/*
 * Lets the user pick a profile icon, either from a grid of remote images or from the gallery
 * through MultiImageSelectorActivity, shows it in iconView, and on save writes it into the first
 * entry of BitmapLoader.profiles. Both ways of picking share selectedPaths and selectedUrls, and
 * each pick clears both lists, so only one choice is pending at a time. onCreate injects the
 * views, registers a connectivity receiver and EventBus, and starts a LoadIconListTask. onDestroy
 * cancels the task and releases both registrations. BooleanFlag events show or hide the network
 * error layout.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ShoppingVipPersonalSettingsIconActivity extends
		FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	

	@ViewInject(R.id.shopping_vip_personal_settings_icon_back)
	private ImageView backButton;

	@ViewInject(R.id.shopping_vip_personal_settings_icon_save)
	private TextView saveButton;

	@ViewInject(R.id.shopping_vip_personal_settings_icon_select_icon)
	private ImageView iconView;
	

	@ViewInject(R.id.shopping_vip_personal_settings_icon_refresh_layout)
	private LinearLayout refreshLayout;

	@ViewInject(R.id.shopping_vip_personal_settings_icon_list)
	GridView iconGrid;

	int index = 0;
	List<String> iconUrls;
	IconGridAdapter iconAdapter;
	private LoadIconListTask iconLoadTask;
	ApiService dialog;

	DisplayImageOptions displayOptions;

	/**
	 * Local file paths returned by the gallery picker. onActivityResult replaces this list object
	 * rather than refilling it.
	 */
	private List<String> selectedPaths = new ArrayList<String>();
	/**
	 * Remote URLs chosen from the grid. It holds at most one entry, because onItemClick clears the
	 * list before adding.
	 */
	private List<String> selectedUrls = new ArrayList<String>();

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
					.setOnClickListener(new IconHideKeyboardListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_vip_personal_settings_icon);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(
				ShoppingVipPersonalSettingsIconActivity.this,
				ShoppingVipPersonalSettingsIconActivity.class.getSimpleName());

		displayOptions = LanneToApplication.getInstance()
				.createRoundedLoadingOptions();

		String imgUrl = getIntent().getStringExtra("IconImage");
		Log.d("ShoppingVipPersonalSettingsIconActivity", "IconImage:"+imgUrl);
		if (imgUrl != null && !imgUrl.equals("")) {
			if(imgUrl.contains("http://") || imgUrl.contains("https://")){
				ImageLoader.getInstance().displayImage(imgUrl, iconView,
						displayOptions);
			}else{
				
				ImageLoader.getInstance().displayImage("file:///" + imgUrl, iconView,
						displayOptions);
			}	

		}

		backButton.setOnClickListener(this);
		iconView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		refreshLayout.setOnClickListener(this);
		iconAdapter = new IconGridAdapter(this);
		iconLoadTask = new LoadIconListTask(this);
		// The task is kept in a field so onDestroy can cancel it if the activity closes while it
		// is still running.
		iconLoadTask.execute();
		iconGrid.setOnItemClickListener(this);
	}

	@Override
	protected void onDestroy() {
		if (iconLoadTask != null) {
			iconLoadTask.cancel(true);
		}
		// These releases pair with the registerReceiver and EventBus register calls in onCreate.
		// Both must have run before this point, or the calls fail.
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
		case R.id.shopping_vip_personal_settings_icon_back:
			finish();
			break;
		case R.id.shopping_vip_personal_settings_icon_refresh_layout:
			// Each refresh starts a new task and overwrites the field, so onDestroy cancels only
			// the most recent one.
			iconLoadTask = new LoadIconListTask(this);
			iconLoadTask.execute();
			break;
		case R.id.shopping_vip_personal_settings_icon_save:
			// A gallery pick takes priority over a grid URL. Whichever one is saved, the other
			// icon field on the profile is set to "". If nothing was picked, the click does
			// nothing and the screen stays open.
			if (selectedPaths != null && selectedPaths.size() > 0) {
				BitmapLoader.profiles.get(0).setIcon(selectedPaths.get(0));
				BitmapLoader.profiles.get(0).setIconNet("");
				finish();
			}else if(selectedUrls != null && selectedUrls.size() > 0){
				BitmapLoader.profiles.get(0).setIconNet(selectedUrls.get(0));
				BitmapLoader.profiles.get(0).setIcon("");
				finish();
			}
			break;
		case R.id.shopping_vip_personal_settings_icon_select_icon: {
			Intent intent = new Intent(getApplicationContext(),
					MultiImageSelectorActivity.class);

			// Asks the selector for at most one image and offers the camera. Only the first result
			// is used later.
			intent.putExtra("show_camera", true);
			intent.putExtra("max_select_count", 1);

			intent.putExtra("select_count_mode", 1);

			startActivityForResult(intent, REQUEST_IMAGE);

		}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Clearing both lists drops any earlier gallery pick, so save will use this grid URL.
		selectedPaths.clear();
		selectedUrls.clear();
		// Requires iconUrls to be non-null and to hold an entry at this position before the grid
		// is clicked.
		String url = iconUrls.get(position);
		selectedUrls.add(url);
		ImageLoader.getInstance().displayImage(selectedUrls.get(0),
				iconView, displayOptions);
	}

	/**
	 * The same code is used to send the picker request and to recognise its result.
	 */
	private static final int REQUEST_IMAGE = 2;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {

			selectedUrls.clear();
			selectedPaths.clear();
			
			// The returned list replaces selectedPaths. get(0) below assumes it holds at least one
			// path.
			selectedPaths = data
					.getStringArrayListExtra("select_result");

			ImageLoader.getInstance().displayImage(
					"file:///" + selectedPaths.get(0), iconView,
					displayOptions);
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
