/*
 * Shows the log entries of one order, whose id comes from the launching intent, with that id
 * printed above a list backed by TradeLogAdapter. onCreate reads the session key and the trade id
 * and starts a TradeLogLoader at once, with no login check of its own. Connectivity broadcasts are
 * received between onCreate and onDestroy, and BooleanFlag events toggle the retry layout. onPause
 * cancels the loader, and onResume does not start it again.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.OrderLog;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShoppingVIPTradeLog extends Activity {
    @ViewInject(R.id.titleText)
    TextView titleText;
    @ViewInject(R.id.loadingIcon)
    ImageView loadingIcon;
    @ViewInject(R.id.orderNoText)
    TextView orderNoText;
    @ViewInject(R.id.logList)
    ListView logList;

    /**
     * Read from preferences but not checked here, so it may be null or empty when the loader
     * starts.
     */
    String sessionKey;
    /**
     * If the intent carries no such extra this is null, and string concatenation then shows the
     * header prefix followed by "null".
     */
    String tradeId;
    private Intent incomingIntent;
    private boolean netConnected;
    private TradeLogLoader loadTask;
    List<OrderLog> orderLogs;
    BaseAdapter logAdapter = new TradeLogAdapter(this);

    @ViewInject(R.id.retryLayout)
    private LinearLayout retryLayout;
    private NetReceiver netReceiver;
    private void registerNetReceiver(){
        netReceiver = new NetReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(netReceiver, filter);
    }


    /**
     * Needs tradeId set and the views injected, which is why onCreate calls it last.
     */
    private void loadOrderLog(){
        loadingIcon.setVisibility(View.GONE);
        titleText.setText("订单日志");
        orderNoText.setText("订单编号：" + tradeId);
        loadTask = new TradeLogLoader(this);
        loadTask.execute();
    }

    /**
     * True hides the retry layout and false shows it; a new TradeLogBackListener is attached on
     * every call, and nothing happens if retryLayout is null.
     */
    public void setRetryVisible(boolean visibility){
        if(retryLayout != null){
            int v = visibility ? View.GONE : View.VISIBLE;
            retryLayout.setVisibility(v);
            retryLayout.setOnClickListener(new TradeLogBackListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_log);
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this,"ShoppingVIPTradeLog");
        sessionKey = AppPreferences.getString(this, "mSessionKey");
        incomingIntent = getIntent();
        tradeId=incomingIntent.getStringExtra("trade_message_to_log_trade_id");
        netConnected = NetworkUtils.isNetworkAvailable(ShoppingVIPTradeLog.this);
        loadOrderLog();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(BooleanFlag bf){
        setRetryVisible(bf.getEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(loadTask != null)
            loadTask.cancel(true);
        MobclickAgent.onPageEnd("ShoppingVIPTradeLog");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVIPTradeLog");
        MobclickAgent.onResume(this);
    }

    /**
     * Public with a single View parameter, the form an android:onClick handler takes; it only
     * closes the screen.
     */
    public void pre(View v){
        finish();
    }
}
