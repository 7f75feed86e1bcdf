/*
 * Closes the reward popup without storing whatever was typed.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class RewardDismissClickListener implements View.OnClickListener {

    final RewardTagClickListener owner;

    RewardDismissClickListener(RewardTagClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.owner.popup.dismiss();
    }
}
