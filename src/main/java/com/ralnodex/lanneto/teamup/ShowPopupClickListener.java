/*
 * Opens the delete-confirm popup for a row. First it records request mode 99 and the row's
 * position on the fragment; DeleteAskRunnable later reads that position as extraOffset.
 */
package com.ralnodex.lanneto.teamup;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ShowPopupClickListener implements View.OnClickListener {
	final AskAdapter owner;
	private final int position;
	
	ShowPopupClickListener(AskAdapter f, int position) {
		owner = f;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(owner.owner.getActivity())) {
			Toast.makeText(owner.owner.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			return;
		
		}
		owner.owner.requestMode = 99;
		// Only one index is held, so the latest popup opened decides which ask a confirm deletes.
		owner.owner.extraOffset = position;
		ActionPopupWindow window = new ActionPopupWindow(owner.owner, owner.owner.getActivity());
		window.showAtLocation(owner.owner.listView, Gravity.CENTER, 0, 0);
	}

}
