/*
 * Wheel adapter over a list of strings. Each item is drawn with the wheel_text_centered layout and
 * its text goes into the view with id text; the count and the texts come straight from the list.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

class StringWheelAdapter4 extends AbstractWheelAdapter {

    final ShoppingVipServiceDetailsActivity activity;
    /**
     * This is the same list object the caller passed, and getItemsCount and getItemText read it
     * each time they are called.
     */
    ArrayList<String> items;

    protected StringWheelAdapter4(ShoppingVipServiceDetailsActivity a, Context context, ArrayList<String> _items, int current,
                                  int maxsize, int minsize) {
        super(context, R.layout.wheel_text_centered, 0, current, maxsize, minsize);
        activity = a;
        this.items = _items;
        setItemTextResource(R.id.text);
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        // Adds nothing to the base class's view building.
        return super.getItemView(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Appending "" turns a null entry into the text "null" instead of failing.
        return items.get(index) + "";
    }

}
