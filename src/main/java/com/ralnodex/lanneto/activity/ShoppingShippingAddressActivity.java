/*
 * Lists the user's shipping addresses, loaded through LoadAddressesTask, and offers an add button
 * and tappable rows, each handled by its own listener class. onCreate reads the intent action and
 * session key, then initViews hides the back arrow, sets the title and starts the first load. The
 * load runs again when a launched activity returns result code 20. onPause and onResume restart an
 * interrupted load through the reloadOnResume flag. A connectivity receiver and an EventBus
 * subscription last from onCreate to onDestroy, and BooleanFlag events toggle the loading overlay.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanneto.http.rq.UserAddress;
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

/**
 * 功    能：收货地址；
 */
public class ShoppingShippingAddressActivity extends Activity{

    @ViewInject(R.id.navigation_back)
    ImageView backButton;

    @ViewInject(R.id.navigation_title)
    TextView titleView;

    @ViewInject(R.id.shipping_address_list)
    ListView addressList;
    @ViewInject(R.id.shipping_address_add_button)
    Button addButton;

    @ViewInject(R.id.loading_layout)
    private LinearLayout loadingLayout;

    String action;
    String sessionKey;
    private NetReceiver netReceiver;
    List<UserAddress> addresses;
    private final int defaultMode = 1;
    private boolean networkAvailable;
    /**
     * Built during field initialization with this as its context, before onCreate has run.
     */
    BaseAdapter addressAdapter = new ShippingAddressAdapter(this);

    private LoadAddressesTask loadTask;
    private boolean reloadOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_shipping_address);
        // Must follow setContentView so the @ViewInject fields are filled before initViews uses
        // them.
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this, "ShoppingShippingAddressActivity");
        action = getIntent().getAction();
        sessionKey = AppPreferences.getString(this, "mSessionKey");
        networkAvailable = NetworkUtils.isNetworkAvailable(this);
        initViews();
    }

    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    private void initViews() {
        backButton.setVisibility(View.GONE);
        titleView.setText("收货地址");
        bindAddButton();
        // Kept in loadTask so onPause can cancel it and decide whether a reload is owed.
        loadTask = new LoadAddressesTask(this);
        loadTask.execute();
        addressList.setOnItemClickListener(new ShippingAddressItemClickListener(this));
    }

    private void bindAddButton() {
        addButton.setOnClickListener(new AddAddressClickListener(this));
    }

    /**
     * The flag is inverted: true hides the overlay and false shows it. A tap on the shown overlay
     * goes to ShippingBackClickListener.
     */
    public void setLoadingVisible(boolean param) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(param ? View.GONE : View.VISIBLE);
            loadingLayout.setOnClickListener(new ShippingBackClickListener(this));
        }
    }

    protected void onActivityResult(int nID, int nRet, Intent intent) {
        // Only result code 20 triggers a reload. Any other result, including a cancelled child
        // activity (code 0), leaves the list as it is.
        if (nRet == 20) {
            loadTask = new LoadAddressesTask(this);
            loadTask.execute();
        }
        super.onActivityResult(nID, nRet, intent);
    }

    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(BooleanFlag param) {
        setLoadingVisible(param.getEnabled());
    }

    /**
     * The load is cancelled on every pause. If it was still running, onResume starts a new one.
     */
    protected void onPause() {
        // The flag is set only when cancel reports that it stopped the task. A load that cancel
        // cannot stop leaves the flag false, so onResume does not load again.
        if(loadTask != null && loadTask.cancel(true))
            reloadOnResume = true;
        MobclickAgent.onPageEnd("ShoppingShippingAddressActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingShippingAddressActivity");
        MobclickAgent.onResume(this);
        if (reloadOnResume) {
            // The flag is cleared before restarting, so the next pause decides afresh whether this
            // new load needs repeating.
            reloadOnResume = false;
            loadTask = new LoadAddressesTask(this);
            loadTask.execute();
        }
    }

    /**
     * Takes a View so it fits the click-handler signature. It just closes the screen, since the
     * header back arrow is hidden.
     */
    public void pre(View view) {
        finish();
    }

}
