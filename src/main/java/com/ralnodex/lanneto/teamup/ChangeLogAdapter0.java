/*
 * Feeds an Android list with the integral change records of an IntegralLogFragment, reading the
 * fragment's integralLogs list afresh on every call, so the list the load task last assigned is
 * the one shown. Rows are recycled through a ChangeLogHolder0 kept as each row's tag, and each
 * row's amount gets a sign and colour from whether the change is a gain or a deduction.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanneto.http.rq.IntegralChangeLog;
import com.ralnodex.lanneto.R;

/**
 * 用于展示积分日志列表的Adapter
 */
class ChangeLogAdapter0 extends BaseAdapter {
    final IntegralLogFragment fragment;

    ChangeLogAdapter0(IntegralLogFragment f) {
        this.fragment = f;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows appear before the first load has assigned
        // integralLogs.
        return fragment.integralLogs != null ? fragment.integralLogs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fragment.integralLogs != null ? fragment.integralLogs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeLogHolder0 holder = null;
        // A new row is inflated and its views looked up once; a recycled row reuses the holder
        // stored in its tag, so setTag must run before any row is handed back for reuse.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.activity_shopping_vip_aged_grade, null);
            holder = new ChangeLogHolder0(fragment);
            convertView.setTag(holder);
            holder.logText = (TextView) convertView.findViewById(R.id.grade_log);
            holder.integralText = (TextView) convertView.findViewById(R.id.grade_value);
            holder.timeText = (TextView) convertView.findViewById(R.id.grade_datetime);
        } else {
            holder = (ChangeLogHolder0) convertView.getTag();
        }
        if (fragment.integralLogs != null && fragment.integralLogs.size() > 0) {
            int changes = fragment.integralLogs.get(position).getChangeIntegrals();
            // Zero counts as a gain: 0 shows as "+0" and 15 as "+15". The value -8 takes the else
            // branch and shows "-8", with the minus sign coming from the number itself.
            if (changes >= 0) {
                holder.integralText.setText("+" + changes);
                holder.integralText.setTextColor(fragment.getResources().getColor(R.color.vip_grade_changes_normal_color));
            } else {
                holder.integralText.setTextColor(fragment.getResources().getColor(R.color.central_log_deduct_color));
                holder.integralText.setText("" + changes);
            }
            String log = fragment.integralLogs.get(position).getChangeLogs();
            holder.logText.setText(log);
            String time = fragment.integralLogs.get(position).getChangeTime();
            holder.timeText.setText(time);
        }
        return convertView;
    }
}
