/*
 * Grid adapter for the payment popup that shows either the merge-pay names in tipList or the
 * guaranty names in selectedList, chosen by the activity's loadState each time the grid asks. Any
 * other loadState gives an empty grid, and the row at popup.selectedIndex is drawn highlighted.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class PayBankAdapter extends BaseAdapter {
    final PayOptionsPopup popup;

    PayBankAdapter(PayOptionsPopup payOptionsPopup) {
        this.popup = payOptionsPopup;
    }

    @Override
    public int getCount() {
        // loadState 1 means merge pay and 2 means guaranty, as set by MergePayTabListener and
        // GuarantyTabListener.
        if (popup.activity.loadState == 1) {
            return popup.activity.tipList.size();
        } else if (popup.activity.loadState == 2) {
            return popup.activity.selectedList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // No item objects or IDs are exposed; PayBankClickListener reads the lists by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewgroup) {
        // A new row is inflated on every call; the recycled convertView is not reused.
        convertView = LayoutInflater.from(popup.activity).inflate(R.layout.buycar_pay_bank_item, viewgroup, false);
        // activity.infoText ends up pointing at the last row built.
        popup.activity.infoText = (TextView)convertView.findViewById(R.id.pay_detail_text);
        if (popup.selectedIndex == i) {
            popup.activity.infoText.setBackgroundResource(R.drawable.button_style_zitise);
            popup.activity.infoText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            popup.activity.infoText.setBackgroundResource(R.drawable.button_style);
            popup.activity.infoText.setTextColor(Color.parseColor("#414042"));
        }
        if (popup.activity.loadState == 1) {
            popup.activity.infoText.setText((CharSequence)popup.activity.tipList.get(i));
        } else if (popup.activity.loadState == 2) {
            popup.activity.infoText.setText((CharSequence)popup.activity.selectedList.get(i));
        }
        return convertView;
    }

    /**
     * Stores the index on the popup, not the adapter; callers follow with notifyDataSetChanged so
     * the highlight is redrawn.
     */
    public void setSelectedIndex(int i) {
        popup.selectedIndex = i;
    }
}
