/*
 * Supplies a list of strings to the wheel widget. Rows are inflated from
 * time_wheel_lv_time_second, and each row's text is placed in its time2 view.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

class StringWheelAdapter extends AbstractWheelAdapter {
    final ShoppingConfirmIndentaOtherMessage activity;
    ArrayList<String> items;

    protected StringWheelAdapter(ShoppingConfirmIndentaOtherMessage activity, Context context, ArrayList<String> items,
                                 int currentItem, int maxsize, int minsize) {
        // The size arguments pass straight to the base adapter; WheelPopupWindow supplies 24 and
        // 14.
        super(context,R.layout.time_wheel_lv_time_second, 0, currentItem, maxsize, minsize);
        this.activity = activity;
        this.items = items;
        setItemTextResource(R.id.time2);
    }

    @Override
    public int getItemsCount() {
        // The list reference is kept, not copied, so later changes to the caller's list change the
        // count and texts shown.
        return items.size();
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        return super.getItemView(index, convertView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Appending "" turns a null entry into the text "null" instead of throwing.
        return items.get(index) + "";
    }

}
