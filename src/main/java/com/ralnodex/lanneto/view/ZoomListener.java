package com.ralnodex.lanneto.view;

/**
 * What ZoomTouchListener asks of a zoomable image: zoom by a factor around a point and drag, both
 * given as fractions of the view's size.
 */
interface ZoomListener {

	void zoom(float factor, float centerX, float centerY);

	void drag(float dx, float dy);
}
