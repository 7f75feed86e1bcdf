/*
 * Popup for one tie of one sub-order that shows the tie's image, name and price above a five-row
 * wheel of activity.selectOptions, with a confirm button. index and tieIndex pick the tie, and
 * PickerConfirmClickListener2 also reads them to write the choice into tieSelections. Wheel
 * changes go to PickerChangedListener and scroll ends to PickerScrollingListener, which update the
 * activity's orderId and tab styles.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

public class TiePickerPopup extends PopupWindow {
    final ShoppingVIPApplyForAfterSale activity;
    StringWheelAdapter2 adapter;
    int index;
    int tieIndex;
    private View contentView;
    private WheelView wheelView;
    private ImageView tieImage;
    private TextView tieNameText;
    private TextView tiePriceText;
    private TradeTie tradeTie;
    /**
     * Text sizes handed to StringWheelAdapter2 as its item and selected sizes.
     */
    private int itemTextSize = 24;
    private int selectedTextSize = 14;

    public TiePickerPopup(ShoppingVIPApplyForAfterSale shoppingVIPApplyForAfterSale, Activity context, int index, int tieIndex) {
        super(context);
        this.activity = shoppingVIPApplyForAfterSale;
        this.index = index;
        this.tieIndex = tieIndex;
        this.contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.myorderpopwindow, null);
        this.wheelView = (WheelView) this.contentView.findViewById(R.id.dev_picker);
        this.tieImage = (ImageView) this.contentView.findViewById(R.id.iv_tie_pic);
        this.tieNameText = (TextView) this.contentView.findViewById(R.id.tv_tie_name);
        this.tiePriceText = (TextView) this.contentView.findViewById(R.id.tv_tie_price);
        Button button = (Button) this.contentView.findViewById(R.id.btn_dev_picker_confirm);
        // The tie comes from activity.subOrders, so index and tieIndex must be valid positions in
        // it.
        this.tradeTie = shoppingVIPApplyForAfterSale.subOrders.get(this.index).getTradeTies().get(this.tieIndex);
        String imageUrl = this.tradeTie.getTiePic();
        // Image and name are set only when non-null; the price has no such check, so getTiePrice
        // must be non-null.
        if (imageUrl != null) {
            shoppingVIPApplyForAfterSale.imageLoader.displayImage(imageUrl, this.tieImage, shoppingVIPApplyForAfterSale.imageOptions);
        }
        String tieName = this.tradeTie.getTieName();
        if (tieName != null) {
            this.tieNameText.setText(tieName);
        }
        this.tiePriceText.setText("¥" + PriceFormatter.formatPrice(this.tradeTie.getTiePrice().doubleValue()) + "元");
        button.setOnClickListener(new PickerConfirmClickListener2(this));
        // The activity serves as both owner and Context, and maxValue is 0.
        this.adapter = new StringWheelAdapter2(shoppingVIPApplyForAfterSale, shoppingVIPApplyForAfterSale, shoppingVIPApplyForAfterSale.selectOptions, 0, this.itemTextSize, this.selectedTextSize);
        this.wheelView.setVisibleItems(5);
        this.wheelView.setViewAdapter(this.adapter);
        // Item 0 is selected before the listeners are added, so this first selection does not
        // reach PickerChangedListener.
        this.wheelView.setCurrentItem(0);
        this.wheelView.addChangingListener(new PickerChangedListener(this));
        this.wheelView.addScrollingListener(new PickerScrollingListener(this));
        // Window setup runs last, once the content view is fully built.
        PopupWindowUtils.setupPopupWindow(this, this.contentView);
    }
}
