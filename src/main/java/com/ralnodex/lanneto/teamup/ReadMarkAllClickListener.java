package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.view.View;

import com.ralnodex.lanneto.utils.LoadingDialogUtils;

class ReadMarkAllClickListener implements View.OnClickListener {
	final ReadMessagePopup popup;

	ReadMarkAllClickListener(ReadMessagePopup popup) {
		this.popup = popup;
	}

	String idList;

	Dialog progressDialog;

	@Override
	public void onClick(View v) {
		String list = "";
		for (int i = 0; i < popup.fragment.readMessages.size(); i++) {
			int messageID = popup.fragment.readMessages.get(i).getID();
			list += messageID + ",";
		}
		idList = list.isEmpty() ? list : list.substring(0, list.length() - 1);
		progressDialog = LoadingDialogUtils
				.showLoadingDialog(popup.fragment.getActivity());
		popup.dismiss();

		new Thread(new ReadMarkAllRunnable(this)).start();
	}

}
