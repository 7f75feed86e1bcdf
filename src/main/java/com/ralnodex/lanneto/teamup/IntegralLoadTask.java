/*
 * Loads one page of point data off the UI thread and then binds it to IntegralFragment.
 * doInBackground stores the response, and for later pages also the new logs and a duplicate flag,
 * straight into the fragment's fields. onPostExecute then reads those fields to fill the header
 * views, and either attaches the adapter (page 1) or appends the page and notifies the adapter.
 * onPreExecute opens a loading dialog only for the fragment's first task, and the post step closes
 * it.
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

class IntegralLoadTask extends AsyncTask<Void, Void, IntegralData> {
    /**
     * Stays null for every task except the first one run for the fragment.
     */
    private Dialog progressDialog;
    
    IntegralLoadTask(final IntegralFragment fragment) {
        this.fragment = fragment;
    }
    
    private final IntegralFragment fragment;
    
    /**
     * Runs on the background thread. The fragment's page field decides between replacing the whole
     * list and checking a later page for overlap.
     */
    protected IntegralData loadIntegralData(Void... params) {
        // The service object is created on first use and then shared by later tasks through the
        // fragment.
        if (fragment.dataService == null) {
            fragment.dataService = new ApiService();
        }
        if (fragment.page != 1) {
            // The page number is sent as a string, together with the session key read in
            // onCreateView.
            fragment.integralData = fragment.dataService.getIntegralData(fragment.getActivity(), "3", fragment.page
                    + "", "20", fragment.sessionKey);
            if (fragment.integralData != null) {
                fragment.newLogs = fragment.integralData.getIntegralChangeLogs();
                fragment.hasDuplicate = false;
                // Needs integralLogs to have been filled by an earlier page-1 load. Each old log
                // is compared by ID with each new log. break leaves only the inner loop, but once
                // the flag is set it stays true.
                for (IntegralChangeLog l1 : fragment.integralLogs) {
                    for (IntegralChangeLog l2 : fragment.newLogs) {
                        if (l1.getID() == l2.getID()) {
                            fragment.hasDuplicate = true;
                            break;
                        }
                    }
                }
                // newLogs is not appended here. Appending happens on the UI thread in
                // showIntegralData.
                return fragment.integralData;
            } else {
                return fragment.integralData;
            }
        } else {
            fragment.integralData = fragment.dataService.getIntegralData(fragment.getActivity(), "3", fragment.page
                    + "", "20", fragment.sessionKey);
            if (fragment.integralData != null) {
                // Page 1 replaces the whole list, so a pull from the top drops every page appended
                // before it.
                fragment.integralLogs = fragment.integralData.getIntegralChangeLogs();
            } else {
                return fragment.integralData;
            }
        }
        return fragment.integralData;
    }
    
    protected void showIntegralData(IntegralData integralData) {
        // Failure is read from the fragment field, which holds the same object this task returned.
        if (fragment.integralData == null) {
            // Shows a short toast, stops the pull indicator and closes any dialog, leaving the
            // list as it was.
            Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            fragment.listView.onRefreshComplete();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            // 用户头像
            if (fragment.avatarUrl != null && !fragment.avatarUrl.equals("")) {
                ImageLoader.getInstance().displayImage(fragment.avatarUrl, fragment.avatarView, fragment.imageOptions);
            } else {
                fragment.avatarView.setImageResource(R.drawable.ic_default_avatar);
            }
            // 等级图标
            ImageLoader.getInstance().displayImage(fragment.integralData.getLevalIcon(), fragment.levelIconView,
                    fragment.imageOptions);
            ImageLoader.getInstance().displayImage(fragment.integralData.getNextLevalIcon(),
                    fragment.nextLevelIconView, fragment.imageOptions);
            // 升级进度
            int proportion = fragment.integralData.getProportion();
            // The value from getProportion goes straight to the progress bar as level progress.
            fragment.progressBar.setProgress(proportion);
            // 用户名
            fragment.nameView.setText(fragment.userName);
            // 积分
            fragment.integralView.setText(fragment.integralData.getIntegrals() + "");
            // On page 1, setting the adapter makes the list read the freshly replaced
            // integralLogs. Later pages reuse the adapter that is already attached.
            if (fragment.page == 1) {
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                // Only a non-empty page with no repeated ID is appended at the end. If even one ID
                // repeats, the whole page is skipped, although the adapter is still notified.
                if (fragment.newLogs.size() > 0 && !fragment.hasDuplicate) {
                    fragment.integralLogs.addAll(fragment.integralLogs.size(), fragment.newLogs);
                }
                fragment.adapter.notifyDataSetChanged();
            }
            // Pulls from both the top and the bottom are enabled once data has loaded.
            fragment.listView.setMode(Mode.BOTH);
            fragment.listView.onRefreshComplete();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            super.onPostExecute(integralData);
        }
    }
    
    @Override
    protected IntegralData doInBackground(Void... params) {
        return loadIntegralData(params);
    }
    
    @Override
    protected void onPostExecute(IntegralData result) {
        showIntegralData(result);
    }
    
    @Override
    protected void onPreExecute() {
        // loadingCount goes from 0 to 1 here and is never lowered in this code, so only the
        // fragment's first task shows the dialog.
        if (fragment.loadingCount == 0) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
            fragment.loadingCount++;
        }
        super.onPreExecute();
    }
}
