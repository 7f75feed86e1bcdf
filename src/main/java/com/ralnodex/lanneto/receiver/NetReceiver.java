package com.ralnodex.lanneto.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;

import de.greenrobot.event.EventBus;

/**
 * Registered by the screens for CONNECTIVITY_ACTION: posts BooleanFlag(network connected) on
 * EventBus, so each screen shows or hides its "no network" tip.
 */
public class NetReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			EventBus.getDefault().post(new BooleanFlag(NetworkUtils.isNetworkAvailable(context)));
		}
	}
}
