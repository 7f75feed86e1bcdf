/*
 * Loads travel-note topics for YoujiFragment in the background through searchTrevals, using the
 * fragment's page, note id and keyword. Page 1 replaces topicalList and installs a new
 * ForumListAdapter. Later pages land in cachedTopicalList and are appended on the UI thread only
 * if the page is non-empty and none of its ids already appear. A loading dialog is shown only when
 * the fragment's loaded flag is set at start, and that flag is cleared when the run completes.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.adapter.ForumListAdapter;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.Iterator;
import java.util.List;

class TopicLoadTask3 extends AsyncTask<List<ForumTopical>, List<ForumTopical>, Boolean> {
    final YoujiFragment fragment;
    private boolean flag;
    /**
     * Created only when loaded was true in onPreExecute, so it can be null, and every dismiss is
     * guarded.
     */
    private Dialog progressDialog;

    TopicLoadTask3(YoujiFragment fragment) {
        this.fragment = fragment;
    }

    protected Boolean doInBackground(List<ForumTopical>... params) {
        // Reset at the start of each run, so a duplicate found on an earlier page does not block
        // this one.
        this.flag = false;
        this.fragment.helper = new ApiService();
        if (this.fragment.pageIndex == 1) {
            this.fragment.topicalList = this.fragment.helper.searchTrevals(this.fragment.getActivity(), this.fragment.pageNumberText, this.fragment.noteIdText, this.fragment.keyword);
        } else {
            this.fragment.cachedTopicalList = this.fragment.helper.searchTrevals(this.fragment.getActivity(), this.fragment.pageNumberText, this.fragment.noteIdText, this.fragment.keyword);
        }
        // The array carries topicalList, but onProgressUpdate reads the fragment's fields rather
        // than its arguments.
        publishProgress(new List[]{this.fragment.topicalList});
        return Boolean.valueOf(true);
    }

    protected void onProgressUpdate(List<ForumTopical>... values) {
        if (this.fragment.pageIndex == 1) {
            if (this.fragment.topicalList != null) {
                // A new adapter is created for each page-1 load. Later pages instead notify this
                // same adapter after appending to the same list.
                this.fragment.adapter = new ForumListAdapter(this.fragment.getActivity(), this.fragment.topicalList, 1, null);
                this.fragment.listView.setAdapter(this.fragment.adapter);
                this.fragment.listView.onRefreshComplete();
                return;
            }
            ToastUtil.show(this.fragment.getActivity(), "连接超时，请稍候再试哦");
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            this.fragment.listView.onRefreshComplete();
        } else if (this.fragment.topicalList != null && this.fragment.cachedTopicalList != null) {
            // An empty page and a page with any already-listed id are both treated as no new data.
            // For example, cached ids {7, 8} with 8 already shown append nothing.
            if (this.fragment.cachedTopicalList.size() != 0) {
                for (ForumTopical cachedTopicalList : this.fragment.cachedTopicalList) {
                    Iterator iterator = this.fragment.topicalList.iterator();
                    while (iterator.hasNext()) {
                        if (((ForumTopical) iterator.next()).getID() == cachedTopicalList.getID()) {
                            this.flag = true;
                            break;
                        }
                    }
                }
            } else {
                this.flag = true;
            }
            if (this.flag) {
                ToastUtil.show(this.fragment.getActivity(), "亲，已经没有新数据了~");
                return;
            }
            // New topics are added at the end, after everything already shown.
            this.fragment.topicalList.addAll(this.fragment.topicalList.size(), this.fragment.cachedTopicalList);
            if (this.fragment.topicalList != null) {
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.listView.onRefreshComplete();
                return;
            }
            ToastUtil.show(this.fragment.getActivity(), "连接超时，请稍候再试哦");
            this.fragment.listView.onRefreshComplete();
        }
    }

    protected void onPostExecute(Boolean result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // Clearing loaded means later runs skip the dialog unless loaded is set again.
        if (this.fragment.loaded) {
            this.fragment.loaded = false;
        }
        this.fragment.listView.onRefreshComplete();
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        // The dialog is created on the UI thread before the background fetch begins.
        if (this.fragment.loaded) {
            this.progressDialog = LoadingDialogUtils.showLoadingDialog(this.fragment.getActivity());
        }
        super.onPreExecute();
    }
}
