/*
 * Checks the current panel of the owner's panelTemplate and, if every required control has a
 * value, hands the whole template and mapPosition back to the calling screen. Missing input only
 * shows a toast and leaves the screen open.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.ControlItem;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class ConfirmOtherMessageClickListener implements View.OnClickListener {

	final ShoppingConfirmIndentaOtherMessage owner;

	private boolean hasMissingField;// 表示有信息项未被填写

	ConfirmOtherMessageClickListener(
			ShoppingConfirmIndentaOtherMessage activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// Reset on every click, because the field keeps its value between validation passes.
		hasMissingField = false;
		// 取控件验证
		List<ControlItem> controlList = owner.panelTemplate.getPanelList().get(owner.listPosition).getControlList();
		
		for (int i = 0; i < controlList.size(); i++) {
			// 是否必填
			if (controlList.get(i).getIsRequired()) {
				String value = controlList.get(i).getInputValue();
				// Null and empty both count as missing, and the first one found ends the loop.
				if (value == null || value.isEmpty()) {
					hasMissingField = true;
					break;
				}

			}
		}

		if (hasMissingField) {
			ToastUtil.show(owner, "您还有信息未填写哦");
		} else {
			owner.panelTemplate.getPanelList()
					.get(owner.listPosition).setTips("");

			Intent intent = owner.getIntent();
			intent.putExtra("shopping_other_message_result_map",
					owner.panelTemplate);
			intent.putExtra("shopping_other_message_position_result",
					owner.mapPosition);
			// The caller gets result code 201 on the same intent that started this screen, now
			// carrying the edited template.
			owner.setResult(201, intent);
			owner.finish();
		}
	}

}
