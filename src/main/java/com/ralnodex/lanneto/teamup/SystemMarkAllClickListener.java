package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.view.View;

import com.ralnodex.lanneto.utils.LoadingDialogUtils;

class SystemMarkAllClickListener implements View.OnClickListener {
	final SystemMessagePopup popup;

	SystemMarkAllClickListener(SystemMessagePopup popup) {
		this.popup = popup;
	}

	String idList;

	Dialog progressDialog;

	@Override
	public void onClick(View v) {
		String list = "";
		for (int i = 0; i < popup.fragment.messages.size(); i++) {
			int messageID = popup.fragment.messages.get(i).getID();
			list += messageID + ",";
		}
		idList = list.isEmpty() ? list : list.substring(0, list.length() - 1);
		progressDialog = LoadingDialogUtils
				.showLoadingDialog(popup.fragment.getActivity());
		popup.dismiss();

		new Thread(new MarkAllReadTask(this)).start();
	}

}
