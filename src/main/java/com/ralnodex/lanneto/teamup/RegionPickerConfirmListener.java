/*
 * Applies the delivery choice made in a RegionPickerPopup when its confirm button is pressed. The
 * fragment's expressType is compared with three fixed labels; each match sets a delivery type of
 * 1, 2 or 4 and a delivery location on both the activity and the fragment. The choice is then
 * remembered for the next popup and in preferences, a ProductDetailsTask is started, and the popup
 * closes.
 */
package com.ralnodex.lanneto.teamup;

import android.util.Log;
import android.view.View;

import com.lanneto.http.rq.AbroadDistrictShop;
import com.lanneto.http.rq.Shop;
import com.ralnodex.lanneto.utils.AppPreferences;

class RegionPickerConfirmListener
    implements android.view.View.OnClickListener
{
    final RegionPickerPopup popup;

    RegionPickerConfirmListener(RegionPickerPopup regionpickerpopup)
    {
        super();
        popup = regionpickerpopup;
    }

    @Override
    public void onClick(View view)
    {
        // expressType must be non-null here; a label that matches none of the three leaves the
        // delivery type and location as they were.
        if (popup.owner.expressType.equals("\u5FEB\u9012"))
        {
            popup.owner.activity.setDeliveryType(1);
            popup.owner.deliveryType = 1;
            // For type 1, the selected location text itself becomes the delivery location.
            popup.owner.activity.setDeliveryLocation(popup.owner.selectedLocation);
            popup.owner.deliveryLocation = popup.owner.selectedLocation;
        } else
        if (popup.owner.expressType.equals("\u56FD\u5185\u81EA\u53D6"))
        {
            popup.owner.activity.setDeliveryType(2);
            popup.owner.deliveryType = 2;
            int i = 0;
            // For type 2, the chosen text is matched against shop addresses and the shop ID is
            // stored as a string; the loop does not stop at a match, so with duplicate addresses
            // the last one wins, and with no match the location is left unchanged.
            while (i < popup.owner.shopList.size())
            {
                String s = popup.owner.shopList.get(i).getShopAddress();
                if (popup.owner.selectedLocation.equals(s))
                {
                    int j = popup.owner.shopList.get(i).getID();
                    popup.owner.activity.setDeliveryLocation((new StringBuilder(String.valueOf(j))).toString());
                    popup.owner.deliveryLocation = (new StringBuilder(String.valueOf(j))).toString();
                }
                i++;
            }
        } else
        if (popup.owner.expressType.equals("\u56FD\u5916\u81EA\u53D6"))
        {
            Log.d("ShopPingDetailsFragment1", "\u56FD\u5916\u81EA\u53D6");
            popup.owner.activity.setDeliveryType(4);
            popup.owner.deliveryType = 4;
            int k = 0;
            // Same as the type 2 loop, but for type 4 the text is matched against abroad shop
            // names.
            while (k < popup.owner.abroadShopList.size()) 
            {
                String s1 = popup.owner.abroadShopList.get(k).getShopName();
                if (popup.owner.selectedLocation.equals(s1))
                {
                    int l = popup.owner.abroadShopList.get(k).getID();
                    popup.owner.activity.setDeliveryLocation((new StringBuilder(String.valueOf(l))).toString());
                    popup.owner.deliveryLocation = (new StringBuilder(String.valueOf(l))).toString();
                }
                k++;
            }
        }
        // pendingExpress receives the location and pendingLocation receives the type;
        // RegionPickerPopup reads them in that crossed form on its next construction to restore
        // both wheels.
        popup.owner.pendingExpress = popup.owner.selectedLocation;
        popup.owner.pendingLocation = popup.owner.expressType;
        AppPreferences.putString(popup.owner.getActivity(), "arrWuLu", popup.owner.expressType);
        AppPreferences.putString(popup.owner.getActivity(), "strProvince", popup.owner.selectedLocation);
        long l1 = System.currentTimeMillis();
        // The save time is stored as epoch milliseconds in decimal text.
        AppPreferences.putString(popup.owner.getActivity(), "WuLuTime", (new StringBuilder(String.valueOf(l1))).toString());
        popup.owner.locationReady = true;
        (new ProductDetailsTask(popup.owner)).execute(new Void[0]);
        popup.dismiss();
    }
}
