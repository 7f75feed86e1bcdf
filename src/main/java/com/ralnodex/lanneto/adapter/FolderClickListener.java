/*
 * Opens the picked album: on click it builds a new intent for the action From_Choice_File, passes
 * the bucket's name as folderName and its index as photo_position, starts it through the adapter's
 * context, then makes the row's overlay image visible.
 */
package com.ralnodex.lanneto.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.activity.TravelsPhotoActivity;

class FolderClickListener implements View.OnClickListener {
	
	private Intent intent;
	private int position;
	private ImageView imageView;
	final FolderAdapter adapter;
	
	public FolderClickListener(FolderAdapter adapter, int position, Intent intent, ImageView imageView) {
		this.adapter=adapter;
		this.position = position;
		this.intent = intent;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("From_Choice_File");
		intent.putExtra("folderName", TravelsPhotoActivity.imageBuckets.get(position).bucketName);
		intent.putExtra("photo_position", position);
		adapter.context.startActivity(intent);
		imageView.setVisibility(View.VISIBLE);
	}
}
