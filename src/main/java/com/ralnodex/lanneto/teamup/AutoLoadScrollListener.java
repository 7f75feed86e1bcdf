/*
 * Triggers paging for CookingPictureFragment's picture grid. On reaching the end of the list it
 * either shows a toast when the fragment already holds as many pictures as cuteImageSize, or grows
 * the page size and reloads through a new ListLoadTask.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 自动加载更多
 */
class AutoLoadScrollListener implements OnScrollListener{
    /**
     * Loads more only after scrolling stops with the last item visible, and only when the network
     * was available.
     */
    final CookingPictureFragment fragment;

    AutoLoadScrollListener(CookingPictureFragment cookingPictureFragment){
    	fragment = cookingPictureFragment;
	}

	/**
     * 计算当前显示的第一个item的位置和item的个数
     * 如果这两个值相加的和等于item的总数的话，说明，已经滑动到了底部
     * View v = fragment.listView.getChildAt(fragment.listView.getChildCount()-1):得到ListView中最后一个子item的View
     * v.getBottom():返回子item底边相对父组件的位置
     */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The first visible index plus the visible count reaching the total means the end is on
		// screen, e.g. 12 + 8 == 20.
		if(firstVisibleItem + visibleItemCount == totalItemCount){
	        // Takes the last attached child, which is null when the list has no children yet.
	        View v = fragment.listView.getChildAt(fragment.listView.getChildCount()-1);
	        if(v!=null){
	        	v.getBottom();
	        }
        }
	}

	/**
	 * getLastVisiblePosition():得到ListView最后可见item的position
	 * view.getCount()得到列表中item的个数
	 * SCROLL_STATE_IDLE ：滑动停止时调用
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// With 20 items, the end counts as reached when position 19 is the last visible one.
			if(view.getLastVisiblePosition() == view.getCount()-1 && fragment.networkAvailable == true){
				if(fragment.pictures.size()==fragment.cuteImageSize){
					 ToastUtil.show(fragment.getActivity(), "没有数据了");
				}else{
			        // The page size grows by 10 per load, e.g. 10 to 20, and its text form is what
			        // ListLoadTask sends. A new task is built each time because an AsyncTask
			        // instance can execute only once.
			        fragment.pageSize += 10;
					fragment.pageSizeText = String.valueOf(fragment.pageSize);
					fragment.loadMoreTask = new ListLoadTask(fragment);
					
			        fragment.loadMoreTask.execute();
				}
			}
			break;
		}	
	}
}
