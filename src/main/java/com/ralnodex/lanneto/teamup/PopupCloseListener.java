/*
 * Closes the read-messages popup without acting on any message.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class PopupCloseListener  implements View.OnClickListener {

    final ReadMessagesPopup popup;

    PopupCloseListener(ReadMessagesPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
