/*
 * Screen that loads data with a SubTractLoadTask for a list backed by RentSubTractAdapter, but
 * only when a session key is stored in preferences; without a key it shows a login toast, opens
 * LoginActivity and closes itself. A NetReceiver for connectivity changes is registered in
 * onCreate and unregistered in onDestroy. BooleanFlag events delivered through EventBus on the
 * main thread toggle the retry layout. The load task is cancelled in onPause and started afresh in
 * onResume when that cancel succeeded, so a load cut short by leaving the screen is repeated on
 * return.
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

import com.lanneto.http.rq.SubTract;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShoppingVIPRentActivity extends Activity {
    private Intent incomingIntent;
    private boolean netConnected;

    @ViewInject(R.id.titleText)
    TextView titleText;
    @ViewInject(R.id.loadingIcon)
    ImageView loadingIcon;
    @ViewInject(R.id.subTractList)
    ListView subTractList;
    @ViewInject(R.id.summaryText)
    TextView summaryText;
    private SubTractLoadTask loadTask;
    /**
     * Holds the result of the last cancel(true) in onPause; onResume resets it to false before
     * reloading, so each successful cancel causes exactly one reload.
     */
    private boolean loadCancelled;
    /**
     * Built during construction with this activity, before onCreate and before any view field has
     * been injected.
     */
    BaseAdapter listAdapter = new RentSubTractAdapter(this);
    public List<SubTract> subTracts;
    String sessionKey;

    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;

    @ViewInject(R.id.retryLayout)
    private LinearLayout retryLayout;
    private NetReceiver netReceiver;
    /**
     * The receiver is kept in a field so onDestroy can unregister the same instance; registration
     * happens before the login check, so it is in place on both onCreate paths.
     */
    private void registerNetReceiver(){
        netReceiver = new NetReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(netReceiver, filter);
    }

    /**
     * Set from the launching intent only on the logged-in path of onCreate, so it stays null when
     * the screen redirects to login.
     */
    String tradeMessage;

    /**
     * Called from onCreate and again from onResume; each call replaces loadTask, so onPause always
     * cancels the most recent task.
     */
    private void loadRentData(){
        loadingIcon.setVisibility(View.GONE);
        titleText.setText("租赁补扣");
        loadTask = new SubTractLoadTask(this);
        loadTask.execute();
    }

    /**
     * True hides the retry layout and false shows it, e.g. a BooleanFlag whose getEnabled() is
     * true gives View.GONE; a new RentBackClickListener is attached on every call, and nothing
     * happens if injection left retryLayout null.
     */
    public void setRetryVisible(boolean visibility){
        if(retryLayout != null){
            int v = visibility ? View.GONE : View.VISIBLE;
            retryLayout.setVisibility(v);
            retryLayout.setOnClickListener(new RentBackClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_vip_rent);
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this,"ShoppingVIPRentActivity");
        sessionKey = AppPreferences.getString(this, "mSessionKey");
        // A null or empty stored key is treated as logged out.
        if(sessionKey!=null && !sessionKey.isEmpty()){
            netConnected = NetworkUtils.isNetworkAvailable(ShoppingVIPRentActivity.this);
            imageOptions=LanneToApplication.getInstance().createLoadingOptions();
            imageLoader=LanneToApplication.getInstance().getImageLoader();

            incomingIntent = getIntent();
            tradeMessage=incomingIntent.getStringExtra("trade_message_to_rent");
            loadRentData();
        }else {
            ToastUtil.show(ShoppingVIPRentActivity.this, "你还没有登陆，请先登录哦");
            MobclickAgent.onEvent(ShoppingVIPRentActivity.this, "LoginViewController");
            Intent i=new Intent(ShoppingVIPRentActivity.this,LoginActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // onCreate always registers netReceiver before branching, so this unregister has a
        // matching registration even after the login redirect.
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted BooleanFlag, so the retry layout can
     * be changed directly.
     */
    public void onEventMainThread(BooleanFlag bf){
        setRetryVisible(bf.getEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The task is cancelled here; if it was still running, onResume starts the load again.
        if(loadTask != null)
            loadCancelled = loadTask.cancel(true);
        MobclickAgent.onPageEnd("ShoppingVIPRentActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVIPRentActivity");
        MobclickAgent.onResume(this);
        if(loadCancelled){
            loadCancelled = false;
            loadRentData();
        }
    }

    /**
     * Public with a single View parameter, which is the form an android:onClick handler takes; it
     * only closes the screen.
     */
    public void pre(View v){
        finish();
    }
}
