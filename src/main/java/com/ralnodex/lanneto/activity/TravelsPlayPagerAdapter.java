/*
 * Builds one slideshow page per entry of activity.travelPres. Each page is inflated from
 * b_travels_play_photo_item, sized to the screen width while keeping the photo's aspect ratio, and
 * filled through the activity's image loader. destroyItem removes the same view, which
 * isViewFromObject matches by identity.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

class TravelsPlayPagerAdapter extends PagerAdapter {
    final TravelsPlayActivity activity;

    TravelsPlayPagerAdapter(TravelsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.travelPres.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View layout = LayoutInflater.from(activity).inflate(R.layout.b_travels_play_photo_item, null);

        ImageView imageView = (ImageView) layout.findViewById(R.id.photo_image);

        String picurl_full = activity.travelPres.get(position).getPicUrl_Full();

        if (picurl_full != null && !picurl_full.isEmpty()) {
            int travelImageW = activity.travelPres.get(position).getPicWidth();
            // Example: screenWidth 1080 and a 2160 × 1440 photo give conf 0.5 and a height of 720,
            // so the whole photo fits the width.
            double conf = (double) activity.screenWidth / travelImageW;
            int travelImageH = activity.travelPres.get(position).getPicHeight();
            int covertH = (int) (conf * travelImageH);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(activity.screenWidth, covertH);
            imageView.setLayoutParams(param);
            activity.imageLoader.displayImage(activity.travelPres.get(position).getPicUrl_Full(), imageView, activity.imageOptions);
        } else {
            // A missing or empty full-size URL shows a placeholder background and keeps the
            // layout's default size.
            imageView.setBackgroundResource(R.drawable.question_icon);
        }

        (container).addView(layout, 0);

        return layout;
    }
}
