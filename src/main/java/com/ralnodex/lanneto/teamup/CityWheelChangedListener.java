/*
 * Keeps the owning fragment's chosen location in step with the city wheel of a RegionPickerPopup,
 * and refreshes item text sizing after each change.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CityWheelChangedListener
    implements OnWheelChangedListener
{
    final RegionPickerPopup popup;

    CityWheelChangedListener(RegionPickerPopup regionpickerpopup)
    {
        super();
        popup = regionpickerpopup;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j)
    {
        // With no locations loaded, the wheel has nothing to read, so the change is ignored.
        if (popup.owner.locations != null && popup.owner.locations.size() != 0)
        {
            String s = (String)popup.cityAdapter.getItemText(wheelview.getCurrentItem());
            popup.owner.selectedLocation = s;
            popup.owner.updateTextSizes(s, popup.cityAdapter);
        }
    }
}
