/*
 * Its lifecycle mirrors the details screen. onCreate binds the views, registers a connectivity
 * receiver and the EventBus subscriber, adds a header to listView, reads the refund id and session
 * key, and starts the log task. onDestroy cancels the task and undoes both registrations.
 * BooleanFlag events toggle the network bar, and the only click handled is the back icon.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.Refund;
import com.lanneto.http.rq.RefundLog;
import com.lanneto.http.rq.SubRefund;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Shows the log of one refund. Goods come from the first Refund in the "refundsListGet" extra, and
 * the log is loaded by ServiceLogLoadTask.
 */
@SuppressLint("ResourceAsColor") public class ShoppingVipServiceLogActivity extends FragmentActivity implements OnClickListener {

	List<RefundLog> logs;
	List<SubRefund> subRefunds;
	DisplayImageOptions imageOptions;
	private ServiceLogLoadTask loadTask;
	ApiService helper;

	String sessionKey;
	String refundId;
	int index = 0;

	List<Map<String, Object>> logItems;
	List<Map<String, Object>> extraItems;
	@ViewInject(R.id.bnb_include_network_layout) private LinearLayout networkBar;
	@ViewInject(R.id.tv_myservice_detail_activity_refundid) private TextView refundIdView;
	@ViewInject(R.id.lv_myservice_log) ListView listView;
	@ViewInject(R.id.myservice_detail_log_list) MyListView logList;
	@ViewInject(R.id.iv_myservice_detail_activity_backicon) private ImageView backButton;
	private NetReceiver netReceiver;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * true hides the network bar and false shows it, reattaching its click listener each time; a
	 * null bar is skipped.
	 */
	public void setBottomBarVisible(boolean status)
	{
		if(networkBar != null)
		{
			networkBar.setVisibility(status ? View.GONE : View.VISIBLE);
			networkBar.setOnClickListener(new ServiceLogBackListener(this));
		}
	}

	@Override
	public void onClick(View view)
	{
		// Any view id other than the back icon is ignored.
		switch (view.getId())
		{
		case R.id.iv_myservice_detail_activity_backicon:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myservice_detail_log);

		// Binds the activity layout first, so listView exists before the header is added to it.
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShoppingVipServiceLogActivity");

		// 添加Header布局
		View headView = View.inflate(this, R.layout.head_myservice_detail_log, null);
		// The header is a separate view, so this second inject pass binds any annotated fields
		// whose ids live inside it.
		ViewUtils.inject(this, headView);
		listView.addHeaderView(headView);

		refundId = getIntent().getStringExtra("RefundID");
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
		imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
		// Requires a non-empty list under refundsListGet whose first element is a Refund, as the
		// details screen passes it; a missing extra or an empty list throws here, before the task
		// starts.
		subRefunds = ((Refund)((List)getIntent().getSerializableExtra("refundsListGet")).get(0)).getSubRefunds();
		loadTask = new ServiceLogLoadTask(this);
		// The task is given this activity and is cancelled in onDestroy if still set.
		loadTask.execute();

		refundIdView.setText(refundId);
		backButton.setOnClickListener(this);	
	}

	@Override
	protected void onDestroy() {
		if(loadTask != null) loadTask.cancel(true);
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Called by EventBus on the main thread for each posted BooleanFlag.
	 */
	public void onEventMainThread(BooleanFlag flag)
	{
		setBottomBarVisible(flag.getEnabled());
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
