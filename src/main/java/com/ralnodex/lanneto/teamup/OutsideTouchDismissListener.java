package com.ralnodex.lanneto.teamup;

import android.view.MotionEvent;
import android.view.View;
import com.ralnodex.lanneto.R;

class OutsideTouchDismissListener
    implements android.view.View.OnTouchListener
{
    final RegionPickerPopup popup;

    OutsideTouchDismissListener(RegionPickerPopup regionpickerpopup)
    {
        super();
        popup = regionpickerpopup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Dismiss when a touch is released above the picker panel
        int i = popup.contentView.findViewById(R.id.pop_layout_01e3).getTop();
        int j = (int)motionevent.getY();
        // Y is relative to the content view, so j < i means the touch is
        // above the panel top.
        if (motionevent.getAction() == MotionEvent.ACTION_UP && j < i)
        {
            popup.dismiss();
        }
        // Returning true consumes every touch on the content view.
        return true;
    }
}
