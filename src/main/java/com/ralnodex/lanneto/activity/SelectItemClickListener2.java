/*
 * Toggles whether one row is selected. It keeps selectedPositions, which holds row positions as
 * strings, in step with the row's check icon and recalculates the refund after each change.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class SelectItemClickListener2 implements View.OnClickListener {
    final SubOrderAdapter adapter;
    boolean selected;
    private String positionTag;
    private final int position;

    SelectItemClickListener2(SubOrderAdapter subOrderAdapter, int position) {
        this.adapter = subOrderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must be an Integer; its string form is what selectedPositions,
        // SubOrderAdapter and the submit listener compare and parse.
        this.positionTag = String.valueOf(((Integer) v.getTag()).intValue());
        // refundTotal is zeroed before calculateRefund runs on either branch.
        this.adapter.activity.refundTotal = 0.0f;
        // The flag is recomputed from the set on each tap, so it never drifts from
        // selectedPositions.
        if (this.adapter.activity.selectedPositions.contains(this.positionTag)) {
            this.selected = true;
        } else {
            this.selected = false;
        }
        ImageView selectIcon = (ImageView) v.findViewById(R.id.btn_pro_select);
        this.selected = !this.selected;
        if (this.selected) {
            if (!this.adapter.activity.selectedPositions.contains(this.positionTag)) {
                this.adapter.activity.selectedPositions.add(this.positionTag);
            }
            this.adapter.activity.calculateRefund(this.position);
            selectIcon.setImageResource(R.drawable.shopping_cart_product_selected);
            return;
        }
        if (this.adapter.activity.selectedPositions.contains(this.positionTag)) {
            this.adapter.activity.selectedPositions.remove(this.positionTag);
        }
        this.adapter.activity.calculateRefund(this.position);
        selectIcon.setImageResource(R.drawable.shopping_cart_product_not_selected);
    }
}
