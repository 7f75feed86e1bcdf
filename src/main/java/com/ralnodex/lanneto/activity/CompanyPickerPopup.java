/*
 * Builds a bottom popup that holds a wheel of express company names from the service-details
 * activity. The adapter and the current item both start at the index of the activity's
 * defaultExpressName. Scrolling writes the chosen name back to that field and calls
 * updateTabSizes. The confirm button copies the name onto the activity's logistics button, and a
 * touch above the wheel area cancels through OutsideTouchListener. The listeners reach the
 * activity and the adapter through this popup's package-private fields.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

public class CompanyPickerPopup extends PopupWindow {
    /**
     * Kept as a field so OutsideTouchListener can find the top edge of the wheel layout.
     */
    View contentView;
    private WheelView wheelView;
    final ShoppingVipServiceDetailsActivity activity;
    /**
     * Shared with the wheel listeners, which read item text from it by index.
     */
    StringWheelAdapter4 adapter;

    private int textSize = 16;
    private int padding = 10;

    public CompanyPickerPopup(ShoppingVipServiceDetailsActivity a, Activity context) {
        super(context);
        activity = a;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.activity_service_express_company, null);

        wheelView = (WheelView) contentView.findViewById(R.id.wheelview);

        Button confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new ConfirmClickListener2(this));
        // The activity serves as both owner and Context; textSize and padding fill the adapter's
        // maxsize and minsize parameters.
        adapter = new StringWheelAdapter4(activity, activity, activity.expressNameList,
                activity.findExpressIndex(activity.defaultExpressName)
                , textSize, padding);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        // Uses the same index that was given to the adapter, so the highlighted item and the wheel
        // position agree.
        wheelView.setCurrentItem(activity.findExpressIndex(activity.defaultExpressName));
        wheelView.addChangingListener(new CompanyWheelChangedListener(this));
        wheelView.addScrollingListener(new CompanyWheelScrollListener(this));

        context.getWindowManager().getDefaultDisplay().getHeight();
        context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(contentView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // A semi-transparent black (alpha 0xB0) backdrop behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        // Touches on the content view go to OutsideTouchListener, which decides whether they count
        // as a cancel.
        contentView.setOnTouchListener(new OutsideTouchListener(this));
    }

}
