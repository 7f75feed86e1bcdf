package com.ralnodex.lanneto.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows one picture full screen, grown from its thumbnail (extras "image" url, "width", "height",
 * "locationX", "locationY" of the thumbnail); Back shrinks it to the thumbnail and then closes.
 */
public class SpaceImageDetailActivity extends Activity {

	private SmoothImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		imageView = new SmoothImageView(this, null);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOriginalInfo(intent.getIntExtra("width", 0), intent.getIntExtra("height", 0),
				intent.getIntExtra("locationX", 0), intent.getIntExtra("locationY", 0));
		imageView.setOnStateChangeListener(new FinishOnStateListener(this));
		setContentView(imageView);
		ImageLoader.getInstance().displayImage(intent.getStringExtra("image"), imageView);
		imageView.transformIn();
	}

	@Override
	public void onBackPressed() {
		imageView.transformOut();
	}
}
