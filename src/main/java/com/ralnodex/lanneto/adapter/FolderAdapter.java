/*
 * Lists photo albums from the static TravelsPhotoActivity.imageBuckets, showing each bucket's
 * name, image count and a cover taken from its first image. Covers are loaded through a
 * BitmapCache whose results come back through FolderImageCallback, which applies a bitmap only if
 * it matches the path stored as the ImageView's tag. Tapping a cover hands off to
 * FolderClickListener. The context must be an Activity, since init casts it.
 */
package com.ralnodex.lanneto.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.TravelsPhotoActivity;
import com.ralnodex.lanneto.entity.ImageItem;
import com.ralnodex.lanneto.utils.BitmapCache;
import com.ralnodex.lanneto.utils.ImageLoadCallback;

public class FolderAdapter extends BaseAdapter{

	final String tag = getClass().getSimpleName();
	Context context;
	private Intent intent;
	private DisplayMetrics dm;
	/**
	 * One callback instance serves every row; it reads this adapter's tag for its log messages.
	 */
	ImageLoadCallback callback = new FolderImageCallback(this);
	/**
	 * Reassigned on every getView call, so it refers to the holder of the row bound last.
	 */
	FolderViewHolder holder = null;
	//用于缓存相册第一张图的bitmap
	BitmapCache bitmapCache = new BitmapCache();
	
	public FolderAdapter(Context context) {
		init(context);
	}
	
	/**
	 * Keeps the activity's starting intent so each click listener receives it, and fills dm with
	 * the default display's metrics.
	 */
	public void init(Context context) {
		this.context = context;
		this.intent = ((Activity) this.context).getIntent();
		dm=new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
	}

	@Override
	public int getCount() {
		// The row count follows the shared bucket list directly, so that list must be filled
		// before the adapter is shown.
		return TravelsPhotoActivity.imageBuckets.size();
	}
	
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_folder, null);
			holder = new FolderViewHolder(this);
			holder.firstImage = (ImageView) convertView.findViewById(R.id.image);
			holder.photoImage = (ImageView) convertView.findViewById(R.id.pic);
			holder.overlayImage = (ImageView) convertView.findViewById(R.id.overlay_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.project_name);
			holder.countText = (TextView) convertView.findViewById(R.id.project_photo_number);
			holder.photoImage.setAdjustViewBounds(true);
			holder.photoImage.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}
		String path = null;
		holder.nameText.setText(TravelsPhotoActivity.imageBuckets.get(position).bucketName);
		holder.countText.setText(TravelsPhotoActivity.imageBuckets.get(position).count+"");
		// A bucket without an image list falls back to a marker path, which the next branch turns
		// into the default folder icon instead of a load.
		if (TravelsPhotoActivity.imageBuckets.get(position).imageList != null) {
			path = TravelsPhotoActivity.imageBuckets.get(position).imageList.get(0).imagePath;
		} else {
			path = "android_hybrid_camera_default";
		}

		if (path.contains("android_hybrid_camera_default")) {
			holder.photoImage.setTag(path);
			holder.photoImage.setImageResource(R.drawable.camera_folder_default_0181);
		} else {
			ImageItem item = TravelsPhotoActivity.imageBuckets.get(position).imageList.get(0);
			// Tagging with the image path lets FolderImageCallback drop a bitmap that arrives
			// after this recycled view was rebound to another bucket.
			holder.photoImage.setTag(item.imagePath);
			bitmapCache.loadImage(holder.photoImage, item.thumbnailPath, item.imagePath, callback);
		}
		
		//点击文件夹时跳转
		holder.photoImage.setOnClickListener(new FolderClickListener(this, position, intent, holder.overlayImage));
		return convertView;
	}
}
