/*
 * Fetches one page of 20 applies for the host fragment's xiangQinId in the background and merges
 * it into the fragment's list. The task reads the page index, the session key, the list and the
 * adapter from the fragment's shared fields, and it writes response and applys back there. Page 1
 * replaces the list and resets the adapter. A later page is appended unless it shares an ID with a
 * row already shown. A failed request shows a toast and moves the page index back.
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

class LoadApplysTask extends AsyncTask<Void, Integer, TeamUpApplysListGetResponse> {

    /**
     * This flag is set during the fetch and read in showResult. It is true when the fetched page
     * overlaps the current list.
     */
    private boolean noNewData;

    final TeamUpApplysFragment host;
    /**
     * Holds the page just fetched, kept apart from host.applys until showResult merges it.
     */
    private List<TeamupApply> applys;

    LoadApplysTask(TeamUpApplysFragment host) {
        this.host = host;
    }

    protected TeamUpApplysListGetResponse fetchApplys(Void... voids) {
        ApiService api = new ApiService();
        noNewData = false;
        // Pages after the first are checked against the rows already shown. Page 1 needs no check
        // because it replaces the list.
        if (this.host.pageIndex != 1) {
            this.host.response = api.listTeamUpApplys(this.host.getActivity(), this.host.sessionKey,
                    this.host.xiangQinId, String.valueOf(this.host.pageIndex), "20", null);
            if (this.host.response == null) {
                return null;
            }
            applys = host.response.getTeamupApplys();
            // any apply already in the list means nothing new was loaded
            for (TeamupApply apply : applys) {
                for (TeamupApply a : this.host.applys) {
                    // IDs are compared with ==. A single match marks the whole page as not new;
                    // for example, a page with IDs 5 and 9 is dropped completely when 9 is already
                    // shown.
                    if (a.getID() == apply.getID()) {
                        noNewData = true;
                        break;
                    }
                }
            }
        } else {
            this.host.response = api.listTeamUpApplys(this.host.getActivity(), this.host.sessionKey,
                    this.host.xiangQinId, "1", "20", null);
            if (this.host.response == null) {
                return null;
            }
            applys = this.host.response.getTeamupApplys();
        }
        return this.host.response;
    }

    protected void showResult(TeamUpApplysListGetResponse response) {
        if (response == null) {
            ToastUtil.show(this.host.getActivity(), "服务器连接失败");
            // The failed page is asked for again by the next pull-up.
            if (this.host.pageIndex != 1) {
                // For example, a failed page 3 takes pageIndex back to 2, and the refresh
                // listener's next += 1 brings it to 3 again.
                this.host.pageIndex -= 1;
                this.host.pageIndexText = String.valueOf(this.host.pageIndex);
            }
            this.host.listView.onRefreshComplete();
            return;
        }
        this.host.response.getIsCurrentUserApply().booleanValue();
        AppPreferences.getInt(this.host.getActivity(), "userId");

        // The refresh spinner is stopped before the list changes, for every non-null response.
        this.host.listView.onRefreshComplete();
        if (this.host.pageIndex != 1) {
            if (!noNewData) {
                this.host.applys.addAll(this.host.applys.size(), applys);
                ListView list = this.host.listView.getRefreshableView();
                // Keeps the last old row in view: with 20 old rows and 20 new ones, the selection
                // is 40 - 20 - 1 = 19.
                list.setSelection(this.host.applys.size() - applys.size() - 1);
            }
        }

        if (this.host.pageIndex == 1) {
            // Page 1 installs the new list object and sets the adapter again; the adapter reads
            // host.applys on every call.
            this.host.applys = applys;
            this.host.listView.setAdapter(this.host.adapter);
        } else {
            if (!noNewData) {
                this.host.adapter.notifyDataSetChanged();
            } else {
                // A page that overlapped the list is treated as the end of the data.
                ToastUtil.show(this.host.getActivity(), "没有数据了");
            }
        }
    }

    @Override
    protected TeamUpApplysListGetResponse doInBackground(Void... params) {
        return fetchApplys(params);
    }

    @Override
    protected void onPostExecute(TeamUpApplysListGetResponse result) {
        // Skips all UI work once the fragment is no longer attached, because showResult needs
        // getActivity().
        if (!host.isAdded()) {
            return;
        }
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
