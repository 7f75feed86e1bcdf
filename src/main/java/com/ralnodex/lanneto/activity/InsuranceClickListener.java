/*
 * Opens ShoppingInsuranceLayoutActivity for one ControlItem, passed as the "insurance_controlItem"
 * extra, and starts it through the stored context rather than the activity field. A tap that
 * isFastDoubleClick rejects is ignored.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.ControlItem;
import com.ralnodex.lanneto.utils.NetworkUtils;

class InsuranceClickListener implements View.OnClickListener {
    final ShoppingConfirmIndentaActivity activity;
    private final Context context;
    private final ControlItem item;

    InsuranceClickListener(ShoppingConfirmIndentaActivity activity, Context context,
                           ControlItem item) {
        this.activity = activity;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context,
                    ShoppingInsuranceLayoutActivity.class);
            // Passing a ControlItem to putExtra requires it to be Serializable or Parcelable.
            intent.putExtra("insurance_controlItem", item);
            context.startActivity(intent);
        }
    }
}
