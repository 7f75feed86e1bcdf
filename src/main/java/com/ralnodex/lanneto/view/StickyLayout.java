package com.ralnodex.lanneto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header of changeable height (HeaderAnimThread changes
 * it step by step). Once its original height is known the header never grows past it.
 */
public class StickyLayout extends LinearLayout {

	private int originalHeaderHeight;

	public StickyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOriginalHeaderHeight(int height) {
		originalHeaderHeight = height;
	}

	public void setHeaderHeight(int height) {
		View header = getChildAt(0);
		if (originalHeaderHeight > 0 && height > originalHeaderHeight) {
			height = originalHeaderHeight;
		}
		header.getLayoutParams().height = Math.max(0, height);
		header.requestLayout();
	}
}
