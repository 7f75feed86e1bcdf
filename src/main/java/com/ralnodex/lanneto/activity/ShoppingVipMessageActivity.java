/*
 * Acts as a message-centre hub with entries for private messages, system messages and customer
 * service, each opening its own activity. onCreate starts a MessageSyncRunnable on a new thread
 * and runs a MessageLoadTask. Every resume after the first runs a fresh MessageLoadTask, so the
 * screen reloads when the user comes back from a sub-screen. The connectivity receiver and
 * EventBus subscription are registered in onCreate and released in onDestroy. BooleanFlag events
 * toggle the error bar.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.UserMessage;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShoppingVipMessageActivity extends FragmentActivity implements View.OnClickListener {
    @ViewInject(R.id.vipmsg_private_message_entry)
    private RelativeLayout privateMessageEntry;
    @ViewInject(R.id.vipmsg_system_message_entry)
    private RelativeLayout systemMessageEntry;
    @ViewInject(R.id.vipmsg_customer_service_message_entry)
    private RelativeLayout customerServiceEntry;
    @ViewInject(R.id.vipmsg_private_unread_count)
    TextView privateUnreadText;
    @ViewInject(R.id.vipmsg_system_unread_count)
    TextView systemUnreadText;
    @ViewInject(R.id.vipmsg_back_button)
    private ImageView backButton;
    String sessionKey;
    ApiService prefHelper;
    int unreadCount = 0;
    List<UserMessage> privateMessages;
    private MessageLoadTask loadTask;
    List<UserMessage> systemMessages;
    @ViewInject(R.id.error_bar)
    private LinearLayout errorBar;
    private NetReceiver netReceiver;
    /**
     * Counts onResume calls; the first call follows onCreate, which has already started a load, so
     * only later calls start another one.
     */
    private int resumeCount = 0;

    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    public void setErrorBarVisible(boolean e) {
        // The view comes from injection, so a missing view or an early event simply does nothing.
        if (errorBar == null) {
            return;
        }
        // Passing true hides the bar and false shows it; the argument is the BooleanFlag's enabled
        // value.
        if (e) {
            errorBar.setVisibility(View.GONE);
        } else {
            errorBar.setVisibility(View.VISIBLE);
        }
        errorBar.setOnClickListener(new MessageErrorBarListener(this));
    }

    // 界面上控件的点击事件
    @Override
    public void onClick(View v) {
        // Taps that arrive too soon after a previous one are dropped, so a double tap cannot open
        // the same activity twice.
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        Intent intent;
        switch (viewId) {
            // 私信列表的点击事件
            case R.id.vipmsg_private_message_entry:
                intent = new Intent(this, ShoppingVipPrivateMessageActivity.class);
                MobclickAgent.onEvent(getApplicationContext(), "MCmessageViewController");
                startActivity(intent);
                break;
            // 系统消息的点击事件
            case R.id.vipmsg_system_message_entry:
                intent = new Intent(this, ShoppingVipSystemMessageActivity.class);
                MobclickAgent.onEvent(getApplicationContext(), "MCmessageViewController");
                startActivity(intent);
                break;
            // 客户服务的点击事件
            case R.id.vipmsg_customer_service_message_entry:
                // Only the customer-service entry checks connectivity first; without a network it
                // shows a short toast and opens nothing.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
                    break;
                }
                intent = new Intent(this, ShoppingVipPcustomerServiceActivity.class);
                MobclickAgent.onEvent(getApplicationContext(), "ChatViewController");
                startActivity(intent);
                break;
            // 后退按钮的点击事件
            case R.id.vipmsg_back_button:
                finish();
                break;
        }
    }

    // 消息中心的主界面的初始代码，通过Id找到对应布局效果图上的各个界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_message);
        ViewUtils.inject(this);
        registerNetReceiver();
        StatisticsRecorder.recordEvent(this, "ShoppingVipMessageActivity");
        EventBus.getDefault().register(this);

        // The sync thread starts before sessionKey is read and before any listener is attached.
        new Thread(new MessageSyncRunnable(this)).start();

        sessionKey = AppPreferences.getString(this, "mSessionKey");
        backButton.setOnClickListener(this);
        privateMessageEntry.setOnClickListener(this);
        systemMessageEntry.setOnClickListener(this);
        customerServiceEntry.setOnClickListener(this);
        loadTask = new MessageLoadTask(this);
        // This is the only task whose reference is kept; onDestroy cancels it through loadTask.
        loadTask.execute();
    }

    // 销毁前注销
    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // cancel(true) asks the load started in onCreate to stop so it does not run on after
            // the activity is gone.
            loadTask.cancel(true);
        }
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 主线程进行网络监测
    public void onEventMainThread(BooleanFlag e) {
        setErrorBarVisible(e.getEnabled());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        // Skipped on the first resume, right after onCreate, to avoid a duplicate load; later
        // resumes reload the data.
        if (resumeCount != 0) {
            new MessageLoadTask(this).execute();
        }
        // The counter is incremented before super.onResume, so it is already 1 once the first
        // resume completes.
        resumeCount++;
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
