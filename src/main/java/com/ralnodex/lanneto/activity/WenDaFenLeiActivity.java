/*
 * Shows two tag-flow lists, one of destinations and one of question categories. Each is built from
 * a cached JSON list, or, when the cache is missing or stale, left to DestinationLoadTask to
 * fetch. A fresh cache is parsed with Gson in onCreate and handed to initTagLayouts. That method
 * adds an all-items tag to each list and wires up adapters and tag click listeners that receive
 * this activity. A BooleanFlag event from the EventBus shows or hides the loading overlay, and the
 * back button finishes the screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanneto.http.rq.AskType;
import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.TagFlowLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WenDaFenLeiActivity extends FragmentActivity implements OnClickListener {

	TagFlowLayout destinationTagLayout;
	TagFlowLayout askTypeTagLayout;
	ApiService progressHelper;
	List<Destination> destinations;
	List<AskType> askTypes;
	private ImageView backButton;
	
	TextView destinationTitle;
	TextView askTypeTitle;
	
	Gson gson;
	
	@ViewInject(R.id.loading_layout)
	private LinearLayout loadingLayout;
	
	/**
	 * 网络连接变化的广播接收者
	 */
	private NetReceiver netReceiver;
	
	private DestinationLoadTask loadTask;
	
	private List<AskType> allAskTypes = new ArrayList<AskType>();
	
	int selectedIndex = 0;
	
	/**
	 * 实例化网络变化广播接受者
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}
	
	final void initTagLayouts() {
		// add destination option representing "全部目的地"
		Destination destination = new Destination();
		destination.setID(0);
		destination.setDestinationName("全部目的地");
		destinations.add(destination);
		AskType type = new AskType();
		type.setID(1);
		type.setTypeName("全部分类");
		askTypes.add(type);
		// 目的地标签流式布局
		destinationTagLayout = (TagFlowLayout) findViewById(R.id.destination_tag_layout);
		
		LayoutInflater mInflater = LayoutInflater.from(this);
		// The adapter gets the same list object, so the appended entry is among its tags.
		destinationTagLayout.setAdapter(new DestinationTagAdapter(
				this, destinations, mInflater));
		// 设置用户点击事件
		destinationTagLayout.setOnTagClickListener(new DestinationTagClickListener(
				WenDaFenLeiActivity.this));

		// 分类标签流式布局
		askTypeTagLayout = (TagFlowLayout) findViewById(R.id.school_tag_layout);
		
		mInflater = LayoutInflater.from(this);
		askTypeTagLayout.setAdapter(new AskTypeTagAdapter(
				this, askTypes, mInflater));
		// 设置用户点击事件
		askTypeTagLayout.setOnTagClickListener(new AskTypeTagClickListener(
				WenDaFenLeiActivity.this));
	}
	
	/**
	 * 设置是否显示等待视图(隐藏视图则可以操作应用)
	 */
	public void setLoadingVisible(boolean res){
		//获取等待视图并设置显示或者隐藏
		if (loadingLayout == null)
			return;
		// True hides the overlay, and false shows it.
		loadingLayout.setVisibility(res ? View.GONE : View.VISIBLE);
		loadingLayout
				.setOnClickListener(new FenLeiMenuClickListener(
						WenDaFenLeiActivity.this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wenda_fenlei);
		ViewUtils.inject(this);
		
		registerNetReceiver();
		StatisticsRecorder.recordEvent(WenDaFenLeiActivity.this, "WenDaFenLeiActivity");
		
		EventBus.getDefault().register(this);
		
		destinationTitle = (TextView)findViewById(R.id.destination_title);
		askTypeTitle = (TextView)findViewById(R.id.school_title);
		
		backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		
		gson = new Gson();
		
		String json = ConfigPreferences.getString(getApplicationContext(), "MuDiDiJson");
		long time = ConfigPreferences.getLong(getApplicationContext(),
				"MuDiDiJson-time", -1L);
		String fenleiJson = ConfigPreferences.getString(getApplicationContext(), "FenLeiJson");
		//获得本地缓存
		if(json == null || fenleiJson == null || System.currentTimeMillis() > (30L * 24 * 3600 * 1000 + time)){
			if(!NetworkUtils.isNetworkAvailable(this)){
				// When offline with no usable cache, only a toast is shown and the tag lists stay
				// unset.
				Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
			} else {
				loadTask = new DestinationLoadTask(this);
				loadTask.execute();
			}
		} else {
			// Each token's getType gives Gson the target list type for its JSON string.
			List<Destination> des = gson.fromJson(json,new DestinationListToken(this).getType()); 
			
			List<AskType> types = gson.fromJson(fenleiJson,new AskTypeListToken(this).getType());
			
			this.destinations = des;
			this.askTypes = types;
			
			initTagLayouts();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any click here closes the
		// screen.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Cancels a fetch still in progress. A null task means the cache was used or the network
		// was down.
		if(loadTask != null)
			loadTask.cancel(true);
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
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
	
	// 监听等待事件
	public void onEventMainThread(BooleanFlag event) {
		// 回调方法
		setLoadingVisible(event.getEnabled());
	}
}
