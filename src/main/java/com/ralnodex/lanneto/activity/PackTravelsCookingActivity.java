/*
 * Shows a paged list of restaurants for a pack. onCreate reads the title, pack id and English name
 * from the intent, sets pageIndex to 1 and firstLoad to true, and starts the first page through
 * loadMoreTask. It then enables pulling at both ends, with item taps handled by listener objects
 * that receive this activity. onPause cancels loadTask and refreshTask, and onDestroy cancels
 * loadMoreTask. Connectivity events only toggle the offline banner, and the search button opens
 * the shared search screen with its own deptnumber.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Restaurant;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

@ContentView(R.layout.activity_packtravels_cooking)
public class PackTravelsCookingActivity extends Activity {
    List<Restaurant> restaurants;
    List<Restaurant> otherRestaurants;
    CookingListAdapter restaurantAdapter;
    @ViewInject(R.id.pull_refresh_list)
    PullToRefreshListView listView;
    @ViewInject(R.id.recreation_tb)
    private TextView titleView;
    String packId;
    int pageIndex;
    String packCoverUrl;
    /**
     * Set to true in onCreate, before the first task starts.
     */
    boolean firstLoad;
    String recreationName;
    String packDestinationEngName;
    boolean networkAvailable;
    CookingListLoadTask loadTask;
    CookingListLoadTask refreshTask;
    private CookingListLoadTask loadMoreTask;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;

    @ViewInject(R.id.network_exception)
    private LinearLayout noNetworkLayout;
    private NetReceiver netReceiver;

    //广播注册
    private void registerNetReceiver(){
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver,intentFilter);
    }

    /**
     * Mode.BOTH lets the list be pulled from the top and from the bottom. Only the bottom labels
     * are replaced, because getLoadingLayoutProxy(false, true) covers just the end layout. The
     * pull itself is handled by PackTravelsCookingRefreshListener.
     */
    private void setupRefresh() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.pulltoloadmore));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getString(R.string.refreshingtext));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getString(R.string.releasetoloadmore));
        listView.setOnRefreshListener(new PackTravelsCookingRefreshListener(this));
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new PackTravelsCookingItemClickListener(this));
    }

    private void readIntentExtras() {
        // 读取Intent传入的参数
        Intent i = getIntent();
        recreationName = i.getStringExtra("recreationName");
        packId = i.getStringExtra("id");
        // The null test comes first, so equals is never called on null; a null or empty name falls
        // back to a fixed default title.
        if (recreationName != null && !recreationName.equals(""))
            titleView.setText(recreationName);
        else
            titleView.setText("巴厘岛");
        packDestinationEngName = i.getStringExtra("packDestinationEngName");
    }

    //网络切换显示设置
    public void setNetworkTipHidden(boolean isConnected){
        // Does nothing when the banner was not injected; each call sets a new listener.
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(isConnected?View.GONE:View.VISIBLE);
            noNetworkLayout.setOnClickListener(new PackTravelsCookingClickListener(this));
        }
    }

    @OnClick(R.id.packcookSearch)
    public void cookingSearch(View v)
    {
        // The event is logged before the double-click check, so dropped repeat taps still count.
        MobclickAgent.onEvent(this, "SearchViewController");

        if(NetworkUtils.isFastDoubleClick())
            return;
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putInt("deptnumber",7);
        i.setClass(this, PackTravelsSearchActivity.class);
        i.putExtras(b);
        this.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this,"PackTravelsCookingActivity");

        networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
        displayOptions = LanneToApplication.getInstance().createRoundedOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        firstLoad = true;
        pageIndex = 1;
        // Must come after ViewUtils.inject, because readIntentExtras writes to titleView.
        readIntentExtras();
        // The first page runs under the loadMoreTask field, which is why onDestroy cancels it and
        // onPause does not.
        loadMoreTask = new CookingListLoadTask(this);
        loadMoreTask.execute();
        // The pull and item listeners are set only after the first task has started.
        setupRefresh();
        setupItemClick();
    }

    /**
     * The first page's task is cancelled here, not on pause: a pause does not stop the first
     * load, which closes its loading dialog when it ends.
     */
    @Override
    protected void onDestroy(){
        if(loadMoreTask != null)
            loadMoreTask.cancel(true);
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the UI thread; it updates only the banner, and networkAvailable keeps
     * its onCreate value.
     */
    public void onEventMainThread(BooleanFlag c){
        setNetworkTipHidden(c.getEnabled());
    }
    /**
     * The two pull tasks are cancelled here; the first page's task is cancelled in onDestroy.
     */
    @Override
    protected void onPause() {
        if(loadTask != null)
            loadTask.cancel(true);
        if(refreshTask != null)
            refreshTask.cancel(true);
        MobclickAgent.onPageEnd("PackTravelsCookingActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("PackTravelsCookingActivity");
        MobclickAgent.onResume(this);
    }
    @OnClick(R.id.cooking_back_btn)
    public void packCookingBack(View V)
    {
        finish();
    }
}
