/*
 * Opens the more-options popup for a loaded travel note. It inflates the menu layout, labels its
 * report and complaint items, wires each item to a listener that holds this object, and shows the
 * popup as a dropdown under the activity's top view. Those listeners read popupWindow only when
 * tapped, so they dismiss the popup stored by the latest click.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class MoreMenuClickListener implements View.OnClickListener {
    final TravelsPreviewTask task;
    /**
     * Reassigned on each click that passes the double-click guard, and null before the first such
     * click.
     */
    PopupWindow popupWindow;

    MoreMenuClickListener(TravelsPreviewTask travelsPreviewTask) {
        task = travelsPreviewTask;
    }

    public void onClick(View paramView)
    {
        // Taps that NetworkUtils.isFastDoubleClick flags as a quick repeat build no popup.
        if (!NetworkUtils.isFastDoubleClick())
        {
            paramView = View.inflate(task.activity, R.layout.travel_write_popupwindow_caidan, null);
            ((TextView)paramView.findViewById(R.id.report_text_05c4)).setText("举报");
            ((TextView)paramView.findViewById(R.id.complaint_text_05c6)).setText("投诉");
            paramView.findViewById(R.id.report_item_05c3).setOnClickListener(new ReportClickListener2(this));
            paramView.findViewById(R.id.complaint_item_05c5).setOnClickListener(new ComplaintClickListener2(this));
            // Focusable plus outside-touchable with a background drawable lets
            // a tap outside close the popup.
            popupWindow = new PopupWindow(paramView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.PopupAnimDropDown_7f080013_0013);
            popupWindow.showAsDropDown(task.activity.topView, 0, 0);
        }
    }

}
