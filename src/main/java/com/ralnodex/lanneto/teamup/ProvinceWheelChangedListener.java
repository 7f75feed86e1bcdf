/*
 * When the first wheel of a RegionPickerPopup changes, stores the chosen type on the fragment and
 * rebuilds the second wheel with the locations listed for that type.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;

class ProvinceWheelChangedListener
    implements OnWheelChangedListener
{
    final RegionPickerPopup popup;
    private final Activity activity;

    ProvinceWheelChangedListener(RegionPickerPopup regionpickerpopup, Activity activity1)
    {
        super();
        popup = regionpickerpopup;
        activity = activity1;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j)
    {
        String s = (String)popup.provinceAdapter.getItemText(wheelview.getCurrentItem());
        popup.owner.expressType = s;
        popup.owner.updateTextSizes(s, popup.provinceAdapter);
        // locationsByType maps each type label to its list; updateLocations receives that list,
        // and the new adapter below reads owner.locations.
        ArrayList arraylist = (ArrayList)popup.owner.locationsByType.get(s);
        popup.owner.updateLocations(arraylist);
        // A new adapter is built on each change, starting at index 0, and the wheel is reset to
        // the first item, so a position from the previous list is not carried over.
        popup.cityAdapter = new StringWheelAdapter(popup.owner, activity, popup.owner.locations, 0, popup.textSize, popup.padding);
        popup.cityWheel.setVisibleItems(5);
        popup.cityWheel.setViewAdapter(popup.cityAdapter);
        popup.cityWheel.setCurrentItem(0);
    }
}
