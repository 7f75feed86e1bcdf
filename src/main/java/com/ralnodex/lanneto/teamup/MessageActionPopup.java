/*
 * Confirmation popup opened from MessageFragment's delete area. It inflates a layout with confirm
 * and cancel buttons, wires confirm to DeleteClickListener2 and cancel to PopupDismissListener2,
 * and sets its size, focus, background and animation. The listeners reach the message list through
 * the fragment field.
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

public class MessageActionPopup extends PopupWindow {

    private View contentView;
    
    public MessageActionPopup(MessageFragment fragment, Activity context) {
        super(context);
        this.fragment = fragment;
        // The layout is inflated with no parent. Width and height are then set on the popup itself
        // as wrap-content.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_message_action, null);
        TextView deleteConfirmView = (TextView) contentView.findViewById(R.id.view_delete_confirm);
        TextView deleteCancelView = (TextView) contentView.findViewById(R.id.view_delete_cancel);
        // Both listeners keep this popup so they can dismiss it.
        deleteCancelView.setOnClickListener(new PopupDismissListener2(this));
        // 设置按钮监听
        deleteConfirmView.setOnClickListener(new DeleteClickListener2(this));
        // 设置弹出窗体的View
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.scalePopupWindowAnimation);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // This call runs after the scale style was set, so the input-method animation is the one
        // in effect.
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    /**
     * Gives the listeners access to the fragment's messages, activity, data service and session
     * key.
     */
    final MessageFragment fragment;
    
}
