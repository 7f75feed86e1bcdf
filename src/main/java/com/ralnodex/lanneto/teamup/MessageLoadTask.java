package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.UserMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class MessageLoadTask extends AsyncTask<Void, Void, List<UserMessage>> {
    final MessageFragment fragment;
    private Dialog progressDialog;
    private boolean replacing;
    private List<UserMessage> pendingMessages;

    MessageLoadTask(final MessageFragment fragment) {
        this.fragment = fragment;
    }

    protected List<UserMessage> loadMessages(Void... params) {
        if (fragment.dataService == null) {
            fragment.dataService = new ApiService();
        }
        if (fragment.refreshing) {
            int refreshCount = 50 * fragment.page;
            replacing = true;
            pendingMessages = fragment.dataService.listMessages(fragment.getActivity(), "1", "notread", "1",
                    refreshCount + "", fragment.sessionKey);
            if (pendingMessages == null) {
                return pendingMessages;
            }
        } else {
            if (fragment.page != 1) {
                fragment.newMessages = fragment.dataService.listMessages(fragment.getActivity(), "1", "notread",
                        fragment.page + "", "50", fragment.sessionKey);
                if (fragment.newMessages == null) {
                    return fragment.newMessages;
                }
                fragment.hasDuplicate = false;
                for (UserMessage message : fragment.messages) {
                    for (UserMessage newMessage : fragment.newMessages) {
                        if (message.getID() == newMessage.getID()) {
                            fragment.hasDuplicate = true;
                            break;
                        }
                    }
                }
                if (fragment.newMessages.size() > 0 && !fragment.hasDuplicate) {
                    pendingMessages = fragment.newMessages;
                }
            } else {
                replacing = true;
                pendingMessages = fragment.dataService.listMessages(fragment.getActivity(), "1", "notread",
                        fragment.page + "", "50", fragment.sessionKey);
                if (pendingMessages == null) {
                    return pendingMessages;
                }
            }
        }
        return replacing ? pendingMessages : fragment.messages;
    }

    protected void showMessages(List<UserMessage> result) {
        if (replacing) {
            fragment.messages = pendingMessages;
        } else if (pendingMessages != null) {
            fragment.messages.addAll(fragment.messages.size(), pendingMessages);
        }
        if (fragment.messages != null && fragment.messages.size() > 0) {
            fragment.deleteLayout.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            if (fragment.page == 1 && !fragment.refreshing) {
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            fragment.listView.setMode(Mode.BOTH);
            fragment.listView.onRefreshComplete();
            fragment.refreshing = false;
            super.onPostExecute(result);
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.deleteLayout.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<UserMessage> doInBackground(Void... params) {
        return loadMessages(params);
    }

    @Override
    protected void onPostExecute(List<UserMessage> result) {
        showMessages(result);
    }

    @Override
    protected void onPreExecute() {
        if (fragment.loadingCount == 0) {
            progressDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
            fragment.loadingCount++;
        }
        super.onPreExecute();
    }
}
