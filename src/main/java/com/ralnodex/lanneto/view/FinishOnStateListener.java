/*
 * Holds the detail activity and reacts to a single state value; any other state leaves the
 * activity open.
 */
package com.ralnodex.lanneto.view;

/**
 * 状态改变响应处理，当状态变为 2 时，结束图片详情页面
 */
class FinishOnStateListener implements OnStateChangeListener{
	final SpaceImageDetailActivity activity;

	FinishOnStateListener(SpaceImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int state) {
		if(state == 2)
			activity.finish();
	}
}
