/*
 * Handles taps on ask rows: after the double-tap and network checks it maps the tapped row to an
 * ask and opens that ask's detail screen. An ask whose id is not yet a key in preferences goes
 * through AskOpenRunnable on a new thread, which stores the key, reports the view and then opens
 * the screen. An ask already stored is opened directly on the UI thread.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class AskItemClickListener2 implements AdapterView.OnItemClickListener {
    final VipAskFragment fragment;

    AskItemClickListener2( VipAskFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.fragment.getActivity())) {
            Toast.makeText(this.fragment.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // The position is reduced by one before indexing asks, so a tap at position 1 reads
        // asks.get(0).
        final int askId = this.fragment.asks.get(position - 1).getID();

        // The ask id, as a string, is both the preference key and its value, so a non-null read
        // means this ask was opened before.
        if (AppPreferences.getString(fragment.getActivity(), new StringBuilder(String.valueOf(askId)).toString()) == null) {
            new Thread(new AskOpenRunnable(this,askId)).start();
            return;
        }
        AppPreferences.putString(this.fragment.getActivity(), new StringBuilder(String.valueOf(askId)).toString(), new StringBuilder(String.valueOf(askId)).toString());
        MobclickAgent.onEvent(fragment.getActivity(), "HNWAskInfoViewController");
        Intent intent = new Intent(fragment.getActivity(), WenDaXiangQingYe.class);
        intent.putExtra("XiangQingID", "" + askId);
        fragment.startActivity(intent);
    }
}
