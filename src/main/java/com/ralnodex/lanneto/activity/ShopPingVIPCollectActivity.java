/*
 * Shows favorited products in a pull-to-refresh list that LoadFavoritesTask fills page by page.
 * onCreate reads the session key, creates the FavoritesAdapter held in sessionTask and starts the
 * first load. Pulling the header reloads from page 1 and pulling the footer requests the next
 * page; each kind of load keeps its own task reference so onDestroy can cancel all of them.
 * Tapping a row opens ShopPingDetailsActivity for that product. A connectivity receiver and an
 * EventBus subscription, the latter switching the progress overlay, live from onCreate to
 * onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanneto.http.rq.Fav;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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
 * 
 * 商品收藏界面
 * 
 */
public class ShopPingVIPCollectActivity extends FragmentActivity implements OnRefreshListener<ListView>, OnClickListener,
		OnItemClickListener {
	/**
	 * The list and the views below are bound by ViewUtils.inject in onCreate.
	 */
	@ViewInject(R.id.pull_to_refresh_refresh_list)
	PullToRefreshListView listView;
	@ViewInject(R.id.vip_back)
	private ImageView backButton;
	@ViewInject(R.id.vip_more)
	private ImageView moreButton;

	@ViewInject(R.id.more_anchor)
	private View anchorView;

	DisplayImageOptions imageOptions;
	ApiService imageHelper;
	String sessionKey;
	/**
	 * Backs the rows; onItemClick reads it at position minus one, so it must be filled before a
	 * row can be tapped.
	 */
	List<Fav> favorites;
	List<Fav> favoritesCache;

	boolean loadedOnce;

	boolean hasMore;
	int totalCount;
	/**
	 * One reference per kind of load (initial, pull-down and pull-up), so onDestroy can cancel any
	 * that are still running.
	 */
	private LoadFavoritesTask initTask;
	private LoadFavoritesTask refreshTask;
	private LoadFavoritesTask loadMoreTask;
	FavoritesAdapter sessionTask;

	/**
	 * The page the next load requests: it is reset to 1 on pull-down and incremented on pull-up,
	 * so two footer pulls after opening ask for page 3.
	 */
	int pageNumber = 1;

	int currentOffset = 0;

	@ViewInject(R.id.main_btn_progress_layout)
	private LinearLayout progressLayout;
	@ViewInject(R.id.shopping_empty)
	LinearLayout emptyLayout;
	private NetReceiver netReceiver;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * A true flag hides the overlay and false shows it, attaching a new VipCollectCloseListener
	 * each time.
	 */
	public void setProgressVisible(boolean visible) {
		if (progressLayout != null) {
			progressLayout.setVisibility(visible ? View.GONE : View.VISIBLE);

			progressLayout.setOnClickListener(new VipCollectCloseListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that NetworkUtils.isFastDoubleClick reports as too quick after the last one are
		// ignored.
		if (NetworkUtils.isFastDoubleClick())
			return;
		switch (v.getId()) {
		case R.id.vip_back:
			finish();
			break;
		case R.id.vip_more:
			VipMenuPopupWindow popupWindow = new VipMenuPopupWindow(this, this);
			popupWindow.showAsDropDown(anchorView, 0, 0);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_favorite_list);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShopPingVIPCollectActivity");

		// With the arguments false, true, these labels apply to the footer's loading layout only.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));

		imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();

		// Stored under mSessionKey; it is read before the adapter and the first load are created.
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
		sessionTask = new FavoritesAdapter(this);
		initTask = new LoadFavoritesTask(this);
		initTask.execute();

		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void onDestroy() {
		if (initTask != null)
			initTask.cancel(true);
		if (refreshTask != null)
			refreshTask.cancel(true);
		if (loadMoreTask != null)
			loadMoreTask.cancel(true);

		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	public void onEventMainThread(BooleanFlag event) {
		setProgressVisible(event.getEnabled());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (NetworkUtils.isFastDoubleClick())
			return;
		// Row positions start at 1 for the first favorite, so tapping it reads index 0. The ID
		// goes out as a string under CommodityID, the key ShopPingProductListActivity also reads.
		int pid = favorites.get(position - 1).getProductID();
		Intent i = new Intent(this, ShopPingDetailsActivity.class);
		i.putExtra("CommodityID", String.valueOf(pid));
		startActivity(i);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The last-updated label shows the current date and time in abbreviated form.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Do work to refresh the list here.
		if (listView.isHeaderShown()) {
			pageNumber = 1;
			refreshTask = new LoadFavoritesTask(this);
			refreshTask.execute();
		} else if (listView.isFooterShown()) {
			pageNumber++;
			loadMoreTask = new LoadFavoritesTask(this);
			loadMoreTask.execute();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
