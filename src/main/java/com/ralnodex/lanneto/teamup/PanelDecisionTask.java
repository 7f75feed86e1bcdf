/*
 * Sends an agree or reject decision for one apply in the panel fragment in the background, then
 * shows a toast and reloads. The task reads actionType, applyId and sessionKey from
 * TeamUpApplysPanelFragment, so those fields must be set before execute(). It writes the result to
 * the fragment's agreeResult or rejectResult, and onPostExecute reads it back from there.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class PanelDecisionTask extends AsyncTask<Void, Integer, Boolean> {

    final TeamUpApplysPanelFragment host;

    PanelDecisionTask(TeamUpApplysPanelFragment host) {
        this.host = host;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        ApiService api = new ApiService();
        // A value of 1 calls the accept endpoint and 2 the unaccept endpoint; other values call
        // nothing.
        if (this.host.actionType == 1) {
            // agree
            this.host.agreeResult = api.acceptTeamUpApply(this.host.getActivity(),
                    this.host.sessionKey, this.host.applyId + "");
        } else if (this.host.actionType == 2) {
            // reject
            this.host.rejectResult = api.unacceptTeamUpApply(this.host.getActivity(),
                    this.host.sessionKey, this.host.applyId + "");
        }
        return this.host.agreeResult;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The outcome comes from the fragment field written in doInBackground, not from the result
        // argument.
        if (this.host.actionType == 1) {
            if (this.host.agreeResult) {
                ToastUtil.show(this.host.getActivity(), "同意成功");
                // After a success, a new TeamUpApplyListTask is started and stored as the
                // fragment's loadTask.
                this.host.loadTask = new TeamUpApplyListTask(this.host);
                this.host.loadTask.execute();
            } else {
                ToastUtil.show(this.host.getActivity(), "同意失败");
            }
        } else if (this.host.actionType == 2) {
            if (this.host.rejectResult) {
                ToastUtil.show(this.host.getActivity(), "拒绝成功");
                this.host.loadTask = new TeamUpApplyListTask(this.host);
                this.host.loadTask.execute();
            } else {
                ToastUtil.show(this.host.getActivity(), "拒绝失败");
            }
        }
    }
}
