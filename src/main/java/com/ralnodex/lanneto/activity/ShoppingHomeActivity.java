/*
 * Runs the shopping home screen: a pull-to-refresh list whose content is a stack of header views
 * built in initViews, holding six swipeable carousels with dot indicators, an eight-item menu
 * grid, five blocks of clickable icons, a single image header and a product grid. onCreate starts
 * a HomeProductLoadTask before building the views, and the task, the fillBanner methods and the
 * click handlers share the url lists and icon url fields held here. The six carousel controllers
 * are created by initControllers; touch dispatch pauses them on a press and restarts them on
 * release. Clicks are routed by view id either to openUrl or to other screens, with some screens
 * gated on a stored session key. Pulling down reloads from page 1 and pulling up loads the next
 * page, while EventBus BooleanFlag events show or hide the network error layout.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanneto.http.rq.Ad;
import com.lanneto.http.rq.Product_min;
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
import com.ralnodex.lanneto.view.MyGridView;
import com.ralnodex.lanneto.view.SimpleCallback;
import com.ralnodex.lanneto.view.TouchedViewPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物主页
 */
@SuppressLint("ClickableViewAccessibility")
public class ShoppingHomeActivity extends FragmentActivity implements OnClickListener,
		OnItemClickListener,
		OnRefreshListener<ListView>,
		SimpleCallback {

	/**
	 * Top-bar icons set in onCreate; taps on both go to onClick, which tells them apart by view
	 * id.
	 */
	private ImageView categoryIcon, messageIcon;
	/**
	 * Added as the last list header in initViews; its icon opens gridHeaderIconUrl.
	 */
	private View  gridHeaderView;  // 商品列表上方的单图头部		
	private LayoutInflater inflater;
	private LinearLayout messageLayout;	
	/**
	 * Set at the start of initViews from the application's rounded loading options.
	 */
	DisplayImageOptions imageOptions;
	private NetReceiver netReceiver;
	/**
	 * pageIndex is the page the next load task asks for: onRefresh sets it to 1 on a pull-down and
	 * adds 1 on a pull-up.
	 */
	int pageIndex = 1, counter = 0;
	/**
	 * Set to false by onRefresh before a pull-down reload starts.
	 */
	boolean refreshing; 
	/**
	 * Re-read from AppPreferences under "mSessionKey" on every click; null or empty is treated as
	 * not logged in.
	 */
	private String sessionKey;
	/**
	 * Starts at 1 so the first onPause skips the carousel restart; every onPause adds 1.
	 */
	private int pauseCount = 1;

	/**
	 * Filled by ViewUtils.inject in onCreate, which is why setNetErrorVisible checks it for null.
	 */
	@ViewInject(R.id.shopping_home_net_error_layout)
	private LinearLayout netErrorLayout;
	/**
	 * Holds the most recently started load task; onRefresh replaces it, and onDestroy cancels only
	 * the task it holds at that moment.
	 */
	private HomeProductLoadTask homeDataTask;
	/**
	 * Pull-to-refresh list that carries every home section as a header view.
	 */
	PullToRefreshListView listView;
	/**
	 * Eight-item menu; onItemClick maps positions 0 to 7 in the same order as menuTitles.
	 */
	private MyGridView menuGrid;
	
	/**
	 * Taken from the application in onCreate.
	 */
	private ImageLoader imageLoader;
	
	// 广告
	TouchedViewPager bannerPager1;
	/**
	 * Holds one dot per entry in banner1Urls, rebuilt on each fillBanner1 call.
	 */
	LinearLayout    bannerDots1;
	/**
	 * Created once by initControllers; started and stopped from the touch, pause and destroy
	 * paths.
	 */
	AutoScrollHandler bannerController1;
	/**
	 * Its size sets the dot count and the start page in fillBanner1.
	 */
	List<String> banner1Urls = new ArrayList<String>();
	List<String> banner1Links = new ArrayList<String>();
	
	/**
	 * Carousel in the header_top_block section, filled by fillBanner2 with a PosterPagerAdapter.
	 */
	TouchedViewPager bannerPager2;
	LinearLayout    bannerDots2;
	HomeBannerAutoScroll bannerController2;
	List<String> banner2Urls = new ArrayList<String>();
	List<String> banner2Links = new ArrayList<String>();
	
	/**
	 * Carousel in the second block, filled by fillBanner3 with a CarouselPagerAdapter.
	 */
	TouchedViewPager bannerPager3;
	LinearLayout    bannerDots3;
	HomeSecondBannerAutoScroll bannerController3;
	List<String> banner3Urls = new ArrayList<String>();
	List<String> banner3Links = new ArrayList<String>();
	
	/**
	 * Carousel in the third block, filled by fillBanner4 with an IconPagerAdapter.
	 */
	TouchedViewPager bannerPager4;
	LinearLayout    bannerDots4;
	HomeThirdBannerAutoScroll bannerController4;
	List<String> banner4Urls = new ArrayList<String>();
	List<String> banner4Links = new ArrayList<String>();
	
	/**
	 * Carousel in the fourth block, filled by fillBanner5 with a ThumbnailPagerAdapter.
	 */
	TouchedViewPager bannerPager5;
	LinearLayout    bannerDots5;
	HomeFourthBannerAutoScroll bannerController5;
	List<String> banner5Urls = new ArrayList<String>();
	List<String> banner5Links = new ArrayList<String>();
	
	/**
	 * Carousel in the fifth block, filled by fillBanner6 with a GalleryPagerAdapter.
	 */
	TouchedViewPager bannerPager6;
	LinearLayout    bannerDots6;
	HomeFifthBannerAutoScroll bannerController6;
	List<String> banner6Urls = new ArrayList<String>();
	List<String> banner6Links = new ArrayList<String>();
	
	/**
	 * Eight drawables, the same count as menuTitles.
	 */
	int[] blockIconRes = new  int[]{
		R.drawable.selector_gridicon_myorder,			 
		R.drawable.selector_gridicon_shopcart,
		R.drawable.selector_gridicon_aftersale,
		R.drawable.selector_gridicon_myscent,
		R.drawable.selector_gridicon_myapplaud,
		R.drawable.selector_gridicon_mycollect,
		R.drawable.selector_gridicon_myseen,
		R.drawable.selector_gridicon_myticket			 
	};
	/**
	 * Eight menu labels; index 2 through 6 are the entries onItemClick sends to login when no
	 * session key is stored.
	 */
	String[] menuTitles = new String[]{
		"我的订单",			 
		"购物车",
		"我的售后",
		"我的积分",
		"评论晒单",
		"我的收藏",
		"我看过的",
		"优惠券"
	};

	/** 
	 * TopBanner
	 */
	ImageView topBlockIcon1, topBlockIcon2, topBlockIcon3, topBlockIcon4, topBlockIcon5,
			topBlockIcon6, topBlockIcon7, topBlockIcon8;
	/**
	 * Link targets for topBlockIcon1 to 8; onClick hands each one to openUrl, which ignores null
	 * or empty values.
	 */
	String topIconUrl1, topIconUrl2, topIconUrl3, topIconUrl4, topIconUrl5,
			topIconUrl6, topIconUrl7, topIconUrl8;

	/**
	 * SecondBanner
	 */
	ImageView secondBlockIcon1, secondBlockIcon2, secondBlockIcon3, secondBlockIcon4, secondBlockIcon5;
	/**
	 * Link targets for the five second-block icons, opened through openUrl.
	 */
	String  secondIconUrl1, secondIconUrl2, secondIconUrl3, secondIconUrl4, secondIconUrl5 ;

	/**
	 * ThirdBanner
	 */
	ImageView thirdBlockIcon1,  thirdBlockIcon2,  thirdBlockIcon3,  thirdBlockIcon4,  thirdBlockIcon5,
			thirdBlockIcon6,  thirdBlockIcon7,  thirdBlockIcon8 ;
	/**
	 * Link targets for the eight third-block icons, opened through openUrl.
	 */
	String thirdIconUrl1,  thirdIconUrl2,  thirdIconUrl3,  thirdIconUrl4,  thirdIconUrl5,
			thirdIconUrl6,  thirdIconUrl7,  thirdIconUrl8;

	/**
	 * fourthBanner
	 */
	ImageView fourthBlockIcon1,  fourthBlockIcon2,  fourthBlockIcon3,  fourthBlockIcon4 ;
	/**
	 * Link targets for the four fourth-block icons, opened through openUrl.
	 */
	String  fourthIconUrl1,  fourthIconUrl2,  fourthIconUrl3,  fourthIconUrl4 ;

	/**
	 * fifthBanner
	 */
	ImageView fifthBlockIcon1,  fifthBlockIcon2,  fifthBlockIcon3,  fifthBlockIcon4,  fifthBlockIcon5 ;
	/**
	 * Link targets for the five fifth-block icons, opened through openUrl.
	 */
	String  fifthIconUrl1,  fifthIconUrl2,  fifthIconUrl3,  fifthIconUrl4,  fifthIconUrl5;

	ImageView gridHeaderIcon;
	/**
	 * Link target for gridHeaderIcon; empty or null means its tap does nothing.
	 */
	String gridHeaderIconUrl;

	ApiService dataHelper;
	List<Ad> adList;
	/**
	 * Product grid; its taps index productList by position.
	 */
	MyGridView productGrid;
	/**
	 * onItemClick reads productList.get(position), so the list must hold an entry for every grid
	 * position the user can tap.
	 */
	List<Product_min> productList, recommendList;	
	/**
	 * Created in onCreate before the load task starts.
	 */
	ProductListAdapter homeStateHelper;

	/**
	 * 注册网络状态监测
	 */
	private void registerNetReceiver() {
		// A new receiver is created on each call, and onDestroy unregisters only the instance
		// stored here, so this must run once per activity lifetime; onCreate is where it runs.
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Only connectivity change broadcasts reach the receiver.
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * 加载第六个轮换广告
	 */
	final void fillBanner6() {		
		// Clearing first keeps repeated fills from stacking dots; with an empty url list no dots
		// are added.
		bannerDots6.removeAllViews();
		for (int i = 0; i < banner6Urls.size(); i++) {
			ImageView dot = new ImageView(this);
			// Every dot starts white; the branch below makes the first dot red and spaces the
			// others out.
			dot.setImageResource(R.drawable.white_round);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Dots after the first get a 20-pixel left gap; dot 0 has no gap and shows red as the
			// current page.
			if (i != 0) {
				lp.leftMargin = 20;
			} else {
				dot.setImageResource(R.drawable.red_round);
			}
			// These are raw pixels, not density-scaled, and they override the WRAP_CONTENT given
			// to the constructor.
			lp.width  = 20;
			lp.height = 20;

			bannerDots6.addView(dot, lp);
		}
		
		// A fresh adapter is set on each fill, so the pager picks up the current url list.
		bannerPager6.setAdapter(new GalleryPagerAdapter(this));
		int count = banner6Urls.size(); 
		// count*10 is always a multiple of count, so the start page lines up with the red first
		// dot when pages are taken modulo the url count: 4 urls give page 40, and 40 % 4 = 0. With
		// no urls it is page 0.
		bannerPager6.setCurrentItem(count * 10); // 从第 count*10 页开始
		
	}
	
	/**
	 * 加载第五个轮换广告
	 */
	final void fillBanner5() {		
		// Same dot and start-page steps as fillBanner6, for the fourth-block carousel and
		// banner5Urls.
		bannerDots5.removeAllViews();
		for (int i = 0; i < banner5Urls.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.white_round);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != 0) {
				lp.leftMargin = 20;
			} else {
				dot.setImageResource(R.drawable.red_round);
			}
			lp.width  = 20;
			lp.height = 20;

			bannerDots5.addView(dot, lp);
		}
		
		bannerPager5.setAdapter(new ThumbnailPagerAdapter(this));
		int count = banner5Urls.size(); 
		bannerPager5.setCurrentItem(count * 10); // 从第 count*10 页开始
		
	}	
	
	/**
	 * 加载第四个轮换广告
	 */
	final void fillBanner4() {		
		// Same dot and start-page steps as fillBanner6, for the third-block carousel and
		// banner4Urls.
		bannerDots4.removeAllViews();
		for (int i = 0; i < banner4Urls.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.white_round);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != 0) {
				lp.leftMargin = 20;
			} else {
				dot.setImageResource(R.drawable.red_round);
			}
			lp.width  = 20;
			lp.height = 20;

			bannerDots4.addView(dot, lp);
		}
		
		bannerPager4.setAdapter(new IconPagerAdapter(this));
		int count = banner4Urls.size(); 
		bannerPager4.setCurrentItem(count * 10); // 从第 count*10 页开始
		
	}
	
	/**
	 * 加载第三个轮换广告
	 */
	final void fillBanner3() {		
		// Same dot and start-page steps as fillBanner6, for the second-block carousel and
		// banner3Urls.
		bannerDots3.removeAllViews();
		for (int i = 0; i < banner3Urls.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.white_round);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != 0) {
				lp.leftMargin = 20;
			} else {
				dot.setImageResource(R.drawable.red_round);
			}
			lp.width  = 20;
			lp.height = 20;

			bannerDots3.addView(dot, lp);
		}
		
		bannerPager3.setAdapter(new CarouselPagerAdapter(this));
		int count = banner3Urls.size(); 
		bannerPager3.setCurrentItem(count * 10); // 从第 count*10 页开始
		
	}	
	
	/**
	 * 加载第二个轮换广告
	 */
	final void fillBanner2() {		
		// Same dot and start-page steps as fillBanner6, for the top-block carousel and
		// banner2Urls.
		bannerDots2.removeAllViews();
		for (int i = 0; i < banner2Urls.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.white_round);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != 0) {
				lp.leftMargin = 20;
			} else {
				dot.setImageResource(R.drawable.red_round);
			}
			lp.width  = 20;
			lp.height = 20;

			bannerDots2.addView(dot, lp);
		}
		
		bannerPager2.setAdapter(new PosterPagerAdapter(this));
		int count = banner2Urls.size(); 
		bannerPager2.setCurrentItem(count * 10); // 从第 count*10 页开始
		
	}
	
	/**
	 * 加载第一个轮换广告
	 */
	final void fillBanner1() {		
		// Same dot steps as fillBanner6, for the top banner and banner1Urls; here the count is
		// read before the adapter is set, which does not change the start page.
		bannerDots1.removeAllViews();
		for (int i = 0; i < banner1Urls.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.white_round);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != 0) {
				lp.leftMargin = 20;
			} else {
				dot.setImageResource(R.drawable.red_round);
			}
			lp.width  = 20;
			lp.height = 20;

			bannerDots1.addView(dot, lp);
		}
		
		int count = banner1Urls.size(); 
		bannerPager1.setAdapter(new BannerPagerAdapter(this));
		bannerPager1.setCurrentItem(count * 10); // 从第 count*10 页开始
		
	}	
	
	/**
	 * 创建并启动各轮播控制器
	 */
	final void initControllers() {
		// Each controller is built only on the first call and reused after that, while startScroll
		// runs on every call. dispatchTouchEvent and onDestroy skip all controller calls until all
		// six exist, which first holds after this method completes.
		if (bannerController1 == null) {
			bannerController1 = new AutoScrollHandler(this);
		}		
		bannerController1.startScroll();
		
		if (bannerController2 == null) {
			bannerController2 = new HomeBannerAutoScroll(this);
		}		
		bannerController2.startScroll();
		
		if (bannerController3 == null) {
			bannerController3 = new HomeSecondBannerAutoScroll(this);
		}		
		bannerController3.startScroll();
		
		if (bannerController4 == null) {
			bannerController4 = new HomeThirdBannerAutoScroll(this);
		}		
		bannerController4.startScroll();
		
		if (bannerController5 == null) {
			bannerController5 = new HomeFourthBannerAutoScroll(this);
		}		
		bannerController5.startScroll();
		
		if (bannerController6 == null) {
			bannerController6 = new HomeFifthBannerAutoScroll(this);
		}		
		bannerController6.startScroll();
	}	
	
	/**
	 * 初始化布局和事件
	 */
	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	public void initViews() {
		
		// Must run before any image loading that relies on these options.
		imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
		
		// step1 configure ListView
		listView = (PullToRefreshListView) findViewById(R.id.home_fragment_ptr_list);	
		// getLoadingLayoutProxy(false, true) selects only the end (pull-up) loading layout, so
		// these labels apply to the footer and the header keeps the library defaults.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_label_down));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label_down));
		inflater = LayoutInflater.from(this);
		
		// step2      home_one   轮换广告、工具栏
		View topBannerView = inflater.inflate(R.layout.header_topbanner, null); 
		listView.getRefreshableView().addHeaderView(topBannerView);
		// findViewById reaches views inside a header because ListView's lookup also searches its
		// header views, so each lookup has to come after the matching addHeaderView.
		bannerPager1 		= (TouchedViewPager) findViewById(R.id.header_top_viewpager);
		bannerDots1  		= (LinearLayout)findViewById(R.id.header_dot_layout);
		menuGrid  	   	    = (MyGridView)findViewById(R.id.home_one_gridview);
		
		// The listeners receive this activity so they can act on its carousel state.
		bannerPager1.setOnTouchListener(new ThirdBannerTouchListener(this));
		bannerPager1.setOnPageChangeListener(new ThirdBannerPageChangeListener(this));
		 
		// Menu taps go to onItemClick, under the home_one_gridview branch.
		menuGrid.setAdapter(new HomeGridAdapter(this));
		menuGrid.setOnItemClickListener(this);
		
		// One listener handles both directions; onRefresh tells a pull-down from a pull-up by
		// which end is showing.
		listView.setOnRefreshListener(this);		
		          
		// step3      轮换广告、8个图标
		View topBlockView = inflater.inflate(R.layout.header_top_block,  null);
		listView.getRefreshableView().addHeaderView(topBlockView);
		
		// 广告8个图标
		topBlockIcon1 = (ImageView)findViewById(R.id.home_top_block_icon1);
		topBlockIcon2 = (ImageView)findViewById(R.id.home_top_block_icon2);
		topBlockIcon3 = (ImageView)findViewById(R.id.home_top_block_icon3);
		topBlockIcon4 = (ImageView)findViewById(R.id.home_top_block_icon4);
		topBlockIcon5 = (ImageView)findViewById(R.id.home_top_block_icon5);
		topBlockIcon6 = (ImageView)findViewById(R.id.home_top_block_icon6);
		topBlockIcon7 = (ImageView)findViewById(R.id.home_top_block_icon7);
		topBlockIcon8 = (ImageView)findViewById(R.id.home_top_block_icon8);		
		
		bannerPager2   = (TouchedViewPager)findViewById(R.id.top_block_viewpager);
		bannerDots2    = (LinearLayout)findViewById(R.id.top_block_dots);	
		bannerPager2.setOnTouchListener(new FourthBannerTouchListener(this));
		bannerPager2.setOnPageChangeListener(new FourthBannerPageChangeListener(this));
		
		// step4    二级菜单
		View secondBlockView = inflater.inflate(R.layout.header_second_block,  null);
		listView.getRefreshableView().addHeaderView(secondBlockView);
		
		secondBlockIcon1 = (ImageView)findViewById(R.id.second_block_icon1);
		secondBlockIcon2 = (ImageView)findViewById(R.id.second_block_icon2);
		secondBlockIcon3 = (ImageView)findViewById(R.id.second_block_icon3);
		secondBlockIcon4 = (ImageView)findViewById(R.id.second_block_icon4);
		secondBlockIcon5 = (ImageView)findViewById(R.id.second_block_icon5);
		
		bannerPager3   = (TouchedViewPager)findViewById(R.id.second_block_viewpager);
		bannerDots3    = (LinearLayout)findViewById(R.id.second_block_dots);	
		bannerPager3.setOnTouchListener(new FifthBannerTouchListener(this));
		bannerPager3.setOnPageChangeListener(new FifthBannerPageChangeListener(this));
		
		// step5    三级菜单
		View thirdBlockView = inflater.inflate(R.layout.header_third_block,  null);
		listView.getRefreshableView().addHeaderView(thirdBlockView);
		thirdBlockIcon1 = (ImageView) findViewById(R.id.third_block_icon1);
		thirdBlockIcon2 = (ImageView) findViewById(R.id.third_block_icon2);
		thirdBlockIcon3 = (ImageView) findViewById(R.id.third_block_icon3);
		thirdBlockIcon4 = (ImageView) findViewById(R.id.third_block_icon4);
		thirdBlockIcon5 = (ImageView) findViewById(R.id.third_block_icon5);
		thirdBlockIcon6 = (ImageView) findViewById(R.id.third_block_icon6);
		thirdBlockIcon7 = (ImageView) findViewById(R.id.third_block_icon7);
		thirdBlockIcon8 = (ImageView) findViewById(R.id.third_block_icon8);
		
		bannerPager4   = (TouchedViewPager)findViewById(R.id.third_block_viewpager);
		bannerDots4    = (LinearLayout)findViewById(R.id.third_block_dots);	
		bannerPager4.setOnTouchListener(new SixthBannerTouchListener(this));
		bannerPager4.setOnPageChangeListener(new BannerPageChangeListener2(this));
		
		// step6    四级菜单
		View fourthBlockView = inflater.inflate(R.layout.header_fourth_block,  null);		
		listView.getRefreshableView().addHeaderView(fourthBlockView);		
		
		fourthBlockIcon1 = (ImageView)findViewById(R.id.fourth_block_icon1);
		fourthBlockIcon2 = (ImageView)findViewById(R.id.fourth_block_icon2);
		fourthBlockIcon3 = (ImageView)findViewById(R.id.fourth_block_icon3);
		fourthBlockIcon4 = (ImageView)findViewById(R.id.fourth_block_icon4);
		
		bannerPager5   = (TouchedViewPager)findViewById(R.id.fourth_block_viewpager);
		bannerDots5    = (LinearLayout)findViewById(R.id.fourth_block_dots);	
		bannerPager5.setOnTouchListener(new BannerTouchListener(this));
		bannerPager5.setOnPageChangeListener(new BannerPageChangeListener(this));
		
		// step7    五级菜单
		View fifthBlockView = inflater.inflate(R.layout.header_fifth_block,  null);
		listView.getRefreshableView().addHeaderView(fifthBlockView);
		
		fifthBlockIcon1 = (ImageView)findViewById(R.id.fifth_block_icon1);
		fifthBlockIcon2 = (ImageView)findViewById(R.id.fifth_block_icon2);
		fifthBlockIcon3 = (ImageView)findViewById(R.id.fifth_block_icon3);
		fifthBlockIcon4 = (ImageView)findViewById(R.id.fifth_block_icon4);		
		fifthBlockIcon5 = (ImageView)findViewById(R.id.fifth_block_icon5);

		bannerPager6   = (TouchedViewPager)findViewById(R.id.fifth_block_viewpager);
		bannerDots6    = (LinearLayout)findViewById(R.id.fifth_block_dots);
		bannerPager6.setOnTouchListener(new SecondBannerTouchListener(this));
		bannerPager6.setOnPageChangeListener(new SecondBannerPageChangeListener(this));
		
		// step8     六级菜单
		gridHeaderView = inflater.inflate(R.layout.gridview_header_iv, null);
		listView.getRefreshableView().addHeaderView(gridHeaderView);
		
		gridHeaderIcon = (ImageView)findViewById(R.id.gridview_header_icon);
		// step9    产品列表
		productGrid = (MyGridView)findViewById(R.id.home_products_grid);
		// Shares onItemClick with the menu grid; the parent id picks the branch.
		productGrid.setOnItemClickListener(this);
		
		// 8个图标
		topBlockIcon1.setOnClickListener(this);
		topBlockIcon2.setOnClickListener(this);
		topBlockIcon3.setOnClickListener(this);
		topBlockIcon4.setOnClickListener(this);
		topBlockIcon5.setOnClickListener(this);
		topBlockIcon6.setOnClickListener(this);
		topBlockIcon7.setOnClickListener(this);
		topBlockIcon8.setOnClickListener(this);
		// 五个图标
		secondBlockIcon1.setOnClickListener(this);
		secondBlockIcon2.setOnClickListener(this);
		secondBlockIcon3.setOnClickListener(this);
		secondBlockIcon4.setOnClickListener(this);
		secondBlockIcon5.setOnClickListener(this);	
		// 8个图标
		thirdBlockIcon1.setOnClickListener(this);
		thirdBlockIcon2.setOnClickListener(this);
		thirdBlockIcon3.setOnClickListener(this);
		thirdBlockIcon4.setOnClickListener(this);
		thirdBlockIcon5.setOnClickListener(this);
		thirdBlockIcon6.setOnClickListener(this);
		thirdBlockIcon7.setOnClickListener(this);
		thirdBlockIcon8.setOnClickListener(this);
		// 四个图标
		fourthBlockIcon1.setOnClickListener(this);
		fourthBlockIcon2.setOnClickListener(this);
		fourthBlockIcon3.setOnClickListener(this);
		fourthBlockIcon4.setOnClickListener(this);
		// 五个图标
		fifthBlockIcon1.setOnClickListener(this);
		fifthBlockIcon2.setOnClickListener(this);
		fifthBlockIcon3.setOnClickListener(this);
		fifthBlockIcon4.setOnClickListener(this);
		fifthBlockIcon5.setOnClickListener(this);
		// 单个图标
		gridHeaderIcon.setOnClickListener(this);
	}	
	
	/**
	 * 打开广告链接
	 * @param posUrl 广告链接，为空时不处理
	 */
	public void openUrl(String posUrl) {
		// Rapid repeat taps are dropped before anything opens.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// A null or empty url does nothing; otherwise the url goes to ShoppingHomeSkipBaseActivity
		// under the extra key "posUrl".
		if (posUrl != null && !posUrl.equals("")) {
			Intent intent = new Intent(this, ShoppingHomeSkipBaseActivity.class);		
			intent.putExtra("posUrl", posUrl);
			startActivity(intent);
		}		
	}
	
	/**
	 * 显示/隐藏异常布局
	 */
	public void setNetErrorVisible(boolean hide) {		
		// Passing true hides the layout and false shows it; a layout not yet injected is skipped.
		if (netErrorLayout != null) {
			netErrorLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
			// A new listener replaces the previous one on every call.
			netErrorLayout.setOnClickListener(new HomeClickListener(this));
		}
	}
	
	/**
	 * Callback from SimpleCallback; nothing is done here.
	 */
	@Override
	public void onCompleted() {
		
	}
	
	/**
	 * 按下时暂停轮播，抬起或取消时恢复
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Applies to every touch in the activity, not only touches on the carousels.
		boolean r = false;
		
		// 控制器只在 initControllers() 中一起创建
		if (bannerController1 == null || 
				bannerController2 == null ||
				bannerController3 == null ||
				bannerController4 == null ||
				bannerController5 == null ||
				bannerController6 == null) {
			// Until initControllers has built all six controllers, touches pass straight through
			// with no pause or resume.
			return super.dispatchTouchEvent(ev);
		}
		
		switch (ev.getAction()) {
			// A press with the network up stops all six carousels so the user can hold one still.
			case MotionEvent.ACTION_DOWN:
				if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {				
					bannerController1.stopScroll();
					bannerController2.stopScroll();
					bannerController3.stopScroll();
					bannerController4.stopScroll();
					bannerController5.stopScroll();
					bannerController6.stopScroll();
				} else {
					// With no network the carousels are not paused, and the down event still goes
					// to super like the rest of the gesture.
					return super.dispatchTouchEvent(ev);
				}
				
				break;
			// Release or cancel restarts all six whatever the network state; other actions such as
			// moves reach super unchanged.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				bannerController1.startScroll();
				bannerController2.startScroll();
				bannerController3.startScroll();
				bannerController4.startScroll();
				bannerController5.startScroll();
				bannerController6.startScroll();
				break;
		}
		
		// Reached for a down with network and for any other action, so super still dispatches the
		// event in those cases.
		r = super.dispatchTouchEvent(ev);
		return r;
	}

	@Override
	public void onClick(View v) {			
		// Rapid repeat taps are dropped before the id is looked at.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// Read fresh on each tap so a login or logout made elsewhere takes effect at once.
		sessionKey = AppPreferences.getString(this, "mSessionKey");		
		switch (v.getId()) {		
		// 顶部菜单
			case R.id.shopping_home_category_iv:
				Intent intent1 = new Intent(this, ShonPingClassificationActivity.class);
				MobclickAgent.onEvent(getApplicationContext(), "ProductCategoriesViewController");
				startActivity(intent1);
				break;		
			// The search screen is opened with "deptnumber" set to 0.
			case R.id.frag_shop_search_layout:
				Intent intent3 = new Intent(this, PackTravelsSearchActivity.class);
				Bundle bundle01 = new Bundle();
				bundle01.putInt("deptnumber", 0);
				intent3.putExtras(bundle01);
				MobclickAgent.onEvent(getApplicationContext(), "SearchViewController");
				startActivity(intent3);
				break;
			// The message screen needs a stored session key; without one a toast is shown and
			// login opens instead.
			case R.id.frag_shop_message_iv:
				if (sessionKey == null || sessionKey.equals("")) {
					Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
					Intent intent5 = new Intent(this, LoginActivity.class);
					MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
					startActivity(intent5);
				}else {
					Intent intent4 = new Intent(this, ShoppingVipMessageActivity.class);
					MobclickAgent.onEvent(getApplicationContext(), "MCmessageViewController");
					startActivity(intent4);
				}							
				break;
				
			// Each icon id passes its own url field to openUrl; an id with no case falls out of
			// the switch and nothing happens.
			case R.id.home_top_block_icon1:	
				openUrl(topIconUrl1);
				break;	
			case R.id.home_top_block_icon2:	
				openUrl(topIconUrl2);
				break;	
			case R.id.home_top_block_icon3:	
				openUrl(topIconUrl3);
				break;
			case R.id.home_top_block_icon4:	
				openUrl(topIconUrl4);
				break;
			case R.id.home_top_block_icon5:	
				openUrl(topIconUrl5);
				break;
			case R.id.home_top_block_icon6:	
				openUrl(topIconUrl6);
				break;
			case R.id.home_top_block_icon7:	
				openUrl(topIconUrl7);
				break;
			case R.id.home_top_block_icon8:	
				openUrl(topIconUrl8);
				break;	
				
			case R.id.second_block_icon1:			
				openUrl(secondIconUrl1);
				break;
			case R.id.second_block_icon2:			
				openUrl(secondIconUrl2);
				break;
			case R.id.second_block_icon3:			
				openUrl(secondIconUrl3);
				break;
			case R.id.second_block_icon4:			
				openUrl(secondIconUrl4);
				break;
			case R.id.second_block_icon5:			
				openUrl(secondIconUrl5);
				break;
				
			case R.id.third_block_icon1:	
				openUrl(thirdIconUrl1);
				break;	
			case R.id.third_block_icon2:	
				openUrl(thirdIconUrl2);
				break;	
			case R.id.third_block_icon3:	
				openUrl(thirdIconUrl3);
				break;
			case R.id.third_block_icon4:	
				openUrl(thirdIconUrl4);
				break;
			case R.id.third_block_icon5:	
				openUrl(thirdIconUrl5);
				break;
			case R.id.third_block_icon6:	
				openUrl(thirdIconUrl6);
				break;
			case R.id.third_block_icon7:	
				openUrl(thirdIconUrl7);
				break;
			case R.id.third_block_icon8:	
				openUrl(thirdIconUrl8);
				break;	
				
			case R.id.fourth_block_icon1:	
				openUrl(fourthIconUrl1);
				break;	
			case R.id.fourth_block_icon2:	
				openUrl(fourthIconUrl2);
				break;	
			case R.id.fourth_block_icon3:	
				openUrl(fourthIconUrl3);
				break;
			case R.id.fourth_block_icon4:	
				openUrl(fourthIconUrl4);
				break;
				
			case R.id.fifth_block_icon1:	
				openUrl(fifthIconUrl1);
				break;	
			case R.id.fifth_block_icon2:	
				openUrl(fifthIconUrl2);
				break;	
			case R.id.fifth_block_icon3:	
				openUrl(fifthIconUrl3);
				break;
			case R.id.fifth_block_icon4:	
				openUrl(fifthIconUrl4);
				break;
			case R.id.fifth_block_icon5:	
				openUrl(fifthIconUrl5);
				break;
			case R.id.gridview_header_icon:
				openUrl(gridHeaderIconUrl);
				break;					
	   }
		 		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before injection and before any findViewById below.
		setContentView(R.layout.a_shopping_home_view);
		// Fills the @ViewInject fields such as netErrorLayout from the layout just set.
		ViewUtils.inject(this);	// 挂靠 xUtils
		
		StatisticsRecorder.recordEvent(this, "ShoppingHomeActivity");		
		// Paired with unregisterReceiver in onDestroy.
		registerNetReceiver(); 
		
		// Registration lets onEventMainThread receive BooleanFlag posts on the main thread;
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);					
		
		categoryIcon = (ImageView)findViewById(R.id.shopping_home_category_iv);
		messageIcon = (ImageView)findViewById(R.id.frag_shop_message_iv);	
		messageIcon.setOnClickListener(this);
		
		messageLayout = (LinearLayout)findViewById(R.id.frag_shop_search_layout);
		messageLayout.setOnClickListener(this);
		
		imageLoader = LanneToApplication.getInstance().getImageLoader();		
		categoryIcon.setOnClickListener(this);		
		// Initial read; onClick and onItemClick read it again on each tap.
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// 初始化状态助手
		homeStateHelper = new ProductListAdapter(this);
						
		/** 1、异步加载数据 */
		homeDataTask = new HomeProductLoadTask(this);
	 	// The task is started before initViews runs, so the views it fills are only built after
	 	// execute returns.
	 	homeDataTask.execute();		
	 	
	 	/** 2、创建View */	 
	 	initViews();
	 	
	 	// Registers this activity with the product grid.
	 	productGrid.setOnScrollBottomListener(this);
	 	// All headers are added in initViews before the adapter is set here. On older platform
	 	// releases, calling addHeaderView after setAdapter throws, so new headers belong in
	 	// initViews and not after this line.
	 	// The list only frames the headers (no rows): the products are the grid's
	 	// (homeStateHelper, set and notified by HomeProductLoadTask; its taps open a product).
	 	listView.setAdapter(new ArrayAdapter<Product_min>(this, 0));
	 	
	}	
	
	@Override
	protected void onDestroy() {
		// Cancels with interrupt only the task the field holds now; tasks replaced earlier by
		// onRefresh are not cancelled here.
		if (homeDataTask != null) {
			homeDataTask.cancel(true);
		}
		// Must match the registration in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		// If initControllers never ran, the stop calls are skipped but super.onDestroy still runs.
		if (bannerController1 == null || 
				bannerController2 == null ||
				bannerController3 == null ||
				bannerController4 == null ||
				bannerController5 == null ||
				bannerController6 == null) {
			super.onDestroy();
			return;
		}			
		bannerController1.stopScroll();
		bannerController2.stopScroll();
		bannerController3.stopScroll();
		bannerController4.stopScroll();
		bannerController5.stopScroll();
		bannerController6.stopScroll();
		super.onDestroy();
	}
	
    /**
     * A flag with getEnabled() true hides the error layout, and false shows it.
     */
    public void onEventMainThread(BooleanFlag flag) {    	
    	setNetErrorVisible(flag.getEnabled());  
    } 
	 
    /**
     * 处理所有item的点击事件
     */
    @Override
    public void onItemClick(
			AdapterView<?> parent,
			View view,
			int position,
			long id) {
		// Rapid repeat taps on either grid are dropped.
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		switch (parent.getId()) {										
			case R.id.home_one_gridview:
				// Positions 0 (orders), 1 (cart) and 7 (coupons) open with no login check;
				// positions 2 to 6 send users without a session key to login with a toast.
				switch (position) {
					case 0:
						Intent intent7 = new Intent(ShoppingHomeActivity.this, ShoppingVIPMyOrder.class);
						MobclickAgent.onEvent(getApplicationContext(), "MyOrderListViewController");
						startActivity(intent7);
						break;
					case 1:
						Intent intent8 = new Intent(ShoppingHomeActivity.this, ShoppingCarActivity.class);
						MobclickAgent.onEvent(getApplicationContext(), "ShoppingCartViewController");
						startActivity(intent8);
						break;
					case 2:// 售后
						if (sessionKey == null || sessionKey.equals("")) {
							Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
							Intent intent5 = new Intent(this, LoginActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
							startActivity(intent5);
						}else {
							Intent intent2 = new Intent(this, ShopPingVIPServiceActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "MyRefundsListViewController");
							startActivity(intent2);
						}	
						break;					
					case 3:
						if (sessionKey == null || sessionKey.equals("")) {
							Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
							Intent intent5 = new Intent(this, LoginActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
							startActivity(intent5);
						}else {
							Intent intent = new Intent(ShoppingHomeActivity.this, ShoppingVipIntegralActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "MCintegralViewController");
							startActivity(intent);
						}	
						break;	
					case 4:
						if (sessionKey == null || sessionKey.equals("")) {
							Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
							Intent intent5 = new Intent(this, LoginActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
							startActivity(intent5);
						}else {
							Intent intent = new Intent(ShoppingHomeActivity.this, ShoppingVipCommentsActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "MCevaluationViewController");
							startActivity(intent);
						}	
						break;
					case 5:	// 未登陆不能进入
						if (sessionKey == null || sessionKey.equals("")) {
							Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
							Intent intent5 = new Intent(this, LoginActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
							startActivity(intent5);
						}else {
							Intent intent6 = new Intent(this, ShopPingVIPCollectActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "MCcollectionViewController");
							startActivity(intent6);
						}						
						break;	
					case 6:
						if (sessionKey == null || sessionKey.equals("")) {
							Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
							Intent intent5 = new Intent(this, LoginActivity.class);
							MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
							startActivity(intent5);
						}else {
							Intent intent = new Intent(this, ShoppingSeenList.class);
							MobclickAgent.onEvent(getApplicationContext(), "ShoppingSeenList");
							startActivity(intent);
						}		
						break;			
					case 7:
						Intent intent4 = new Intent(this, ShoppingUserCoupons.class);
						MobclickAgent.onEvent(getApplicationContext(), "MCcouponsViewController");
						startActivity(intent4);
						break;					
				}			
				break;			
			// 商品列表	
			case R.id.home_products_grid:				
				// The product ID is sent as a string, so ID 123 becomes the extra "CommodityID" =
				// "123".
				int catalogID = productList.get(position).getID();			        
		        Intent intent = new Intent(this, ShopPingDetailsActivity.class);
		        intent.putExtra("CommodityID", catalogID+"");
		        MobclickAgent.onEvent(getApplicationContext(), "CommodityDetailsViewController");
		        startActivity(intent);              	         
				break;
			// Item clicks from any other adapter view are ignored.
			default:
				break;
		}	   	
    }
    
	/** 
	 * 非首次暂停时重新启动各轮播
	 */
	@Override
	public void onPause() {
		// On the first pause pauseCount is 1 and nothing runs; from the second pause on, each
		// controller that exists gets startScroll (pause 1 skips, pause 2 starts them).
		if (pauseCount != 1) {
			if (bannerController1 != null) {
				bannerController1.startScroll();
			}
			if (bannerController2 != null) {				
				bannerController2.startScroll();
			}
			if (bannerController3 != null) {				
				bannerController3.startScroll();
			}
			if (bannerController4 != null) {				
				bannerController4.startScroll();
			}
			if (bannerController5 != null) {				
				bannerController5.startScroll();
			}
			if (bannerController6 != null) {				
				bannerController6.startScroll();
			}			
		}		
		pauseCount++;
		
		// Analytics pause call, paired with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this);
		
		super.onPause();
	}
	
    /**
     * 下拉刷新 / 上拉加载下一页
     */
    @Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    	// Builds an abbreviated date-and-time label for the current moment and shows it as the
    	// last-updated text.
    	String label01 = DateUtils.formatDateTime(
				getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_ABBREV_ALL);
    	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label01);

    	// Header shown means a pull-down: restart from page 1 with a new load task.
    	if (listView.isHeaderShown()) {
    		pageIndex = 1;
    		refreshing = false; 
    		homeDataTask = new HomeProductLoadTask(ShoppingHomeActivity.this);
			homeDataTask.execute();
		} else if (listView.isFooterShown()) {
			// Footer shown means a pull-up: the page is raised before the task runs, so page 2
			// becomes a request for page 3.
			pageIndex++;
			// The field now points at this new task, which is the one onDestroy would cancel.
			homeDataTask = new HomeProductLoadTask(ShoppingHomeActivity.this);
			homeDataTask.execute();
		}
	}	
   
	@Override
	public void onResume() {
		super.onResume();
		
		// Analytics resume call, paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}
	
}
