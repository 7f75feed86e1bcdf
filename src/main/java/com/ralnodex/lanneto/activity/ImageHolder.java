/*
 * Caches the ImageView of one recycled picture cell, so PicAdapter can reuse it without looking it
 * up again.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

/**
 * 问题补充图片对象
 * 
 */
class ImageHolder {
    ImageView image;
    final WenDaXiangQingYe detailActivity;

    ImageHolder(WenDaXiangQingYe detailActivity) {
        this.detailActivity = detailActivity;
    }
}
