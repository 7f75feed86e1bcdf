package com.ralnodex.lanneto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A horizontal row of page titles over a ViewPager; IndicatorClickListener handles a tap on it.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setOnClickListener(new IndicatorClickListener(this));
	}
}
