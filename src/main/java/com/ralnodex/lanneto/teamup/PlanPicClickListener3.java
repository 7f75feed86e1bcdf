/*
 * Opens the large-picture viewer for a thumbnail tapped inside one plan's grid. The row position
 * captured at bind time picks the plan. That plan's original picture URLs, not the cut thumbnails,
 * are stored in the fragment's photoUrls field and passed along with the tapped cell index.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodex.lanneto.activity.PackSceneryBigPictureActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.io.Serializable;

class PlanPicClickListener3 implements AdapterView.OnItemClickListener {
	final PlanListAdapter3 adapter;
    /**
     * Row position fixed when the adapter bound this row.
     */
    private final int position;
    PlanPicClickListener3(PlanListAdapter3 planAdapter, int index) {
        this.adapter = planAdapter;
        this.position = index;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        if (!NetworkUtils.isFastDoubleClick()) {
            adapter.owner.photoUrls = adapter.owner.plans.get(this.position).getPlanPics();
            Intent intent = new Intent();
            intent.setClass(adapter.owner.getActivity(), PackSceneryBigPictureActivity.class);
            // index is the cell within this plan's grid, not the list row.
            intent.putExtra("position", index);
            intent.putExtra("mHotelPicDatas", (Serializable) adapter.owner.photoUrls);
            adapter.owner.startActivity(intent);
        }
    }
}
