package com.ralnodex.lanneto.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mirrors an input field into the model: each finished edit is trimmed and saved as the input
 * value of the control at controlIndex in the owner's current panel, so the confirm listener sees
 * up-to-date values without reading the views.
 */
class ControlItemTextWatcher implements TextWatcher {

	final ShoppingConfirmIndentaOtherMessage owner;

	private final int controlIndex;

	ControlItemTextWatcher(ShoppingConfirmIndentaOtherMessage activity,
			int controlIndex) {
		owner = activity;
		this.controlIndex = controlIndex;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String inputValue = s.toString().trim();
		owner.panelTemplate.getPanelList().get(owner.listPosition)
				.getControlList().get(controlIndex).setInputValue(inputValue);
	}
}
