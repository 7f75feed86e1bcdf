/*
 * Popup listing the payment channels for the owning trade-list fragment. The constructor inflates
 * the popup layout, shows the total from the fragment's payOptions with 元 appended, and gives the
 * channel list to a PayServiceAdapter. A PayServiceItemClickListener records the chosen channel on
 * the fragment and starts the payment task. payServices is shared with that adapter and listener,
 * which both read it by position.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanneto.http.rq.PayService;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;

import java.util.List;

/**
 * 支付方式popupWindow控件
 */
public class PayChannelPopupWindow extends PopupWindow {
     
    // 显示支付总额
   private TextView totalText;
    // 支付方式列表
    List<PayService> payServices;
    private ListView payList;
	private View contentView;
	final TradeListFragment owner;

 
    public PayChannelPopupWindow(TradeListFragment fragment, Activity context) {
        super(context);
        owner = fragment;
        
        // 初始化PopupWindow布局文件
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_pay, null);
        payList = (ListView) contentView.findViewById(R.id.pay_service_list);
        totalText = (TextView) contentView.findViewById(R.id.order_total);
        // With no payOptions, the total text and list stay empty. Price and services are read once
        // here, so later changes to payOptions are not shown.
        if (owner.payOptions != null) {
            Double totalPrice = owner.payOptions.getPayMoneys();
            payServices = owner.payOptions.getSupportPayBanks();
            String totalPriceStr = PriceFormatter.formatPrice(totalPrice);
            totalText.setText(totalPriceStr + "元");
            if (payServices != null) {
                // The adapter is set only when the list exists, because its getCount calls
                // payServices.size().
                payList.setAdapter(new PayServiceAdapter(this));
            }
        }
        // Attached even when no adapter was set; with no rows it never fires.
        payList.setOnItemClickListener(new PayServiceItemClickListener(this));
        
        PopupWindowUtils.setupPopupWindow(this, contentView);
    }
    
}
