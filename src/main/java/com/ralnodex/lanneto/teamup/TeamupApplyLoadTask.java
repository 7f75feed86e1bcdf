/*
 * Fetches one page of applications off the main thread and merges it into TeamupApplyFragment on
 * the main thread. The page number is whatever fragment.pageIndex holds when doInBackground runs.
 * Page 1 replaces the list; a later page is appended unless any of its IDs is already shown. The
 * raw response is stored in fragment.response and the page in pageApplys for showResponse.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.widget.ListView;

import com.lanneto.http.rq.TeamUpApplysListGetResponse;
import com.lanneto.http.rq.TeamupApply;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class TeamupApplyLoadTask extends AsyncTask<Void, Void, TeamUpApplysListGetResponse> {
        final TeamupApplyFragment fragment;

        private List<TeamupApply> pageApplys;
        /**
         * Set in doInBackground and read in showResponse; when true, the whole page is dropped.
         */
        private boolean            duplicateFound;

        TeamupApplyLoadTask(TeamupApplyFragment fragment) {
            this.fragment = fragment;
        }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected TeamUpApplysListGetResponse doInBackground(Void... voids) {
        ApiService requestHelper = new ApiService();
        duplicateFound = false;
        // Later pages need fragment.applys already filled by page 1, since each new item's ID is
        // compared with every loaded one.
        if (fragment.pageIndex != 1) {
            fragment.response = requestHelper.listTeamUpApplys(fragment.getActivity(), fragment.sessionKey,
                    fragment.xiangQinId, String.valueOf(fragment.pageIndex), "20", "2");
            if (fragment.response == null) {
                return null;
            }

            pageApplys = fragment.response.getTeamupApplys();
            // One matching ID is enough: the break leaves only the inner loop, but the flag stays
            // true.
            for (TeamupApply apply : pageApplys) {
                for (TeamupApply apply2 : fragment.applys) {
                    if (apply2.getID() == apply.getID()) {
                        duplicateFound = true;
                        break;
                    }
                }
            }
        } else {
            fragment.response = requestHelper.listTeamUpApplys(fragment.getActivity(), fragment.sessionKey,
                    fragment.xiangQinId, "1", "20", "2");
            if (fragment.response == null) {
                return null;
            }
            // On page 1 the response's list becomes applys outright (in showResponse).
            pageApplys = fragment.response.getTeamupApplys();
        }
        return fragment.response;
    }

    @Override
    protected void onPostExecute(TeamUpApplysListGetResponse response) {
        // A detached fragment has no activity for toasts or preferences, so the result is dropped.
        if (!fragment.isAdded()) {
            return;
        }
        showResponse(response);


    }

    protected void showResponse(TeamUpApplysListGetResponse response) {
        if (response == null) {
            ToastUtil.show(fragment.getActivity(), "服务器连接失败");
            // The failed page is asked for again by the next pull-up.
            if (fragment.pageIndex != 1) {
                fragment.pageIndex -= 1;
                fragment.pageIndexText = String.valueOf(fragment.pageIndex);
            }
            fragment.listView.onRefreshComplete();
            return;
        }
        // 是否报名过
        boolean isJoined = fragment.response.getIsCurrentUserApply();
        int currentUserId = AppPreferences.getInt(fragment.getActivity(), "userId");
        fragment.listView.onRefreshComplete();

        // 设置显示位置
        if (fragment.pageIndex != 1 && !duplicateFound) {
            fragment.applys.addAll(fragment.applys.size(), pageApplys);
            // setSelection 从0开始
            fragment.listView.getRefreshableView().setSelection(fragment.applys.size()
                    - pageApplys.size() - 1);
        }
        // 设置数据
        if (fragment.pageIndex == 1) {
            // Page 1, whether from the first load or a pull-down, replaces the list and sets the
            // adapter again. A later page that repeats a loaded ID only shows the toast and
            // appends nothing.
            fragment.applys = pageApplys;
            fragment.listView.setAdapter(fragment.adapter);
        } else if (!duplicateFound) {
            fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(fragment.getActivity(), "没有数据了");
        }
    }
}
