/*
 * Starts the agree action for one row: it writes action type 1 and that row's apply ID into the
 * panel fragment, then runs a new PanelDecisionTask built on that fragment.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class AgreeClickListener2 implements View.OnClickListener {

	final ApplyListAdapter owner;
	private final int position;

	AgreeClickListener2(final ApplyListAdapter applyListAdapter,
			final int position2) {
		owner = applyListAdapter;
		position = position2;
	}

	@Override
	public void onClick(View view) {
		owner.owner.actionType = 1;
		owner.owner.applyId = owner.owner.applys.get(position).getID();
		owner.owner.decisionTask = new PanelDecisionTask(
				owner.owner);
		owner.owner.decisionTask.execute(new Void[0]);
	}

}
