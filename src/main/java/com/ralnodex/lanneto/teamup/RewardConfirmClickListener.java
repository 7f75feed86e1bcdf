/*
 * Validates the custom reward typed into the popup. Empty input shows a toast. A value above the
 * user's integrals shows a toast and leaves the popup open; for example, with 50 points "80" is
 * refused and "50" is accepted. An accepted value is passed to setReward, the popup closes, and
 * the activity moves to page 1.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.Toast;

import java.math.BigInteger;

class RewardConfirmClickListener implements View.OnClickListener {


    final RewardTagClickListener owner;

    RewardConfirmClickListener(RewardTagClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {

        // The typed text is stored in selectedKey before validation, so a refused value is still
        // pre-filled the next time the popup opens.
        owner.owner.selectedKey = owner.rewardInput.getText().toString().trim();

        if (owner.owner.selectedKey != null && !owner.owner.selectedKey.equals("")) {

            // Comparing as BigInteger lets a long digit string be checked against the balance
            // without int overflow.
            if (new BigInteger(owner.owner.selectedKey).compareTo(BigInteger.valueOf(owner.owner.integrals)) > 0) {

                Toast.makeText(owner.owner.getActivity(), "悬赏分不足", Toast.LENGTH_SHORT).show();

            } else {
                owner.wenDaActivity.setReward(owner.owner.selectedKey);
                owner.owner.popup.dismiss();
                owner.wenDaActivity.setCurrentPage(1);

            }

        } else {
            Toast.makeText(owner.owner.getActivity(), "请输入悬赏分", Toast.LENGTH_SHORT).show();
        }
    }
}
