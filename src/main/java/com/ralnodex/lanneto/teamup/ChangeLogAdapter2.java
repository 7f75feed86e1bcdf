/*
 * Feeds an Android list with the change records held in a VipIntegralFragment3's logs field,
 * re-reading that field on each call so a replaced list shows once the list is told to redraw.
 * Rows are recycled via a ChangeLogHolder2 kept as the row's tag, and each amount is signed and
 * coloured by its direction.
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
class ChangeLogAdapter2 extends BaseAdapter {
    final VipIntegralFragment3 fragment;

    ChangeLogAdapter2(VipIntegralFragment3 f) {
        this.fragment = f;
    }

    @Override
    public int getCount() {
        // Null logs yields zero rows, so the list stays empty until a load has assigned a list.
        return fragment.logs != null ? fragment.logs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fragment.logs != null ? fragment.logs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeLogHolder2 holder = null;
        // Only a newly inflated row needs its views found; recycled rows get the same holder back
        // from their tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.activity_shopping_vip_aged_grade, null);
            holder = new ChangeLogHolder2(fragment);
            convertView.setTag(holder);
            holder.logText = (TextView) convertView.findViewById(R.id.grade_log);
            holder.integralText = (TextView) convertView.findViewById(R.id.grade_value);
            holder.timeText = (TextView) convertView.findViewById(R.id.grade_datetime);
        } else {
            holder = (ChangeLogHolder2) convertView.getTag();
        }
        if (fragment.logs != null && fragment.logs.size() > 0) {
            int changes = fragment.logs.get(position).getChangeIntegrals();
            // Zero and positive changes get a "+" prefix, so 0 shows "+0". Negative values show
            // their own minus sign, e.g. -12 as "-12", in the deduct colour.
            if (changes >= 0) {
                holder.integralText.setText("+" + changes);
                holder.integralText.setTextColor(fragment.getResources().getColor(R.color.vip_grade_changes_normal_color));
            } else {
                holder.integralText.setTextColor(fragment.getResources().getColor(R.color.central_log_deduct_color));
                holder.integralText.setText(changes + "");
            }
            String log = fragment.logs.get(position).getChangeLogs();
            holder.logText.setText(log);
            String time = fragment.logs.get(position).getChangeTime();
            holder.timeText.setText(time);
        }
        return convertView;
    }
}
