/*
 * Toggles a checkbox image and writes the matching "true" or "false" string into one ControlItem.
 * The item is found by walking templetsByIndex to a template, then its panel list, then that
 * panel's control list. Each listener holds its own checked state, seeded from the activity's
 * checkedFlag when it is built, and copies each new state back into checkedFlag.
 * SubmitOrderClickListener later reads the stored input value when it packs posted control values
 * into the invoice title.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;

import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.List;

class CheckBoxToggleListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;
    private final ImageView v;
    private final int templateIndex;
    private final int panelIndex;
    private final int itemIndex;
    /**
     * Current state of this one checkbox; it flips on every accepted click.
     */
    private boolean checked;

    CheckBoxToggleListener(ShoppingConfirmIndentaActivity activity, ImageView v, int templateIndex,
                           int panelIndex, int itemIndex) {
        this.activity = activity;
        this.v = v;
        this.templateIndex = templateIndex;
        this.panelIndex = panelIndex;
        this.itemIndex = itemIndex;
        // Built right after the activity set checkedFlag to this checkbox's shown state.
        this.checked = activity.checkedFlag;
    }

    @Override
    public void onClick(View view) {
        // A tap that isFastDoubleClick rejects changes neither the image nor the stored value.
        if (!NetworkUtils.isFastDoubleClick()) {
            // Each listener keeps its own checkbox state; the activity's shared checkedFlag
            // only mirrors the state of the checkbox clicked last.
            checked = !checked;
            activity.checkedFlag = checked;
            // Checked shows checkbox_checked and stores "true"; unchecked shows
            // checkbox_attestation and stores "false". The three indexes must point at an existing
            // template, panel and control item, or the chain of get calls fails.
            if (activity.checkedFlag) {
                v.setImageResource(R.drawable.checkbox_checked);
                CallBackTemplet cbtemplet = activity.templetsByIndex
                        .get(templateIndex);
                List<ControlPanel> panelList = cbtemplet
                        .getPanelList();
                ControlPanel controlPanel = panelList
                        .get(panelIndex);
                List<ControlItem> controlList = controlPanel
                        .getControlList();
                ControlItem controlItem = controlList
                        .get(itemIndex);
                controlItem.setInputValue("true");
            } else {

                CallBackTemplet cbtemplet = activity.templetsByIndex
                        .get(templateIndex);
                List<ControlPanel> panelList = cbtemplet
                        .getPanelList();
                ControlPanel controlPanel = panelList
                        .get(panelIndex);
                List<ControlItem> controlList = controlPanel
                        .getControlList();
                ControlItem controlItem = controlList
                        .get(itemIndex);
                controlItem.setInputValue("false");
                v.setImageResource(R.drawable.checkbox_attestation);
            }
        }
    }
}
