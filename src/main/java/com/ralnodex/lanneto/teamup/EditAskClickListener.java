/*
 * Opens the ask edit screen for the ask at a row's position. It passes the Ask object in the
 * intent as a Serializable extra under "EditingAsk".
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.activity.WenDaWoYaoWen;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class EditAskClickListener implements View.OnClickListener {
	final AskAdapter owner;
	private final int position;
	
	EditAskClickListener(AskAdapter f, int position) {
		owner = f;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Without a network, the click only shows a toast and opens nothing.
		if(!NetworkUtils.isNetworkAvailable(owner.owner.getActivity()))
		{
			Toast.makeText(owner.owner.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The position was fixed when the row was bound. If askList is replaced afterwards, this
		// reads from the new list.
		Ask ask = owner.owner.askList.get(position);
		
		int id = ask.getID();
		
		/***** SEND THE ASK TO THE EDIT PAGE *****/
		Intent intent = new Intent();
		Bundle args = new Bundle();
		args.putSerializable("EditingAsk", ask);
		intent.setClass(owner.owner.getActivity(), WenDaWoYaoWen.class);
		intent.putExtras(args);
		MobclickAgent.onEvent(owner.owner.getActivity(), "ASKSubmitViewController");
		owner.owner.startActivity(intent);
	}

}
