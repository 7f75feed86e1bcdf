/*
 * Asks for more stay pictures once the list comes to rest with its last row on screen. It widens
 * the request instead of paging: pageSize grows by 10 and a new PictureLoadTask fetches the whole,
 * larger list again. cuteImageSize from the fragment's arguments is the total, and when the loaded
 * count equals it only a "no more data" toast is shown.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.ralnodex.lanneto.utils.ToastUtil;

class ListScrollListener implements OnScrollListener {
	final StayPictureFragment fragment;

	ListScrollListener(StayPictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			View lastChildView = this.fragment.listView.getChildAt(this.fragment.listView
					.getChildCount() - 1);
			if (lastChildView != null) {
				lastChildView.getBottom();
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_FLING:
			break;

		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;

		case OnScrollListener.SCROLL_STATE_IDLE:
			// getCount includes header rows, so this compares against the adapter's final
			// position.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				if (this.fragment.cutedImages != null) {
					// Nothing happens until the first load has set cutedImages.
					if (this.fragment.cuteImageSize == this.fragment.cutedImages.size()) {
						ToastUtil.show(this.fragment.getActivity(), "亲，已经没有新数据了~");
					} else {
						// Without network at fragment creation no request is made and no toast is
						// shown.
						if (this.fragment.networkAvailable) {
							// After the first load of 10, the next request asks for 20 images from
							// the start.
							this.fragment.pageSize = this.fragment.pageSize + 10;
							this.fragment.pageSizeText = String.valueOf(this.fragment.pageSize);
							this.fragment.loadTask = new PictureLoadTask(this.fragment);
							this.fragment.loadTask.execute();
						}
					}
				}

			}

			break;

		default:
			break;
		}
	}

}
