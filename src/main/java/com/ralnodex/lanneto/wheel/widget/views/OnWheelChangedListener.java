package com.ralnodex.lanneto.wheel.widget.views;

/**
 * Told when a wheel's current item changes, by a drag or by setCurrentItem.
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
