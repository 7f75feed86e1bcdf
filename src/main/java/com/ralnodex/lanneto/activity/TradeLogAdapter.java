/*
 * List adapter for an order's log entries, read from the activity's orderLogs by position. Each
 * row shows the log text and time, and its look depends on position. The first row gets a large
 * icon and red text, and the other rows get a small icon and grey text. The first row hides
 * firstRowView and the last row hides secondRowView. getView relies on the TradeLogViewHolder
 * constructor to tag the row, because it discards the new holder.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;

import com.ralnodex.lanneto.R;

class TradeLogAdapter extends BaseAdapter {
    
    TradeLogAdapter(ShoppingVIPTradeLog activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.orderLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.trade_log_listitem, null);
            // The holder is not kept here; getTag below retrieves it.
            new TradeLogViewHolder(activity,convertView);
        }
        TradeLogViewHolder holder = (TradeLogViewHolder) convertView.getTag();
        String logText = activity.orderLogs.get(position)
                .getLogs();
        holder.titleView.setText(logText);
        String logTime = activity.orderLogs
                .get(position).getLogsTime();
        holder.subtitleView.setText(logTime);

        // Both branches set every property because rows are recycled. A view that was once the top
        // row must lose its large icon and red text when it is reused further down.
        if (position == 0) {
            LayoutParams params = holder.iconView.getLayoutParams();
            // LayoutParams sizes are in pixels, so the icon is 50 by 50 pixels at any screen
            // density; other rows use 20 by 20.
            params.height = 50;
            params.width = 50;
            holder.iconView.setLayoutParams(params);
            holder.iconView
                    .setImageResource(R.drawable.pt_5xing);
            holder.firstRowView.setVisibility(View.INVISIBLE);
            holder.titleView
                    .setTextColor(activity.getResources().getColor(
                            R.color.red));
            holder.subtitleView
                    .setTextColor(activity.getResources().getColor(
                            R.color.red));
        } else {
            LayoutParams params = holder.iconView.getLayoutParams();
            params.height = 20;
            params.width = 20;
            holder.iconView.setLayoutParams(params);
            holder.iconView.setImageResource(R.drawable.pt_3xing);
            holder.firstRowView.setVisibility(View.VISIBLE);
            holder.titleView
                    .setTextColor(activity.getResources().getColor(
                            R.color.gary2));
            holder.subtitleView
                    .setTextColor(activity.getResources().getColor(
                            R.color.gary2));
        }

        // With a single log entry, row 0 hides both firstRowView and secondRowView.
        if (position == activity.orderLogs
                .size() - 1) {
            holder.secondRowView.setVisibility(View.INVISIBLE);
        } else {
            holder.secondRowView.setVisibility(View.VISIBLE);
        }
        return holder.itemView;
    }
    
    final ShoppingVIPTradeLog activity;

}
