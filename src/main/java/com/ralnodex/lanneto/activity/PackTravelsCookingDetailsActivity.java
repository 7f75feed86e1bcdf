/*
 * Shows the details of one food spot in a three-tab ViewPager, with a sliding tab indicator and
 * buttons for search, share, map, reviews and back. onCreate injects the views and registers a
 * connectivity receiver and an EventBus subscriber. It then builds the pager and reads the spot's
 * id and names from the launching Intent. Last, it starts CookingDetailsLoadTask with this
 * activity, so the task can reach these fields and views. BooleanFlag events from EventBus show or
 * hide the offline tip bar, and onDestroy cancels the task and undoes both registrations.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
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
import com.lanneto.http.rq.Restaurant;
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
 * 美食详情
 * 
 */
@ContentView(R.layout.activity_cooking_details)
public class PackTravelsCookingDetailsActivity extends FragmentActivity implements View.OnClickListener {

	@ViewInject(R.id.pack_cooking_detail_viewPager)
	private ViewPager viewPager;
	
	@ViewInject(R.id.tip_layout)
	private LinearLayout tipLayout;

	protected ImageLoader imageLoader;
	
	@ViewInject(R.id.pack_cooking_tab_bar_firstTv)
	  TextView firstTab;

	@ViewInject(R.id.pack_cooking_tab_bar_secondTv)
	  TextView secondTab;

	@ViewInject(R.id.pack_cooking_tab_bar_thirdTv)
	  TextView thirdTab;
	
	@ViewInject(R.id.pack_index_line)
	  View indicator;
	
	@ViewInject(R.id.pack_tv_title)
	  TextView titleText;
	
	@ViewInject(R.id.pack_iv_pic)
	  ImageView coverImage;
	
	@ViewInject(R.id.pack_tv_up)
	  TextView ratingText;
	
	@ViewInject(R.id.pack_tv_address)
	  TextView addressText;
	
	@ViewInject(R.id.pack_llBotTab)
	  LinearLayout tabBar;
	
	/**
	 * Filled once by initViews from the display metrics and used only to size the tab indicator.
	 */
	int screenWidth;
	int pageCount;
	
	String cookingId;
	String cookingName;
	String cookingEngName;
	String destinationEngName;
	String destinationId;
	String shareImageUrl;
	String latLng;
	double price;
	
	DisplayImageOptions displayOptions;
	
	private CookingDetailsLoadTask loadTask;
	
	  /**
	   * Sampled once in onCreate; nothing shown here updates it when connectivity later changes.
	   */
	  private boolean networkAvailable;
	  private NetReceiver netReceiver;
	  
	  List<CutedImage> images;
	  List<String> imageUrls;
	  List<Restaurant> restaurants;
	  
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first: every @ViewInject field stays null until injection, and the pager setup
		// and initViews below dereference them.
		ViewUtils.inject(this);
		// Paired with unregisterReceiver in onDestroy, as the EventBus register on the next line
		// is paired with unregister there.
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(
			this, "PackTravelsCookingDetailsActivity");
		this.imageLoader = LanneToApplication.getInstance().getImageLoader();
		this.displayOptions = LanneToApplication.getInstance().createLoadingOptions();
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		// Puts this activity in the application's list, which the back button reaches through
		// LanneToApplication.finishTopActivity.
		LanneToApplication.addActivity(this);

		// A limit of 3 keeps up to three pages on each side of the current one alive, so switching
		// between the three tabs does not rebuild their pages.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new DetailsPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setCurrentItem(0);

		initViews();

		// Read before the load task is created, so cookingId and the names are already set on the
		// activity the task receives.
		readIntentExtras();

		loadTask = new CookingDetailsLoadTask(this);
		loadTask.execute();

		
		 setupPageListener();

	
	}
	 private void registerNetReceiver() {
	        netReceiver = new NetReceiver();
	        IntentFilter filter = new IntentFilter();
	        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	        registerReceiver(netReceiver, filter);
	    }

	private void readIntentExtras() {
		Intent intent = this.getIntent();
		cookingId = intent.getStringExtra("cookingId");
		cookingName = intent.getStringExtra("cooking_name");
		destinationEngName = intent.getStringExtra("packDestinationEngName"); 
	}
	
	
	private void setupPageListener() {
		viewPager.setOnPageChangeListener(new DetailsPageChangeListener(
				PackTravelsCookingDetailsActivity.this));
	}
	
	private void initViews() {
		this.firstTab.setOnClickListener(this);
		this.secondTab.setOnClickListener(this);
		this.thirdTab.setOnClickListener(this);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// For example, a 1080-pixel-wide screen gives an indicator 270 pixels wide, a quarter of
		// the width.
		screenWidth = displayMetrics.widthPixels;
		LinearLayout.LayoutParams indicatorLayout = (LinearLayout.LayoutParams) this.indicator
				.getLayoutParams();
		indicatorLayout.width = screenWidth / 4;
		this.indicator.setLayoutParams(indicatorLayout);
	}
	
	@OnClick(R.id.pack_hotel_detail_search)
	public void cookingDetailsSearch(View view){
		// The analytics event is logged before the double-click guard, so a tap is counted even
		// when the guard then ignores it.
		MobclickAgent.onEvent(PackTravelsCookingDetailsActivity.this, "SearchViewController");
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// Tells the search screen which category to search, as the fixed code 7.
			bundle.putInt("deptnumber", 7);
			intent.setClass(PackTravelsCookingDetailsActivity.this, PackTravelsSearchActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.pack_hotel_detail_share)
	public void cookingDetailsShare(View view){
		if (!NetworkUtils.isFastDoubleClick()) {
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// The title, title link, content link and site link are all built from this spot's fields;
		// each of the three links ends with cookingId.
		oks.setTitle( cookingEngName);
		oks.setTitleUrl("http://shared.example/Shared/Restaurants/"
				+cookingId);
		oks.setText("游见-在陌生的国度，有熟悉的我们");
		// When no share image was set, a fixed image address is used instead, so the share always
		// carries a picture.
		if (shareImageUrl != null) {
			oks.setImageUrl(shareImageUrl);
		} else {
			oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
		}
		oks.setUrl("http://shared.example/Shared/Restaurants/"
				+cookingId);
		oks.setComment("在陌生的国度，有熟悉的我们");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://shared.example/Shared/Restaurants/"
				+cookingId);
		
		oks.show(PackTravelsCookingDetailsActivity.this);
		
		}
	}
	
	@OnClick(R.id.pack_hotel_detail_inMap)
	public void cookingMap(View view){
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(
					this.getApplicationContext(), packMapActivity.class);
			// Passes the coordinates string and both names through to the map screen under the
			// keys it reads.
			intent.putExtra("mLanLat", latLng);
			intent.putExtra("cooking_name", cookingName);
			intent.putExtra("cookingEngname", cookingEngName);
			startActivity(intent);
		}
	}
	
	public void cookingPicture(){
		// Selects the same page as the third tab.
		viewPager.setCurrentItem(2);
	}
	
	@OnClick(R.id.pack_cooking_all_relative_hll2)
	public void cookingRelativeComment(View view){
		MobclickAgent.onEvent(PackTravelsCookingDetailsActivity.this, "ReviewViewController");
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(PackTravelsCookingDetailsActivity.this, PackCookingCommentActivity.class);
			intent.putExtra("cooking_name",
					cookingName);
			intent.putExtra("packDestinationEngName", destinationEngName);
			intent.putExtra("cooking_id", cookingId);
			startActivity(intent);

		}	
	}

	@Override
	public void onClick(View view) {
		// Maps each of the three tab ids to pages 0, 1 and 2; clicks from any other view fall
		// through and change nothing.
		switch (view.getId()) {
		case R.id.pack_cooking_tab_bar_firstTv:
			viewPager.setCurrentItem(0);
			break;

		case R.id.pack_cooking_tab_bar_secondTv:
			viewPager.setCurrentItem(1);
			break;

		case R.id.pack_cooking_tab_bar_thirdTv:
			viewPager.setCurrentItem(2);
			break;
		}
	}

	@OnClick(R.id.pack_cooking_detail_back)
	public void packCookingDetailBack(View v) {
		LanneToApplication.finishTopActivity();
	
	}
	
	@Override
    protected void onDestroy() {
		// The load is cancelled here, not on pause: a pause lets it finish and fill the screen.
		if(loadTask != null){
			loadTask.cancel(true);
		}
		unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
	
	/**
	 * EventBus calls this on the main thread because of the onEventMainThread name, so it may
	 * touch views directly.
	 */
	public void onEventMainThread(BooleanFlag bFlag) {
        boolean flag = bFlag.getEnabled();
        setTipVisible(flag);
    }

    public void setTipVisible(boolean visible){
        if (tipLayout != null) {
            // The mapping is inverted: a true flag hides the tip bar and a false flag shows it.
            tipLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
            // A fresh click listener is attached on every event, replacing the previous one.
            tipLayout.setOnClickListener(new PackTravelsCookingDetailsClickListener(
    				PackTravelsCookingDetailsActivity.this));
        }
    }
    
    @Override
	protected void onPause()
	{
		// Paired with MobclickAgent.onResume in onResume so the analytics session spans exactly
		// the visible period.
		MobclickAgent.onPause(this);  
    	super.onPause();
	}
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
	
}
