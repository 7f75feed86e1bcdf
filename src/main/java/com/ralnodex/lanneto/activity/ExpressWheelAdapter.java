/*
 * Wheel adapter that renders each string of a list as one row of the return_product_picker_text
 * layout. It keeps the list it is given rather than a copy, so the count and the texts follow
 * later changes to that list. getItemView defers entirely to AbstractWheelAdapter.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

class ExpressWheelAdapter extends AbstractWheelAdapter {

    ArrayList<String> items;

    protected ExpressWheelAdapter(ShoppingVIPReturnProductActivity activity, Context context,
            ArrayList items, int current, int max, int min) {
        // current, max and min are forwarded unchanged; ExpressPickerPopup passes 0, 24 and 14.
        super(context, R.layout.return_product_picker_text, 0, current, max, min);
        this.activity = activity;
        this.items = items;
        // Names the text view inside each row layout that receives getItemText's result.
        this.setItemTextResource(R.id.product_channel);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        return super.getItemView(index, cachedView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        String text = this.items.get(index);
        // String.valueOf turns a null entry into the text "null" instead of throwing.
        return new StringBuilder(String.valueOf(text)).toString();
    }
    
    final ShoppingVIPReturnProductActivity activity;

}
