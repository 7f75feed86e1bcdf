/*
 * Watches the cancel-reason input. A length of exactly 150 shows a centered toast about the limit,
 * and any shorter length re-enables the input. The other two callbacks do nothing.
 */
package com.ralnodex.lanneto.teamup;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralnodex.lanneto.utils.ToastUtil;

class ReasonTextWatcher implements TextWatcher {
    final TradeListAdapter5 owner;

    ReasonTextWatcher(TradeListAdapter5 owner) {
      this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // A length above 150 matches neither branch, so nothing happens.
      if(editable.length()==150){
        ToastUtil.showCentered(owner.owner.getActivity(),"最多可以输入150个字哦");
      }else if(editable.length()<150){
        owner.reasonInput.setEnabled(true);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
