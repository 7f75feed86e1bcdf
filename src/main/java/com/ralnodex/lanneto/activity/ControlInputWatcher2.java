/*
 * Copies the trimmed text of one form field into the matching control of the activity's template
 * data on every change, so the model always holds the latest input. The three indices fixed at
 * construction pick the group, then the panel, then the control.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;

class ControlInputWatcher2 implements TextWatcher {
    private final int groupIndex;
    private final int panelIndex;
    private final int itemIndex;

    ControlInputWatcher2(ShoppingConfirmIndentaActivity activity, int i, int j, int k) {
        this.activity = activity;
        groupIndex = i;
        panelIndex = j;
        itemIndex = k;
    }

    final ShoppingConfirmIndentaActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        // The path is not rechecked on each edit, so the template, panel and control lists must
        // keep their shape while this field exists.
        activity.templetsByIndex.get(groupIndex).getPanelList().get(panelIndex).getControlList().get(itemIndex).setInputValue(text);
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
