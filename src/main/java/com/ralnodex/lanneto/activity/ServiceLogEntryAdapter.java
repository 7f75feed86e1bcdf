/*
 * Feeds the refund log timeline list from activity.extraItems, a list of maps with "Logs" and
 * "LogTime" that ServiceLogLoadTask builds newest first. Row 0 is drawn highlighted with a 50 by
 * 50 icon, a white background and accent text. Every other row is reset to the default look, so
 * recycled views carry no highlight. Views are reused through a ServiceLogEntryHolder stored as
 * the row's tag.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

import java.util.Map;

class ServiceLogEntryAdapter extends BaseAdapter {
	final ShoppingVipServiceLogActivity activity;
	/**
	 * The icon's layout size as inflated, recorded on each fresh inflation and restored for rows
	 * other than 0. The first call always inflates, so both are set before any reset reads them.
	 */
	private int iconWidth;
	private int iconHeight;

	ServiceLogEntryAdapter(ShoppingVipServiceLogActivity paramShoppingVipServiceLogActivity) {
		this.activity = paramShoppingVipServiceLogActivity;
	}

	/**
	 * Returns 0 until ServiceLogLoadTask has built extraItems, so the list stays empty before
	 * loading finishes.
	 */
	public int getCount() {
		if (activity.extraItems != null)
			return activity.extraItems.size();
		return 0;
	}

	public Object getItem(int paramInt) {
		if (activity.extraItems != null)
			return activity.extraItems.get(paramInt);
		return null;
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ServiceLogEntryHolder localServiceLogEntryHolder;
		if (paramView == null) {
			paramView = View.inflate(activity.getApplicationContext(),
					R.layout.vip_service_log_entry_item, null);
			localServiceLogEntryHolder = new ServiceLogEntryHolder(activity);
			paramView.setTag(localServiceLogEntryHolder);
			localServiceLogEntryHolder.iconView = ((ImageView) paramView
					.findViewById(R.id.iv_vip_service_log_entry_item_icon));
			iconWidth = localServiceLogEntryHolder.iconView.getLayoutParams().width;
			iconHeight = localServiceLogEntryHolder.iconView.getLayoutParams().height;
			localServiceLogEntryHolder.logView = ((TextView) paramView
					.findViewById(R.id.tv_vip_service_log_entry_item_log));
			localServiceLogEntryHolder.timeView = ((TextView) paramView
					.findViewById(R.id.tv_vip_service_log_entry_item_time));
			localServiceLogEntryHolder.background = paramView
					.findViewById(R.id.vip_service_log_entry_item_background_view);
		} else {
			localServiceLogEntryHolder = (ServiceLogEntryHolder) paramView.getTag();
		}

		// the newest entry is highlighted
		if (paramInt == 0) {
			ViewGroup.LayoutParams localLayoutParams = localServiceLogEntryHolder.iconView
					.getLayoutParams();
			// Layout parameters are in pixels, so the highlighted icon is 50 px square whatever
			// the screen density.
			localLayoutParams.height = 50;
			localLayoutParams.width = 50;
			localServiceLogEntryHolder.iconView.setLayoutParams(localLayoutParams);
			localServiceLogEntryHolder.iconView
					.setImageResource(R.drawable.ic_fiber_manual_record_black_24dp);
			localServiceLogEntryHolder.background.setBackgroundColor(Color.WHITE);
			localServiceLogEntryHolder.logView.setTextColor(activity
					.getResources().getColor(R.color.atc407ac1));
			localServiceLogEntryHolder.timeView.setTextColor(activity
					.getResources().getColor(R.color.atc407ac1));
		} else {
			// The icon, its layout size, the background and text colours are reset here.
			ViewGroup.LayoutParams localLayoutParams = localServiceLogEntryHolder.iconView
					.getLayoutParams();
			// A recycled view may last have shown row 0, so its enlarged size and highlight
			// colours must be undone here.
			localLayoutParams.height = iconHeight;
			localLayoutParams.width = iconWidth;
			localServiceLogEntryHolder.iconView.setLayoutParams(localLayoutParams);
			localServiceLogEntryHolder.iconView
					.setImageResource(R.drawable.ic_fiber_manual_record_black_243);
			localServiceLogEntryHolder.background
					.setBackgroundColor(activity.getResources().getColor(R.color.list_viewfc_bg_select));
			localServiceLogEntryHolder.logView.setTextColor(activity
					.getResources().getColor(R.color.vip_service_log_entry_text));
			localServiceLogEntryHolder.timeView.setTextColor(activity
					.getResources().getColor(R.color.vip_service_log_entry_text));
		}

		// Both values are read through toString on raw map lookups; the maps hold RefundLog fields
		// copied by ServiceLogLoadTask.
		String logs = ((Map) activity.extraItems.get(paramInt)).get(
				"Logs").toString();
		String logTime = ((Map) activity.extraItems.get(paramInt)).get(
				"LogTime").toString();
		localServiceLogEntryHolder.logView.setText(logs);
		localServiceLogEntryHolder.timeView.setText(logTime);
		return paramView;
	}
}
