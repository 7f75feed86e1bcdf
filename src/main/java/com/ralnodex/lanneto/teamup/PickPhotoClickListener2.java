/*
 * Opens the multi-image picker with the camera option shown and at most 3 selections. It starts
 * the picker through the fragment with request code 2, so the result goes to
 * AskPhotoFragment.onActivityResult.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class PickPhotoClickListener2 implements View.OnClickListener {

    final AskPhotoFragment owner;

    PickPhotoClickListener2(AskPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner.appContext, MultiImageSelectorActivity.class);

        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 3);

        intent.putExtra("select_count_mode", 1);

        owner.startActivityForResult(intent, 2);
    }
}
