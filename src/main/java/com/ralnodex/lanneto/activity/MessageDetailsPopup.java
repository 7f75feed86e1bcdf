/*
 * Builds the delete-confirmation popup for the message details screen. Cancel only dismisses it.
 * Confirm dismisses it and deletes the message on a worker thread, after which the activity
 * finishes, through PopupConfirmClickListener, DeleteMessageRunnable and FinishActivityRunnable.
 * Unlike the customer-service popups, it does not dim the window itself.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

public class MessageDetailsPopup extends PopupWindow {
  final ShoppingVipMessageDetailsActivity detailsActivity;
  private View contentView;

  public MessageDetailsPopup(ShoppingVipMessageDetailsActivity pMessageDetailsACity, Activity context) {
    super(context);
    this.detailsActivity = pMessageDetailsACity;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.popup_delete_cofirm, null);
    TextView confirm = (TextView) contentView.findViewById(R.id.delete_confirm);
    // 取消按钮
    TextView cancel = (TextView) contentView.findViewById(R.id.delete_cancel);
    // 点击取消按钮响应的方法
    cancel.setOnClickListener(new PopupDismissClickListener(this));
    // 点击确定按钮响应的方法
    confirm.setOnClickListener(new PopupConfirmClickListener(this));
    // 将layout内的控件显示在contentView中
    this.setContentView(contentView);
    // 设置弹出窗体的宽
    this.setWidth(LayoutParams.WRAP_CONTENT);
    // 设置弹出窗体的高
    this.setHeight(LayoutParams.WRAP_CONTENT);
    // 设置弹出窗体可获得焦点
    this.setFocusable(true);
    // 设置动画效果
    this.setAnimationStyle(R.style.AnimationPreview);
    // 设置背景颜色
    this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    // This replaces the AnimationPreview style set above, so the input-method animation is the one
    // used.
    this.setAnimationStyle(android.R.style.Animation_InputMethod);
  }
}
