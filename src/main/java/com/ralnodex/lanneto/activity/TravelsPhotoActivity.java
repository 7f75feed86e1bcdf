/*
 * Lets the user pick photos from device image buckets and turns the picks into preliminary travel
 * entries. onCreate reads the launch action, and loadPhotos fills the grid with one bucket when
 * the action is From_Choice_File, or otherwise with all buckets after clearing the selection. The
 * selection lives in the static BitmapLoader.selectedImages list, which the grid adapter and
 * deselectItem share. next saves each selected image under external storage and reads its EXIF GPS
 * and date. It stores a TravelsPreInfo per image in PhotoCache.preInfoMap, then opens
 * TravelsMyTrackActivity.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ImageGridAdapter;
import com.ralnodex.lanneto.data.ActivityStack;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.entity.ImageBucket;
import com.ralnodex.lanneto.entity.ImageItem;
import com.ralnodex.lanneto.entity.TravelsPreInfo;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.ImageBucketHelper;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TravelsPhotoActivity extends TravelsBaseActivity {

	GridView photoGrid;
	ArrayList<ImageItem> imageItems;
	/**
	 * Static and replaced on every loadPhotos call; the photo_position extra indexes into it.
	 */
	public static List<ImageBucket> imageBuckets;
	private Button nextButton;
	// 设置返回按钮
	@Override
	public void pre(View v) {
		this.finish();

	}

	private ImageGridAdapter gridAdapter;
	private ImageBucketHelper bucketHelper;
	private String dateTime;
	private String photoDate;
	private String gpsLatitude;
	private String gpsLongitude;
	private TextView emptyView;
	/**
	 * Shared across loop iterations in next and not reset per image; they hold NaN when parsing
	 * fails.
	 */
	private float latitude;
	private float longitude;
	private File photoFile;
	private String launchAction;
	private Intent launchIntent;
	private Dialog progressDialog;
	
	//解析GPS坐标，度取整数部分
	private static float parseGpsCoordinate(String gpsString, String direction) {
		 
		float result;
		try {
		String[] parts = gpsString.split(",");
		// 度
		String[] subParts = parts[0].split("/");
		// The int cast truncates the degrees, so "315/10" gives 31 and the fractional 0.5 degree
		// is dropped; minutes and seconds keep their fractions.
		int degree = (int) (Float.parseFloat(subParts[0].trim())
				/ Float.parseFloat(subParts[1].trim()));
		// 分
		subParts = parts[1].split("/");
		float minutes = Float.parseFloat(subParts[0].trim())
				/ Float.parseFloat(subParts[1].trim());
		// 秒
		subParts = parts[2].split("/");
		float seconds = Float.parseFloat(subParts[0].trim())
				/ Float.parseFloat(subParts[1].trim());
		result = (degree + (minutes / 60.0f) + (seconds / 3600));
		if (direction.equals("S") || direction.equals("W"))
			return -result;
		else
			return result;
			} catch (RuntimeException e) {
			return Float.NaN;
			}
	}
	
	/**
	 * 加载图片列表：从文件夹选择进入时只加载该文件夹的图片，否则加载全部图片
	 */
	private void loadPhotos() {
		bucketHelper = ImageBucketHelper.getInstance();
		bucketHelper.init(getApplicationContext());
		imageItems = new ArrayList<ImageItem>();
		imageBuckets = bucketHelper.loadBuckets(false);
		if (launchAction != null
				&& "From_Choice_File".equals(launchAction)) {
			// The position must be a valid index into the buckets just loaded, or get throws.
			final int position = launchIntent.getExtras().getInt(
					"photo_position");
			List<ImageItem> templist = imageBuckets.get(position).imageList;
			imageItems.addAll(templist);
		} else {
			BitmapLoader.selectedImages.clear();
			for (int i = 0; i < imageBuckets.size(); i++) {
				List<ImageItem> templist = imageBuckets.get(i).imageList;
				imageItems.addAll(templist);
			}
		}
		nextButton.setOnClickListener(new TravelsPhotoOpenChoiceListener(this));
		gridAdapter = new ImageGridAdapter(this, imageItems,
				BitmapLoader.selectedImages);
		photoGrid.setAdapter(gridAdapter);
		emptyView = (TextView) findViewById(R.id.emptyView);
		photoGrid.setEmptyView(emptyView);
		bindAdapterListener();
	}

	/**
	 * Removes the item from the shared selection; returns true only when it was selected.
	 */
	boolean deselectItem(ImageItem item) {
		if (BitmapLoader.selectedImages.contains(item)) {
			BitmapLoader.selectedImages.remove(item);
			return true;
		}
		return false;
	}

	private void bindAdapterListener() {
		gridAdapter.setCallback(new TravelsPhotoSelectionListener(this));
	}

	// 设置点击下一步按钮
	@SuppressWarnings("deprecation")
	@Override
	public void next(View v) {
		// Does nothing while NetworkUtils.isFastDoubleClick() reports true.
		if (!NetworkUtils.isFastDoubleClick()) {

			if (BitmapLoader.selectedImages.size() > 0) {
				progressDialog = LoadingDialogUtils.showLoadingDialog(this);
				TravelsPreInfo travelsPreInfo;
				// Clearing leaves the map with only this run's entries, keyed 0..n-1.
				if (PhotoCache.preInfoMap != null) {
					PhotoCache.preInfoMap.clear();
				}
				// Each selected image is saved under <external storage>/LanneTo with its index
				// as the file name, and cached in PhotoCache under the same index, 0..n-1.
				for (int i = 0; i < BitmapLoader.selectedImages.size(); i++) {
					String path =BitmapLoader.selectedImages.get(i).getImagePath();
					travelsPreInfo = new TravelsPreInfo();
					// Reset per image so a failed save or EXIF read does not carry the previous
					// image's file, date or GPS strings.
					photoFile = null;
					photoDate = null;
					gpsLatitude = null;
					gpsLongitude = null;
					System.out.println("////////////////////////////" + path
							+ "//////////////////");
					// An IOException from saving or from ExifInterface leaves the remaining values
					// null, but the entry is still stored below.
					try {
						photoFile = BitmapFileUtil.saveBitmap(BitmapLoader.loadBitmap(path), Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/LanneTo", i + "");

						ExifInterface exifInterface = new ExifInterface(path);
						gpsLatitude = exifInterface
								.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
						String latitudeRef = exifInterface
								.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
						String longitudeRef = exifInterface
								.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
						gpsLongitude = exifInterface
								.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
						latitude = parseGpsCoordinate(gpsLatitude, latitudeRef);
						longitude = parseGpsCoordinate(gpsLongitude, longitudeRef);
						dateTime = exifInterface
								.getAttribute(ExifInterface.TAG_DATETIME);
						if (dateTime != null) {
							// The limit of 3 replaces only the date's two colons, so "YYYY:MM:DD
							// hh:mm:ss" becomes "YYYY-MM-DD hh:mm:ss".
							String[] dateSplit = dateTime.split(":", 3);
							photoDate = dateSplit[0] + "-" + dateSplit[1] + "-"
									+ dateSplit[2];
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The null checks matter because latitude and longitude are not reset per
					// image and may still hold the previous image's values. The stored form is
					// "lat,lng".
					if (gpsLatitude != null && gpsLongitude != null
							&& !Float.isNaN(latitude) && !Float.isNaN(longitude)) {
						travelsPreInfo.setLanLat(latitude + "," + longitude);
						System.out.println("////////////////////////////维度"
								+ latitude + ",经度" + longitude
								+ "//////////////////");

					}

					travelsPreInfo.setPic(photoFile);
					travelsPreInfo.setPhotoTime(photoDate);
					PhotoCache.preInfoMap.put(i, travelsPreInfo);
				}
				MobclickAgent.onEvent(this, "FootPrintViewController");

				Intent intent = new Intent(this,
						TravelsMyTrackActivity.class);
				progressDialog.dismiss();
				startActivity(intent);
				// Finishing means back from the track screen does not return here.
				finish();
			} else {
				Toast.makeText(this, "至少选择一张图片哦", Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_photo);
		StatisticsRecorder.recordEvent(this, "TravelsPhotoActivity");
		ActivityStack.activities.add(this);
		photoGrid = (GridView) findViewById(R.id.choice_photo_grid);
		nextButton = (Button) findViewById(R.id.next_button);
		launchIntent = getIntent();
		// The action decides whether loadPhotos shows one folder or every folder.
		launchAction = launchIntent.getAction();
		loadPhotos();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TravelsPhotoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TravelsPhotoActivity");
		MobclickAgent.onResume(this);
	}

}
