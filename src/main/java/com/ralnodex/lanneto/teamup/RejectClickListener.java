/*
 * Handles a tap on a row's reject button: it sets the host fragment's actionType to 2 and stores
 * the tapped apply's ID as applyId. It then starts an ApplyDecisionTask, which reads both values.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class RejectClickListener implements View.OnClickListener {

    final TeamUpApplysAdapter adapter;
    private final int position;

    RejectClickListener(TeamUpApplysAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.actionType = 2;
        int position = (Integer) this.position;
        this.adapter.fragment.applyId = this.adapter.fragment.applys.get(position).getID();
        this.adapter.fragment.decisionTask = new ApplyDecisionTask(this.adapter.fragment);
        this.adapter.fragment.decisionTask.execute();
    }
}
