/*
 * Opens WendaImageMaxActivity for the tapped banner image, passing the full URL list and the
 * image's index in it.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.WendaImageMaxActivity;

import java.io.Serializable;

/**
 * 顶部图片轮播内容的点击事件。
 */
class ImageClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    /**
     * This is the raw pager position, which can be much larger than the list size.
     */
    private final int position;

    ImageClickListener(ImagePagerAdapter imagePagerAdapter, int position) {
        this.adapter = imagePagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.fragment.getActivity(), WendaImageMaxActivity.class);
        // The modulo maps the pager position back into the list; position 10 with 4 URLs gives
        // index 2.
        intent.putExtra("position",position % adapter.fragment.bannerUrls.size()); //第一个参数是属性名，第二个参数是属性值
        intent.putExtra("form", "mesh");
        // The list is cast to Serializable to fit the extra, and a list type that does not
        // implement it throws ClassCastException here.
        intent.putExtra("mCutedImageDatas", (Serializable) adapter.fragment.bannerUrls);
        adapter.fragment.startActivity(intent);//启动activity
    }
}
