/*
 * Shows the user's browsing history in a pull-to-refresh product grid, with each load started
 * through its own LoadBrowsersTask instance. onCreate wires the header buttons, grid listeners and
 * footer labels, then starts the first load. Pulling down resets page to 1 and starts a refresh
 * task; pulling up advances page and starts a load-more task. Tapping a cell opens the product
 * details for the Browser at that index in products. A connectivity receiver and an EventBus
 * subscription last from onCreate to onDestroy, and BooleanFlag events from the bus toggle the
 * loading overlay.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Browser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 功    能：浏览历史；
 */
public class ShoppingSeenList extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<GridView> {


    @ViewInject(R.id.product_list_back_button)
    private ImageView backButton;
    @ViewInject(R.id.product_list_search_button)
    private ImageView searchButton;
    @ViewInject(R.id.product_list_cart_button)
    private ImageView cartButton;
    @ViewInject(R.id.product_list_grid)
    PullToRefreshGridView productGrid;
    /**
     * There is one field per kind of load so onDestroy can cancel each one. A new refresh or
     * load-more replaces the previous instance held in its field.
     */
    private LoadBrowsersTask initialTask;
    private LoadBrowsersTask refreshTask;
    private LoadBrowsersTask loadMoreTask;

    @ViewInject(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @ViewInject(R.id.loading_layout)
    private LinearLayout loadingLayout;

    ShoppingSeenListAdapter adapter;

    /**
     * This is the page to request. It starts at 1, goes back to 1 after a pull-down, and rises by
     * one with each pull-up.
     */
    int page = 1;

    String sessionKey;
    DisplayImageOptions imageOptions;
    ApiService helper;

    /**
     * onItemClick indexes this list by grid position, so its order has to match the order of the
     * cells shown.
     */
    List<Browser> products;
    List<Browser> cachedProducts;

    boolean isRefreshing;
    int offset = 0;

    private NetReceiver netReceiver;

    /**
     * Listens for connectivity changes while the activity lives. onDestroy unregisters this same
     * instance, so this method must run exactly once per onCreate.
     */
    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * The flag is inverted: true hides the overlay (GONE) and false shows it. Each call attaches a
     * fresh ShoppingSeenListClickListener, which replaces the previous one.
     */
    public void setLoadingVisible(boolean param) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(param ? View.GONE : View.VISIBLE);
            loadingLayout.setOnClickListener(new ShoppingSeenListClickListener(this));
        }
    }

    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.product_list_back_button:
                finish();
                break;

            case R.id.product_list_search_button:
            {
                // Search is opened with deptnumber 0 in its extras, and an analytics event is sent
                // just before the launch.
                Intent intent = new Intent(getApplicationContext(),PackTravelsSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("deptnumber", 0);
                intent.putExtras(bundle);
                MobclickAgent.onEvent(getApplicationContext(), "SearchViewController");
                startActivity(intent);
                break;
            }

            case R.id.product_list_cart_button:
            {
                Intent intent = new Intent(getApplicationContext(), ShoppingCarActivity.class);
                MobclickAgent.onEvent(getApplicationContext(), "ShoppingCartViewController");
                startActivity(intent);
                break;
            }

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_selllist);
        // Injection must come after setContentView, because it fills the @ViewInject fields from
        // the inflated layout. Every later use of the buttons and the grid depends on it.
        ViewUtils.inject(this);
        registerNetReceiver();
        // Subscribes onEventMainThread to BooleanFlag events. EventBus delivers these on the UI
        // thread, so the overlay can be changed directly.
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this, "ShoppingSeenList");

        sessionKey = AppPreferences.getString(this.getApplicationContext(), "mSessionKey");
        imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);

        // The proxy for (false, true) covers only the end loading layout. These labels therefore
        // apply to the pull-up load-more, not to the pull-down header.
        productGrid.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_label_init));
        productGrid.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_label_ing));
        productGrid.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_label_release));
        productGrid.setOnRefreshListener(this);
        productGrid.setOnItemClickListener(this);

        adapter = new ShoppingSeenListAdapter(this);
        // The first load is kept in its own field so onDestroy can cancel it if the screen closes
        // before the load ends.
        initialTask = new LoadBrowsersTask(this);
        initialTask.execute();
    }

    protected void onDestroy() {
        // Pending loads are cancelled before teardown. The null checks cover loads that never
        // started, such as refresh and load-more when the user never pulled the grid.
        if(initialTask != null)
            initialTask.cancel(true);
        if(refreshTask != null)
            refreshTask.cancel(true);
        if(loadMoreTask != null)
            loadMoreTask.cancel(true);
        // Pairs with the registrations in onCreate; leaving out either removal would keep the
        // receiver or the subscriber attached after the activity is gone.
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(BooleanFlag param) {
        setLoadingVisible(param.getEnabled());
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long index) {
        // ignore repeated quick clicks
        if(NetworkUtils.isFastDoubleClick()) return;

        // position indexes products directly, so tapping the third cell reads products.get(2). The
        // ID is sent as a string extra, so an ID of 57 becomes "57".
        Browser product = products.get(position);
        int productId = product.getProductInfo().getID();
        Intent intent = new Intent(this, ShopPingDetailsActivity.class);
        intent.putExtra("CommodityID", new StringBuilder(String.valueOf(productId)).toString());
        MobclickAgent.onEvent(getApplicationContext(), "CommodityDetailsViewController");
        startActivity(intent);
    }

    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    public void onRefresh(PullToRefreshBase<GridView> grid) {
        // Stamps the loading label with the current date and time in abbreviated form before
        // deciding which load to start.
        String updateTime = DateUtils.formatDateTime(getApplicationContext().getApplicationContext(),System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        grid.getLoadingLayoutProxy().setLastUpdatedLabel(updateTime);
        // A shown header means a pull-down, so loading restarts at page 1. A shown footer means a
        // pull-up: starting from page 1, the first pull-up requests page 2 and the next requests
        // page 3.
        if(productGrid.isHeaderShown()) {
            page = 1;
            refreshTask = new LoadBrowsersTask(this);
            refreshTask.execute();
        } else if(productGrid.isFooterShown()) {
            page ++;
            loadMoreTask = new LoadBrowsersTask(this);
            loadMoreTask.execute();
        }
    }

    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
