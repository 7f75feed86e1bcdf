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
 * Task load information
 */
class ReadMessageLoadTask extends AsyncTask {

	final ReadMessageFragment fragment;

	ReadMessageLoadTask(ReadMessageFragment fragment) {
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
	 * 获取信息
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
					fragment.getActivity(), "1", "read", "1", startRowIndex
							+ "", fragment.sessionKey);
			if (pendingMessages == null) {
				return pendingMessages;
			}
		} else {
			if (fragment.pageIndex != 1) {
				fragment.newMessages = fragment.dataManager.listMessages(
						fragment.getActivity(), "1", "read",
						fragment.pageIndex + "", 50 + "", fragment.sessionKey);
				if (fragment.newMessages == null) {
					return fragment.newMessages;
				}
				fragment.duplicatesFound = false;
				for (UserMessage n : fragment.readMessages) {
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
						fragment.getActivity(), "1", "read",
						fragment.pageIndex + "", 50 + "", fragment.sessionKey);
				if (pendingMessages == null) {
					return pendingMessages;
				}
			}
		}

		return replacing ? pendingMessages : fragment.readMessages;
	}

	@Override
	protected void onPostExecute(Object result) {

		showMessages((List<UserMessage>) result);
	}

	/**
	 * 显示已读信息
	 */
	protected void showMessages(List<UserMessage> result) {
		if (replacing) {
			fragment.readMessages = pendingMessages;
		} else if (pendingMessages != null) {
			fragment.readMessages.addAll(fragment.readMessages.size(),
					pendingMessages);
		}
		if (fragment.readMessages != null && fragment.readMessages.size() > 0) {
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

			fragment.reloading = false;
			fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
			fragment.listView.onRefreshComplete();

			super.onPostExecute(result);
		} else {
			if (progressDialog != null)
				progressDialog.dismiss();
			// 如果加载后的数据为空,显示空布局
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			fragment.contentLayout.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPreExecute() {
		if (fragment.loadCount == 0 && !fragment.initialized) {

			progressDialog = LoadingDialogUtils.showLoadingDialog(fragment
					.getActivity());
			fragment.loadCount++;
		}

		super.onPreExecute();
	}
}
