/*
 * Passes a tap on a grid item's toggle to the adapter's OnCheckChangedListener, together with the
 * position held in the toggle's tag and the select button captured when this listener was built.
 */
package com.ralnodex.lanneto.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

class CheckChangeListener implements View.OnClickListener {

	Button button;

    final ImageGridAdapter adapter;

	public CheckChangeListener(ImageGridAdapter adapter, Button button) {
        this.adapter = adapter;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		if (v instanceof ToggleButton) {
			ToggleButton button = (ToggleButton) v;
            // The tag must be an Integer, which ImageGridAdapter.getView sets. The call is skipped
            // when there are no items, no callback is set, or the position is past the end of the
            // list.
            int position = (Integer) button.getTag();
            if (adapter.items != null && adapter.callback != null && position < adapter.items.size()) {
                adapter.callback.onCheckChanged(button, position, button.isChecked(), this.button);
            }
		}
	}

}
