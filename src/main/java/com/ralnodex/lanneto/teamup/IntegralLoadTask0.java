/*
 * Loads one page of integral change records off the main thread, then updates the owning
 * IntegralLogFragment's account header and list on the main thread. AsyncTask calls onPreExecute,
 * then doInBackground, which delegates to loadData, then onPostExecute, which delegates to
 * showResult. The two halves pass data through fields on the fragment and through appendPage. Page
 * 1 replaces the fragment's integralLogs wholesale. A later page is only checked in the background
 * and appended afterwards on the main thread, so the list the adapter reads changes only there.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lanneto.http.rq.IntegralChangeLog;
import com.lanneto.http.rq.IntegralData;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 加载数据异步任务，用于查看积分变化记录
 */
class IntegralLoadTask0 extends AsyncTask<Void, Void, IntegralData> {
    final IntegralLogFragment fragment;
    private Dialog progressDialog;
    /**
     * Set in loadData on the worker thread and read in showResult; it stays false for page 1 and
     * when the response is null.
     */
    private boolean appendPage;

    IntegralLoadTask0(IntegralLogFragment f) {
        fragment = f;
    }

    /**
     * 加载数据
     */
    protected IntegralData loadData(Void... params) {
        // The service is created on first use and kept on the fragment, so later tasks reuse the
        // same instance.
        if (fragment.apiClient == null) {
            fragment.apiClient = new ApiService();
        }
        //刷新时请求头部，pageNumber非第1页请求尾部
        if (fragment.pageNumber != 1) {
            //请求尾部
            fragment.integralData = fragment.apiClient.getIntegralData(fragment.getActivity(), "0", fragment.pageNumber + "", "20", fragment.sessionKey);
            // A null response returns at once, leaving allIntegralLogs and appendPage untouched;
            // showResult then shows the no-data toast.
            if (fragment.integralData == null) {
                return fragment.integralData;
            }
            //解析返回数据中的积分记录
            fragment.allIntegralLogs = fragment.integralData.getIntegralChangeLogs();
            // 比较此次返回的加载结果是否和之前的加载结果有重复
            fragment.loadingMore = false;
            // The break exits only the inner loop, but nothing clears the flag afterwards, so one
            // match anywhere decides. For example, shown IDs 1, 2, 3 against fetched IDs 3, 4 set
            // it on the third outer pass.
            for (IntegralChangeLog shownLog : fragment.integralLogs) {
                for (IntegralChangeLog pageLog : fragment.allIntegralLogs) {
                    if (shownLog.getID() == pageLog.getID()) {
                        fragment.loadingMore = true;
                        break;
                    }
                }
            }
            // The page is appended only if it is non-empty and shares no ID with the list. One
            // repeated ID drops the whole page.
            appendPage = fragment.allIntegralLogs.size() > 0 && !fragment.loadingMore;

        } else {
            //请求头部
            fragment.integralData = fragment.apiClient.getIntegralData(fragment.getActivity(), "0", fragment.pageNumber + "", "20", fragment.sessionKey);
            if (fragment.integralData == null) {
                return fragment.integralData;
            }
            //解析返回数据中的积分记录
            fragment.integralLogs = fragment.integralData.getIntegralChangeLogs();
        }
        // This is the same object as fragment.integralData, which is what showResult tests for
        // null.
        return fragment.integralData;
    }

    /**
     * 处理请求到的数据，更新界面
     */
    protected void showResult(IntegralData result) {
        //无数据时提示
        if (fragment.integralData == null) {
            // On a failed load the adapter, list mode and header views stay as they were; only the
            // refresh indicator and any dialog are cleared.
            Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            fragment.listView.onRefreshComplete();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else { //正常显示结果
            //用户头像地址不为空更新用户头像，否则加载默认头像
            if (fragment.companyCode == null || fragment.companyCode.equals("")) {
                fragment.headerImage.setImageResource(R.drawable.defmemberlogo);
            } else {//用户头像
                ImageLoader.getInstance().displayImage(fragment.companyCode, fragment.headerImage, fragment.imageOptions);
            }
            //更新等级图标
            ImageLoader.getInstance().displayImage(fragment.integralData.getLevalIcon(), fragment.arrowImage, fragment.imageOptions);
            //更新下一等级图标
            ImageLoader.getInstance().displayImage(fragment.integralData.getNextLevalIcon(), fragment.emptyImage, fragment.imageOptions);
            //更新积分进度值
            int progressVal = fragment.integralData.getProportion();
            fragment.progressBar.setProgress(progressVal);
            //更新用户昵称和积分值显示文字
            fragment.pointsText.setText(fragment.userName);
            fragment.levelText.setText(fragment.integralData.getIntegrals()+"");
            //如果pageNumber为1则为第一次加载，设置adapter，否则通知adapter刷新
            if (fragment.pageNumber == 1) {
                // This branch also runs after a pull-down refresh, so the list rebinds to the
                // integralLogs that loadData has just replaced.
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                // The append happens here rather than in loadData, so the list the adapter reads
                // changes only on the main thread. Adding at size() puts the page after the
                // existing rows.
                if (appendPage) {
                    // 将新列表数据加入集合
                    fragment.integralLogs.addAll(fragment.integralLogs.size(), fragment.allIntegralLogs);
                }
                // Runs even when the page was rejected, so the rows are redrawn either way.
                fragment.adapter.notifyDataSetChanged();
            }
            //设置上拉可加载更多
            fragment.listView.setMode(Mode.BOTH);
            //加载完毕，结束刷新状态
            fragment.listView.onRefreshComplete();
            //隐藏加载中进度条
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    @Override
    protected IntegralData doInBackground(Void... params) {
        return loadData(params);
    }

    @Override
    protected void onPostExecute(IntegralData result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        // Only a task that starts while pageOffset is 0 shows the loading dialog. The increment
        // makes later tasks on this fragment skip it for as long as the counter stays non-zero.
        // Tasks without a dialog keep progressDialog null, hence the null checks before dismiss.
        if (fragment.pageOffset == 0) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
            fragment.pageOffset++;
        }
        super.onPreExecute();
    }
}
