/*
 * Reacts after each edit of the owning adapter's search input: a centred toast at exactly 150
 * characters, and the input kept enabled below that.
 */
package com.ralnodex.lanneto.teamup;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 编辑框字数的监听器（最多150个字）
 */
class MaxLengthTextWatcher implements TextWatcher {
	
    final TradeListAdapter owner; 

    MaxLengthTextWatcher(TradeListAdapter owner) {
        this.owner = owner;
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
        // Only an exact length of 150 shows the toast; a paste that jumps from 140 to 160
        // characters shows nothing.
        if (s.length() == 150) {
            ToastUtil.showCentered(owner.fragment.getActivity(), "最多可以输入150个字哦");
        } else if (s.length() < 150) {
            owner.searchInput.setEnabled(true);
           
        }
    }

}
