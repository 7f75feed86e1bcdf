/*
 * Loads one page of integral change records for a VipIntegralFragment3, always sending "2" as the
 * first request argument, and then updates that fragment's header and list. loadData fetches on
 * the worker thread, and showResult applies the result on the main thread. They share state
 * through the fragment's data, logs, newLogs and hasOverlap fields and through appendPending. A
 * page-1 load replaces logs, while a later page is vetted in the background and appended only on
 * the main thread.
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
class IntegralLoadTask2 extends AsyncTask<Void, Void, IntegralData> {
    final VipIntegralFragment3 fragment;
    private Dialog progressDialog;
    /**
     * A new task is built for every load and AsyncTask runs once, so this begins false and is only
     * ever switched on.
     */
    private boolean appendPending;

    IntegralLoadTask2(VipIntegralFragment3 f) {
        fragment = f;
    }

    /**
     * 加载数据
     */
    protected IntegralData loadData(Void... params) {

        // Built on first use and left on the fragment for the later tasks to share.
        if (fragment.api == null) {
            fragment.api = new ApiService();
        }
        //刷新时请求头部，page非第1页请求尾部
        if (fragment.page != 1) {
            //请求尾部
            fragment.data = fragment.api.getIntegralData(fragment.getActivity(), "2", fragment.page + "", "20", fragment.sessionKey);
            // On a null response the method returns early, leaving appendPending false; showResult
            // then reports that there is no data.
            if (fragment.data == null) {
                return fragment.data;
            }
            //解析返回数据中的积分记录
            fragment.newLogs = fragment.data.getIntegralChangeLogs();
            // 比较此次返回的加载结果是否和之前的加载结果有重复
            fragment.hasOverlap = false;
            // The break exits only the inner loop, but the flag is never cleared within the loops,
            // so one repeated ID anywhere marks the page. For example, shown IDs 1, 2 against
            // fetched IDs 2, 3 set it on the second outer pass.
            for (IntegralChangeLog shownLog : fragment.logs) {
                for (IntegralChangeLog pageLog : fragment.newLogs) {
                    if (shownLog.getID() == pageLog.getID()) {
                        fragment.hasOverlap = true;
                        break;
                    }
                }
            }
            // A page with no records, or with any ID already shown, is dropped by leaving
            // appendPending false.
            if (fragment.newLogs.size() > 0 && !fragment.hasOverlap) {
                // 将新列表数据加入集合（在主线程的showResult中进行）
                appendPending = true;
            }

        } else {
            //请求头部
            fragment.data = fragment.api.getIntegralData(fragment.getActivity(), "2", fragment.page + "", "20", fragment.sessionKey);
            if (fragment.data == null) {
                return fragment.data;
            }
            //解析返回数据中的积分记录
            fragment.logs = fragment.data.getIntegralChangeLogs();
        }
        // This is the same object as fragment.data, which is what showResult tests.
        return fragment.data;
    }

    /**
     * 处理请求到的数据，更新界面
     */
    protected void showResult(IntegralData result) {
        //无数据时提示
        if (fragment.data == null) {
            // On failure the list, adapter and header stay as they were; only the toast, the
            // refresh indicator and the dialog change.
            Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            fragment.listView.onRefreshComplete();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else { //正常显示结果
            //用户头像地址不为空更新用户头像，否则加载默认头像
            if (fragment.avatarUrl == null || fragment.avatarUrl.equals("")) {
                fragment.avatarView.setImageResource(R.drawable.defmemberlogo);
            } else {//用户头像
                ImageLoader.getInstance().displayImage(fragment.avatarUrl, fragment.avatarView, fragment.imageOptions);
            }
            //更新等级图标
            ImageLoader.getInstance().displayImage(fragment.data.getLevalIcon(), fragment.levelIconView, fragment.imageOptions);
            //更新下一等级图标
            ImageLoader.getInstance().displayImage(fragment.data.getNextLevalIcon(), fragment.nextLevelIconView, fragment.imageOptions);
            //更新积分进度值
            int progressVal = fragment.data.getProportion();
            fragment.progressBar.setProgress(progressVal);
            //更新用户昵称和积分值显示文字
            fragment.nameView.setText(fragment.userName);
            fragment.integralView.setText(fragment.data.getIntegrals()+"");
            //如果page为1则为第一次加载，设置adapter，否则通知adapter刷新
            if (fragment.page == 1) {
                // This also runs on a pull-down refresh, binding the list to the logs that
                // loadData just replaced.
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                if (appendPending) {
                    // The page goes after the existing rows, and this runs on the main thread, the
                    // only thread that reads logs for display.
                    fragment.logs.addAll(fragment.logs.size(), fragment.newLogs);
                }
                // Runs even when the page was rejected, so rows are redrawn after every non-first
                // page.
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
        // VipIntegralFragment3 never resets dialogCount, so only its first task shows the loading
        // dialog. Later tasks leave progressDialog null, hence the null checks before dismiss.
        if (fragment.dialogCount == 0) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
            fragment.dialogCount++;
        }
        super.onPreExecute();
    }
}
