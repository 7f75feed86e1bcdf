/*
 * Handles the confirm button of MessageActionPopup. It collects the ID of every message in the
 * fragment's list into one comma-separated string, shows a loading dialog and closes the popup. It
 * then hands the ID string to DeleteRunnable on a new thread.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.view.View;

import com.ralnodex.lanneto.utils.LoadingDialogUtils;

class DeleteClickListener2 implements View.OnClickListener {
    
    final MessageActionPopup popup;
    /**
     * Kept here so DeleteDoneRunnable can close it once the background call has finished.
     */
    Dialog dialog;
    String ids;
    
    DeleteClickListener2(MessageActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String id = "";
        for (int i = 0; i < popup.fragment.messages.size(); i++) {
            int currentId = popup.fragment.messages.get(i).getID();
            id += currentId + ",";
        }
        // Each ID is followed by a comma, so the final character is cut. For example, IDs 5 and 9
        // give "5,9," and then "5,9", while an empty list stays an empty string.
        ids = id.isEmpty() ? id : id.substring(0, id.length() - 1);
        dialog = LoadingDialogUtils.showLoadingDialog(popup.fragment.getActivity());
        popup.dismiss();
        new Thread(new DeleteRunnable(this)).start();
    }
}
