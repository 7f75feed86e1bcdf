/*
 * Fades in the search bar background as the list's first row scrolls off the top. Once later rows
 * lead, the bar stays fully opaque.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AbsListView;

// 渐变背景
class ScrollAlphaListener implements AbsListView.OnScrollListener {
	final HomeFragment fragment;

	ScrollAlphaListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	/**
	 * Height of the first row, refreshed on each scroll while row 0 is visible.
	 */
	private int childHeight;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (firstVisibleItem == 0) {
			// 获取第一个item
			View firstChild = fragment.listView.getChildAt(0);
			if (firstChild != null) {
				// 此处Y代表滑动距离
				int Y = -firstChild.getTop();
				childHeight = firstChild.getHeight();
				// Alpha is the scrolled distance over the row height, times 255. A 200px row
				// scrolled 100px gives alpha 127.
				if (Y <= childHeight && Y >= 0) {
					// 设置不透明度
					fragment.searchBar.getBackground().setAlpha(
							(int) ((float) Y / childHeight * 255));
					// 重绘视图
					fragment.searchBar.invalidate();
				}
			}
		} else if (firstVisibleItem >= 1) {
			// From item 1 on the bar is forced opaque.
			fragment.searchBar.getBackground().setAlpha(255);
		}
	}
}
