/*
 * Loads read user messages off the UI thread and updates a MessageListFragment, whose fields serve
 * as shared state. It reads pageNumber, showingReadMessages and sessionKey, and writes messages,
 * moreMessages and hasDuplicateMessages before onPostExecute shows the result. Only the fragment's
 * first load shows a loading dialog. On success it binds or refreshes the adapter and enables
 * pulling at both ends; with no messages it swaps in the empty layout.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.UserMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class LoadMessagesTask extends AsyncTask<Void, Void, List<UserMessage>> {

    final MessageListFragment fragment;

    private Dialog progressDialog;

    LoadMessagesTask(MessageListFragment fragment){
        this.fragment = fragment;
    }

    protected List<UserMessage> loadMessages(Void... params) {
        // Creates the shared service on the first load; later tasks reuse it.
        if (fragment.messageService == null) {
            fragment.messageService = new ApiService();
        }
        if (fragment.showingReadMessages) {
            // Reload mode fetches everything loaded so far as one page. With pageNumber 3, start
            // is 150 and is sent as page "1" of size 150, in the slots where paging sends
            // pageNumber and "50". The result replaces messages.
            int start=fragment.pageNumber*50;
            fragment.messages = fragment.messageService.listMessages(fragment
                            .getActivity(), "0", "read", 1 + "",
                    "" + start, fragment.sessionKey);
            // A null result leaves messages null, and showMessages then shows the empty layout.
            if (fragment.messages == null)
                return fragment.messages;
        } else {
            // The first page replaces the whole list.
            if ((fragment.pageNumber == 1)) {
                fragment.messages = fragment.messageService.listMessages(
                        fragment.getActivity(), "0", "read", ""
                                + fragment.pageNumber, "50",
                        fragment.sessionKey);
                if (fragment.messages == null)
                    return fragment.messages;
            } else {
                // Later pages land in moreMessages so they can be checked before being appended.
                fragment.moreMessages = fragment.messageService.listMessages(
                        fragment.getActivity(), "0", "read", ""
                                + fragment.pageNumber, "50",
                        fragment.sessionKey);

                if (fragment.moreMessages == null) {
                    return fragment.moreMessages;
                } else {
                    // Any ID of the new page that is already held sets the flag. The break leaves
                    // only the inner loop, so every held message is still scanned.
                    for (UserMessage userMessage : fragment.messages) {
                        for (UserMessage newMessage : fragment.moreMessages) {
                            if (userMessage.getID() == newMessage.getID()) {
                                fragment.hasDuplicateMessages = true;
                                break;
                            }
                        }
                    }
                    // Appends only a non-empty page with no repeated ID. For example, a page that
                    // repeats even one shown message is dropped whole.
                    if (fragment.moreMessages.size() > 0 && !fragment.hasDuplicateMessages) {
                        fragment.messages.addAll(fragment.messages.size(), fragment.moreMessages);
                    }
                }
            }
        }
        return fragment.messages;
    }

    protected void showMessages(List<UserMessage> list) {
        // Tests the fragment's list, not the result, so a null later page still shows the messages
        // already held.
        if (fragment.messages != null && fragment.messages.size() > 0) {
            fragment.contentLayout.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            // A fresh first page sets the adapter; appended or reloaded data only notifies the
            // existing adapter.
            if (fragment.pageNumber == 1 && !fragment.showingReadMessages) {
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }

            // Only the task that opened the dialog in onPreExecute holds one; other tasks skip
            // this.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Leaves reload mode once a reload has produced messages.
            fragment.showingReadMessages = false;

            // After data arrives both ends become pullable, and the running pull indicator is
            // finished.
            fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            fragment.listView.onRefreshComplete();//刷新完毕
            super.onPostExecute(list);
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.contentLayout.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<UserMessage> doInBackground(Void... voids) {
        return loadMessages(voids);
    }


    /**
     * <p>Description:doInBackground执行完毕后的回调，刷新界面 </p>
     *
     * @param list
     */
    @Override
    protected void onPostExecute(List<UserMessage> list) {
        showMessages(list);
    }

    @Override
    protected void onPreExecute() {

        // loadCount stays above 0 afterwards, so only the fragment's first load shows the dialog.
        if (fragment.loadCount == 0) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
            fragment.loadCount++;
        }
        super.onPreExecute();

    }
}
