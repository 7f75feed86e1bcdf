/*
 * Shows the full list of search results passed in by the launching screen, with a type name from
 * the same intent as its title. onCreate injects the views, registers a connectivity receiver and
 * an EventBus subscriber, reads the extras and then attaches the list adapter. onDestroy releases
 * both registrations. BooleanFlag events from the bus switch the no-network layout on or off.
 * onResume and onPause report page start and end to the analytics agent.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.FullSearchItem;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

@ContentView(R.layout.activity_pack_bigsearch_allcontent)
public class PackBigSearchAllContentActivity extends Activity {
	@ViewInject(R.id.title)
	private TextView titleView;
	@ViewInject(R.id.list_view_search_all)
	private ListView listView;
	// 无网络时显示布局
	@ViewInject(R.id.nonetwork_layout)
	private LinearLayout netErrorLayout;
	/**
	 * Filled from the "mAllFullSearch" serializable extra; it stays null if the intent carries no
	 * such extra.
	 */
	List<FullSearchItem> searchResults;
	private String typeName;
	private NetReceiver netReceiver;

	@SuppressWarnings("unchecked")
	private void readIntentExtras() {
		Intent mIntent = getIntent();
		searchResults = (List<FullSearchItem>) (mIntent
				.getSerializableExtra("mAllFullSearch"));
		typeName = mIntent.getStringExtra("mTypeName");
		// Writes to an injected view, so this method only works after ViewUtils.inject has run.
		titleView.setText(typeName);
	}

	private void initAdapter() {
		// Built after readIntentExtras, so searchResults is already filled when the adapter is
		// created.
		SearchResultAdapter adapter = new SearchResultAdapter(this);
		listView.setAdapter(adapter);
	}

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		// 注册广播接收器
		IntentFilter netFilter = new IntentFilter();
		netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, netFilter);
	}

	@OnClick(R.id.pack_left_image_btn1)
	public void packAllBack(View v) {
		finish();
	}

	/**
	 * 设置无网络 界面的显示
	 */
	public void setNetErrorVisible(boolean visible) {
		if (netErrorLayout != null) {
			// A true flag hides the no-network layout and a false flag shows it.
			netErrorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			netErrorLayout
					.setOnClickListener(new SearchHideKeyboardListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this,
				"PackBigSearchAllContentActivity");
		registerNetReceiver();
		// Paired with the unregister in onDestroy so the bus stops holding this activity once it
		// is destroyed.
		EventBus.getDefault().register(this);
		readIntentExtras();
		initAdapter();

	}

	@Override
	protected void onDestroy() {
		// 取消广播
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus 接收事件处理器
	 */
	public void onEventMainThread(BooleanFlag flag) {
		// EventBus calls this on the main thread because of the onEventMainThread name, so views
		// can be changed directly here.
		setNetErrorVisible(flag.getEnabled());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PackBigSearchAllContentActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackBigSearchAllContentActivity");
		MobclickAgent.onResume(this);
	}
}
