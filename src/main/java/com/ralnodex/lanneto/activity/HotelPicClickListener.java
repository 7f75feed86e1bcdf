/*
 * Opens the full-size picture screen for one hotel row. The hotel's picture list comes from the
 * row position fixed at construction. The clicked grid cell index tells the new screen which
 * picture to show first.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class HotelPicClickListener implements AdapterView.OnItemClickListener {

    final StayAdapter adapter;

    private final int position;

    HotelPicClickListener(final StayAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent,
                            final View view,
                            final int i,
                            final long l) {
        // Stored on the shared activity field, so each click replaces the list left there by the
        // previous one.
        adapter.activity.imageUrls = adapter.activity.hotels.get(position).getHotelPic();
        Intent intent = new Intent();
        // The cast to Serializable below needs the hotel's list to be Serializable at runtime,
        // otherwise the click throws ClassCastException.
        intent.setClass(adapter.activity, PackSceneryBigPictureActivity.class);
        //点击item的位置,决定从图片的哪个map开始显示
        intent.putExtra("position", i);
        //大图地址数据
        intent.putExtra("mHotelPicDatas", (Serializable) adapter.activity.imageUrls);
        adapter.activity.startActivity(intent);
    }

}
