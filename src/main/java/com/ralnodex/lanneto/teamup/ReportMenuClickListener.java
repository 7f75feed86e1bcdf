/*
 * Handles a row's report button. It stores the tapped plan's text, cut to its first 80 characters,
 * and the plan's ID on the fragment, then shows an action sheet whose two buttons launch the
 * complaint or report form. Both button listeners read those fragment fields when tapped, so the
 * fields must be set before the sheet appears.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.dialog.ActionSheetBuilder;

class ReportMenuClickListener implements View.OnClickListener {
	final PlanListAdapter3 adapter;
    private final int position;
    private int currentPosition;;
    ReportMenuClickListener(PlanListAdapter3 planAdapter, int index) {
        this.adapter = planAdapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the row is bound, e.g. the button on row 2 always reports plan 2.
        currentPosition = position;
        if(adapter.owner.plans.get(currentPosition).getPlanContext().length()>80){
			adapter.owner.reportContent = adapter.owner.plans.get(currentPosition).getPlanContext().substring(0, 80);
		}else{
			adapter.owner.reportContent = adapter.owner.plans.get(currentPosition).getPlanContext();
		}
		// Concatenating with "" turns the numeric ID into text for the "mId" extra.
		adapter.owner.reportId = adapter.owner.plans.get(currentPosition).getID()+"";
        new ActionSheetBuilder(adapter.owner.getActivity()).builder().setTitle("").setMessage("请选择类型")
                .setPositiveButton("投诉", new ComplaintActionListener(this))
                .setNegativeButton("举报", new ReportActionListener(this))
                .show();
    }
}
