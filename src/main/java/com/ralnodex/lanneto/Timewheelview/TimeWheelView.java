package com.ralnodex.lanneto.Timewheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * The wheel of the date pickers (year, month, day), fed by a NumericWheelAdapter. Its
 * TimeWheelListeners hear when a drag starts and ends, and then read getCurrentItem().
 */
public class TimeWheelView extends WheelView {

	public TimeWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addChangingListener(final TimeWheelListener listener) {
		addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				listener.onScrollingStarted(TimeWheelView.this);
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				listener.onScrollingFinished(TimeWheelView.this);
			}
		});
	}
}
