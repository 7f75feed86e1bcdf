/*
 * Destination search screen. It extends Activity directly, so it has no shared header and finds
 * most views by id by hand; only the loading layout is injected. onCreate registers the network
 * receiver and EventBus, prepares the image loader options and records connectivity, and then
 * initViews starts a DestinationLoadTask3 and binds the helper listeners, each of which gets this
 * activity. onStop cancels the search task, while the receiver and EventBus registration last
 * until onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Destination;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TravelsLoctionSearchActivity extends Activity{
	private ImageView backButton,searchButton,clearButton;
	/**
	 * The only injected view, filled by ViewUtils.inject in onCreate; before that,
	 * setLoadingVisible finds it null and does nothing.
	 */
	@ViewInject(R.id.loadingLayout)
	private LinearLayout progressLayout;
	EditText searchInput;
	GridView resultGrid;
	List<Destination> destinations;
	DestinationAdapter resultAdapter = new DestinationAdapter(this);
	String region, city, keyword;
	DisplayImageOptions options;
	ImageLoader imageLoader;
	private boolean connected;
	/**
	 * Starts at -1, a value no grid position can have.
	 */
	private int selectedIndex = -1;
	private DestinationLoadTask3 searchTask;
	private NetReceiver netReceiver;
	
	//注册广播接受者
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, filter);
	}
	

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.backButton);
		searchInput = (EditText) findViewById(R.id.searchInput);

		resultGrid = (GridView) findViewById(R.id.resultGrid);
		clearButton = (ImageView) findViewById(R.id.clearButton);
		searchButton = (ImageView) findViewById(R.id.searchButton);
		// The task starts as soon as the views are found, before any listener is bound and without
		// waiting for user input.
		searchTask = new DestinationLoadTask3(this);
		searchTask.execute();
		bindListeners();
	}
	private void bindListeners() {

		searchInput.setOnFocusChangeListener(new LocationSearchHintFocusListener(this));
		resultGrid.setOnItemClickListener(new LocationSearchItemClickListener(this));
		searchButton.setOnClickListener(new KeywordSubmitClickListener(this));
		backButton.setOnClickListener(new LocationSearchFinishClickListener(this));
		clearButton.setOnClickListener(new LocationSearchClearClickListener(this));
	}




	/**
	 * true hides the loading layout and false shows it; each call replaces its click listener with
	 * a new LocationSearchHideKeyboardClick.
	 */
	public void setLoadingVisible(boolean value) {
		final int flag = value ? View.GONE : View.VISIBLE;

		if (progressLayout != null) {
			progressLayout.setVisibility(flag);
			progressLayout.setOnClickListener(new LocationSearchHideKeyboardClick(this));
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "TravelsLoctionSearchActivity");
		options = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		// A snapshot taken once in onCreate; it is not refreshed when connectivity changes.
		connected = NetworkUtils.isNetworkAvailable(this);
		initViews();

	}
	
	@Override
	protected void onDestroy() {
		this.unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@SuppressWarnings("unused")
	public void onEventMainThread(BooleanFlag flag) {
		setLoadingVisible(flag.getEnabled());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TravelsLoctionSearchActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TravelsLoctionSearchActivity");
		MobclickAgent.onResume(this);
	}


	@Override
	protected void onStop() {
		// The task is cancelled when the screen stops rather than when it is destroyed. Coming
		// back to the screen does not restart it, because only onCreate, through initViews,
		// creates and starts a search task.
		if (searchTask != null) {
			searchTask.cancel(true);
		}

		super.onStop();
	}
}
