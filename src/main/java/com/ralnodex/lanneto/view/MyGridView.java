package com.ralnodex.lanneto.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, for use inside a ScrollView.
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	/**
	 * The grid does not scroll itself: the callback is told whenever the enclosing scroll brings
	 * the grid's bottom edge into view.
	 */
	public void setOnScrollBottomListener(final SimpleCallback callback) {
		getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				Rect visible = new Rect();
				if (getLocalVisibleRect(visible) && visible.bottom >= getHeight()) {
					callback.onCompleted();
				}
			}
		});
	}
}
