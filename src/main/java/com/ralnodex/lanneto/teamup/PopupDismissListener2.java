/*
 * Cancel button listener for MessageActionPopup. It only dismisses the popup, and the messages
 * stay unchanged.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class PopupDismissListener2 implements View.OnClickListener {

    final MessageActionPopup popup;
    
    PopupDismissListener2(MessageActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
