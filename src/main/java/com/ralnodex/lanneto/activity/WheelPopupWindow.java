/*
 * Shows a five-row string wheel over activity.itemValues and keeps selectedValue in step with it.
 * WheelChangedListener updates the value on each change, WheelScrollListener re-highlights when
 * scrolling stops, and WheelConfirmClickListener writes the value into the control. selectedValue
 * starts at the first item, matching the wheel's start position, so confirming without scrolling
 * stores that item.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/*选项值是一个List,滚轮初始值使用List的第0个元素*/
public class WheelPopupWindow extends PopupWindow {
    /**
     * Single-wheel picker over activity.itemValues; confirming writes the chosen string into the
     * control at panelIndex, controlIndex.
     */
    final ShoppingConfirmIndentaOtherMessage activity;
    private WheelView wheelView;
    private View contentView;
    int controlIndex;
    int panelIndex;
    StringWheelAdapter adapter;
    /**
     * visibleTextSize and itemTextSize are passed to the adapter as its maxsize and minsize
     * arguments.
     */
    private int visibleTextSize = 24;
    private int itemTextSize = 14;
    String selectedValue;

    public WheelPopupWindow(ShoppingConfirmIndentaOtherMessage activity, Activity context, int controlIndex, int panelIndex) {
        super(context);
        this.activity = activity;
        // itemValues must be non-empty: get(0) on an empty list throws IndexOutOfBoundsException
        // before any view is built.
        selectedValue = activity.itemValues.get(0);
        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.time_wheel_layout_control_panel_string, null);
        // Indexes
        this.controlIndex = controlIndex;
        this.panelIndex = panelIndex;
        // Option wheel view
        wheelView = (WheelView) contentView
                .findViewById(R.id.control_string_wheel);
        // Confirm button
        final Button confirmButton = (Button) contentView
                .findViewById(R.id.btn_control_string_wheel_confirm);
        confirmButton.setOnClickListener(new WheelConfirmClickListener(this));
        // Create adapter for wheel
        adapter = new StringWheelAdapter(activity, activity, activity.itemValues, 0,
                visibleTextSize, itemTextSize);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        // Index 0 matches the initial selectedValue, so the wheel and the stored value agree
        // before any change event fires.
        wheelView.setCurrentItem(0);
        // Add listeners
        wheelView.addChangingListener(new WheelChangedListener(this));
        wheelView.addScrollingListener(new WheelScrollListener(this));
        PopupWindowUtils.setupPopupWindow(this, contentView);
    }

}
