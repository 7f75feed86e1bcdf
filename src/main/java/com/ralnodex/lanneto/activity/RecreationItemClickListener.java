/*
 * Opens the detail screen for a tapped play, passing the recreation name, the destination's
 * English name and the play's ID as strings.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Play;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class RecreationItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Holds the ID of the last opened play.
     */
    private String recreationId;
    final PackTravelsRecreationActivity activity;

    RecreationItemClickListener(PackTravelsRecreationActivity packTravelsRecreationActivity) {
        this.activity = packTravelsRecreationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logged before the double-click check, so fast repeated taps are still counted.
        MobclickAgent.onEvent(activity, "RecreationViewControllerDetails");
        if (!(NetworkUtils.isFastDoubleClick())) {
            Intent intent = new Intent();
            intent.setClass(activity, PackTravelsRecreationDetailsActivity.class);
            intent.putExtra("recreation_name", activity.recreationName);
            intent.putExtra("packDestinationEngName",activity.destinationEngName);
            // The list position is one ahead of plays, so position 1 opens plays index 0.
            recreationId = new StringBuilder().append(activity.plays.get(position - 1).getID()).toString();
            intent.putExtra("mId", recreationId);
            activity.startActivity(intent);
        }

    }

}
