package com.ralnodex.lanneto.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose pages follow each other from top to bottom: touches are handed to the pager
 * with x and y swapped, and every page is moved from its place beside the current one to its
 * place below it, after any PageTransformer given by the screen has run.
 */
public class VerticalViewPager extends ViewPager {

	private OnPageChangeListener pageChangeListener;

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageTransformer(false, null);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	@Override
	public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
		super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				page.setTranslationY(0);
				if (transformer != null) {
					transformer.transformPage(page, position);
				}
				page.setTranslationX(page.getWidth() * -position);
				page.setTranslationY(page.getTranslationY() + position * page.getHeight());
			}
		});
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		pageChangeListener = listener;
		super.setOnPageChangeListener(listener);
	}

	/** Tells the page change listener of a new scroll state (0 idle, 1 dragging, 2 settling). */
	void setScrollState(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	/** Ends a page change under way at once, on the current page. */
	void completeScroll() {
		setCurrentItem(getCurrentItem(), false);
	}

	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
		return ev;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(swapXY(ev));
	}
}
