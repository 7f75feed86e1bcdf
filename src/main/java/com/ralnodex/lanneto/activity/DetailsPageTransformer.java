/*
 * Gives the details ViewPager a zoom-and-fade transition. Pages between -1 and 1 shrink to no less
 * than 75% size and fade by the same amount, and each is shifted vertically by its margins. Pages
 * past +1 are hidden.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class DetailsPageTransformer	implements ViewPager.PageTransformer{
	DetailsPageTransformer(ShopPingDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void transformPage(View view, float position)
	{
		int width = view.getWidth();
		int height = view.getHeight();
		// Pages further left than -1 are left unchanged
		if (!(position < -1.0F))
		{
			if (position <= 1.0F)
			{
				// Example at position 0.2: scale is max(0.75, 0.8) = 0.8; at 0.5 or beyond, the
				// 0.75 floor applies.
				float scale = Math.max(0.75F, 1.0F - Math.abs(position));
				// Example with a 500x1000 view at scale 0.8: the vertical margin is 100 and the
				// horizontal margin is 50, so a page on the right moves by 25 - 100 = -75 and one
				// on the left by 75.
				float verticalMargin = height * (1.0F - scale) / 2.0F;
				float horizontalMargin = width * (1.0F - scale) / 2.0F;
				if (position < 0.0F)
				{
					view.setTranslationY(verticalMargin - horizontalMargin / 2.0F);
				}
				else
				{
					view.setTranslationY(horizontalMargin / 2.0F + -verticalMargin);
				}
				view.setScaleX(scale);
				view.setScaleY(scale);
				// This formula reduces to the scale itself, so opacity runs from 1 at the centre
				// down to 0.75.
				view.setAlpha((scale - 0.75F) / 0.25F * 0.25F + 0.75F);
			}
			else
			{
				// Pages more than one width to the right become fully transparent.
				view.setAlpha(0.0F);
			}
		}
	}
	
	final ShopPingDetailsActivity activity;
}
