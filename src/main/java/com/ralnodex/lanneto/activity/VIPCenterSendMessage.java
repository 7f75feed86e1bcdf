/*
 * Shows a screen for sending a message. It reads the recipient from the launching intent and the
 * session key from stored preferences. Clicks on the close and send buttons go to listener objects
 * that receive this activity, and a BooleanFlag event posted on the EventBus shows or hides a
 * loading overlay. The network receiver and the EventBus registration made in onCreate are both
 * undone in onDestroy, and any running send task is cancelled when the screen pauses.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class VIPCenterSendMessage extends Activity{
	String sendMessageTo;
	String sessionKey;
	String content;
	public String recipientName;
	@ViewInject(R.id.vip_center_close_btn)
	ImageView closeButton;
	@ViewInject(R.id.vip_center_send_btn)
	ImageView sendButton;
	@ViewInject(R.id.vip_center_promotion_text)
	EditText messageInput;
	
	protected SendMessageTask sendTask;
	private Intent intent;
	
	@ViewInject(R.id.loading_layout)
	private LinearLayout loadingLayout;
	
	/**
	 * 网络连接变化的广播接收者
	 */
	private NetReceiver netReceiver;
	
	/**
	 * 实例化网络变化广播接受者
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	private void bindClickListeners() {
		// 关闭
		closeButton.setOnClickListener(new SendMessageExitListener(this));
		// 发送
		sendButton.setOnClickListener(new SendMessageSubmitListener(this));
	}
	
	/**
	 * 设置是否显示等待视图(隐藏视图则可以操作应用)
	 */
	public void setLoadingVisible(boolean res) {
		// 获取等待视图并设置显示或者隐藏
		if (loadingLayout != null) {
			// The flag is inverted: true hides the overlay and frees the screen, while false shows
			// it. A new click listener is attached on each call.
			loadingLayout.setVisibility(res ? View.GONE : View.VISIBLE);
			loadingLayout.setOnClickListener(new SendMessageClearListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_center_send_message);
        // Injection must come after setContentView, because the annotated views are looked up in
        // the inflated layout.
        ViewUtils.inject(this);
        
        registerNetReceiver();
        EventBus.getDefault().register(this);
        
        StatisticsRecorder.recordEvent(this, "VIPCenterSendMessage");
        
        sessionKey = AppPreferences.getString(this, "mSessionKey");
        
        intent = getIntent();
		// This is null when the caller did not put this extra.
		sendMessageTo = intent.getStringExtra("send_message_to");
        
        bindClickListeners();
        
    }
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	// 监听等待事件
	public void onEventMainThread(BooleanFlag event) {
		// 回调方法
		setLoadingVisible(event.getEnabled());
	}
	
	@Override
    public void onPause(){  
		super.onPause();
		// Cancelling here stops a pending send once the screen leaves the foreground. A null task
		// means no send was started.
		if (sendTask != null)
			sendTask.cancel(true);
		
		MobclickAgent.onPageEnd("VIPCenterSendMessage"); 
        MobclickAgent.onPause(this);  
    }  
	
	@Override
    public void onResume() {  
        super.onResume();  
        MobclickAgent.onPageStart("VIPCenterSendMessage"); 
        MobclickAgent.onResume(this);  
    }  
}
