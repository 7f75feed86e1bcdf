/*
 * When the animation ends, it resets the view's state field if the target was 1, then passes the
 * target state to the view's stateChangeListener when one is set. Cancel needs no handling because
 * Android still calls onAnimationEnd after a cancel.
 */
package com.ralnodex.lanneto.view;

import android.animation.Animator;

/**
 * 动画执行状态监听器，当前主要用于判断动画事件，当动画结束时，通知主状态切换监听器
 */
class SmoothAnimatorListener implements Animator.AnimatorListener {

	final SmoothImageView view;

	private final int targetState;

	SmoothAnimatorListener(SmoothImageView view, int targetState) {
		this.view = view;
		this.targetState = targetState;
	}

	public void onAnimationCancel(Animator animator) {

	}

	public void onAnimationEnd(Animator animator) {

		// 状态 1 的动画结束后重置为状态 0
		if (targetState == 1)
			view.state = 0;

		if (view.stateChangeListener != null) {
			view.stateChangeListener.onStateChanged(targetState);
		}
	}

	public void onAnimationRepeat(Animator animator) {

	}

	public void onAnimationStart(Animator animator) {

	}

}
