/*
 * Feeds the looping banner at the top of the detail page. It builds one center-cropped ImageView
 * per requested position, picking the URL from the fragment's bannerUrls by modulo. It loads the
 * image with the fragment's display options and attaches an ImageClickListener that opens the
 * full-size viewer.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 顶部图片轮播适配器。
 */
class ImagePagerAdapter extends PagerAdapter {

    /**
     * This reference supplies bannerUrls, imageOptions and the Activity context.
     */
    final ShopPingDetailsFragment fragment;

    ImagePagerAdapter(ShopPingDetailsFragment shopPingDetailsFragment) {
        this.fragment = shopPingDetailsFragment;
    }

    @Override
    public int getCount() {
        // 页数取最大值，配合取模实现循环显示
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The identity check works because instantiateItem returns the same ImageView it added to
        // the container.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, so pages scrolled away do not pile up in
        // the container.
        container.removeView((View) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 对ViewPager页号求模取出列表中要显示的项

        Object obj = (fragment.bannerUrls).get(position % fragment.bannerUrls.size());

        // With 3 URLs, position 7 shows index 1. An empty bannerUrls makes the modulo above throw
        // ArithmeticException, so the list must be filled before the pager asks for pages.
        ImageView imageView = new ImageView(fragment.getActivity());//注意是创建在getActivity的上下文里
        // 居中裁剪填满控件
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        imageView.setScaleType(scaleType);

        container.addView(imageView);//将视图增加到容器中
        // The listener receives the raw position and reduces it by the list size when clicked.
        imageView.setOnClickListener(new ImageClickListener(this, position));
        // Universal-image-loader loads the image asynchronously, so the view is returned before
        // its bitmap arrives.
        ImageLoader.getInstance().displayImage((String) obj, imageView, fragment.imageOptions);

        return imageView;
    }
}
