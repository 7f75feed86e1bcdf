/*
 * Opens the share dialog for the travel shown in the slideshow. It fills in the title, text,
 * comment, site name and image. The title, page and site links are all built from the same preview
 * path plus activity.travelId. Fast repeat clicks are ignored.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

class TravelsPlayShareClickListener implements View.OnClickListener {
    final TravelsPlayActivity activity;

    TravelsPlayShareClickListener(TravelsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(activity.travel.getTopical());
            oks.setTitleUrl("http://shared.travels.example/Treval/TrevalPreview/" + activity.travelId);
            oks.setText("途伴-在陌生的国度，有熟悉的我们");
            oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
            // This second setImageUrl replaces the earlier one, so the travel's cover image is the
            // one shared.
            oks.setImageUrl(activity.travel.getTrevalBody().getSurfaceImageUrl());
            oks.setUrl("http://shared.travels.example/Treval/TrevalPreview/" + activity.travelId);
            oks.setComment("在陌生的国度，有熟悉的我们");
            oks.setSite(activity.getString(R.string.app_name));
            oks.setSiteUrl("http://shared.travels.example/Treval/TrevalPreview/" + activity.travelId);
            oks.show(activity);
        }
    }
}
