/*
 * Lists plans for a pack, with pull-to-refresh paging and a button that opens a screen for adding
 * a comment. onCreate reads the pack id and both destination names from the intent, starts the
 * first PlanLoadTask, creates the PlanAdapter and installs this activity as the refresh listener.
 * A pull from the top resets pageIndex to 1 and runs refreshTask; a pull from the bottom moves
 * pageIndex up by one and runs loadMoreTask. Connectivity events only toggle the offline banner,
 * and networkAvailable keeps the value read in onCreate.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanneto.http.rq.Plan;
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

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_packtravels_comment)
public class PackTravelsCommentActivity extends Activity implements PullToRefreshBase.OnRefreshListener<ListView>{
    protected ImageLoader imageLoader;

    /**
     * Three task fields keep the first load, the top refresh and the bottom load-more apart, so
     * each kind of pull replaces only its own reference.
     */
    private PlanLoadTask loadTask;
    private PlanLoadTask refreshTask;
    private PlanLoadTask loadMoreTask;
    PlanAdapter adapter;
    @ViewInject(R.id.pull_refresh_list)
    PullToRefreshListView listView;

    @OnClick(R.id.addcomment_btn)
    public void DestinationsComment(View V) {
        // Forwards the same three intent values this screen received, so the add-comment screen
        // works on the same pack.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), PackTravelsDestinationsCommentActivity.class);
        intent.putExtra("id", packId);
        intent.putExtra("packDestinationName",packDestinationName);
        intent.putExtra("packDestinationEngName", packDestinationEngName);
        this.startActivity(intent);
    }

    List<Plan> plans;
    List<Plan> pendingPlans;
    /**
     * Starts at 1. Each bottom pull adds one before its task starts, and each top pull resets it:
     * two bottom pulls give 3, and a top pull after that gives 1.
     */
    int pageIndex = 1;
    int loadedCount = 0;
    List<List<String>> commentLists = new ArrayList<List<String>>();
    boolean hasMore = true;

    DisplayImageOptions displayOptions;
    String packId;
    private String packDestinationName;
    private String packDestinationEngName;
    String packTitle;
    String packCover;
    String packNote;
    private boolean networkAvailable;
    @ViewInject(R.id.network_exception)
    private LinearLayout noNetworkLayout;
    private NetReceiver netReceiver;

    private void registerNetReceiver(){
        netReceiver = new NetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver,intentFilter);
    }
    @OnClick(R.id.comment_back_btn)
        public void packCommentBack(View V)
    {
        finish();
    }



    public void setNetworkTipHidden(boolean isConnected){
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(isConnected?View.GONE:View.VISIBLE);
            // Each call attaches a new listener in place of the previous one.
            noNetworkLayout.setOnClickListener(new CommentClickListener2(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this,"PackTravelsCommentActivity");

        networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        displayOptions = LanneToApplication.getInstance().createLoadingOptions();

        // getLoadingLayoutProxy(false, true) covers only the end (bottom) loading layout, so these
        // labels change the load-more footer and leave the header with the library defaults.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pulltoloadmore));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.refreshingtext));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.releasetoloadmore));

        packId = getIntent().getStringExtra("id");
        packDestinationName = getIntent().getStringExtra("packDestinationName");
        packDestinationEngName = getIntent().getStringExtra("packDestinationEngName");
        loadTask = new PlanLoadTask(this);
        loadTask.execute();
        adapter = new PlanAdapter(this);
        listView.setOnRefreshListener(this);
    }
    /**
     * Only loadTask is cancelled, here and not on pause: a pause does not stop the first load,
     * which closes its loading dialog when it ends. refreshTask and loadMoreTask are not
     * cancelled.
     */
    @Override
    protected void onDestroy(){
        if(loadTask != null)
            loadTask.cancel(true);
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * EventBus runs this on the UI thread; only the banner changes, not networkAvailable.
     */
    public void onEventMainThread(BooleanFlag c){
        setNetworkTipHidden(c.getEnabled());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PackTravelsCommentActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // On every pull, header or footer, the last-updated label is set to the current date and
        // time in abbreviated form.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // If neither the header nor the footer is showing, no task starts and pageIndex stays as
        // it is.
        if (listView.isHeaderShown()) {
            pageIndex = 1;
            refreshTask = new PlanLoadTask(this);
            refreshTask.execute();
        } else if (listView.isFooterShown()) {
            ++pageIndex;
            loadMoreTask = new PlanLoadTask(this);
            loadMoreTask.execute();
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("PackTravelsCommentActivity");//统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
}
