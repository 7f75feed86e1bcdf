/*
 * When the product's second lease prop has an edit mode from 1 to 7, opens a DatePickerPopup at
 * the bottom of the window holding dividerView; when there is no second prop, shows a short toast
 * instead.
 */
package com.ralnodex.lanneto.teamup;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.Prop;

import java.util.List;

class SecondPropPopupClickListener implements android.view.View.OnClickListener
{
    final ShopPingDetailsFragment owner;

    SecondPropPopupClickListener(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }

    @Override
    public void onClick(View view)
    {
        List<Prop> list = owner.product.getLeasesProps();
        // A null list, or one with fewer than two props, leads to the toast; any mode outside 1 to
        // 7 does nothing.
        if (list != null && list.size() > 1)
        {
            switch (owner.product.getLeasesProps().get(1).getEditMode())
            {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                DatePickerPopup popup = new DatePickerPopup(owner, owner.getActivity());
                popup.showAtLocation(owner.dividerView, Gravity.BOTTOM, 0, 0);
                break;
            }
        } else
        {
            Toast.makeText(owner.getActivity(), "\u65E0\u5C55\u793A\u5F62\u5F0F\u6570\u503C\u8FD4\u56DE", Toast.LENGTH_SHORT).show();
        }
    }
}
