/*
 * Handles a pick in the pay popup. When the network is up, it stores the chosen service's ID and
 * merge-pay flag on the activity, starts a new SubmitPayTask and closes the popup. Otherwise it
 * only shows a toast.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class PayItemClickListener implements AdapterView.OnItemClickListener{
	final PayPopupWindow popup; 
	PayItemClickListener(PayPopupWindow activity){
		this.popup = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		boolean isNetworkOK = NetworkUtils.isNetworkAvailable(popup.activity);
		if(isNetworkOK){
			int payId = popup.payServices.get(position).getID();
			// The ID is kept as a string, so ID 3 becomes "3".
			popup.activity.remarkValue = payId+"";
			boolean isSupportMergePay = popup.payServices.get(position).getIsSupportMergePay();
			// Merge-pay support is recorded as "1" or "0".
			if(isSupportMergePay){
				popup.activity.extraText = "1";
			}else{
				popup.activity.extraText = "0";
			}
			popup.activity.dataReady = true;
			// A new task is created on every accepted pick, after the fields above are set, and is
			// kept in refreshTask.
			popup.activity.refreshTask = new SubmitPayTask(popup.activity);
			popup.activity.refreshTask.execute();
			popup.dismiss();
		}else{
			ToastUtil.show(popup.activity, "请检查你的网络哦");
		}
		
	}

}
