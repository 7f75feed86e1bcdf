/*
 * Shows a pull-to-refresh list of trades loaded page by page. onCreateView injects the annotated
 * views, caches the network flag, image loader, display options and session key, and sets the page
 * to 1 before it starts the first TradeListFetchTask and wires the tap and pull handlers. Its
 * package-visible fields are shared state: TradeRefreshListener2 rewrites pageIndex, pageNumber
 * and the task fields, TradeItemClickListener2 reads trades, and the tie and sub-order view
 * holders read imageLoader and imageOptions. onPause cancels whichever tasks exist.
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

/**
 * Lists the user's completed shopping orders with pull-to-refresh paging.
 */
public class MyTradesFragment extends Fragment {

    /**
     * Filled by ViewUtils.inject in onCreateView and null before that, so nothing may touch it
     * earlier.
     */
    @ViewInject(R.id.pull_list_view)
    PullToRefreshListView tradeListView;
    @ViewInject(R.id.empty_view)
    LinearLayout emptyView;
    
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;
    private boolean networkAvailable;
    String sessionKey;
    /**
     * Indexed by TradeItemClickListener2 with the list position minus the header row.
     */
    List<Trade> trades;
    private TradeListFetchTask tradesTask;
    TradeListFetchTask refreshTask;
    TradeListFetchTask moreTask;
    /**
     * Numeric page counter; pageNumber holds the same value as text, and TradeRefreshListener2
     * keeps both in step (reset to 1 on pull-down, incremented on pull-up).
     */
    int pageIndex;
    String pageNumber;
    public TradeOrderAdapter helper = new TradeOrderAdapter(this);
    
    private void init() {
        loadTrades();
        setupRefresh();
    }


    private void loadTrades() {
    	tradesTask = new TradeListFetchTask(this);
    	tradesTask.execute();
        
        setItemListener();
    }

    private void setItemListener() {
    	tradeListView.setOnItemClickListener(new TradeItemClickListener2(this));
	}

	private void setupRefresh() {
    	// Mode.BOTH enables pulling at the top to reload and at the bottom to load the next page;
    	// only the footer proxy (false, true) gets the custom labels.
    	tradeListView.setMode(PullToRefreshBase.Mode.BOTH);
    	tradeListView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_refresh_pull_label));
    	tradeListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_to_refresh_refreshing_label));
    	tradeListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_to_refresh_release_label));
    	tradeListView.setOnRefreshListener(new TradeRefreshListener2(this));
	}


    // --- fragment lifecycle ---
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
    	final View rootView = inflater.inflate(R.layout.fragment_shopping_vip_done_trades, container,false);
    	
    	ViewUtils.inject(this, rootView);
    	
        networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
        imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        imageLoader = LanneToApplication.getInstance().getImageLoader();
        sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
        pageIndex=1;
        pageNumber = "1";
        // Runs last because the task and listeners read the fields set just above.
        init();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShoppingVIPMyorderDoneOrderFragment");
        // cancel(true) interrupts a running task and makes AsyncTask skip its onPostExecute;
        // onRefreshComplete then stops any refresh spinner left showing.
        if (tradesTask != null) {
        	tradesTask.cancel(true);
		}
        if (moreTask != null) {
        	moreTask.cancel(true);
		}
        if (refreshTask != null) {
        	refreshTask.cancel(true);
		}
        tradeListView.onRefreshComplete();
    }
    @Override
    public void onResume() {
    	
    	super.onResume();
    	MobclickAgent.onPageStart("ShoppingVIPMyorderDoneOrderFragment");
    	
    }

}
