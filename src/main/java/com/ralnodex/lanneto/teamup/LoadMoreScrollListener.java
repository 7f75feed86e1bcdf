/*
 * Drives paging for SceneryPictureFragment. When the list stops scrolling at its last row, it
 * either reports that every image is loaded or enlarges the page size by 10 and starts a new
 * SpotLoadTask for the bigger page.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AbsListView;

import com.ralnodex.lanneto.utils.ToastUtil;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final SceneryPictureFragment fragment;

	LoadMoreScrollListener(SceneryPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			View lastItemView = fragment.listView.getChildAt(fragment.listView.getChildCount() - 1);
			if (lastItemView != null) {
				lastItemView.getBottom();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case SCROLL_STATE_TOUCH_SCROLL:
			break;
		case SCROLL_STATE_IDLE:
			// Both positions and count include the header row, so this holds when the bottom row
			// of the list is visible.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// Until the first images arrive, reaching the end does nothing.
				if (fragment.cutedImages != null) {
					// cutedImageSize comes from the fragment's "cuteImageSize" argument; once the
					// loaded count reaches it, nothing more is requested.
					if (fragment.cutedImages.size() == fragment.cutedImageSize) {
						ToastUtil.show(fragment.getActivity(), "没有数据了");
					} else {
						// Requests a larger page rather than the next one, e.g. 10 grows to 20,
						// then 30; pageSizeText mirrors the number as text.
						fragment.pageSize += 10;
						fragment.pageSizeText = String.valueOf(fragment.pageSize);
						new SpotLoadTask(fragment).execute();
					}
				}
			}
			break;
		case SCROLL_STATE_FLING:
			break;
		}
	}

}
