/*
 * Supplies one label view per entry in the fragment's tabTitles. The tab whose index equals
 * fragment.selectedTab gets the selected_tab_text color and every other tab gets gray9.
 * setSelected only stores the index, so the list shows the change after it is redrawn.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class TabAdapter2 extends BaseAdapter {
    final NoSendOrderFragment fragment;

    TabAdapter2(NoSendOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void setSelected(int tab) {
        fragment.selectedTab = tab;
    }

    public int getCount() {
        // The count comes from tabTitles, so with a null array this call fails, and with an empty
        // one the list shows no tabs.
        return fragment.tabTitles.length;
    }

    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so callers get no item object or distinct id
        // from this adapter.
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View localView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_trade_label2, null);
        TextView localTextView = (TextView) localView.findViewById(R.id.txt_trade_list);
        if (fragment.selectedTab == position) {
            localTextView.setTextColor(fragment.getResources().getColor(R.color.selected_tab_text));
        } else {
            localTextView.setTextColor(fragment.getResources().getColor(R.color.gray9));
        }
        localTextView.setText(fragment.tabTitles[position]);
        return localView;
    }
}
