/*
 * On each click, calls setTabEnabled(true) on the owning fragment's activity and then
 * setCurrentTab(1), in that order.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class ToggleTabClickListener implements android.view.View.OnClickListener
{
    final ShopPingDetailsFragment owner;

    ToggleTabClickListener(ShopPingDetailsFragment shopPingDetailsFragment)
    {
        super();
        owner = shopPingDetailsFragment;
    }

    @Override
    public void onClick(View v)
    {
        owner.activity.setTabEnabled(true);
        owner.activity.setCurrentTab(1);
    }
}
