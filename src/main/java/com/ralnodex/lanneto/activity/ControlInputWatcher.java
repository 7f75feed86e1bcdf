/*
 * Copies the text of one input field into a ControlItem on every edit, so the template in
 * templetsByIndex always holds the field's latest value at submit time. The item is found by
 * template, panel and item index, the same walk that CheckBoxToggleListener uses.
 */
package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.ControlPanel;

import java.util.List;

class ControlInputWatcher implements TextWatcher {

    final ShoppingConfirmIndentaActivity activity;
    private final int templateIndex;
    private final int panelIndex;
    private final int itemIndex;

    ControlInputWatcher(ShoppingConfirmIndentaActivity activity, int templateIndex, int panelIndex,
                        int itemIndex) {
        this.activity = activity;
        this.templateIndex = templateIndex;
        this.panelIndex = panelIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each change and trims the text, so "  abc " is stored as "abc" and an emptied
        // field stores "". Nothing is validated here.
        String value = editable.toString().trim();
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
        controlItem.setInputValue(value);
    }

    /**
     * Only the finished text matters, so the two earlier hooks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }
}
