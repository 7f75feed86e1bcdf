/*
 * Builds the payment popup from the activity's payOptions: it inflates the layout, shows the total
 * with a 元 suffix, and lists the supported pay services through PayServiceAdapter, with
 * PayItemClickListener handling a pick. Both helpers read payServices by row position. The adapter
 * is installed only when payOptions and its service list are both non-null.
 */
package com.ralnodex.lanneto.activity;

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

public class PayPopupWindow extends PopupWindow{
	/**
	 * Activity that receives the chosen payment and runs the submit task.
	 */
	final ShoppingVIPTradeMessage activity;
	private View contentView;
	private ListView payList;
	private TextView totalText;
	/**
	 * Null until payOptions supplies it; indexed by row position in the adapter and the click
	 * listener.
	 */
	List<PayService> payServices;
	public PayPopupWindow(final ShoppingVIPTradeMessage activity,Activity context) {
		super(context);
		this.activity = activity;
		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//获得整个窗体布局
		contentView = mLayoutInflater.inflate(R.layout.pay_popup_window, null);
		//列表
		payList = (ListView) contentView.findViewById(R.id.pay_popup_window_pay_list);
		//付款总额
		totalText = (TextView) contentView.findViewById(R.id.pay_total);
		//设置适配器
		if(activity.payOptions!=null){
			Double totalPrice = activity.payOptions.getPayMoneys();
			payServices = activity.payOptions.getSupportPayBanks();
			// The Double is concatenated unformatted, so 12.5 shows as "12.5元".
			totalText.setText(totalPrice+"元");
			if(payServices!=null){
				payList.setAdapter(new PayServiceAdapter(this));
			}
		}
		// The listener is attached even when no adapter was set.
		payList.setOnItemClickListener(new PayItemClickListener(this));
		PopupWindowUtils.setupPopupWindow(this, contentView);
	}
}
