/*
 * Handles a tap on one tie row. Once past a double-click guard, it reads the group's applied
 * quantity and takes the select options of the RefundVerification whose apply number matches. It
 * then opens TiePickerPopup at the bottom for that group and tie, or shows a toast when the
 * quantity is zero or less.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.lanneto.http.rq.RefundVerification;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.Iterator;

class RefundItemClickListener implements android.view.View.OnClickListener{
	private final int position;
	final RefundItemAdapter itemAdapter;
	private final int groupPosition;

	RefundItemClickListener(RefundItemAdapter itemAdapter, int groupPosition, int position) 
	{
		this.itemAdapter = itemAdapter;
		this.groupPosition = groupPosition;
		this.position = position;
	}

	public void onClick(View view) 
	{
		if (!NetworkUtils.isFastDoubleClick())
		{
			// quantities holds strings, so a non-numeric entry throws NumberFormatException here.
			int i = Integer.parseInt(itemAdapter.subOrderAdapter.activity.quantities.get(groupPosition));
			Iterator iterator = itemAdapter.subOrderAdapter.activity.refundVerifications.iterator();
			
			do
			{
				// The first matching verification wins, and with no match selectOptions keeps
				// whatever it held before.
				if (!iterator.hasNext())
					break;
			
				RefundVerification refundverification = (RefundVerification) iterator.next();
				if (i == refundverification.getApplyNum())
				{
					itemAdapter.subOrderAdapter.activity.selectOptions = refundverification.getSelects();
					break;
				}
			} while (true);
			
			if (i > 0)
			{
				// The first select option becomes the activity's orderId before the popup opens.
				itemAdapter.subOrderAdapter.activity.orderId = itemAdapter.subOrderAdapter.activity.selectOptions.get(0);
				TiePickerPopup tiepickerpopup = new TiePickerPopup(itemAdapter.subOrderAdapter.activity, itemAdapter.subOrderAdapter.activity, groupPosition, position);
				tiepickerpopup.showAtLocation(itemAdapter.holder.clickArea, Gravity.BOTTOM, 0, 0);
				return;
			}else
			{
				ToastUtil.show(itemAdapter.subOrderAdapter.activity, "请先添加商品数量哦");
				return;
			}
		}
	}
}
