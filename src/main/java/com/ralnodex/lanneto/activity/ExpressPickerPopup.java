/*
 * Popup holding a wheel of the activity's selectedIds strings and a confirm button. The
 * constructor inflates the layout, binds an ExpressWheelAdapter over that list, and attaches a
 * change listener, a scroll listener and the confirm listener. It then passes the window to
 * PopupWindowUtils for setup. The wheel listeners write the current name into the activity's
 * tradeLabel, and the confirm listener copies that name onto the submit button; both reach the
 * adapter and activity through package-visible fields.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.PopupWindowUtils;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

public class ExpressPickerPopup extends PopupWindow {

    private View contentView;
    private WheelView wheelView;
    ExpressWheelAdapter adapter;
    private int largeTextSize;
    private int smallTextSize;

    public ExpressPickerPopup(ShoppingVIPReturnProductActivity a, Activity context) {
        super(context);
        // Set before the adapter is built, because the adapter's constructor call reads it.
        this.activity = a;
        // These are passed to the adapter as its max and min arguments.
        this.largeTextSize = 24;
        this.smallTextSize = 14;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(
                R.layout.return_product_tip_layout, null);
        this.wheelView = (WheelView) contentView.findViewById(R.id.express_picker);
        Button btnAlbum = (Button) contentView.findViewById(R.id.express_picker_submit);
        btnAlbum.setOnClickListener(new PickerConfirmListener(this));

        adapter = new ExpressWheelAdapter(this.activity,
                this.activity, this.activity.selectedIds, 0, this.largeTextSize, this.smallTextSize);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        // Item 0 is the name that ExpressPickerOpenListener already stored in tradeLabel.
        wheelView.setCurrentItem(0);
        wheelView.addChangingListener(new PickerScrollListener(this));
        wheelView.addScrollingListener(new PickerScrollingListener2(this));
        PopupWindowUtils.setupPopupWindow(this, contentView);
    }

    final ShoppingVIPReturnProductActivity activity;
}
