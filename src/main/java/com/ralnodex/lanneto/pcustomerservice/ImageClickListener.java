/*
 * Click handler for a message's picture. It opens WendaImageMaxActivity at position 0 on a
 * one-item list holding that message's image path, starting it from the adapter's context.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.WendaImageMaxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片消息点击事件
 */
class ImageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    private final Message2 message;

    ImageClickListener(MessageAdapter adapter, Message2 message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        List<String> mCutedImageDatas = new ArrayList<>();
        mCutedImageDatas.add(message.getImagePath());
        Intent intent = new Intent();
        intent.setClass(adapter.context, WendaImageMaxActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("form", "mesh");
        // ArrayList is Serializable, so the cast lets the list go into the Intent.
        intent.putExtra("mCutedImageDatas", (Serializable) mCutedImageDatas);
        adapter.context.startActivity(intent);
    }
}
