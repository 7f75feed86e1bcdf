/*
 * Bottom popup with two linked wheels: the first lists the fragment's expressTypes, and the second
 * lists the locations stored for the chosen type in locationsByType. The constructor restores the
 * last confirmed type and location from the fragment, builds both adapters and attaches the
 * listeners. The province and city listeners keep the fragment's expressType, selectedLocation and
 * locations current, and RegionPickerConfirmListener applies the choice.
 * ProvinceWheelChangedListener replaces cityAdapter and resets the city wheel whenever the type
 * changes.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;

public class RegionPickerPopup extends PopupWindow
{
    final ShopPingDetailsFragment owner;
    /**
     * Text size and padding passed to both wheel adapters; ProvinceWheelChangedListener reuses
     * them when it rebuilds the city adapter.
     */
    int textSize;
    int padding;
    /**
     * Kept so OutsideTouchDismissListener can find the picker panel and compare touch positions
     * with its top.
     */
    View contentView;
    private WheelView provinceWheel;
    WheelView cityWheel;
    StringWheelAdapter provinceAdapter;
    StringWheelAdapter cityAdapter;

    public RegionPickerPopup(ShopPingDetailsFragment shopPingDetailsFragment, Activity activity)
    {
        super(activity);
        owner = shopPingDetailsFragment;
        textSize = 14;
        padding = 10;
        // The fragment's filtered shop lists are cleared each time a popup is built.
        shopPingDetailsFragment.filteredShops.clear();
        shopPingDetailsFragment.filteredAbroadShops.clear();
        // Previously confirmed values override the current type and location, and an empty string
        // counts as unset; pendingLocation holds the type and pendingExpress holds the location,
        // as RegionPickerConfirmListener writes them.
        if (shopPingDetailsFragment.pendingLocation != null && !"".equals(shopPingDetailsFragment.pendingLocation))
        {
            shopPingDetailsFragment.expressType = shopPingDetailsFragment.pendingLocation;
        }
        if (shopPingDetailsFragment.pendingExpress != null && !"".equals(shopPingDetailsFragment.pendingExpress))
        {
            shopPingDetailsFragment.selectedLocation = shopPingDetailsFragment.pendingExpress;
        }
        contentView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.z_shopping_details_listheader2_popupwindow_courier, null);
        provinceWheel = (WheelView)contentView.findViewById(R.id.province_wheel_06ef);
        cityWheel = (WheelView)contentView.findViewById(R.id.city_wheel_06f0);
        ((Button)contentView.findViewById(R.id.confirm_button_0586)).setOnClickListener(new RegionPickerConfirmListener(this));
        // The province wheel starts at the index of expressType in expressTypes, used both as the
        // adapter's initial item and as the wheel's current item.
        provinceAdapter = new StringWheelAdapter(shopPingDetailsFragment, shopPingDetailsFragment.getActivity(), shopPingDetailsFragment.expressTypes, shopPingDetailsFragment.indexOfExpressType(shopPingDetailsFragment.expressType), textSize, padding);
        provinceWheel.setVisibleItems(5);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(shopPingDetailsFragment.indexOfExpressType(shopPingDetailsFragment.expressType));
        // updateLocations fills owner.locations from the list for the current type, and the city
        // adapter is built from that list, so this call has to come first.
        shopPingDetailsFragment.updateLocations((ArrayList)shopPingDetailsFragment.locationsByType.get(shopPingDetailsFragment.expressType));
        cityAdapter = new StringWheelAdapter(shopPingDetailsFragment, shopPingDetailsFragment.getActivity(), shopPingDetailsFragment.locations, shopPingDetailsFragment.indexOfLocation(shopPingDetailsFragment.selectedLocation), textSize, padding);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(shopPingDetailsFragment.indexOfLocation(shopPingDetailsFragment.selectedLocation));
        provinceWheel.addChangingListener(new ProvinceWheelChangedListener(this, activity));
        provinceWheel.addScrollingListener(new ProvinceWheelScrollListener(this));
        cityWheel.addChangingListener(new CityWheelChangedListener(this));
        cityWheel.addScrollingListener(new CityWheelScrollListener(this));
        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimBottom_7f08000b_000b);
        // A semi-transparent black background is set behind the popup content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Releasing a touch on the content view above the picker panel closes the popup.
        contentView.setOnTouchListener(new OutsideTouchDismissListener(this));
    }
}
