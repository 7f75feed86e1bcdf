/*
 * Per-frame animator callback that copies the animator's named values into SmoothImageView's
 * StateHolder and alpha, then invalidates the view and the window's decor view so the new frame is
 * drawn.
 */
package com.ralnodex.lanneto.view;

import android.animation.ValueAnimator;
import android.app.Activity;

/**
 * 动画回调监听，更改相应的一些属性值
 */
class SmoothAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final SmoothImageView target;

	SmoothAnimatorUpdateListener(SmoothImageView target) {
		this.target = target;
	}

	public synchronized void onAnimationUpdate(ValueAnimator valueanimator) {
		// The animator must supply float values named scale, left, top, width and height and an
		// int alpha; a missing name returns null and the unboxing throws.
		target.stateHolder.currentScale = ((Float) valueanimator.getAnimatedValue("scale")).floatValue();
		target.stateHolder.currentState.left = ((Float) valueanimator.getAnimatedValue("left")).floatValue();
		target.stateHolder.currentState.top = ((Float) valueanimator.getAnimatedValue("top")).floatValue();
		target.stateHolder.currentState.width = ((Float) valueanimator.getAnimatedValue("width")).floatValue();
		target.stateHolder.currentState.height = ((Float) valueanimator.getAnimatedValue("height")).floatValue();

		target.alpha = ((Integer) valueanimator.getAnimatedValue("alpha")).intValue();
		// The view's context has to be an Activity, because the next line casts it to reach the
		// window.
		target.invalidate();

		((Activity) target.getContext()).getWindow().getDecorView().invalidate();
	}
}
