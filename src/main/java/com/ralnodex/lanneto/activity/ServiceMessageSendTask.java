/*
 * Sends one customer-service message on a background thread, using the activity's messageType,
 * commodityId, sessionIdValue and serviceId, and creates the activity's ApiService on first use.
 * There is no onPostExecute, so nothing on screen is updated from here.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.ralnodex.lanneto.utils.ApiService;

import java.io.File;

class ServiceMessageSendTask extends AsyncTask<Void, Void, Void> {
	final ShoppingVipPcustomerServiceActivity activity;

	ServiceMessageSendTask(ShoppingVipPcustomerServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (activity.utilHelper == null) {
			activity.utilHelper = new ApiService();
		}
		// The file argument is passed as null.
		activity.utilHelper.sendMessage(
				activity.getApplicationContext(),
				(File) null,
				activity.messageType,
				activity.commodityId, activity.sessionIdValue, activity.serviceId);
		Log.d("ShoppingVipPcustomerServiceActivity", "发送了商品ID：" + activity.commodityId + "发送了服务单号："
				+ activity.commodityId + "****" + "MessageType:"
				+ activity.messageType);
		return null;
	}

}
