/*
 * Confirms deletion from the read-messages popup. It joins the owner's message IDs into one
 * comma-separated string, shows a loading dialog, closes the popup and runs the delete on a new
 * thread.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.view.View;

import com.ralnodex.lanneto.utils.LoadingDialogUtils;

class DeleteSelectedListener implements View.OnClickListener {
    String selectedIds;
    final ReadMessagesPopup popup;
    /**
     * Shown here and closed later by ReloadAfterDeleteRunnable, once the reload has started.
     */
    Dialog progressDialog;

    DeleteSelectedListener(ReadMessagesPopup popup) {
        this.popup = popup;
    }
    /**
     * <p>Description:点击删除已读消息的弹出界面的确定按钮执行的方法 </p>
     */
    @Override
    public void onClick(View view) {
        String ids = "";
        for (int i = 0; i < popup.owner.messages.size(); i++) {
            int id = popup.owner.messages.get(i).getID();
            ids += id + ",";
        }
        // Strips the trailing comma, so IDs 5 and 9 give "5,9". This needs at least one message,
        // and MessageListFragment only opens the popup when messages is non-empty.
        selectedIds = ids.substring(0, ids.length()-1);
        progressDialog = LoadingDialogUtils.showLoadingDialog(popup.owner.getActivity());
        popup.dismiss();
        new Thread(new DeleteSelectedRunnable(this)).start();
    }

}
