/*
 * Shows a complaint or report form for one piece of content, chosen by the "deptnumber" extra, and
 * submits it through ReportSubmitTask. onCreate injects views, registers a connectivity receiver
 * and an EventBus subscriber, samples network availability once, and then fills the labels from
 * the intent extras. Publishing starts a task only when that sample was true. onPause cancels the
 * task, and BooleanFlag events on the main thread toggle the loading overlay.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanneto.http.rq.ComplainSubmitResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_yueban_report)
public class YueBanReportActivity extends Activity
{
	ComplainSubmitResponse complainResponse;

	String content;
	
	String contentTypeId;
	
	String contentId;

	int deptNumber;

	String email;

	@ViewInject(R.id.yueban_report_content)
	private EditText contentEdit;

	@ViewInject(R.id.yueban_report_content_label)
	private TextView contentLabelView;

	@ViewInject(R.id.yueban_report_content_view)
	private TextView contentView;

	@ViewInject(R.id.yueban_header_bar_loading_layout)
	private LinearLayout loadingLayout;

	@ViewInject(R.id.yueban_report_reason_label)
	private TextView reasonLabelView;

	@ViewInject(R.id.yueban_report_reason)
	EditText reasonEdit;

	@ViewInject(R.id.yueban_report_title)
	private TextView titleView;

	private NetReceiver netReceiver;

	private ReportSubmitTask publishTask;

	private boolean networkAvailable;

	boolean initialized;

	private void fillFromIntent()
	{
		// 投诉与举报都要传：deptnumber, mEmail, mContent, mId, ContentTypeID
		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry extras, because the bundle is used without a null check.
		// A missing "deptnumber" reads as 0 and so shows the report texts.
		this.deptNumber = bundle.getInt("deptnumber");
		email = bundle.getString("mEmail");
		content = bundle.getString("mContent");
		contentId = bundle.getString("mId");
		contentTypeId = bundle.getString("ContentTypeID");

		// deptnumber为1时是投诉，为0时是举报
		if (deptNumber == 1)
		{
			titleView.setText("投诉");
			contentLabelView.setText("投诉内容");
			reasonLabelView.setText("投诉原因");
			// "mEmail" goes into the editable field and "mContent" into the read-only text view.
			contentEdit.setText(email);
			contentView.setText(content);
		}

		// Any value other than 0 or 1 leaves the layout's default texts and both views unfilled.
		if (deptNumber == 0)
		{
			titleView.setText("举报");
			contentLabelView.setText("举报内容");
			reasonLabelView.setText("举报原因");
			contentEdit.setText(email);
			contentView.setText(content);
		}
		
	}

	private void registerNetReceiver()
	{
		netReceiver = new NetReceiver();
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, localIntentFilter);
	}

	@OnClick(R.id.yueban_report_back)
	public void yuebanReportBack(View paramView)
	{
		finish();
	}

	@OnClick(R.id.report_publish)
	public void yuebanReportPublish(View paramView)
	{
		// In this class networkAvailable is set only in onCreate, so a connection gained or lost
		// later is not seen here.
		if (networkAvailable)
		{
			// Each click builds a new task, because an AsyncTask instance can run only once. Only
			// the latest task is kept for cancellation in onPause.
			publishTask = new ReportSubmitTask(this);
			publishTask.execute(new Void[0]);
		}
		else
		{
			ToastUtil.show(getApplicationContext(), "网络不可用");
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(this, "YueBanReportActivity");
		initialized = true;
		// fillFromIntent runs last because it writes into the views that ViewUtils.inject bound
		// above.
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());

		fillFromIntent();
	}

	@Override
	protected void onDestroy()
	{
		// These calls undo the two registrations made in onCreate, so the receiver and the
		// EventBus subscriber do not outlive this activity.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(BooleanFlag booleanFlag)
	{
		setLoadingLayoutVisible(booleanFlag.getEnabled());
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		if (publishTask != null)
		{
			// The task is cancelled with interrupt and is not restarted in onResume, so the user
			// must publish again after a pause.
			publishTask.cancel(true);
		}

		MobclickAgent.onPageEnd("YueBanReportActivity");
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("YueBanReportActivity");

		super.onResume();

		JPushInterface.onResume(this);
	}

	/**
	 * 设置加载布局的隐藏与显示：参数为true时隐藏，否则显示
	 */
	public void setLoadingLayoutVisible(boolean isVisible)
	{
		if (loadingLayout != null)
		{
			// The mapping is inverted: true gives GONE and false gives VISIBLE.
			int visibility = !isVisible ? View.VISIBLE : View.GONE;
			loadingLayout.setVisibility(visibility);
			// A new click listener is installed on every call.
			loadingLayout.setOnClickListener(new ReportActivityClickListener(this));
		}
	}
}
