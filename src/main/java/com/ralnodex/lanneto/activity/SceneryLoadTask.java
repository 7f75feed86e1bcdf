/*
 * Loads one page of 10 spots for the activity's recreation and merges it into activity.spots. Page
 * 1 replaces the list and reattaches the adapter. Later pages are appended unless a returned id
 * already exists in the list; then doInBackground sets activity.loaded and the whole page is
 * dropped. The progress dialog appears only while selectedIndex is 0. Every outcome ends the
 * pull-to-refresh state.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Spot;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class SceneryLoadTask extends AsyncTask<Void, Void, List<Spot>> {
	private Dialog progressDialog;
	private List<Spot> spots;
	final PackTravelsSceneryActivity activity;

	SceneryLoadTask(PackTravelsSceneryActivity param) {
		activity = param;
	}

	@Override
	protected List<Spot> doInBackground(Void... params) {
        ApiService apiService = new ApiService();

        if (activity.page != 1) {
            // 获取网络数据
        	spots = apiService.searchSpots(activity,
                    activity.recreationId, null, activity.pageNumberText, "10",
                    "450x200", null);

            if (spots == null) {
                return null;
            }

            // Compares every stored spot with every new one, and a single matching id marks the
            // whole page as already loaded. The break ends only the inner loop.
            for (Spot spot : activity.spots) {
                for (Spot spot1 : spots) {
                    if (spot.getID() == spot1.getID()) {
                        activity.loaded = true;
                        break;
                    }
                }
            }

        } else {
            spots = apiService.searchSpots(activity,
                    activity.recreationId, null, activity.pageNumberText, "10",
                    "450x200", null);

            if (spots == null) {
                return null;
            }
        }

        // onPostExecute applies this result to activity.spots on the UI thread.
        return spots;
    }

	@Override
    protected void onPreExecute() {
        // Incrementing selectedIndex makes later loads and refreshes skip the dialog.
        if (activity.selectedIndex == 0) { // 首次加载时显示进度框
            progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
            activity.selectedIndex++;
        }
        super.onPreExecute();
    }

	@Override
	protected void onPostExecute(List<Spot> spots) {

		// When page 1 fails, the toast shows, the refresh header is hidden and the method
		// returns.
		if (activity.page == 1) {
            // Page 1 stores the result directly, replacing the previous list, so a null result
            // leaves activity.spots null.
            activity.spots = spots;
            if (activity.spots == null) {
                ToastUtil.show(activity.getApplicationContext(), "网络不可用");
                activity.listView.onRefreshComplete();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return;
            }

            activity.gridView.setAdapter(activity.spotAdapter);
        } else if (spots != null) {
            if (spots.size() > 0) {
                if (!activity.loaded) {
                    // Appends at the end of the list. A page flagged as already loaded is skipped,
                    // but the adapter is still notified.
                    activity.spots.addAll(activity.spots.size(), spots);
                }
            }
            activity.spotAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(activity.getApplicationContext(), "网络不可用");
        }

        activity.listView.onRefreshComplete();// 刷新完了以后隐藏下拉刷新控件

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onPostExecute(spots);
	}
}
