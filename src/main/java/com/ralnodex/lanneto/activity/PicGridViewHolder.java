/*
 * Keeps a picture cell's ImageView so PicGridAdapter looks it up once per inflated cell.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

class PicGridViewHolder {
    ImageView image;
final YueBanXiangQingActivity activity;
	PicGridViewHolder(YueBanXiangQingActivity activity) {
		this.activity = activity;
	}

}
