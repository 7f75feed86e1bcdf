/*
 * Drives load-more paging for the pictures fragment. When scrolling stops with the last row
 * visible, it either reports that every picture is already shown or starts another
 * PicturesLoadTask with a larger limit.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AbsListView;

import com.ralnodex.lanneto.utils.ToastUtil;

class PictureScrollListener implements AbsListView.OnScrollListener {

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		switch (scrollState) {
		// 当不滚动时
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// 判断是否滚动到底部
			if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
				if (fragment.pictures != null) {
					// imageCount is the total passed in the fragment's arguments, so equal sizes
					// mean nothing is left to fetch.
					if (fragment.pictures.size() == fragment.imageCount) {
						ToastUtil.show(fragment.getActivity(), "没有数据了");
					} else {
						if (fragment.networkAvailable) {
							// 加载更多功能的代码
							fragment.loadedCount += 10;
							// The limit is the cumulative count, not a page size: the second load
							// asks for the first 20 images and replaces the whole list.
							fragment.limit = String.valueOf(fragment.loadedCount);
							fragment.moreTask = new PicturesLoadTask(fragment);
							fragment.moreTask.execute();
						}
					}
				}
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			View lastVisibleItemView = fragment.listView.getChildAt(fragment.listView.getChildCount() - 1);
			if (lastVisibleItemView != null) {
				int bottom = lastVisibleItemView.getBottom();
			}
		}
	}

	PictureScrollListener(RecreationPicturesFragment recreationpicturesfragment) {
		fragment = recreationpicturesfragment;
	}

	final RecreationPicturesFragment fragment;
}
