/*
 * Wheel adapter that shows a list of strings in the item_birth_year layout, one text per row;
 * RegionPickerPopup uses it for both of its wheels.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

class StringWheelAdapter extends AbstractWheelAdapter
{
    final ShopPingDetailsFragment owner;
    ArrayList<String> items;

    protected StringWheelAdapter(ShopPingDetailsFragment shopPingDetailsFragment, Context context, ArrayList arraylist, int i, int j, int k)
    {
        // The three int arguments go straight to AbstractWheelAdapter in the order callers pass
        // them: initial item, text size and padding.
        super(context, R.layout.item_birth_year, 0, i, j, k);
        owner = shopPingDetailsFragment;
        items = arraylist;
        setItemTextResource(R.id.wheel_item_text_04c5);
    }

    @Override
    public int getItemsCount()
    {
        return items.size();
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewgroup)
    {
        return super.getItemView(i, view, viewgroup);
    }

    @Override
    protected CharSequence getItemText(int i)
    {
        // String.valueOf turns a null entry into the text "null" rather than failing.
        return (new StringBuilder(String.valueOf(items.get(i)))).toString();
    }
}
