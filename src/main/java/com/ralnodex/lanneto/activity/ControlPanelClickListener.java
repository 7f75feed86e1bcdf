/*
 * Opens ShoppingConfirmIndentaOtherMessage for one template panel of an order row and starts it
 * for a result with request code 0. The intent carries the row's whole template plus the panel
 * index and the row index.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.CallBackTemplet;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ControlPanelClickListener implements View.OnClickListener {

    final OrderItemAdapter adapter;
    private final int position;
    /**
     * Index of the tapped panel in the template's panel list, while position is the order row and
     * the key into templetsByIndex.
     */
    private final int positions;

    ControlPanelClickListener(OrderItemAdapter adapter, int position, int positions) {
        this.adapter = adapter;
        this.position = position;
        this.positions = positions;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            CallBackTemplet cbmTemplet = adapter.activity.templetsByIndex
                    .get(position);
            Intent intent = new Intent(adapter.activity,
                    ShoppingConfirmIndentaOtherMessage.class);
            intent.putExtra("insurance_controlItem", cbmTemplet);
            intent.putExtra("insurance_controlItem_list_position", positions);
            intent.putExtra("insurance_controlItem_map_position", position);
            adapter.activity.startActivityForResult(intent, 0);
        }
    }
}
