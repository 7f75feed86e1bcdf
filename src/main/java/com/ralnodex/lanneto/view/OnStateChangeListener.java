package com.ralnodex.lanneto.view;

/**
 * 状态改变监听
 */
public interface OnStateChangeListener {
	/**变更后状态*/
	public void onStateChanged(int state);
}
