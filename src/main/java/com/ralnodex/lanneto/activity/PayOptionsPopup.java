/*
 * Bottom popup for choosing how to pay. The constructor splits the cart's supported payment
 * services into parallel name and ID lists for merge pay and for guaranty, keeping the name lists
 * on the activity so PayBankAdapter and PayBankClickListener can reach them. The grid stays empty
 * until a tab listener sets loadState and binds the adapter; a row tap then records the choice and
 * PayOptionsConfirmListener applies it.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lanneto.http.rq.PayService;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsPopup extends PopupWindow {

    /**
     * Null until a row is tapped.
     */
    Integer selectedPayId;
    final ShoppingConfirmIndentaActivity activity;
    PayBankAdapter adapter;
    private View contentView;
    Button mergePayButton;
    Button guarantyPayButton;
    GridView payBankGrid;
    private Button confirmButton;
    ArrayList<Integer> mergePayIds;
    ArrayList<Integer> guarantyPayIds;
    /**
     * Grid position drawn highlighted by PayBankAdapter; -1 means none.
     */
    int selectedIndex;

    public PayOptionsPopup(ShoppingConfirmIndentaActivity activity, Activity activity1) {
        super(activity1);
        adapter = new PayBankAdapter(this);
        selectedIndex = -1;
        this.activity = activity;
        LayoutInflater layoutinflater = (LayoutInflater)activity1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutinflater.inflate(R.layout.buycar_pay_option, null);
        int i = activity.buyCar.getSupportPayOptions();
        mergePayButton = (Button)contentView.findViewById(R.id.merge_pay_btn);
        guarantyPayButton = (Button)contentView.findViewById(R.id.guaranty_pay_btn);
        payBankGrid = (GridView)contentView.findViewById(R.id.pay_bank_list);
        confirmButton = (Button)contentView.findViewById(R.id.confirm_btn);
        // 0 hides merge pay, 1 hides guaranty, and any other value keeps both buttons.
        if (i == 0) {
            mergePayButton.setVisibility(View.GONE);
        } else if (i == 1) {
            guarantyPayButton.setVisibility(View.GONE);
        }
        // The lists are rebuilt each time a popup is created, replacing whatever an earlier popup
        // left on the activity.
        activity.tipList = new ArrayList<String>();
        mergePayIds = new ArrayList<Integer>();
        activity.selectedList = new ArrayList<String>();
        guarantyPayIds = new ArrayList<Integer>();
        List<PayService> list = activity.buyCar.getSupportPayBanks();
        for (int k = 0; k < list.size(); k++) {
            // A service supporting both modes is added to both lists, so positions in the merge
            // and guaranty lists need not match each other.
            if (list.get(k).getIsSupportGuaranty()) {
                activity.selectedList.add(list.get(k).getServiceName());
                guarantyPayIds.add(Integer.valueOf(list.get(k).getID()));
            }
            if (list.get(k).getIsSupportMergePay()) {
                activity.tipList.add(list.get(k).getServiceName());
                mergePayIds.add(Integer.valueOf(list.get(k).getID()));
            }
        }

        confirmButton.setOnClickListener(new PayOptionsConfirmListener(this));
        payBankGrid.setOnItemClickListener(new PayBankClickListener(this));
        mergePayButton.setOnClickListener(new MergePayTabListener(this));
        guarantyPayButton.setOnClickListener(new GuarantyTabListener(this));
        PopupWindowUtils.setupPopupWindow(this, contentView);
    }
}
