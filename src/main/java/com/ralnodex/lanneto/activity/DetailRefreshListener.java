/*
 * Handles pulls on the details list. Pulling the header reloads from the first page, and pulling
 * the footer loads the next page. Both branches set shared fields on the activity and then start a
 * LoadDetailTask, which reads those fields to choose its reply query.
 */
package com.ralnodex.lanneto.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 下拉刷新与上拉加载的监听器
 * 
 */
class DetailRefreshListener implements OnRefreshListener<ListView> {
    final WenDaXiangQingYe detailActivity;

    /**
     * @param detailActivity 详情页
     */
    DetailRefreshListener(WenDaXiangQingYe detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 修改"上次更新"文字
        String label = DateUtils.formatDateTime(detailActivity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The end that was pulled picks the branch. If neither the header nor the footer is shown,
        // only the label changes.
        if (detailActivity.listView.isHeaderShown()) {
            // 初始化设置为第一页
            detailActivity.pageSize = 1;
            // email carries pageSize as a string, and LoadDetailTask passes it to listAskReplies
            // together with "10". With pageSize at 1, the first-page branch there replaces the
            // replies.
            detailActivity.email = String.valueOf(detailActivity.pageSize);
            // 加载第一页数据
            new LoadDetailTask(detailActivity).execute();
        } else if (detailActivity.listView.isFooterShown()) {
            // 获取下一页的页号
            detailActivity.pageSize += 1;
            // 加载下一页数据
            detailActivity.pageNumber = 0;
            // Example: after one footer pull, pageSize is 2 and email is "2". pageNumber 0 sends
            // LoadDetailTask to the branch whose fetched page onPostExecute appends to the
            // existing replies.
            detailActivity.email = String.valueOf(detailActivity.pageSize);
            new LoadDetailTask(detailActivity).execute();
        }
    }

}
