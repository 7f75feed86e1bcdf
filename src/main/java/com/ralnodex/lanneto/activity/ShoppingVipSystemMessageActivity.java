/*
 * Shows two message pages in a ViewPager, switched by tapping the two tab labels or by swiping,
 * with an indicator bar under the tabs that tracks the swipe. onCreate sizes the indicator to half
 * the screen width, one tab's width for two tabs, then wires the click and page listeners.
 * Scrolling moves the indicator by changing its left margin, and page selection recolours the
 * labels. A connectivity receiver and EventBus subscription are registered in onCreate and undone
 * in onDestroy, and BooleanFlag events show or hide the network bar.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ShoppingVipSystemMessageActivity extends FragmentActivity implements OnPageChangeListener, OnClickListener
{
	@ViewInject(R.id.bnb_activity_shopping_vip_system_message_back) private ImageView backButton;
	@ViewInject(R.id.bnb_activity_shopping_vip_system_message_system) private TextView systemTab;
	@ViewInject(R.id.bnb_activity_shopping_vip_system_message_other) private TextView otherTab;
	@ViewInject(R.id.bnb_activity_shopping_vip_system_message_indicator) private View indicator;
	@ViewInject(R.id.bnb_activity_shopping_vip_system_message_activity_viewpager) private ViewPager pager;
	/**
	 * Pixel width of the default display, read once in onCreate; indicator width and offsets are
	 * all derived from half of it.
	 */
	private int screenWidth;
	
	@ViewInject(R.id.bnb_include_network_layout) private LinearLayout networkBar;
	private NetReceiver netReceiver;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * true hides the network bar and false shows it, reattaching the click listener each time; a
	 * null bar is skipped.
	 */
	public void setBottomBarVisible(boolean status)
	{
		if(networkBar != null)
		{
			networkBar.setVisibility(status ? View.GONE : View.VISIBLE);
			networkBar.setOnClickListener(new SystemMessageBackListener(this));
		}
	}

	@Override
	public void onClick(View view) 
	{
		// The two tab labels select pages 0 and 1; ids not listed fall through with no action.
		switch(view.getId())
		{
			case R.id.bnb_activity_shopping_vip_system_message_back:
				finish();
				break;
			case R.id.bnb_activity_shopping_vip_system_message_system:
				pager.setCurrentItem(0);
				break;
			case R.id.bnb_activity_shopping_vip_system_message_other:
				pager.setCurrentItem(1);
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_vip_system_message);
		
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShoppingVipSystemMessageActivity");
		
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		// The cast requires the indicator's parent to be a LinearLayout, since its LayoutParams
		// must be LinearLayout.LayoutParams.
		LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
		lp.width = screenWidth / 2;
		indicator.setLayoutParams(lp);
		
		backButton.setOnClickListener(this);
		systemTab.setOnClickListener(this);
		otherTab.setOnClickListener(this);
		
		pager.setAdapter(new ShoppingVipMessagePagerAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(BooleanFlag flag)
	{
		setBottomBarVisible(flag.getEnabled());
	}

	/**
	 * Scroll state changes need no handling; position and selection alone drive the indicator and
	 * the labels.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) 
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
	{
		LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
		// Half the width is integer-divided before scaling, so with screenWidth 1080 each page
		// step is 540 px. Position 0 at offset 0.5 gives a margin of 270, and position 1 at offset
		// 0 gives 540.
		lp.leftMargin = (int) (screenWidth / 2 * positionOffset) + screenWidth / 2 * position;
		indicator.setLayoutParams(lp);
	}

	@Override
	public void onPageSelected(int position) 
	{
		// The selected label takes rgb425e4d and the other takes rgb222222; positions other than 0
		// and 1 leave both colours unchanged.
		if(position == 0)
		{
			systemTab.setTextColor(getResources().getColor(R.color.rgb425e4d));
			otherTab.setTextColor(getResources().getColor(R.color.rgb222222));
		}
		else if(position == 1)
		{
			systemTab.setTextColor(getResources().getColor(R.color.rgb222222));
			otherTab.setTextColor(getResources().getColor(R.color.rgb425e4d));
		}
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume(); 
		MobclickAgent.onResume(this);
	}
}
