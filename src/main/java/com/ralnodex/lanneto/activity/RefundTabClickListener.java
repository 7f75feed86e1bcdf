/*
 * Handles a tap on the tab that highlights applyExchangeButton and dims the other two buttons.
 * Leaving another mode refills selectedSubOrders from repairSubOrders, clears selectedPositions,
 * sets applyMode to 2, resets the repair selections and refreshes refundAdapter. A tap while
 * applyMode is already 2 only restyles the buttons.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class RefundTabClickListener implements View.OnClickListener {
    final ShoppingVIPApplyForAfterSale activity;

    RefundTabClickListener(ShoppingVIPApplyForAfterSale shoppingVIPApplyForAfterSale) {
        this.activity = shoppingVIPApplyForAfterSale;
    }

    @Override
    public void onClick(View v) {
        // A fast double click does nothing, not even the restyling.
        if (!NetworkUtils.isFastDoubleClick()) {
            this.activity.applyRefundButton.setBackgroundResource(R.drawable.tab_center_normal_button);
            this.activity.applyRefundButton.setTextColor(this.activity.getResources().getColor(R.color.light_black));
            this.activity.applyReturnButton.setBackgroundResource(R.drawable.tab_center_normal_button);
            this.activity.applyReturnButton.setTextColor(this.activity.getResources().getColor(R.color.light_black));
            this.activity.applyExchangeButton.setBackgroundResource(R.drawable.tab_center_button);
            this.activity.applyExchangeButton.setTextColor(this.activity.getResources().getColor(R.color.black));
            // The applyMode value 2 is what SubmitRefundClickListener later sends as
            // selectedTabText.
            if (this.activity.applyMode != 2) {
                if (this.activity.selectedSubOrders != null) {
                    this.activity.selectedSubOrders.clear();
                    this.activity.selectedSubOrders.addAll(this.activity.repairSubOrders);
                }
                if (this.activity.selectedPositions != null) {
                    this.activity.selectedPositions.clear();
                }
                this.activity.applyMode = 2;
                this.activity.resetRepairSelections();
                // The notify comes last so rows rebind from the swapped list.
                this.activity.refundAdapter.notifyDataSetChanged();
            }
        }
    }
}
