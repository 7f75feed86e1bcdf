package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.R;

// Handle image click for Boolean controls.
class ToggleImageClickListener implements View.OnClickListener {
    /**
     * checked lives on the activity, so every toggle built with the same activity flips one shared
     * flag.
     */
    final ShoppingConfirmIndentaOtherMessage activity;
    private final ImageView imageView;
    private final int position;

    ToggleImageClickListener(ShoppingConfirmIndentaOtherMessage activity, ImageView imageView, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Toggle image
        activity.checked = !activity.checked;
        // The control at position in the current panel stores the state as the string "true" or
        // "false", kept in step with the image.
        if (activity.checked) {
            this.imageView.setImageResource(R.drawable.btn_toggleimage_green);
            ControlItem e = (ControlItem) ((ControlPanel) (activity.panelTemplate.getPanelList().get(activity.listPosition))).getControlList().get(this.position);
            e.setInputValue("true");
        } else {
            ControlItem e = (ControlItem) ((ControlPanel) (activity.panelTemplate.getPanelList().get(activity.listPosition))).getControlList().get(this.position);
            e.setInputValue("false");
            this.imageView.setImageResource(R.drawable.btn_toggleimage_gray);
        }
    }
}
