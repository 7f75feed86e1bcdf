/*
 * GridView adapter that shows image thumbnails from a list of ImageItem, each with a toggle and a
 * select button that reflect whether the item is in the selected list. Thumbnails load through a
 * BitmapCache owned by this adapter, which reports back to GridImageLoadCallback. Toggle taps go
 * through CheckChangeListener to the OnCheckChangedListener set by setCallback. A path containing
 * "camera_default" shows a camera icon instead of a loaded image.
 */
package com.ralnodex.lanneto.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.ImageItem;
import com.ralnodex.lanneto.utils.BitmapCache;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Log tag, also used by the load callback.
     */
    final String tag = getClass().getSimpleName();

    ArrayList<ImageItem> items;

    /**
     * One cache per adapter, created in the constructor.
     */
    BitmapCache bitmapCache;

    /** 图像加载完成后的回调 */
    GridImageLoadCallback imageCallback = new GridImageLoadCallback(this);

    OnCheckChangedListener callback;

    /**
     * Membership in this list decides a cell's checked look, and contains relies on ImageItem
     * equality.
     */
    private ArrayList<ImageItem> mSelects;
    private Context context;
    private DisplayMetrics mDm;

    public ImageGridAdapter(Context context, ArrayList<ImageItem> data,
                            ArrayList<ImageItem> selects) {
        super();
        this.context = context;
        bitmapCache = new BitmapCache();
        items = data;
        mSelects = selects;

        // Display metrics are read through the Activity's window, so the context must be an
        // Activity.
        mDm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(mDm);
    }

    public void setCallback(OnCheckChangedListener callback) {
        this.callback = callback;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder gholder;
        if (convertView == null) {
            gholder = new GridViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
            gholder.thumb = (ImageView) convertView.findViewById(R.id.image_grid_item);
            gholder.checkBox = (ToggleButton) convertView.findViewById(R.id.checkbox_image_grid);
            gholder.selectButton = (Button) convertView.findViewById(R.id.select_button);
            convertView.setTag(gholder);
        } else {
            gholder = (GridViewHolder) convertView.getTag();
        }

        String imagePath = "";
        // A null list or a position past the end of the list is treated as the camera placeholder.
        if (items != null && items.size() > position) {
            imagePath = items.get(position).imagePath;
        } else {
            imagePath = "camera_default";
        }

        if (imagePath.contains("camera_default")) {
            // if the image path contains "camera_default", use the resource
            // image as the background of image.
            gholder.thumb.setImageResource(R.drawable.image_camera);
        } else {
            final ImageItem item = items.get(position);
            // The view is tagged with the full image path before loading starts, so the callback
            // can reject a bitmap meant for an earlier item on this recycled view.
            gholder.thumb.setTag(item.imagePath);
            // Both the thumbnail path and the full path are passed, and the callback compares
            // args[0] with the tag set above.
            bitmapCache.loadImage(gholder.thumb, item.thumbnailPath, item.imagePath, imageCallback);
        }
        // CheckChangeListener reads these position tags to know which item was toggled.
        gholder.checkBox.setTag(Integer.valueOf(position));
        gholder.selectButton.setTag(Integer.valueOf(position));
        // A new listener on each bind ties the toggle to this cell's own select button.
        gholder.checkBox.setOnClickListener(new CheckChangeListener(this, gholder.selectButton));
        // The checked state and button shape are set in both branches, so a recycled cell never
        // keeps the previous item's selection.
        if (mSelects.contains(items.get(position))) {
            gholder.checkBox.setChecked(true);
            gholder.selectButton
                    .setBackgroundResource(R.drawable.shapeselectbutton);
        } else {
            gholder.checkBox.setChecked(false);
            gholder.selectButton
                    .setBackgroundResource(R.drawable.shapeunselectbutton);
        }
        return convertView;
    }

}
