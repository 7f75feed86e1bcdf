/*
 * Popup window listing the pay services offered for an order, with the amount to pay shown above
 * them. It reads the fragment's payOptions, which TradeTask fills before it builds this popup. It
 * hands the service list to PayServiceAdapter2 and routes taps to PayServiceClickListener, and
 * both reach back into payServices and the fragment.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanneto.http.rq.PayService;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;

import java.util.List;

public class PayTypePopup extends PopupWindow {

	private View contentView;
	private ListView serviceList;
	private TextView moneyText;
	/**
	 * Left null when payOptions or its bank list is missing; in that case no adapter is attached
	 * and the list stays empty.
	 */
	List<PayService> payServices;
	final MyOrderNopayFragment controller;

	public PayTypePopup(MyOrderNopayFragment controller, Activity activity) {
		super(activity);
		this.controller = controller;

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_paytype, null);

		serviceList = (ListView) contentView.findViewById(R.id.payList);
		moneyText = (TextView) contentView.findViewById(R.id.payMoney);

		if (controller.payOptions != null) {
			Double money = controller.payOptions.getPayMoneys();
			payServices = controller.payOptions.getSupportPayBanks();
            // The amount is shown as the Double's string form followed by the yuan sign, so 12.5
            // reads "12.5元".
            moneyText.setText(money + "元");

			if (payServices != null) {
				PayServiceAdapter2 adapter = new PayServiceAdapter2(this);
				serviceList.setAdapter(adapter);
			}
		}

		// The click listener is set even when no adapter was attached, but an empty list produces
		// no clicks.
		serviceList.setOnItemClickListener(new PayServiceClickListener(this));
		PopupWindowUtils.setupPopupWindow(this, contentView);
	}
}
