/*
 * Collects a review with four star ratings, a comment text and up to three pictures, then submits
 * it with RecreationCommentSubmitTask. The picture picker returns file paths into selectedPaths.
 * On publish, those paths are decoded with BitmapLoader, saved to external storage and gathered in
 * pictureFiles, and the task starts only when no score is 0. onCreate also records whether the
 * network was available, reads the intent extras, binds the rating listeners and starts a first
 * task instance. Connectivity and EventBus registrations made in onCreate are released in
 * onDestroy, and analytics page events follow onResume and onPause.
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

@ContentView(R.layout.activity_recreation_comment)
public class PackRecreationCommentActivity extends Activity {

	@ViewInject(R.id.pack_recreation_detail_name)
	private TextView recreationNameView;
	@ViewInject(R.id.pack_recreation_destination_name)
	private TextView destinationView;
	@ViewInject(R.id.play_name_textview)
	private TextView playNameView;
	@ViewInject(R.id.recreation_rating_1)
	private RatingBar flavorRating;
	@ViewInject(R.id.recreation_label_1)
	TextView labelOne;
	@ViewInject(R.id.recreation_rating_2)
	private RatingBar environmentRating;
	@ViewInject(R.id.recreation_label_2)
	TextView labelTwo;
	@ViewInject(R.id.recreation_rating_3)
	private RatingBar serviceRating;
	@ViewInject(R.id.recreation_label_3)
	TextView labelThree;
	@ViewInject(R.id.recreation_rating_4)
	private RatingBar priceRating;

	@ViewInject(R.id.et_publish_sight_maincontent)
	EditText commentInput;
	@ViewInject(R.id.gv_publish_sight)
	private GridView pictureGrid;

	String recreationName;
	String destinationEngName;
	private String playName;
	private String playNameEng;
	String sessionKey;
	String pendingText;
	String pendingTextTwo;
	String pendingTextThree;
	String recreationId;
	/**
	 * Each score starts at 0, and the publish button refuses to start the task while any of the
	 * four is still 0.
	 */
	int flavorScore;
	int environmentScore;
	int serviceScore;
	int priceScore;
	String typeCode = "4"; // 类型码

	/**
	 * Read once in onCreate; later connectivity changes reach this screen only through BooleanFlag
	 * events.
	 */
	private boolean networkAvailable;
	private NetReceiver netReceiver;
	// 无网络时显示布局
	@ViewInject(R.id.nonetwork_layout)
	private LinearLayout netErrorLayout;

	public List<String> picturePaths = new ArrayList<String>(); // 图片路径
	public List<Bitmap> pictureBitmaps = new ArrayList<Bitmap>(); // 图片

	public List<File> pictureFiles = new ArrayList<File>();
	private File savedPhotoFile;
	/**
	 * Holds the task started in onCreate; onPause here does not cancel it.
	 */
	private RecreationCommentSubmitTask publishTask;
	PlansAddResponse publishResponse;
	/**
	 * Still 0 when the onCreate task starts; the publish button sets it to 2 just before starting
	 * a new task.
	 */
	int publishStatus;
	boolean loaded;

	RecreationCommentImageAdapter photoAdapter;
	// 图片选择
	ArrayList<String> selectedPaths = new ArrayList<String>();

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		// 注册广播接收器
		IntentFilter netFilter = new IntentFilter();
		netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, netFilter);
	}

	// 返回
	@OnClick(R.id.pack_recreation_comment_back)
	public void packSceneryCommentBack(View v) {
		finish();
	}

	/**
	 * 设置无网络 界面的显示
	 */
	public void setNetErrorVisible(boolean visible) {
		if (netErrorLayout != null) {
			// A true flag hides the no-network layout and a false flag shows it.
			netErrorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			netErrorLayout
					.setOnClickListener(new CommentClickListener(this));
		}
	}

	/**
	 * On publish, only the value 1 keeps earlier picture lists; any other value clears them before
	 * adding the new selection.
	 */
	private int pictureMode = 0; // 选择照片模式

	// 点击添加照片
	@OnClick(R.id.pack_recreation_comment_pic)
	public void sceneryPhoto(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intentPictureImage = new Intent(getApplicationContext(),
					MultiImageSelectorActivity.class);
			intentPictureImage.putExtra(
					MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
			intentPictureImage.putExtra(
					MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 3);
			intentPictureImage.putExtra(
					MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
			// Request code 2 must match the check in onActivityResult.
			startActivityForResult(intentPictureImage, 2);
			// Created before the picker returns, so onActivityResult can attach it to the grid.
			photoAdapter = new RecreationCommentImageAdapter(this);
		}
	}

	// 选择照片返回的路径
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the previous selection and grid as they were.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			// The selection replaces any earlier one and is not merged with it.
			selectedPaths = data
					.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
			pictureGrid.setAdapter(photoAdapter);
		}
	}

	// 发布
	@OnClick(R.id.pack_recreation_publish)
	public void sceneryDetailsPublish(View v) {
		sessionKey = AppPreferences.getString(getApplicationContext(),
				"mSessionKey");
		if (!NetworkUtils.isFastDoubleClick()) {
			// A missing or empty session key opens LoginActivity instead of publishing.
			if("".equals(sessionKey) || sessionKey == null) {
				Intent mIntent = new Intent();
				mIntent.setClass(getApplicationContext(), LoginActivity.class);
				startActivity(mIntent);
			} else {
				if (pictureMode != 1) {
					// The index stays at 0, so each pass removes the first element until the list
					// is empty.
					for (int i = 0; i < picturePaths.size();) {
						picturePaths.remove(i);
					}

					for (int i = 0; i < pictureFiles.size();) {
						pictureFiles.remove(i);
					}
					for (int i = 0; i < pictureBitmaps.size();) {
						pictureBitmaps.remove(i);
					}
					picturePaths.addAll(selectedPaths);
				} else {
					picturePaths.addAll(selectedPaths);
				}
				// An image that throws IOException is skipped, so pictureBitmaps can be shorter
				// than picturePaths.
				for (int i = 0; i < picturePaths.size(); i++) {
					try {
						Bitmap bitmap = BitmapLoader.loadBitmap(picturePaths
								.get(i));
						pictureBitmaps.add(bitmap); // 添加图片
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
				// Files are named Pics1, Pics2, ... under LanneTo1, and these names are reused
				// on every publish.
				for (int i = 0; i < pictureBitmaps.size(); i++) {
					// 保存图片到手机
					savedPhotoFile = BitmapFileUtil.saveBitmap(
							pictureBitmaps.get(i), Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/LanneTo1", "Pics" + (i + 1));

					// Prints each saved file to standard output as it is added.
					System.out
							.println("savePhotoToSDCard=========================================" + savedPhotoFile);
					pictureFiles.add(savedPhotoFile);
				}
				// Prints each collected file path a second time after all pictures are saved.
				for (int i = 0; i < pictureFiles.size(); i++) {
					System.out.println("savePhotoToSDCardsdfdfgdgg/////////////////////////////////////" + pictureFiles.get(i).getPath());
				}
				// Checked only after the pictures are decoded and written, so that work happens
				// even when the toast blocks publishing.
				if (flavorScore == 0 || environmentScore == 0
						|| serviceScore == 0 || priceScore == 0 ) {
					ToastUtil.show(getApplicationContext(), "请点亮星星评分");
				} else {
					publishStatus = 0x2;
					new RecreationCommentSubmitTask(this).execute();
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
		StatisticsRecorder.recordEvent(this,
				"PackRecreationCommentActivity");
		// Taken before the extras are read and the first task starts.
		networkAvailable = NetworkUtils.isNetworkAvailable(this);
		loaded = true;
		readIntentExtras();
		bindRatingListeners();
		publishTask = new RecreationCommentSubmitTask(this);
		// Started after the extras and listeners are set, while publishStatus is still 0.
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
		MobclickAgent.onPageEnd("PackRecreationCommentActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackRecreationCommentActivity");
		MobclickAgent.onResume(this);
	}

	/**
	 * 绑定评星响应
	 */
	private void bindRatingListeners() {
		// Each listener is given the activity itself.
		flavorRating.setOnRatingBarChangeListener(new StarRatingListener(this));
		environmentRating.setOnRatingBarChangeListener(new ServiceRatingListener(this));
		serviceRating.setOnRatingBarChangeListener(new RecreationRating1Listener(this));
		priceRating.setOnRatingBarChangeListener(new RecreationRating2Listener(this));
		commentInput.setOnClickListener(new RecreationCommentClearListener(this));
	}

	/**
	 * 读取intent参数
	 */
	private void readIntentExtras() {
		Intent mIntent = getIntent();
		recreationName = mIntent.getStringExtra("recreation_name");
		// Writes to injected views, so it must run after ViewUtils.inject.
		recreationNameView.setText(recreationName);
		destinationEngName = mIntent.getStringExtra("packDestinationEngName");
		// The destination name is shown in parentheses, e.g. "Paris" shows as "(Paris)".
		destinationView.setText("(" + destinationEngName + ")");
		playName = mIntent.getStringExtra("mPlayName");
		playNameView.setText(playName);
		// Stored from the intent but not shown on screen.
		playNameEng = mIntent.getStringExtra("mPlayNameEng");
		recreationId = mIntent.getStringExtra("recreation_id");
	}
	/**
	 * Decodes a sampled-down copy, then stretches it to exactly reqWidth by reqHeight, so the
	 * aspect ratio is not kept.
	 */
	public Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
		float widthScale = 0.0f;
		float heightScale = 0.0f;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // 仅仅解码边缘区域
		options.inPreferredConfig = Bitmap.Config.ARGB_8888; // 选择解码格式
		// With inJustDecodeBounds set, this call only reads the image size and allocates no
		// pixels.
		BitmapFactory.decodeFile(path, options);
		int width = options.outWidth; // 原始图片宽度
		int height = options.outHeight; // 原始图片高度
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
		// A file that cannot be decoded yields null here, and the method returns null instead of
		// scaling.
		if (bitmap == null) {
			return null;
		}
		// 根据请求创建新的bitmap并返回
		return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
	}
}
