/*
 * Closes the second-period DatePickerPopup when a finger is lifted above its content panel. It
 * logs the current second summary and bypasses CartDateConfirmListener, so none of the picks are
 * saved.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

/**
 * 选择日期弹出框外部区域事件监听。
 */
class PopupDismissTouchListener implements View.OnTouchListener {
    final DatePickerPopup popup;

    PopupDismissTouchListener(DatePickerPopup datePickerPopup) {
        this.popup = datePickerPopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View layoutLo = popup.contentView.findViewById(R.id.layout_layoutLo);

        // The panel top is relative to its parent and is compared with the touch's Y in the view
        // that receives the event.
        int layoutTop = layoutLo.getTop();


        int distance = (int) event.getY();//从顶部到手指当前的触摸坐标点距离

        // 手指在弹出内容上方抬起时关闭弹出框
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // For example, with the top at 400, a release at y 120 dismisses the popup and a
            // release at 600 is ignored.
            if (distance < layoutTop) {
                Log.d("ShopPingDetailsFragment1", "没有点击完成时的属性" + popup.fragment.secondLeaseSummary);
                popup.dismiss();
            }
        }
        // Every touch is consumed, so touches over the panel do not pass on to other touch
        // handlers of this view.
        return true;
    }
}
