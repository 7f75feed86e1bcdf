/*
 * Shows the user's coupons in a three-page ViewPager, with tab labels and a sliding indicator one
 * third of the screen wide. onCreate requires a stored session key. With a key it builds the views
 * and starts LoadCouponCountsTask; without one it shows a login prompt, opens LoginActivity and
 * finishes. onClick maps the tabs to pages 0 to 2, and page changes go to
 * UserCouponsPageChangeListener. The connectivity receiver and EventBus subscription are
 * registered before the login check and removed in onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 功    能：优惠券列表；
 */
public class ShoppingUserCoupons extends FragmentActivity implements View.OnClickListener {

    @ViewInject(R.id.navigation_back)
    ImageView backButton;

    @ViewInject(R.id.navigation_title)
    TextView titleView;

    @ViewInject(R.id.user_coupons_view_pager)
    ViewPager viewPager;
    @ViewInject(R.id.tab_1)
    TextView firstTab;
    @ViewInject(R.id.tab_2)
    TextView secondTab;
    @ViewInject(R.id.tab_3)
    TextView thirdTab;
    @ViewInject(R.id.selected_indicator)
    View indicatorView;

    String sessionKey;
    private PullToRefreshListView firstList;
    private PullToRefreshListView secondList;
    private PullToRefreshListView thirdList;

    /**
     * Screen width in pixels, set in initViews and used to size the indicator.
     */
    int screenWidth;
    private boolean networkAvailable;
    private LoadCouponCountsTask loadTask;

    @ViewInject(R.id.loading_layout)
    private LinearLayout loadingLayout;
    private NetReceiver netReceiver;

    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    private void initViews() {
        loadTask = new LoadCouponCountsTask(this);
        loadTask.execute();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // The cast requires the indicator's parent to be a LinearLayout, since the type of the
        // params comes from the parent.
        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        // Integer division: a 1080-pixel screen gives a 360-pixel indicator, and a 1000-pixel
        // screen gives 333, dropping the remainder.
        indicatorParams.width = screenWidth / 3;
        indicatorView.setLayoutParams(indicatorParams);
        // The back arrow is hidden, so leaving the screen goes through pre or the loading
        // overlay's listener.
        backButton.setVisibility(View.GONE);
        titleView.setText("优惠券");
        LayoutInflater inflater = getLayoutInflater();

        // Each inflate builds a fresh view tree, so inflating the same layout three times yields
        // three independent lists, even though they share one view ID.
        View view = inflater.inflate(R.layout.shopping_user_coupons_single, null);
        firstList = (PullToRefreshListView) view.findViewById(R.id.shopping_user_coupons_listview);
        view = inflater.inflate(R.layout.shopping_user_coupons_single, null);
        secondList = (PullToRefreshListView) view.findViewById(R.id.shopping_user_coupons_listview);
        view = inflater.inflate(R.layout.shopping_user_coupons_single, null);
        thirdList = (PullToRefreshListView) view.findViewById(R.id.shopping_user_coupons_listview);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        // With a limit of 3, all three pages stay alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new UserCouponsPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new UserCouponsPageChangeListener(this));
    }

    public void setLoadingVisible(boolean param) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(param ? View.GONE : View.VISIBLE);
            // The flag is inverted: true hides the overlay and false shows it.
            loadingLayout.setOnClickListener(new UserCouponsBackClickListener(this));
        }
    }

    public void pre(View view) {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()){
            // Tab order matches page index: tab_1 is 0, tab_2 is 1 and tab_3 is 2.
            case R.id.tab_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_3:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_user_coupons);
        ViewUtils.inject(this);
        // Registered before the login check, so even the branch that finishes at once leaves a
        // receiver and a subscriber that onDestroy can unregister.
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this, "ShoppingUserCoupons");
        sessionKey = AppPreferences.getString(this, "mSessionKey");
        networkAvailable = NetworkUtils.isNetworkAvailable(this);

        // A null key and an empty key both count as logged out.
        if (sessionKey != null && !sessionKey.isEmpty()) {
            initViews();
        } else {
            ToastUtil.show(this, "你还没有登陆，请先登录哦");
            MobclickAgent.onEvent(this, "LoginViewController");
            startActivity(new Intent(this, LoginActivity.class));
            // Calling finish after startActivity removes this screen, so going back from login
            // does not return here.
            finish();
        }
    }

    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(BooleanFlag param) {
        setLoadingVisible(param.getEnabled());
    }

    protected void onPause() {
        super.onPause();
        // The count load is cancelled on every pause, and onResume does not start it again.
        if(loadTask != null)
            loadTask.cancel(true);
        MobclickAgent.onPageEnd("ShoppingUserCoupons");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses the same name as onPageEnd in onPause, so every start has a matching
        // end.
        MobclickAgent.onPageStart("ShoppingUserCoupons");
        MobclickAgent.onResume(this);
    }
}
