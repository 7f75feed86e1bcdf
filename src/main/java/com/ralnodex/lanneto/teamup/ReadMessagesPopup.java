/*
 * Centered popup that offers to delete the read messages of a MessageListFragment. Its cancel
 * button only dismisses it. Its delete button runs DeleteSelectedListener, which gathers the IDs,
 * dismisses the popup and deletes in the background.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

public class ReadMessagesPopup extends PopupWindow {

    /**
     * 弹窗的内容View
     */
    private View contentView;

    /**
     * Fragment whose message list and session key the delete uses, and which is reloaded
     * afterwards.
     */
    final MessageListFragment owner;

    public ReadMessagesPopup(MessageListFragment owner, final Activity context) {
        super(context);
        this.owner = owner;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.read_messages_popup, null);
        TextView deleteTextView = (TextView) contentView.findViewById(R.id.delete);
        TextView closeButton = (TextView) contentView.findViewById(R.id.cancel);
        closeButton.setOnClickListener(new PopupCloseListener(this));
        deleteTextView.setOnClickListener(new DeleteSelectedListener(this));
        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹窗的宽
        this.setWidth(LayoutParams.WRAP_CONTENT);
        // 设置弹窗的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // Being focusable and having the background drawable set below lets the popup close on the
        // back key or a touch outside it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimationFade);
        // 实例化一个透明的ColorDrawable
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置弹窗动画效果
        this.setAnimationStyle(android.R.style.Animation_InputMethod);
    }

}
