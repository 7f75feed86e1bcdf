/*
 * Keeps the order screen's tab header in step with its pager. While a page scrolls, it moves the
 * indicator view's left margin so the indicator slides one sixth of the screen width per page.
 * When a page is selected, that page's label gets one colour and the other five labels get
 * another. It reads screenWidth, tabIndicator and the six tab text views from the activity, and
 * its page-to-label order must match OrderPagerAdapter's positions 0 to 5.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.R;

class OrderTabPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    
	/**
	 * The activity supplies the width, the indicator and the labels, and the listener keeps no
	 * state of its own.
	 */
	final ShoppingVIPMyOrder activity;

	OrderTabPageListener(ShoppingVIPMyOrder required)
	{
		activity = required;
	}

	/**
	 * Scroll state needs no handling, because onPageScrolled already places the indicator at every
	 * offset.
	 */
	public void onPageScrollStateChanged(int state)
	{
	}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels)
	{
		// The cast needs the indicator's layout params to be LinearLayout params, so its parent
		// must be a LinearLayout; under any other parent this throws ClassCastException.
		android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) activity.tabIndicator.getLayoutParams();
		// The slot width is screenWidth / 6 in integer division, and the fraction of the next slot
		// is added to it. For screenWidth 1080 the slot is 180, so position 2 at offset 0.5 gives
		// a margin of 360 + 90 = 450. For 1000 the slot truncates to 166, so the sixth tab's
		// indicator starts at 830 rather than 833.
		layoutParams.leftMargin = activity.screenWidth / 6 * position + (int)(positionOffset * (activity.screenWidth / 6));
		activity.tabIndicator.setLayoutParams(layoutParams);
	}

	public void onPageSelected(int page)
	{
		// Each branch sets all six labels, which clears the highlight left by the previous page.
		// color17 marks the selected tab and color11 the rest, and a page outside 0–5 changes no
		// colours.
		if (page == 0)
		{
			activity.tabAll.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
		    activity.tabAwaitingConfirm.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingPayment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingShipment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingReceipt.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabCompleted.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		}else if (page == 1)
		{
			activity.tabAll.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingConfirm.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
		    activity.tabAwaitingPayment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingShipment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingReceipt.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabCompleted.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		}else if (page == 2)
		{
			activity.tabAll.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingConfirm.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingPayment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
		    activity.tabAwaitingShipment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingReceipt.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabCompleted.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		}else if (page == 3)
		{
			activity.tabAll.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingConfirm.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingPayment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingShipment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
		    activity.tabAwaitingReceipt.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabCompleted.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		}else if (page == 4)
		{
			activity.tabAll.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingConfirm.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingPayment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingShipment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingReceipt.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
		    activity.tabCompleted.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		}else if (page == 5)
		{
			activity.tabAll.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingConfirm.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingPayment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingShipment.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabAwaitingReceipt.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color11));
		    activity.tabCompleted.setTextColor(activity.getResources().getColor(R.color.ppliance_text_info_color17));
		}
	}
}
