/*
 * When the city wheel of a RegionPickerPopup stops scrolling, this re-applies text sizing around
 * the centred item; unlike CityWheelChangedListener, it does not store the selection.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CityWheelScrollListener
    implements OnWheelScrollListener
{
    final RegionPickerPopup popup;

    CityWheelScrollListener(RegionPickerPopup regionpickerpopup)
    {
        super();
        popup = regionpickerpopup;
    }

    @Override
    public void onScrollingFinished(WheelView wheelview)
    {
        // Skipped when no locations are loaded, since the adapter would have no item to read.
        if (popup.owner.locations != null && popup.owner.locations.size() != 0)
        {
            String s = (String)popup.cityAdapter.getItemText(wheelview.getCurrentItem());
            popup.owner.updateTextSizes(s, popup.cityAdapter);
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheelview)
    {
    }
}
