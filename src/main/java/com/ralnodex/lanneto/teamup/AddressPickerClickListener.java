package com.ralnodex.lanneto.teamup;

import android.view.Gravity;
import android.view.View;

class AddressPickerClickListener implements android.view.View.OnClickListener
{
    final ShopPingDetailsFragment owner;

    AddressPickerClickListener(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }

    @Override
    public void onClick(View v)
    {
        // The region picker opens at the bottom of the window
        // that holds movementSection.
        RegionPickerPopup popup = new RegionPickerPopup(owner, owner.getActivity());
        popup.showAtLocation(owner.movementSection, Gravity.BOTTOM, 0, 0);
    }
}
