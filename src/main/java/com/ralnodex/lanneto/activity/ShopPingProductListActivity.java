/*
 * Hosts a product list split into four ViewPager pages, with a tab strip, a sliding indicator bar
 * and a category popup. onCreate injects the views, registers a connectivity receiver and an
 * EventBus subscription, and reads the CommodityID, CategoryID and ProductType extras that the
 * getters return. It then installs ProductPagerAdapter and starts LoadCategoriesTask, and
 * onDestroy cancels that task and undoes both registrations. Tab clicks move the pager, whose
 * callbacks slide the indicator and recolor the labels, while BooleanFlag events on the default
 * bus switch the progress overlay.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Category;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.SpannableUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 商品展示界面
 * 
 */

@SuppressWarnings("deprecation")
public class ShopPingProductListActivity extends FragmentActivity
		implements OnPageChangeListener, android.view.View.OnClickListener {

	@ViewInject(R.id.product_back)
	private ImageView backButton;

	@ViewInject(R.id.shoppingcart)
	private ImageView cartButton;

	@ViewInject(R.id.search)
	private ImageView searchButton;

	@ViewInject(R.id.viewPager)
	private ViewPager viewPager;

	@ViewInject(R.id.tab0)
	private TextView tab0Label;

	@ViewInject(R.id.tab1)
	private TextView tab1Label;

	@ViewInject(R.id.tab2)
	private TextView tab2Label;

	@ViewInject(R.id.tab3)
	private TextView tab3Label;

	@ViewInject(R.id.category)
	private TextView categoryButton;

	@ViewInject(R.id.indicatorLayout)
	private View indicatorView;

	@ViewInject(R.id.main_btn_progress_layout)
	private LinearLayout progressLayout;

	List<CategoryGroup> items = new ArrayList<CategoryGroup>();
	
	List<Category> categories;
	public String commodityId;
	public String categoryId;
	public String productType;
	/**
	 * Display width in pixels, captured in onCreate; one fifth of it is both the indicator's width
	 * and the distance the indicator moves per page.
	 */
	private int screenWidth;

	ApiService imageHelper;
	private LoadCategoriesTask loadTask;
	private NetReceiver netReceiver;
	
	public static ShopPingProductListActivity instance = null;
	/**
	 * Registers a new NetReceiver for connectivity broadcasts; onDestroy unregisters the object
	 * held in netReceiver, so this should run once per onCreate.
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	public String getCommodityId() {
		return commodityId;
	}

	/**
	 * Window alpha runs from 0, fully transparent, to 1, opaque; the change shows only after the
	 * edited attributes are written back with setAttributes.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * A true flag hides the overlay and false shows it; each call also attaches a new
	 * ProductListCloseListener to handle taps on the overlay.
	 */
	public void setProgressVisible(boolean visible) {
		if (progressLayout != null) {
			progressLayout.setVisibility(visible ? View.GONE : View.VISIBLE);

			progressLayout.setOnClickListener(new ProductListCloseListener(this));
		}
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getProductType() {
		return productType;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category:
			CategoryPopupWindow popupWindow = new CategoryPopupWindow(this, this);
			popupWindow.showAtLocation(indicatorView, Gravity.END, 0, 0);
			break;
		case R.id.tab0:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab1:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tab2:
			viewPager.setCurrentItem(2);
			break;
		case R.id.tab3:
			viewPager.setCurrentItem(3);
			break;
		case R.id.product_back:
			finish();
			break;
		case R.id.shoppingcart: {
			Intent i = new Intent(getApplicationContext(), ShoppingCarActivity.class);
			MobclickAgent.onEvent(getApplicationContext(), "ShoppingCartViewController");// (自定义事件)
			startActivity(i);
		}
			break;
		case R.id.search: {
			Intent i = new Intent(getApplicationContext(), PackTravelsSearchActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("deptnumber", 0);
			i.putExtras(bundle);
			MobclickAgent.onEvent(getApplicationContext(), "SearchViewController");// (自定义事件)
			startActivity(i);
		}

			break;
		default:
			break;
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_ping_main_new);
		
		// Injection has to come first: every view field used below is null until it runs.
		ViewUtils.inject(this);
		registerNetReceiver();
		// Subscribes onEventMainThread to BooleanFlag events; the matching unregister in onDestroy
		// must stay, or the bus keeps referring to the destroyed activity.
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShopPingProductListActivity");

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		// The cast requires the indicator's parent to be a LinearLayout; a 1080 px screen gives an
		// indicator 216 px wide.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		lp.width = screenWidth / 5;
		indicatorView.setLayoutParams(lp);
		instance = this;
		backButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		tab0Label.setOnClickListener(this);
		tab1Label.setOnClickListener(this);
		tab2Label.setOnClickListener(this);
		tab3Label.setOnClickListener(this);

		searchButton.setOnClickListener(this);
		categoryButton.setOnClickListener(this);

		// getStringExtra returns null for a missing key, so any of these three, and the getters
		// above, can be null.
		commodityId = getIntent().getStringExtra("CommodityID");
		categoryId = getIntent().getStringExtra("CategoryID");
		productType = getIntent().getStringExtra("ProductType");
		

		viewPager.setAdapter(new ProductPagerAdapter(this, getSupportFragmentManager()));
		// The tabs address pages 0 to 3, so a limit of 3 keeps all four pages alive whichever one
		// is shown.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);

		Spannable label = SpannableUtils.createSpannable(getApplicationContext(), "分类", true, R.drawable.float_icon_right,
				R.drawable.float_icon_right, 40, 40);
		categoryButton.setText(label);

		loadTask = new LoadCategoriesTask(this);
		loadTask.execute();
	}

	@Override
	protected void onDestroy() {
		// Cancels the category load, then releases the receiver and bus registrations made in
		// onCreate before super.onDestroy runs.
		if (loadTask != null)
			loadTask.cancel(true);
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each posted BooleanFlag, so it may touch views
	 * directly.
	 */
	public void onEventMainThread(BooleanFlag event) {
		setProgressVisible(event.getEnabled());
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// 根据viewPager的滑动来设置mark的leftMargin
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		// The margin is the page index plus the scroll fraction, times the tab width. At 1080 px
		// (216 per tab), position 1 with offset 0.5 gives 108 + 216 = 324 px. The cast truncates
		// only the fractional term.
		lp.leftMargin = (int) ((screenWidth / 5) * arg1) + ((screenWidth / 5) * arg0);
		indicatorView.setLayoutParams(lp);
	}

	@Override
	public void onPageSelected(int arg0) {
		// The selected tab turns bright orange and the other three black; an index outside 0 to 3
		// leaves all colors as they were.
		if (arg0 == 0) {
			tab0Label.setTextColor(getResources().getColor(R.color.bright_orange));
			tab1Label.setTextColor(getResources().getColor(R.color.black));
			tab2Label.setTextColor(getResources().getColor(R.color.black));
			tab3Label.setTextColor(getResources().getColor(R.color.black));
		} else if (arg0 == 1) {
			tab1Label.setTextColor(getResources().getColor(R.color.bright_orange));
			tab0Label.setTextColor(getResources().getColor(R.color.black));
			tab2Label.setTextColor(getResources().getColor(R.color.black));
			tab3Label.setTextColor(getResources().getColor(R.color.black));
		} else if (arg0 == 2) {
			tab2Label.setTextColor(getResources().getColor(R.color.bright_orange));
			tab1Label.setTextColor(getResources().getColor(R.color.black));
			tab0Label.setTextColor(getResources().getColor(R.color.black));
			tab3Label.setTextColor(getResources().getColor(R.color.black));
		} else if (arg0 == 3) {
			tab3Label.setTextColor(getResources().getColor(R.color.bright_orange));
			tab0Label.setTextColor(getResources().getColor(R.color.black));
			tab1Label.setTextColor(getResources().getColor(R.color.black));
			tab2Label.setTextColor(getResources().getColor(R.color.black));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
