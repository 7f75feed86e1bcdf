/*
 * Loads one page of plays for the recreation screen and merges it into the list. The first page
 * replaces activity.plays and gets a new PlayListAdapter. Later pages land in activity.otherPlays
 * and are appended only when none of their IDs is already listed. The page number reaches the
 * request through activity.sortOrder, which RecreationRefreshListener sets before each run.
 * Results pass through the activity's fields, not the task's return value.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.ListView;

import com.lanneto.http.rq.Play;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class LoadPlaysTask extends AsyncTask<List<Play>, Boolean, Boolean> {
    private Dialog progressDialog;
    /**
     * Set on the UI thread when a later page repeats an ID or is empty; reset at the start of each
     * background run.
     */
    private boolean noNewData;
    final PackTravelsRecreationActivity activity;

    LoadPlaysTask(PackTravelsRecreationActivity packTravelsRecreationActivity) {
        this.activity = packTravelsRecreationActivity;
    }

    /**
     * 加载娱乐
     */
    protected Boolean loadPlays(List<Play>... params) {
        noNewData = false;
        ApiService apiService = new ApiService();
        // Both branches send the same request; only the target field differs, so page 1 overwrites
        // plays and later pages never touch it.
        if (activity.pageNumber == 1) {
            activity.plays = apiService.searchPlays(activity, activity.recreationId, null,
                    activity.sortOrder, "10", null);
            if (activity.plays == null) {
                // Null goes to onPostExecute, but showPlays decides from the fields, not from the
                // result.
                return null;
            } else {
                return true;
            }
        } else {
            activity.otherPlays = apiService.searchPlays(activity, activity.recreationId, null,
                    activity.sortOrder, "10", null);
            if (activity.otherPlays == null) {
                return null;
            } else {
                return true;
            }
        }
    }

    /**
     * 显示娱乐
     */
    protected void showPlays(Boolean result) {
        // If page 1 fails, the task shows a toast, dismisses the dialog, ends the refresh and
        // returns early, so firstLoad stays unchanged.
        if (activity.pageNumber == 1) {
            if (activity.plays == null) {
                ToastUtil.show(activity, "连接超时，请稍候再试哦");

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // 下拉刷新完成
                activity.listView.onRefreshComplete();

                return;
            } else {
                activity.adapter = new PlayListAdapter(activity);
                activity.listView.setAdapter(activity.adapter);
            }
        } else {
            // If either list is missing, nothing merges, but the dialog and refresh state are
            // still closed below.
            if (activity.plays == null || activity.otherPlays == null) {
            } else {
                // The break leaves only the inner loop; one match anywhere marks the whole page as
                // not new, e.g. new IDs 11 and 12 against an old 12 append nothing.
                if (activity.otherPlays.size() != 0) {
                    for (Play newItem : activity.otherPlays) {
                        for (Play oldItem : activity.plays) {
                            if (oldItem.getID() == newItem.getID()) {
                                noNewData = true;
                                break;
                            }
                        }
                    }
                } else {
                    // An empty page also counts as no new data.
                    noNewData = true;
                }
                if (!noNewData) {
                    // 添加新条目到已有条目列表的末尾
                    activity.plays.addAll(activity.plays.size(), activity.otherPlays);
                    if (activity.plays == null) {
                        ToastUtil.show(activity, "连接超时，请稍候再试哦");
                        // 下拉刷新完成
                        activity.listView.onRefreshComplete();
                        return;
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(activity, "亲，已经没有新数据了~");
                }
            }
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Clearing firstLoad means only the first load shows a loading dialog, because
        // onPreExecute checks it.
        if (activity.firstLoad) {
            activity.firstLoad = false;
        }

        // 下拉更新完成
        activity.listView.onRefreshComplete();

        // After an append, selects position plays.size - otherPlays.size - 1, e.g. 10 old plus 10
        // new plays select position 9.
        if (activity.pageNumber != 1) {
            if (!noNewData) {
                if (activity.plays == null || activity.otherPlays == null) {
                } else {
                    if (activity.otherPlays.size() == 0) {
                    } else {
                        ListView listView = activity.listView.getRefreshableView();
                        listView.setSelection(activity.plays.size() - activity.otherPlays.size() - 1);
                    }
                }
            }
        }
        super.onPostExecute(result);
    }

    @Override
    protected Boolean doInBackground(List<Play>... params) {
        return loadPlays(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showPlays(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is shown only while firstLoad is true.
        if (activity.firstLoad) {
            // Kept so showPlays can dismiss it on every exit path.
            progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
        }
        super.onPreExecute();
    }

}
