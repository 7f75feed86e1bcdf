/*
 * Handles a tap on a row's agree button: it sets the host fragment's actionType to 1 and stores
 * the tapped apply's ID as applyId. It then starts an ApplyDecisionTask, which reads both values
 * from the fragment.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class AgreeClickListener implements View.OnClickListener {

    final TeamUpApplysAdapter adapter;
    private final int position;

    AgreeClickListener(TeamUpApplysAdapter adapter, int postion) {
        this.adapter = adapter;
        this.position = postion;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.actionType = 1;
        int position = (Integer) this.position;
        this.adapter.fragment.applyId = this.adapter.fragment.applys.get(position).getID();
        this.adapter.fragment.decisionTask = new ApplyDecisionTask(this.adapter.fragment);
        this.adapter.fragment.decisionTask.execute();
    }
}
