/*
 * Positive-button handler for DateTimePickerDialog: when the dialog's timeValid flag is set it
 * writes timeText to the photo-cache entry stored under index, otherwise it shows a toast and
 * stores nothing.
 */
package com.ralnodex.lanneto.view;

import android.content.DialogInterface;

import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.utils.ToastUtil;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final DateTimePickerDialog owner;
    private final int index;

		   ConfirmClickListener(DateTimePickerDialog owner, int id) {
			this.owner = owner;
			this.index=id;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if(owner.timeValid)
				PhotoCache.preInfoMap.get(index).setPhotoTime(owner.timeText);
			else
				ToastUtil.show(owner.activity, "小海鸥找不到未来的时间哦~，重新选择时间吧。");
	
		}
	}
