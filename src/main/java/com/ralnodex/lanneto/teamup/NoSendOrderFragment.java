/*
 * Shows a pull-to-refresh list of trades. onCreateView injects the views, records whether the
 * network is up, takes the image loader and display options from the application, reads the stored
 * session key, sets page to 1 and calls setup. setup starts a LoadTradesTask, binds item clicks
 * and enables pulling at both ends. The listener, adapter and holder classes in this package read
 * and write the fragment's package-visible fields directly, so trades, page, pageKey, headerTask
 * and footerTask are shared state. onPause cancels the outstanding tasks, and onResume restarts
 * the main load only if that cancel interrupted it.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanneto.http.rq.Trade;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NoSendOrderFragment extends Fragment{

	public TradeListAdapter4 listAdapter = new TradeListAdapter4(this);
	LoadTradesTask pendingTask;
    String sessionKey, label;
    boolean loading;
    private LoadTradesTask loadTask;
    private boolean reloadOnResume;
    private boolean online;
    public boolean initialized;
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;
    /**
     * TabAdapter2 uses the length of this array as its item count, so it must be set before that
     * adapter is queried.
     */
    public String[] tabTitles;
    /**
     * -1 matches no position, because positions start at 0, so TabAdapter2 highlights no tab until
     * setSelected is called.
     */
    public int selectedTab = -1;
    /**
     * One-based page counter: OrderRefreshListener resets it to 1 on a header pull and adds one on
     * a footer pull.
     */
    protected int page;
    protected String pageKey;
    /**
     * The tasks started by pulls are kept here so that onPause can cancel them.
     */
    protected LoadTradesTask headerTask;
    protected LoadTradesTask footerTask;
    public String tradeType;
//    trades标志获取的订单数据
    List<Trade> trades;
    TabAdapter2 tabAdapter = new TabAdapter2(this);
    /**
     * ViewUtils.inject fills this field in onCreateView, so it is null before then and setup must
     * not run earlier.
     */
    @ViewInject(R.id.trade_list)
	PullToRefreshListView listView;
    @ViewInject(R.id.trade_list_empty)
    LinearLayout emptyView;

    private void setup(){
        startLoading();
        setupRefresh();
    }

    /**
     * The task is stored in loadTask so that onPause can cancel it and decide whether onResume
     * reloads.
     */
    private void startLoading(){
        loadTask = new LoadTradesTask(this);
        loadTask.execute();
        bindItemClick();
    }

    private void bindItemClick(){
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    private void setupRefresh(){
        // BOTH lets the user pull from the top and from the bottom; OrderRefreshListener uses
        // isHeaderShown and isFooterShown to tell the two apart.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The arguments (false, true) select only the end layout, so these labels change the
        // bottom pull and leave the top one as it is.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.text_pull_to_refresh_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.refreshing));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.text_loaded_will_pull_down));
        listView.setOnRefreshListener(new OrderRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ml_trade_list, container, false);
        // Injection has to come before setup, because setup and the listeners use listView.
        ViewUtils.inject(this, rootView);
        this.online = NetworkUtils.isNetworkAvailable(getActivity());
        imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        this.sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        this.loading = false;
        initialized = true;

        // Starting at 1 means the first footer pull asks for page 2.
        this.page = 1;
        this.setup();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShoppingVIPMyorderNosendOrderFragment");
        if (this.loadTask != null) {
            // cancel returns false when the task has already finished, so a reload is scheduled
            // only if the first load was cut off by the pause.
            this.reloadOnResume = this.loadTask.cancel(true);
        }
        if (this.pendingTask != null) {
            this.pendingTask.cancel(true);
        }
        if (footerTask != null) {
            footerTask.cancel(true);
        }
        if (headerTask != null) {
            headerTask.cancel(true);
        }
        // Ends any pull refresh still showing while the fragment is paused.
        listView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShoppingVIPMyorderNosendOrderFragment");
        // The flag is cleared before restarting, so a later resume that follows no interrupted
        // load does not reload.
        if (this.reloadOnResume) {
            this.reloadOnResume = false;
            this.loadTask = new LoadTradesTask(this);
            this.loadTask.execute();
        }
    }
}
