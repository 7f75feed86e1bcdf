/*
 * When the product's first lease prop has an edit mode from 1 to 7, opens a TimePickerPopup at the
 * bottom of the window holding dividerView.
 */
package com.ralnodex.lanneto.teamup;

import android.view.Gravity;
import android.view.View;

class FirstPropPopupClickListener implements android.view.View.OnClickListener
{
    final ShopPingDetailsFragment owner;

    FirstPropPopupClickListener(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }

    @Override
    public void onClick(View v)
    {
        // Reads the first entry with no size check, so getLeasesProps() must hold at least one
        // prop; any other mode, such as 0, does nothing.
        switch (owner.product.getLeasesProps().get(0).getEditMode())
        {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
            TimePickerPopup popup = new TimePickerPopup(owner, owner.getActivity());
            popup.showAtLocation(owner.dividerView, Gravity.BOTTOM, 0, 0);
            break;
        }
    }
}
