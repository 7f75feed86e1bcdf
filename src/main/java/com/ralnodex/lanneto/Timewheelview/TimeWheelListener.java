package com.ralnodex.lanneto.Timewheelview;

/**
 * Told when the user starts dragging a date wheel and when the drag ends.
 */
public interface TimeWheelListener {

	void onScrollingStarted(TimeWheelView wheel);

	void onScrollingFinished(TimeWheelView wheel);
}
