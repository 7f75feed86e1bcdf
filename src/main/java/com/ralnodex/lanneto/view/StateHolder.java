/*
 * Holds the start, end and current ImageState with matching scale factors for SmoothImageView.
 * applyStart and applyEnd set current to a clone of one endpoint, so animating current leaves the
 * saved endpoints untouched.
 */
package com.ralnodex.lanneto.view;

/**
 *当前状态处理器
 */
 class StateHolder {
	 final SmoothImageView owner;

	StateHolder(SmoothImageView owner) {
		this.owner = owner;
	}

	ImageState startState;
	// 状态起始位置
	ImageState endState;
	// 终止位置
	ImageState currentState;
	// 当前状态信息（图片位置、大小）

	 float startScale;
	// 初始缩放系数
	 float endScale;
	// 终止缩放系数
	 float currentScale;
	// 当前缩放系数

	void applyStart() {
		currentScale = startScale;
		try {
			// startState must be set before this call; if the clone fails, currentState keeps its
			// old value.
			currentState = (ImageState) startState.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	void applyEnd() {
		currentScale = endScale;
		try {
			currentState = (ImageState) endState.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

}
