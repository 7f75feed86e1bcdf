/*
 * Collects a review with four star ratings, a comment text and up to two pictures, then submits it
 * with PackCookingCommentTask. The picture picker returns file paths into selectedPaths. On
 * publish, those paths are decoded with BitmapLoader and written to external storage, and the
 * saved files are collected in pictureFiles. The task is started only when all four scores are
 * non-zero. A separate task instance is started in onCreate and cancelled in onPause. Connectivity
 * and EventBus registrations made in onCreate are released in onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanneto.http.rq.PlansAddResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@ContentView(R.layout.activity_pack_cooking_comment)
public class PackCookingCommentActivity extends Activity {

	@ViewInject(R.id.pack_cooking_detail_engname)
	private TextView cookingNameView;
	@ViewInject(R.id.pack_destination_name_two)
	private TextView destinationView;
	@ViewInject(R.id.rating_1)
	private RatingBar flavorRating;
	@ViewInject(R.id.label_1)
	TextView labelFlavor;
	@ViewInject(R.id.rating_2)
	private RatingBar environmentRating;
	@ViewInject(R.id.label_2)
	TextView labelEnvironment;
	@ViewInject(R.id.rating_3)
	private RatingBar serviceRating;
	@ViewInject(R.id.label_3)
	TextView labelService;
	@ViewInject(R.id.rating_4)
	private RatingBar priceRating;

	@ViewInject(R.id.et_publish_cooking_maincontent)
	EditText commentInput;
	@ViewInject(R.id.gv_pack_cooking_comment_pic)
	private GridView pictureGrid;
	String cookingName;
	String destinationEngName;
	String pendingText;
	String pendingTextTwo;
	String pendingTextThree;
	/**
	 * Each score starts at 0, and publishing shows a toast instead of starting the task while any
	 * of the four is still 0.
	 */
	int flavorScore;
	int environmentScore;

	int serviceScore;
	int priceScore;

	String cookingId;// 餐饮ID
	String sessionKey; // 用户信息
	PlansAddResponse publishResponse;
	/**
	 * Holds only the task started in onCreate, so onPause can cancel it; the task started by the
	 * publish button is not stored.
	 */
	private PackCookingCommentTask publishTask;

	/**
	 * Still 0 when the onCreate task starts; the publish button sets it to 2 just before starting
	 * its own task.
	 */
	int publishStatus;

	boolean initialized;
	private NetReceiver netReceiver;
	// 无网络时显示布局
	@ViewInject(R.id.nonetwork_layout)
	private LinearLayout netErrorLayout;

	/**
	 * Replaced as a whole by each picker result in onActivityResult, not appended to.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();

	public List<String> picturePaths = new ArrayList<String>(); // 图片路径
	public List<Bitmap> pictureBitmaps = new ArrayList<Bitmap>(); // 图片

	public List<File> pictureFiles = new ArrayList<File>();
	private File savedPhotoFile;

	ApplyAdapter photoAdapter;
	
	/**
	 * Decodes a sampled-down copy of the file, then stretches it to exactly reqWidth by reqHeight,
	 * so the original aspect ratio is not kept.
	 */
	public Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
		float widthScale = 0.0f;
		float heightScale = 0.0f;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // 仅仅解码边缘区域
		options.inPreferredConfig = Bitmap.Config.ARGB_8888; // 选择解码格式
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
		// no pixels.
		BitmapFactory.decodeFile(path, options);
		int width = options.outWidth;
		int height = options.outHeight;
		if (width > reqWidth || height > reqHeight) {
			widthScale = (float) width / reqWidth;
			heightScale = (float) height / reqHeight;
		}
		// 设置采样率
		options.inSampleSize = (int) Math.max(widthScale, heightScale);
		options.inJustDecodeBounds = false; // 不再仅仅解码边缘区域
		Bitmap decoded = BitmapFactory.decodeFile(path, options);
		WeakReference<Bitmap> weak = new WeakReference<Bitmap>(decoded);
		Bitmap bitmap = decoded;
		return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
	}

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		// 注册广播接收器
		IntentFilter netFilter = new IntentFilter();
		netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, netFilter);
	}

	// 返回
	@OnClick(R.id.pack_cooking_comment_back)
	public void packCookingtCommentBack(View v) {
		finish();
	}

	/**
	 * 设置无网络 界面的显示
	 */
	public void setNetErrorVisible(boolean visible) {
		if (netErrorLayout != null) {
			netErrorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			netErrorLayout
					.setOnClickListener(new PackCookingHideKeyboardClick(this));
		}
	}

	/**
	 * On publish, only the value 1 keeps the earlier picture lists; any other value clears them
	 * first.
	 */
	private int pictureMode = 0;

	// 点击添加照片
	@OnClick(R.id.pack_dest_comment_pic)
	public void cookingPicture(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intentPictureImage = new Intent(getApplicationContext(),
					MultiImageSelectorActivity.class);
			intentPictureImage.putExtra(
					MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
			intentPictureImage.putExtra(
					MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 2);
			intentPictureImage.putExtra(
					MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
			// Request code 2 must match the check in onActivityResult, or the picked paths are
			// never read.
			startActivityForResult(intentPictureImage, 2);

			// Created here so onActivityResult has an adapter to attach when the picker returns.
			photoAdapter = new ApplyAdapter(this);
		}
	}

	// 选择照片返回的路径
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick is ignored, which leaves the previous selection and grid unchanged.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			selectedPaths = data
					.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
			pictureGrid.setAdapter(photoAdapter);
		}
	}

	// 发布
	@OnClick(R.id.pack_destination_motify)
	public void cookingDetailsPublish(View v) {
		sessionKey = AppPreferences.getString(getApplicationContext(),
				"mSessionKey");
		if (!NetworkUtils.isFastDoubleClick()) {

			// A missing or empty session key opens LoginActivity instead of publishing.
			if ("".equals(sessionKey) || sessionKey == null) {
				Intent mIntent = new Intent();
				mIntent.setClass(getApplicationContext(), LoginActivity.class);
				startActivity(mIntent);
			} else {
				if (pictureMode != 1) {
					// The index never advances, so each pass removes element 0 until the list is
					// empty; a list of three entries takes three passes.
					for (int i = 0; i < picturePaths.size();) {
						picturePaths.remove(i);
					}

					for (int i = 0; i < pictureFiles.size();) {
						pictureFiles.remove(i);
					}
					for (int i = 0; i < pictureBitmaps.size();) {
						pictureBitmaps.remove(i);
					}
					// After this branch, picturePaths holds exactly the latest picker result.
					picturePaths.addAll(selectedPaths);
				} else {
					picturePaths.addAll(selectedPaths);
				}
				// The bitmap list may end up shorter than the path list, because an image that
				// throws IOException adds nothing.
				for (int i = 0; i < picturePaths.size(); i++) {
					// Scaled down as the other review screens load them; an image that fails to
					// load is skipped.
					try {
						Bitmap bitmap = BitmapLoader.loadBitmap(picturePaths
								.get(i));
						pictureBitmaps.add(bitmap); // 添加图片
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Files are named Pics1, Pics2, ... under LanneTo1 on external storage, so each
				// publish reuses the same names.
				for (int i = 0; i < pictureBitmaps.size(); i++) {
					// 保存图片到手机
					savedPhotoFile = BitmapFileUtil.saveBitmap(
							pictureBitmaps.get(i), Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/LanneTo1", "Pics"+(i+1));
					// Saved files are added in bitmap order, so pictureFiles lines up with
					// pictureBitmaps.
					pictureFiles.add(savedPhotoFile);
				}
				// The score check comes after the pictures are decoded and saved, so that work is
				// done even when the toast blocks publishing.
				if (flavorScore == 0 || environmentScore == 0
						|| serviceScore == 0 || priceScore == 0) {
					ToastUtil.show(getApplicationContext(), "请点亮星星评分");
				} else {
					publishStatus = 0x2;
					new PackCookingCommentTask(this).execute();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "PackCookingCommentActivity");
		initialized = true;
		readIntentExtras();
		bindRatingListeners();
		// Started once the extras and rating listeners are ready, while publishStatus is still 0.
		publishTask = new PackCookingCommentTask(this);
		publishTask.execute();
	}

	@Override
	protected void onDestroy() {
		// 取消广播
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus 接收事件处理器
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setNetErrorVisible(flag.getEnabled());
	}

	@Override
	public void onPause() {
		super.onPause();
		if (publishTask != null) {
			// Cancels only the task started in onCreate; a task started from the publish button
			// keeps running.
			publishTask.cancel(true);
		}
		MobclickAgent.onPageEnd("PackCookingCommentActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackCookingCommentActivity");
		MobclickAgent.onResume(this);
	}

	/**
	 * 绑定评星响应
	 */
	private void bindRatingListeners() {
		// Each listener is given the activity itself rather than the bar it watches.
		flavorRating.setOnRatingBarChangeListener(new PackCookingRatingListener2(this));
		environmentRating.setOnRatingBarChangeListener(new RatingChangeListener2(this));
		serviceRating.setOnRatingBarChangeListener(new RatingChangeListener(this));
		priceRating.setOnRatingBarChangeListener(new PackCookingRatingListener(this));
		// The comment box gets its own click listener, built with this activity.
		commentInput.setOnClickListener(new ClearTextClickListener(this));
	}

	/**
	 * 读取intent参数
	 */
	private void readIntentExtras() {
		Intent mIntent = getIntent();
		cookingName = mIntent.getStringExtra("cooking_name");
		// Writes to injected views, so it must run after ViewUtils.inject.
		cookingNameView.setText(cookingName);
		destinationEngName = mIntent.getStringExtra("packDestinationEngName");
		destinationView.setText(destinationEngName);
		cookingId = mIntent.getStringExtra("cooking_id");
	}
}
