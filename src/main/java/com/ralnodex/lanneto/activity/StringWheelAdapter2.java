/*
 * Feeds a list of strings to a wheel, one item per entry, using the picker_content layout and
 * placing each item's text in its tv_name view.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.List;

class StringWheelAdapter2 extends AbstractWheelAdapter {
    final ShoppingVIPApplyForAfterSale activity;
    List<String> items;

    protected StringWheelAdapter2(ShoppingVIPApplyForAfterSale shoppingVIPApplyForAfterSale, Context context, List list, int maxValue, int itemTextSize, int selectedTextSize) {
        super(context, R.layout.picker_content, 0, maxValue, itemTextSize, selectedTextSize);
        this.activity = shoppingVIPApplyForAfterSale;
        this.items = list;
        setItemTextResource(R.id.tv_name);
    }

    @Override
    public int getItemsCount() {
        // The wheel's item count follows the list's current size.
        return this.items.size();
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        return super.getItemView(index, cachedView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // String.valueOf turns a null entry into the text "null"; PickerChangedListener and
        // PickerScrollingListener cast this result to String.
        return new StringBuilder(String.valueOf(this.items.get(index))).toString();
    }
}
