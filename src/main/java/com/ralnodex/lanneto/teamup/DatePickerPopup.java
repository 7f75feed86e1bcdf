/*
 * Builds the popup with two rows of year, month and day wheels for the start and end of the second
 * rental period. The constructor stores the six wheels on the fragment and seeds the pick fields
 * from saved values when they are present. It formats the start and end date strings and attaches
 * the fragment's change listeners to the wheels. The confirm button goes to
 * CartDateConfirmListener, and touches above the panel go to PopupDismissTouchListener.
 * PopupDismissListener undoes the dimming applied here.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;

/**
 * 购物车日期弹出框
 */
class DatePickerPopup extends PopupWindow {
    /**
     * This is the shared state holder; the confirm and touch listeners reach the fragment's fields
     * through this reference.
     */
    final ShopPingDetailsFragment fragment;
    /**
     * Kept as a field so PopupDismissTouchListener can look up layout_layoutLo inside it.
     */
    View contentView;

    public DatePickerPopup(ShopPingDetailsFragment shopPingDetailsFragment, Activity context) {
        super(context);
        this.fragment = shopPingDetailsFragment;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.date_picker_popup, null);
        LinearLayout popupLayout = (LinearLayout) contentView.findViewById(R.id.layout_popup);
        Button pickerChainToolbarRightBtn = (Button) contentView.findViewById(R.id.picker_chain_toolbar_right_btn);
        // The wheels are stored on the fragment rather than on the popup, so the fragment's
        // listeners and day-update methods can use them.
        fragment.endYearWheel1 = (TimeWheelView) contentView.findViewById(R.id.endYearWheelView1);
        fragment.endMonthWheel1 = (TimeWheelView) contentView.findViewById(R.id.endMonthWheelView1);
        fragment.endDayWheel1 = (TimeWheelView) contentView.findViewById(R.id.endDayWheelView1);
        fragment.endYearWheel2 = (TimeWheelView) contentView.findViewById(R.id.endYearWheelView2);
        fragment.endMonthWheel2 = (TimeWheelView) contentView.findViewById(R.id.endMonthWheelView2);
        fragment.endDayWheel2 = (TimeWheelView) contentView.findViewById(R.id.endDayWheelView2);
        Log.d("ShopPingDetailsFragment1", "拿到当前:****" + fragment.currentYear + "年" + fragment.currentMonth
                + "月" + fragment.currentDay + "日");

        // Saved start values replace secondStartYear, secondStartMonth and secondStartDay only
        // when all three are positive; otherwise those fields keep their current values.
        if (fragment.secondSavedStartYear > 0 && fragment.secondSavedStartMonth > 0 && fragment.secondSavedStartDay > 0) {
            fragment.secondStartYear = fragment.secondSavedStartYear;
            fragment.secondStartMonth = fragment.secondSavedStartMonth;
            fragment.secondStartDay = fragment.secondSavedStartDay;
        }
        // The pick fields begin equal to what the wheels show, so confirming without turning a
        // wheel checks the displayed dates.
        fragment.secondPickStartYear = fragment.secondStartYear;
        fragment.secondPickStartMonth = fragment.secondStartMonth;
        fragment.secondPickStartDay = fragment.secondStartDay;

        // 添加"年"监听
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(fragment.getActivity(), fragment.currentYear, fragment.currentYear + 30);
        numericWheelAdapter1.setLabel("年");
        fragment.endYearWheel1.setViewAdapter(numericWheelAdapter1);
        fragment.endYearWheel1.setCyclic(false);// 不可循环滚动
        fragment.endYearWheel1.addChangingListener(fragment.endYearListener);
        // 添加"月"监听
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(fragment.getActivity(), 1, 12, "%02d");
        numericWheelAdapter2.setLabel("月");
        fragment.endMonthWheel1.setViewAdapter(numericWheelAdapter2);
        fragment.endMonthWheel1.setCyclic(true);// 可循环滚动
        // In this row the month and day wheels share the year wheel's listener, so a change on any
        // of the three goes to the same handler.
        fragment.endMonthWheel1.addChangingListener(fragment.endYearListener);
        // 根据当前的年、月，动态更新日的设置
        fragment.updateSecondStartDays(fragment.secondStartYear, fragment.secondStartMonth);
        fragment.endDayWheel1.setCyclic(true);
        fragment.endDayWheel1.addChangingListener(fragment.endYearListener);

        fragment.endYearWheel1.setVisibleItems(7);
        fragment.endMonthWheel1.setVisibleItems(7);
        fragment.endDayWheel1.setVisibleItems(7);
        // Values are mapped to item indexes: with currentYear at item 0, a start one year ahead is
        // item 1, month 3 is item 2 and day 15 is item 14.
        fragment.endYearWheel1.setCurrentItem(fragment.secondStartYear - fragment.currentYear);
        fragment.endMonthWheel1.setCurrentItem(fragment.secondStartMonth - 1);
        fragment.endDayWheel1.setCurrentItem(fragment.secondStartDay - 1);


        Log.d("ShopPingDetailsFragment1", "有没有回显数据2222222" + fragment.secondStartYear + fragment.secondSavedStartMonth + fragment.secondSavedStartDay);
        //每次打开截至时间控件时显示的时间

        if (fragment.secondSavedEndYear > 0 && fragment.secondSavedEndMonth > 0 && fragment.secondSavedEndDay > 0) {
            fragment.secondEndYear = fragment.secondSavedEndYear;
            fragment.secondEndMonth = fragment.secondSavedEndMonth;
            fragment.secondEndDay = fragment.secondSavedEndDay;
        }
        // The end date uses the same rule as the start: it is restored only when all three saved
        // parts are positive, then copied into the pick fields.
        fragment.secondPickEndYear = fragment.secondEndYear;
        fragment.secondPickEndMonth = fragment.secondEndMonth;
        fragment.secondPickEndDay = fragment.secondEndDay;

        // Month and day are zero-padded and the year is not, so month 3 and day 7 give a year
        // followed by -03-07. These strings come from the restored values, and the confirm
        // listener shows and stores them.
        fragment.secondStartDate = fragment.secondStartYear + "-" + (fragment.secondStartMonth < 10 ? "0" + fragment.secondStartMonth : fragment.secondStartMonth) + "-" +
                (fragment.secondStartDay < 10 ? "0" + fragment.secondStartDay : fragment.secondStartDay);
        fragment.secondEndDate = fragment.secondEndYear + "-" + (fragment.secondEndMonth < 10 ? "0" + fragment.secondEndMonth : fragment.secondEndMonth) + "-" +
                (fragment.secondEndDay < 10 ? "0" + fragment.secondEndDay : fragment.secondEndDay);
        //添加"年"监听
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(fragment.getActivity(), fragment.currentYear, fragment.currentYear + 30);
        numericWheelAdapter3.setLabel("年");
        // The end row uses the same year and month ranges as the start row, but its three wheels
        // share endMonthListener.
        fragment.endYearWheel2.setViewAdapter(numericWheelAdapter3);
        fragment.endYearWheel2.setCyclic(false);// 不可循环滚动
        fragment.endYearWheel2.addChangingListener(fragment.endMonthListener);
        // 添加"月"监听
        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(fragment.getActivity(), 1, 12, "%02d");
        numericWheelAdapter4.setLabel("月");
        fragment.endMonthWheel2.setViewAdapter(numericWheelAdapter4);
        fragment.endMonthWheel2.setCyclic(true);// 可循环滚动
        fragment.endMonthWheel2.addChangingListener(fragment.endMonthListener);
        // 根据当前的年、月，动态更新日的设置
        fragment.updateSecondEndDays(fragment.secondEndYear, fragment.secondEndMonth);
        fragment.endDayWheel2.setCyclic(true);
        fragment.endDayWheel2.addChangingListener(fragment.endMonthListener);

        fragment.endYearWheel2.setVisibleItems(7);
        fragment.endMonthWheel2.setVisibleItems(7);
        fragment.endDayWheel2.setVisibleItems(7);
        fragment.endYearWheel2.setCurrentItem(fragment.secondEndYear - fragment.currentYear);
        fragment.endMonthWheel2.setCurrentItem(fragment.secondEndMonth - 1);
        fragment.endDayWheel2.setCurrentItem(fragment.secondEndDay - 1);


        // Confirmation is the only path that validates and saves the picks.
        pickerChainToolbarRightBtn.setOnClickListener(new CartDateConfirmListener(this));


        // 设置弹出框的View
        this.setContentView(contentView);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Outside touch, focus and a non-null background together let a tap outside the popup
        // close it. The empty BitmapDrawable supplies that background without drawing anything.
        this.setOutsideTouchable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());// 可以没有背景

        //使背景变暗
        fragment.setWindowAlpha(0.3f);

        // Dimming to 0.3 happens when the popup is built. This listener sets it back to 1 on every
        // dismissal, whether by confirm, by a touch above the panel or by an outside tap.
        this.setOnDismissListener(new PopupDismissListener(fragment));

        this.setAnimationStyle(android.R.style.Animation_InputMethod);

        // The popup spans the full width, so a tap in its own area above the panel is not an
        // outside touch; this listener handles that case.
        contentView.setOnTouchListener(new PopupDismissTouchListener(this));
    }

}
