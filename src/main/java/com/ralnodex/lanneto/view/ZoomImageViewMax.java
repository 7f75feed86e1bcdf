package com.ralnodex.lanneto.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that one finger drags and two fingers zoom (through ZoomTouchListener). Its ZoomState
 * holds the scale and tells its observers of each change.
 */
public class ZoomImageViewMax extends ImageView implements ZoomListener {

	private final ZoomState zoomState = new ZoomState(this);
	private final Matrix matrix = new Matrix();

	public ZoomImageViewMax(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		zoomState.setFitScale(1);
		zoomState.setScale(1);
		ZoomTouchListener touchListener = new ZoomTouchListener(this);
		touchListener.setListener(this);
		setOnTouchListener(touchListener);
	}

	@Override
	public void zoom(float factor, float centerX, float centerY) {
		matrix.postScale(factor, factor, centerX * getWidth(), centerY * getHeight());
		zoomState.setScale(zoomState.getScale() * factor);
		apply();
	}

	@Override
	public void drag(float dx, float dy) {
		// The deltas come negated: -0.2 means the finger moved right by a fifth of the width.
		matrix.postTranslate(-dx * getWidth(), -dy * getHeight());
		apply();
	}

	private void apply() {
		setImageMatrix(matrix);
		zoomState.notifyObservers();
	}
}
