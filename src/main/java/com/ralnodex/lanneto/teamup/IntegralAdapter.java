/*
 * Feeds the fragment's integralLogs list to its pull-to-refresh list, one row per point change
 * log. The list is read straight from the fragment on every call, so IntegralLoadTask only has to
 * replace or extend that list and notify. Rows are recycled through an IntegralViewHolder kept in
 * each view's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class IntegralAdapter extends BaseAdapter {
    
    IntegralAdapter(IntegralFragment fragment) {
        this.fragment = fragment;
    }
    
    final IntegralFragment fragment;

    @Override
    public int getCount() {
        // A null list, before the first successful load, counts as zero rows.
        if (fragment.integralLogs != null) {
            return fragment.integralLogs.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (fragment.integralLogs != null) {
            return fragment.integralLogs.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralViewHolder holder = null;
        // A fresh row is inflated and its three text views are cached in a holder. A recycled row
        // gets its holder back from the tag, so the lookups are skipped.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.view_list_integral_item, null);
            holder = new IntegralViewHolder(fragment);
            convertView.setTag(holder);
            holder.contentView = (TextView) convertView.findViewById(R.id.txt_integral_change_log);
            holder.changeView = (TextView) convertView.findViewById(R.id.txt_integral_change_count);
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_integral_change_time);
        } else {
            holder = (IntegralViewHolder) convertView.getTag();
        }
        // Guards against a null or empty list before any view is bound.
        if (fragment.integralLogs != null && fragment.integralLogs.size() > 0) {
            int count = fragment.integralLogs.get(position).getChangeIntegrals();
            // Gains get an explicit plus sign and orange text, while losses already carry a minus
            // sign from the number and are blue. For example, 12 shows "+12", 0 shows "+0" and -5
            // shows "-5".
            if (count >= 0) {
                holder.changeView.setText("+" + count);
                holder.changeView.setTextColor(fragment.getResources().getColor(R.color.orange));
            } else {
                holder.changeView.setTextColor(fragment.getResources().getColor(R.color.blue));
                holder.changeView.setText(count + "");
            }
            String log = fragment.integralLogs.get(position).getChangeLogs();
            holder.contentView.setText(log);
            String time = fragment.integralLogs.get(position).getChangeTime();
            holder.timeView.setText(time);
        }
        return convertView;
    }
}
