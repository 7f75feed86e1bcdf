/*
 * Shows a scenery list for one recreation entry. It is a pull-to-refresh list whose first header
 * holds a banner pager with a row of page dots, followed by a second inflated layout, after which
 * the spot grid is looked up. onCreate wires the views in a fixed order (inject, find list and
 * header, set up refresh, read extras, add the second layout, set the grid click), because each
 * step uses views or fields that an earlier step sets. Two tasks start during that sequence: a
 * banner task from readIntentExtras and a list task from loadSpots. loadBanner and
 * renderBannerDots have package visibility, so other classes in the package can start the scroller
 * and rebuild the dots. Connectivity changes arrive as BooleanFlag events that toggle the empty
 * view.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.CutedImage;
import com.lanneto.http.rq.Spot;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.MyGridView;
import com.ralnodex.lanneto.view.TouchedViewPager;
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

@ContentView(R.layout.pack_scenery_list)
public class PackTravelsSceneryActivity extends Activity {

    @ViewInject(R.id.packSceneryTitle)
    private TextView titleView;

    @ViewInject(R.id.packSceneryNameText)
    private TextView subtitleView;

    private NetReceiver netReceiver;

    protected ImageLoader imageLoader;

    /**
     * These views are not injected: topPager, pagerIndicator and listView are looked up in
     * initViews and gridView in loadSpots, so each is null before its call.
     */
    TouchedViewPager topPager;

    LinearLayout pagerIndicator;
    MyGridView gridView;

    PullToRefreshListView listView;

    List<CutedImage> images;

    List<Spot> spots;

    SceneryListAdapter spotAdapter;

    String recreationId;
    String recreationName;
    String destinationEngName;

    boolean netConnected;

    DisplayImageOptions imageOptions;

    /**
     * page is the list page to fetch; pageNumberText holds the same value as a string, and
     * loadSpots sets both together to 1 and "1".
     */
    int page;
    String pageNumberText;
    private SceneryBannerTask sceneryTask;

    private LayoutInflater inflater;

    /**
     * Created at most once by loadBanner and reused on later calls.
     */
    SceneryAutoScroller bannerTask;

    DisplayImageOptions thumbOptions;

    boolean loaded = false;

    private SceneryLoadTask listTask;

    int selectedIndex = 0;

    /**
     * Starts empty rather than null; renderBannerDots builds one dot per entry.
     */
    List<String> bannerUrls = new ArrayList<String>();

    @ViewInject(R.id.emptyListView)
    private LinearLayout emptyView;

    private void registerNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    private void setupGridClick() {
        gridView.setOnItemClickListener(new SceneryItemClickListener(this));
    }

    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private void initViews() {
        // Assigned here, before setupRefresh and loadSpots use it.
        listView = (PullToRefreshListView) findViewById(R.id.pack_scenery_listview);
        inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with a null parent and then given to the inner ListView as a header.
        View headerView = inflater.inflate(R.layout.header_scenery_top, null);

        listView.getRefreshableView().addHeaderView(headerView);

        // The pager and dot row are looked up only after their header has been added to the list.
        topPager = (TouchedViewPager) findViewById(R.id.recreation_top_view_pager);
        pagerIndicator = (LinearLayout) findViewById(R.id.viewPagerCountDots);

        topPager.setOnTouchListener(new SceneryTouchListener(this));

        topPager.setOnPageChangeListener(new ScenerySelectedPageListener(this));
    }

    final void loadBanner() {
        // Lazy creation keeps a single scroller, but start() still runs on every loadBanner call.
        if(bannerTask==null) {
            bannerTask = new SceneryAutoScroller(this);
        }

        bannerTask.start();
    }

    private void setupRefresh() {
        // Pull-down and pull-up are both enabled; only the end (pull-up) loading layout gets the
        // custom labels below.
        listView.setMode(Mode.BOTH);

        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_to_refresh_pull_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.pull_to_refresh_refreshing_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.pull_to_refresh_release_label));

        listView.setOnRefreshListener(new SceneryRefreshListener(this));
    }

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        recreationName = intent.getStringExtra("recreationName");
        recreationId = intent.getStringExtra("id");

        if (recreationName != null && !recreationName.equals("")) {
            titleView.setText(recreationName);
        } else {
            titleView.setText("巴厘岛");
        }

        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subtitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        destinationEngName = intent.getStringExtra("packDestinationEngName");

        // The banner task starts after recreationId and destinationEngName are read above, so both
        // are already set when it runs.
        sceneryTask = new SceneryBannerTask(this);
        sceneryTask.execute();
    }

    @SuppressLint("InflateParams")
    private void loadSpots() {
        View footerView = inflater.inflate(R.layout.footer_scenery_list, null);

        // Added through addHeaderView, so this layout follows the banner header in the header
        // area, above any adapter rows.
        listView.getRefreshableView().addHeaderView(footerView);

        // Looked up only after that layout is added; setupGridClick depends on it and must run
        // after loadSpots.
        gridView = (MyGridView) findViewById(R.id.pack_scenery_footer_list);


        spotAdapter = new SceneryListAdapter(this);

        // Resets to the first page even though onCreate already set 1.
        page = 1;

        pageNumberText = String.valueOf(page);

        listTask = new SceneryLoadTask(this);
        listTask.execute();
    }

    final void renderBannerDots() {
        // Clearing first makes repeated calls rebuild the row rather than append to it; a null
        // bannerUrls leaves it empty.
        pagerIndicator.removeAllViews();

        if (bannerUrls != null) {
            for (int i = 0; i < bannerUrls.size(); i++) {
                ImageView imageView = new ImageView(this);

                imageView.setImageResource(R.drawable.page_indicator);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Only the first dot starts focused, and every later dot gets a 20 px left gap.
                // Each dot is 20 by 20 px, so three URLs give a row 100 px wide (3 times 20 plus 2
                // gaps of 20).
                if (i == 0) {
                    imageView.setImageResource(R.drawable.page_indicator_focused);
                } else {
                    params.leftMargin = 20;
                }

                params.width = 20;
                params.height = 20;
                pagerIndicator.addView(imageView, params);
            }

            // start far from position 0 so the banner can be scrolled both ways
            int currentPage = bannerUrls.size() * 10;


            // A new adapter is set on every call; with three URLs the pager is then asked for item
            // 30, and with an empty list for item 0.
            topPager.setAdapter(new SceneryBannerAdapter(this));
            topPager.setCurrentItem(currentPage);
        }
    }

    public void setEmptyViewHidden(boolean hidden) {
        if (emptyView != null) {
            // true hides the view with GONE, and each call attaches a new SceneryClickListener.
            emptyView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            emptyView
                    .setOnClickListener(new SceneryClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first; initViews and readIntentExtras both rely on injected views.
        ViewUtils.inject(this);
        registerNetReceiver();
        EventBus.getDefault().register(this);
        StatisticsRecorder.recordEvent(this, "PackTravelsSceneryActivity");

        netConnected = NetworkUtils.isNetworkAvailable(getApplicationContext());

        imageLoader = LanneToApplication.getInstance().getImageLoader();
        thumbOptions = LanneToApplication.getInstance().createRoundedOptions();
        imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        page = 1;

        initViews();

        setupRefresh();

        readIntentExtras();
        loadSpots();
        // Must follow loadSpots, which is where gridView is assigned.
        setupGridClick();

        // Set last, after both header layouts have been added to the list.
        listView.setAdapter(new HiddenImageAdapter(this));
    }

    /**
     * Cancels the two loading tasks here, not on pause: a pause does not stop the first load,
     * which closes its loading dialog when it ends. Both fields may still be null.
     */
    @Override
    protected void onDestroy() {
        if (listTask != null) {
            listTask.cancel(true);
        }

        if (sceneryTask != null) {
            sceneryTask.cancel(true);
        }

        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers each BooleanFlag on the main thread, so the empty view can change here
     * directly.
     */
    public void onEventMainThread(BooleanFlag netChanged) {
        setEmptyViewHidden(netChanged.getEnabled());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Page end pairs with the onPageStart call in onResume under the same page name.
        MobclickAgent.onPageEnd("PackTravelsSceneryActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PackTravelsSceneryActivity");
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.packSceneryBack)
    public void packSceneryBack(View view) {
        finish();
    }

    @OnClick(R.id.scenerySearchButton)
    public void scenerySearch(View view) {
        MobclickAgent.onEvent(this, "SearchViewController");
        // Same guard against fast double taps as the other search buttons; this screen sends
        // deptnumber 6, where the recreation screens send 5.
        if (NetworkUtils.isFastDoubleClick()) {
        } else {
            Intent search_intent = new Intent();
            Bundle search_bundle = new Bundle();
            search_bundle.putInt("deptnumber", 6);
            search_intent.setClass(PackTravelsSceneryActivity.this, PackTravelsSearchActivity.class);
            search_intent.putExtras(search_bundle);
            startActivity(search_intent);
        }
    }

}
