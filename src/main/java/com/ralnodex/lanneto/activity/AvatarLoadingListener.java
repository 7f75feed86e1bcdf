/*
 * Puts a downloaded avatar into the VIP centre header. When the image loader finishes, the bitmap
 * goes into the owning task's activity headImage, and then the base listener's handling runs.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AvatarLoadingListener extends SimpleImageLoadingListener {
    final VipUserInfoTask task;

    AvatarLoadingListener(VipUserInfoTask userInfoTask) {
        task = userInfoTask;
    }

    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
    {
        task.activity.headImage.setImageBitmap(paramBitmap);
        super.onLoadingComplete(paramString, paramView, paramBitmap);
    }

}
