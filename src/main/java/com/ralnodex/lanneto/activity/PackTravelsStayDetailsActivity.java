/*
 * Shows one hotel's details in a ViewPager with three tab labels, and offers map, search, share
 * and comment actions that open other screens. onCreate injects views, registers a connectivity
 * receiver and an EventBus subscriber, builds the pager and sizes the tab indicator, reads the
 * hotel extras from the Intent, and then starts HotelDetailLoadTask. onDestroy undoes both
 * registrations. The task is cancelled in onPause if it is still running, and onResume replaces it
 * with a fresh one when it was cancelled. BooleanFlag events posted on EventBus toggle the loading
 * overlay, and both the tab labels and the public stayDetails/stayPicture methods move the pager's
 * current page.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lanneto.http.rq.CutedImage;
import com.lanneto.http.rq.Hotel;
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

/**
 * 包团度假-酒店详情页面
 *
 */
@ContentView(R.layout.activity_pack_travels_stay_details)
public class PackTravelsStayDetailsActivity extends FragmentActivity implements View.OnClickListener { 
	@ViewInject(R.id.vp_tab)
	private ViewPager viewPager;
	/**
	 * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
	 */
	private NetReceiver netReceiver;//监听网络广播
	String stayName;//酒店名称
    String destinationEngName; //目的地英文
	String stayId; //酒店id
	double score;
	String latLng;//经纬度
	String stayTag;
	String cityName;
    String hotelName;
    String hotelEngName;
    List<Hotel> hotels;
    List<CutedImage> pictures;
    List<String> tags;
    /**
     * A cancelled task is replaced, not run again, because an AsyncTask instance can be executed
     * only once.
     */
    private HotelDetailLoadTask detailLoadTask;
    
	/**
	 * Sampled once in onCreate from NetworkUtils and not updated anywhere in this class.
	 */
	private boolean networkConnected;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    
    /**
     * Display width in pixels, captured in initViews and used only to size the indicator.
     */
    int screenWidth;
    
    @ViewInject(R.id.first_tab)
    TextView firstTab;
    
    @ViewInject(R.id.second_tab)
    TextView secondTab;
    
    @ViewInject(R.id.third_tab)
    TextView thirdTab;
    
    @ViewInject(R.id.indicator)
    View indicator;
    int pageCount;
    
  //标题栏
    @ViewInject(R.id.pack_stay_detail_headerText)
    TextView headerText;
    
    //酒店详情-标题
    @ViewInject(R.id.pack_stay_detail_name)
    TextView nameText;
    
    @ViewInject(R.id.pack_stay_detail_cover)
    ImageView coverImage;
    
    
 
    @ViewInject(R.id.stay_details_Lin)
    LinearLayout bottomBar;
    @ViewInject(R.id.loading_view)
	private LinearLayout loadingLayout;
    
    /**
     * If this is still null when sharing, stayDetailsShare uses a fixed fallback image URL
     * instead.
     */
    String shareImageUrl;
    
    
    private void registerNetReceiver(){
    	netReceiver = new NetReceiver();
    	IntentFilter filter = new IntentFilter();
    	filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);    	
    	registerReceiver(netReceiver, filter);
    }    
    
    private void initViews(){
    	firstTab.setOnClickListener(this);
    	secondTab.setOnClickListener(this);
    	thirdTab.setOnClickListener(this);
    	
    	  // The indicator gets a quarter of the screen width, so a 1080 px wide display gives a
    	  // 270 px indicator. The cast to LinearLayout.LayoutParams requires the indicator's
    	  // parent to be a LinearLayout.
    	  final DisplayMetrics dm = new DisplayMetrics();
          getWindowManager().getDefaultDisplay().getMetrics(dm);
          screenWidth = dm.widthPixels;
          LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
          lp.width = screenWidth / 4;
          indicator.setLayoutParams(lp);
    }
    
    private void readIntentExtras(){
        Intent intent = getIntent();
        stayName=intent.getStringExtra("stay_name");  
        destinationEngName=intent.getStringExtra("packDestinationEngName");
        stayId = intent.getStringExtra("stay_id");
    }
    
    private void setPageListener(){
    	viewPager.setOnPageChangeListener(new DetailsPageChangeListener2(this));
    }
    
    /**
     * Passing true hides the overlay (GONE) and false shows it. Each call also attaches a new
     * StayDetailsClickListener to the overlay. A layout without loading_view leaves this method
     * doing nothing.
     */
    public void setLoadingVisible(boolean enabled ){
		if (loadingLayout !=null) {
			loadingLayout.setVisibility( enabled? View.GONE : View.VISIBLE);
			loadingLayout.setOnClickListener(new StayDetailsClickListener(this));
		}
	}
    
    @Override
	public void onClick(View v) {
		// The three tab labels map to pages 0, 1 and 2. Any other view id is ignored.
		switch (v.getId()) {
		case R.id.first_tab:
			viewPager.setCurrentItem(0);
			break;
		case R.id.second_tab:
			viewPager.setCurrentItem(1);
			break;
		case R.id.third_tab:
			viewPager.setCurrentItem(2);
			break;
		}
	}
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the layout from @ContentView and fills the @ViewInject fields and @OnClick
		// handlers. It must run before any view field is used, or those fields are still null.
		ViewUtils.inject(this);
		//注册网络监听器
		registerNetReceiver();
		//注册EventBus
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "PackTravelsStayDetailsActivity");
		networkConnected=NetworkUtils.isNetworkAvailable(getApplicationContext());
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
        imageLoader =  LanneToApplication.getInstance().getImageLoader();
        
        LanneToApplication.addActivity(this); 

        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they scroll away.
        viewPager.setOffscreenPageLimit(3);
        StayDetailPagerAdapter adapter = new StayDetailPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        initViews();
        
        // The extras are read before the task starts, so stayName, destinationEngName and stayId
        // are already set when the task, which is given this activity, begins.
        readIntentExtras();
        detailLoadTask=new HotelDetailLoadTask(this);
		detailLoadTask.execute();
		setPageListener();
		
		
	}
    
    @Override
	protected void onDestroy() {
		// Pairs with the registrations in onCreate. unregisterReceiver throws if the receiver was
		// never registered.
		unregisterReceiver(netReceiver);
		//注销EventBus监听器
		EventBus.getDefault().unregister(this);		
		super.onDestroy();
	} 
    
    /**
     * EventBus 2 finds this handler by its name and calls it on the main thread for every
     * BooleanFlag posted between register in onCreate and unregister in onDestroy.
     */
    public void onEventMainThread(BooleanFlag event){
		setLoadingVisible(event.getEnabled());
	}
    
    @Override
	public void onPause() {    	
		// Only an unfinished task is cancelled. A task that already finished is left alone, and
		// onResume will not reload it because isCancelled stays false.
		super.onPause();
		//停止Task
		if (detailLoadTask != null && detailLoadTask.getStatus() != AsyncTask.Status.FINISHED)
			detailLoadTask.cancel(true);
		MobclickAgent.onPause(this);
	}
    
    @Override
	public void onResume() {
		super.onResume(); 
		// Reloads only after a pause cancelled the task, using a new instance each time.
		if (detailLoadTask != null && detailLoadTask.isCancelled()) {
			detailLoadTask = new HotelDetailLoadTask(this);
			detailLoadTask.execute();
		}
		MobclickAgent.onResume(this);
	}
    
    
    //返回
    @OnClick(R.id.pack_stay_detail_back)
    public void packStayDetailBack(View vs){
    	LanneToApplication.finishTopActivity();
    }
    
    //定位
    @OnClick(R.id.pack_map)
    public void stayMap(View view){
    	// The map screen opens only when isFastDoubleClick returns false. It receives latLng,
    	// hotelName and hotelEngName as they are at the moment of the tap.
    	if(!NetworkUtils.isFastDoubleClick()){
        	Intent in = new Intent();
        	in.setClass(getApplicationContext(), packMapActivity.class);
        	in.putExtra("mLanLat", latLng);
    		in.putExtra("cooking_name", hotelName);
    		in.putExtra("cookingEngname", hotelEngName);
            startActivity(in);
        }
    	
    }
    
    //搜索
    @OnClick(R.id.pack_stay_detail_search)
    public void stayDetailsSearch(View view){
    	MobclickAgent.onEvent(this,"SearchViewController");//友盟统计点击搜索Button
    	if(!NetworkUtils.isFastDoubleClick()){
        	Intent intent = new Intent();
        	Bundle extras = new Bundle();
        	// The search screen receives the value 4 under the "deptnumber" extra key.
        	extras.putInt("deptnumber", 4);
        	intent.setClass(this, PackTravelsSearchActivity.class);
        	intent.putExtras(extras);
    		startActivity(intent);
        }
    }
    
    //分享
    @OnClick(R.id.pack_stay_detail_hit_on)
    public void stayDetailsShare(View view){
    	if(!NetworkUtils.isFastDoubleClick()){
    		// The title joins hotelName and the English name in parentheses. Java string
    		// concatenation writes "null" for either one that is still unset. The title link, the
    		// page URL and the site URL all end with stayId.
    		OnekeyShare oks = new OnekeyShare();
    		// 关闭sso授权
    		oks.disableSSOWhenAuthorize();
    		// title标题
    		oks.setTitle(hotelName+"("+hotelEngName+")");
    		// titleUrl是标题的网络链接
    		oks.setTitleUrl("http://shared.travelhub.example/Shared/Hotels/"+stayId);
    		// text是分享文本
    		oks.setText("旅途家-在陌生的国度，有熟悉的我们");
    		
    		// Prefers the image URL kept in shareImageUrl and falls back to a fixed image
    		// otherwise.
    		if(shareImageUrl!=null){
    			oks.setImageUrl(shareImageUrl);
    		}else{
    			oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
    		}
    		oks.setUrl("http://shared.travelhub.example/Shared/Hotels/"+stayId);
    		// comment是我对这条分享的评论
    		oks.setComment("在陌生的国度，有熟悉的我们");
    		// site是分享此内容的网站名称
    		oks.setSite(getString(R.string.app_name));
    		// siteUrl是分享此内容的网站地址
    		oks.setSiteUrl("http://shared.travelhub.example/Shared/Hotels/"+stayId);
    		 
    		// 启动分享GUI
    		oks.show(this);
        }
    }
    
    /**
     * These public methods let other code jump to pages 1 and 2, with the same effect as tapping
     * the second and third tab labels.
     */
    public void stayDetails() {
  		viewPager.setCurrentItem(1);
  	}
  	public void stayPicture() {
  		viewPager.setCurrentItem(2);
  	}
  	
  	//评论  点击
  	@OnClick(R.id.detail_stay_relative_comment)
	public void stayRelativeComment(View v) {
		MobclickAgent.onEvent(this,"ReviewViewController");//可以友盟统计评论  点击
		// The comment screen gets the hotel id under the key "stayid", while this activity reads
		// its own id from "stay_id". Keep the two key names apart when changing either screen.
		if(!NetworkUtils.isFastDoubleClick()){
				Intent intent=new Intent();
				intent.setClass(this, PackStayCommentActivity.class);
				intent.putExtra("stay_name", stayName);
				intent.putExtra("packDestinationEngName", destinationEngName);
				intent.putExtra("stay_HotelName", hotelName);
				intent.putExtra("stay_HotelNameEng", hotelEngName);
				intent.putExtra("stayid", stayId);
				this.startActivity(intent);
		}
		 
	}

}
