/*
 * Handles taps on the reward tags. The last tag opens a popup for entering a custom amount, and
 * any other tag is a preset amount that is accepted only if it does not exceed the user's
 * integrals. For example, with four options, position 3 opens the popup. A preset of "10" with a
 * balance of 5 shows a toast and returns false. An accepted preset is recorded in selectedKey,
 * sent to the host activity's setReward, and the activity moves to page 1. The popup's confirm and
 * dismiss listeners reach back through this object for its input field, its activity and the
 * owner's popup.
 */
package com.ralnodex.lanneto.teamup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.WenDaWoYaoWen;
import com.ralnodex.lanneto.view.FlowLayout;
import com.ralnodex.lanneto.view.OnTagClickListener;

class RewardTagClickListener implements OnTagClickListener {

    final AskFilterFragment owner;
    WenDaWoYaoWen wenDaActivity;

    EditText rewardInput;

    RewardTagClickListener(AskFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Refreshed on every tap, so RewardConfirmClickListener always uses the current host
        // activity.
        wenDaActivity = (WenDaWoYaoWen) owner.getActivity();

        if (position == owner.rewardOptions.length - 1) {
            View tagView = View.inflate(owner.getActivity(),
                    R.layout.popup_wenda_woyaowen_pop, null);

            rewardInput = (EditText) tagView.findViewById(R.id.edt_popup_wdwyw_pop);

            TextView tx_dismiss = (TextView) tagView.findViewById(R.id.tv_dismiss);

            TextView tx_integral = (TextView) tagView.findViewById(R.id.tv_integral);

            // A zero or negative balance is shown as 0.
            if (owner.integrals > 0) {
                tx_integral.setText("(您目前拥有" + owner.integrals + "分)");

            } else {
                tx_integral.setText("(您目前拥有0分)");
            }

            // Pre-fills the input with the last chosen amount so reopening the popup shows it.
            if (owner.selectedKey != null && !"".equals(owner.selectedKey)) {
                rewardInput.setText(owner.selectedKey);

            }
            // Limits the keyboard to digits, which RewardConfirmClickListener parses as a number.
            rewardInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            tx_dismiss.setOnClickListener(new RewardDismissClickListener(this));

            TextView tx_back = (TextView) tagView.findViewById(R.id.tv_back);
            tx_back.setOnClickListener(new RewardConfirmClickListener(this));

            // The popup is kept on the owner so the confirm and dismiss listeners can close it.
            owner.popup = new PopupWindow(tagView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable lets the EditText receive the keyboard, and the transparent background
            // together with outside-touchable lets a tap outside the popup close it.
            owner.popup.setFocusable(true);
            owner.popup.setOutsideTouchable(true);
            owner.popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            owner.popup.setAnimationStyle(android.R.style.Animation_InputMethod);
            owner.popup.showAtLocation(owner.scrollView, Gravity.CENTER, 0, 0);

        } else if (position != owner.rewardOptions.length - 1) {

            // Presets are parsed as int, so each option string except the last must be a plain
            // integer.
            if (Integer.parseInt(owner.rewardOptions[position]) > owner.integrals) {

                Toast.makeText(owner.getActivity(), "悬赏分不足", Toast.LENGTH_SHORT).show();

                // Returning false reports the tap as not handled when the preset is refused.
                return false;

            } else {
                owner.selectedKey = owner.rewardOptions[position];
                wenDaActivity.setReward(owner.rewardOptions[position]);
                wenDaActivity.setCurrentPage(1);
            }
        }
        return true;
    }
}
