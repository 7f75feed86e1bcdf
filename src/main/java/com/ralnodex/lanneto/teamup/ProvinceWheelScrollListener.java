/*
 * When the first wheel of a RegionPickerPopup stops scrolling, re-applies text sizing for the
 * centred item; ProvinceWheelChangedListener is the one that stores the selection.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class ProvinceWheelScrollListener
    implements OnWheelScrollListener
{
    final RegionPickerPopup popup;

    ProvinceWheelScrollListener(RegionPickerPopup regionpickerpopup)
    {
        super();
        popup = regionpickerpopup;
    }

    @Override
    public void onScrollingFinished(WheelView wheelview)
    {
        // Unlike the city listener, this does no empty check, so provinceAdapter must hold an item
        // at the current position.
        String s = (String)popup.provinceAdapter.getItemText(wheelview.getCurrentItem());
        popup.owner.updateTextSizes(s, popup.provinceAdapter);
    }

    @Override
    public void onScrollingStarted(WheelView wheelview)
    {
    }
}
