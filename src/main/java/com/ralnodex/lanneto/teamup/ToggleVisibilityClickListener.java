/*
 * Shows or hides the owning adapter's listView on each accepted tap, tracking state in its own
 * expanded flag.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 切换视图显示/隐藏的监听器
 */
class ToggleVisibilityClickListener implements View.OnClickListener {
    // 当前是否展开
    boolean expanded;
    final TradeListAdapter owner;

    ToggleVisibilityClickListener(TradeListAdapter owner) {
        this.owner = owner;
        // Starts false and is not read from the view, so a list already visible needs two taps to
        // hide.
        expanded = false;
    }

    @Override
	public void onClick(View v) {

        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
		expanded = !expanded;
		if (expanded) {
			owner.listView.setVisibility(View.VISIBLE);
		} else {
			owner.listView.setVisibility(View.GONE);
		}
	}
}
