/*
 * Flips a boolean control's image on each tap and writes "true" or "false" into the matching
 * ControlItem.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.R;

// Handle image click for Boolean controls.
class ToggleImageClickListener implements View.OnClickListener {
    /**
     * The activity holds the panel template and current list position; each toggle keeps its own
     * checked state.
     */
    final ShoppingConfirmIndentaOtherMessage activity;
    private final ImageView imageView;
    private final int position;
    private boolean checked;

    ToggleImageClickListener(ShoppingConfirmIndentaOtherMessage activity, ImageView imageView, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
        // The starting state is copied once from activity.checked, so later changes to that field
        // do not reach this listener. The image is not updated here.
        this.checked = activity.checked;
    }

    @Override
    public void onClick(View v) {
        // Toggle image
        this.checked = !this.checked;
        if (this.checked) {
            this.imageView.setImageResource(R.drawable.btn_toggleimage_green);
            // listPosition is read at tap time, so the panel written is the one current when
            // tapped; position stays fixed from construction.
            ControlItem e = activity.panelTemplate.getPanelList().get(activity.listPosition).getControlList().get(this.position);
            e.setInputValue("true");
        } else {
            ControlItem e = activity.panelTemplate.getPanelList().get(activity.listPosition).getControlList().get(this.position);
            e.setInputValue("false");
            this.imageView.setImageResource(R.drawable.btn_toggleimage_gray);
        }
    }
}
