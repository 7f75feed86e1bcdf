package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.UserMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

/**
 * 加载系统消息
 */
class SystemMessageLoadTask extends AsyncTask {

	final SystemMessageFragment fragment;

	SystemMessageLoadTask(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	private Dialog progressDialog;

	private boolean replacing;

	private List<UserMessage> pendingMessages;

	@Override
	protected Object doInBackground(Object... params) {
		return loadMessages((Void[]) params);
	}

	/**
	 * 加载消息
	 */
	protected List<UserMessage> loadMessages(Void... params) {
		if (fragment.dataManager == null) {
			fragment.dataManager = new ApiService();
		}
		if (fragment.reloading) {
			int pageSize = 50;
			int startRowIndex = fragment.pageIndex * pageSize;
			replacing = true;
			pendingMessages = fragment.dataManager.listMessages(
					fragment.getActivity(), "0", "notread", "1", startRowIndex
							+ "", fragment.sessionKey);
			if (pendingMessages == null) {
				return pendingMessages;
			}
		} else {
			if (fragment.pageIndex != 1) {
				fragment.newMessages = fragment.dataManager.listMessages(
						fragment.getActivity(), "0", "notread",
						fragment.pageIndex + "", 50 + "", fragment.sessionKey);
				if (fragment.newMessages == null) {
					return fragment.newMessages;
				}
				fragment.duplicatesFound = false;
				for (UserMessage n : fragment.messages) {
					for (UserMessage d : fragment.newMessages) {
						if (n.getID() == d.getID()) {
							fragment.duplicatesFound = true;
							break;
						}
					}
				}
				if (fragment.newMessages.size() > 0 && !fragment.duplicatesFound) {
					pendingMessages = fragment.newMessages;
				}
			} else {
				replacing = true;
				pendingMessages = fragment.dataManager.listMessages(
						fragment.getActivity(), "0", "notread",
						fragment.pageIndex + "", 50 + "", fragment.sessionKey);
				if (pendingMessages == null) {
					return pendingMessages;
				}
			}
		}

		return replacing ? pendingMessages : fragment.messages;
	}

	@Override
	protected void onPostExecute(Object result) {
		showMessages((List<UserMessage>) result);
	}

	/**
	 * 显示消息
	 */
	protected void showMessages(List<UserMessage> result) {
		if (replacing) {
			fragment.messages = pendingMessages;
		} else if (pendingMessages != null) {
			fragment.messages.addAll(fragment.messages.size(), pendingMessages);
		}
		if (fragment.messages != null && fragment.messages.size() > 0) {
			fragment.contentLayout.setVisibility(View.VISIBLE);
			fragment.emptyLayout.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);

			if (fragment.pageIndex == 1 && !fragment.reloading) {
				fragment.listView.setAdapter(fragment.adapter);
			} else {
				fragment.adapter.notifyDataSetChanged();
			}
			if (progressDialog != null)
				progressDialog.dismiss();

			fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
			fragment.listView.onRefreshComplete();
			fragment.reloading = false;
			super.onPostExecute(result);
		} else {
			if (progressDialog != null)
				progressDialog.dismiss();

			fragment.emptyLayout.setVisibility(View.VISIBLE);
			fragment.contentLayout.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPreExecute() {

		if (fragment.loadCount == 0) {

			progressDialog = LoadingDialogUtils.showLoadingDialog(fragment
					.getActivity());
			fragment.loadCount++;
		}
		super.onPreExecute();
	}

}
