/*
 * Click handler tied to a SimpleViewPagerIndicator; its onClick body is empty, so a click through
 * it does nothing.
 */
package com.ralnodex.lanneto.view;

import android.view.View;

/**
 * Indicator点击事件
 *
 */
class IndicatorClickListener implements View.OnClickListener
{
	final SimpleViewPagerIndicator indicator;

	IndicatorClickListener(SimpleViewPagerIndicator indicator)
	{
		this.indicator = indicator;
	}

	@Override
	public void onClick(View v)
	{
	}
}
