/*
 * Callback for grid toggle taps that receives the toggle, the item position, the new checked state
 * and the cell's select button.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.Button;
import android.widget.ToggleButton;

public interface OnCheckChangedListener {

    void onCheckChanged(ToggleButton buttonView, int position, boolean isChecked,
                               Button selectButton);
	
}
