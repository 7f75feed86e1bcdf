/*
 * Lets a signed-in user rate a packaged scenery spot on four star bars, write a comment and attach
 * up to three photos, then hands submission to SceneryCommentSubmitTask. onCreate injects the
 * views, registers a connectivity receiver and an EventBus subscriber, fills the header from
 * intent extras, wires the rating listeners and starts one task run; onDestroy undoes both
 * registrations. Photos picked in the image selector come back to onActivityResult as paths. The
 * publish handler turns those paths into bitmaps and writes them to external storage as files. It
 * starts a second task run only when all four scores are non-zero, while BooleanFlag events from
 * EventBus toggle the bottom bar.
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

@ContentView(R.layout.activity_packscenery_comment)
public class PackSceneryCommentActivity extends Activity {
	@ViewInject(R.id.packScenery_comment_bottom)
	private LinearLayout bottomBar;
	@ViewInject(R.id.sceneryTitleView)
	TextView sceneryTitleView;
	@ViewInject(R.id.destinationView)
	TextView destinationView;
	@ViewInject(R.id.countryView)
	TextView countryView;
	@ViewInject(R.id.sceneryName_View)
	private TextView sceneryNameView;
	@ViewInject(R.id.destinationEng_View)
	private TextView destinationEngView;
	@ViewInject(R.id.spotName_View)
	private TextView spotNameView;
	@ViewInject(R.id.spotNameEng_View)
	private TextView spotNameEngView;
	@ViewInject(R.id.sceneryCommentEdit)
	EditText commentEditText;
	@ViewInject(R.id.scenery_rating1)
	private RatingBar ratingOne;
	@ViewInject(R.id.scenery_rating2)
	private RatingBar ratingTwo;
	@ViewInject(R.id.scenery_rating3)
	private RatingBar ratingThree;
	@ViewInject(R.id.scenery_rating4)
	private RatingBar ratingFour;
	@ViewInject(R.id.sceneryPhoto_gridview)
	private GridView photoGridView;
	String sceneryName;
	String destinationEngName;
	private String spotName;
	private String spotNameEng;
	String recreationId;
	String sessionKey;
	String statusDefault = "1";
	String unusedTextA;
	String unusedTextB;
	String unusedTextC;
	/**
	 * Scores for the four bars; the publish handler treats 0 as not yet rated and refuses to
	 * submit until all four are non-zero.
	 */
	int scoreOne;
	int scoreTwo;
	int scoreThree;
	int scoreFour;
	/**
	 * Stays 0 for the task run started in onCreate and is set to 2 just before the publish handler
	 * starts its own run.
	 */
	int submitState;
	boolean initialized;
	/**
	 * Paths returned by the image selector; onActivityResult replaces the whole list rather than
	 * adding to it, so a new pick drops the earlier one.
	 */
	ArrayList<String> selectedPhotoPaths = new ArrayList<String>();
	SceneryCommentImageAdapter photoAdapter;
	private NetReceiver networkReceiver;
	private boolean isNetworkReady;
	private SceneryCommentSubmitTask commentTask;
	/**
	 * In the default upload mode the publish handler clears photoPaths, thumbnails and photoFiles
	 * together and then fills them in that order, so entry i in each refers to the same picked
	 * photo.
	 */
	public List<String> photoPaths = new ArrayList<String>();
	public List<Bitmap> thumbnails = new ArrayList<Bitmap>();
	public List<File> photoFiles = new ArrayList<File>();
	PlansAddResponse planResponse;
	private File savedPhotoFile;
	/**
	 * Only the value 1 changes the publish flow: it skips the clearing, loading, saving and
	 * submitting and just appends the selected paths; it starts at 0.
	 */
	private int uploadMode = 0;

	/**
	 * The receiver registered here must be unregistered in onDestroy, or the platform reports it
	 * as leaked when the activity goes away.
	 */
	private void registerNetworkReceiver() {
		networkReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, intentFilter);
	}

	/**
	 * Each rating listener and the comment box listener is handed this activity; the bars and edit
	 * text must already be injected, so this runs after ViewUtils.inject.
	 */
	private void bindRatingListeners() {
		ratingOne.setOnRatingBarChangeListener(new SceneryRating1Listener(this));
		ratingTwo.setOnRatingBarChangeListener(new SceneryRating2Listener(this));
		ratingThree.setOnRatingBarChangeListener(new SceneryRating3Listener(this));
		ratingFour.setOnRatingBarChangeListener(new SceneryRating4Listener(this));

		commentEditText.setOnClickListener(new SceneryCommentClearListener(this));
	}

	/**
	 * A missing extra comes back as null, and the bracketed English names then read "(null)"
	 * through string concatenation; recreationId is only stored, not shown.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		sceneryName = intent.getStringExtra("scenery_name");
		sceneryNameView.setText(sceneryName);
		destinationEngName = intent.getStringExtra("packDestinationEngName");
		destinationEngView.setText("(" + destinationEngName + ")");
		spotName = intent.getStringExtra("mSpotName");
		spotNameView.setText(spotName);
		spotNameEng = intent.getStringExtra("mSpotNameEng");
		spotNameEngView.setText("(" + spotNameEng + ")");
		recreationId = intent.getStringExtra("recreation_id");
	}

	// Decodes the image downsampled by the larger side ratio, then scales it to the exact size.
	public Bitmap decodeScaledBitmap(String imagePath, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(imagePath, options);
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;
		float widthRatio = 0f;
		float heightRatio = 0f;
		// Ratios stay 0 when the image already fits, and the decoder treats an inSampleSize below
		// 1 as 1, so a small image is decoded at full size. Example: 1600x1200 into 400x300 gives
		// ratios 4 and 4, sample size 4, a 400x300 decode.
		if (imageWidth > maxWidth || imageHeight > maxHeight) {
			widthRatio = (float) imageWidth / (float) maxWidth;
			heightRatio = (float) imageHeight / (float) maxHeight;
		}
		options.inJustDecodeBounds = false;
		// The cast truncates: 1000x500 into 400x300 gives ratios 2.5 and 1.67, sample size 2, a
		// 500x250 decode that createScaledBitmap stretches to 400x300, so the aspect ratio is not
		// kept.
		options.inSampleSize = (int) Math.max(widthRatio, heightRatio);
		Bitmap toReurn = BitmapFactory.decodeFile(imagePath, options);
		WeakReference<Bitmap> reference = new WeakReference<Bitmap>(toReurn);
		Bitmap scaledBitmap = reference.get();
		return Bitmap.createScaledBitmap(scaledBitmap, maxWidth, maxHeight, true);
	}

	/**
	 * Hides the bar while the flag is true and shows it otherwise; a fresh button listener is
	 * attached on every call.
	 */
	public void setBottomBarVisible(boolean isFocused) {
		if (bottomBar != null) {
			bottomBar.setVisibility(isFocused ? View.GONE : View.VISIBLE);
			bottomBar.setOnClickListener(new SceneryCommentButtonListener(this));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 matches the selector launched by sceneryPhoto, which also built
		// photoAdapter, so an adapter exists before the grid is rebound; a cancelled pick leaves
		// the earlier selection in place.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				selectedPhotoPaths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
				photoGridView.setAdapter(photoAdapter);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		registerNetworkReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "PackSceneryCommentActivity");
		isNetworkReady = NetworkUtils.isNetworkAvailable(getApplicationContext());
		initialized = true;
		readIntentExtras();
		bindRatingListeners();
		// This first run sees submitState still 0; it is the run held in commentTask and cancelled
		// in onPause.
		commentTask = new SceneryCommentSubmitTask(this);
		commentTask.execute();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers each posted BooleanFlag here on the main thread while the activity is
	 * registered, between onCreate and onDestroy.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setBottomBarVisible(flag.getEnabled());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the run started in onCreate is held, so a submission started from the publish
		// button is not cancelled here.
		if (commentTask != null) {
			commentTask.cancel(true);
		}
		MobclickAgent.onPageEnd("PackSceneryCommentActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackSceneryCommentActivity");
		MobclickAgent.onResume(this);
	}

	@OnClick(R.id.scenery_commentBack)
	public void packSceneryCommentBack(View v) {
		finish();
	};

	@OnClick(R.id.sceneryPublishBtn)
	public void sceneryDetailsPublish(View v) {
		// Re-read on every tap so a login made in LoginActivity counts on return; a null or empty
		// key opens the login screen instead of publishing.
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");

		if (!NetworkUtils.isFastDoubleClick()) {
			if (!"".equals(sessionKey) && sessionKey != null) {
				if (uploadMode != 1) {
					// Clearing first keeps repeated taps from piling up entries and keeps the
					// three lists index-aligned.
					photoPaths.clear();
					photoFiles.clear();

					thumbnails.clear();

					photoPaths.addAll(selectedPhotoPaths);

					for (int i = 0; i < photoPaths.size(); i++) {
						Bitmap bitmap;
						// One unreadable photo aborts the whole publish with a toast asking to
						// pick again; nothing has been written to storage yet at that point.
						try {
							bitmap = BitmapLoader.loadBitmap(photoPaths.get(i));
							thumbnails.add(bitmap);
						} catch (IOException e) {
							e.printStackTrace();
							ToastUtil.show(getApplicationContext(), "图片读取失败，请重新选择");
							return;
						}
					}

					// Files are written before the rating check below, so a tap with a missing
					// score still writes them.
					for (int i = 0; i < thumbnails.size(); i++) {
						// Names follow the thumbnail index, not the source path. Three loaded
						// photos become Picss1, Picss2 and Picss3 under LanneTo1 on external
						// storage.
						savedPhotoFile = BitmapFileUtil.saveBitmap(thumbnails.get(i), Environment.getExternalStorageDirectory()
								.getAbsolutePath() + "/LanneTo1", "Picss" + (i + 1));
						photoFiles.add(savedPhotoFile);
					}

					// Submit only once every rating bar has a score
					if (scoreFour != 0 && scoreOne != 0 && scoreTwo != 0 && scoreThree != 0) {
						submitState = 2;
						new SceneryCommentSubmitTask(this).execute();
					} else {
						ToastUtil.show(getApplicationContext(), "请点亮星星评分");
					}
				}else{
					// Upload mode 1 appends the selected paths to whatever photoPaths already
					// holds and produces no bitmap, file or submission.
					photoPaths.addAll(selectedPhotoPaths);
				}
			} else {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), LoginActivity.class);
				startActivity(intent);
			}
		}
	}

	@OnClick(R.id.sceneryPhoto)
	public void sceneryPhoto(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// Opens the selector with a camera entry, multi-select and a limit of three images;
			// the result returns to onActivityResult under request code 2.
			Intent intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 3);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
			startActivityForResult(intent, 2);

			// A new adapter is built on each open and bound to the grid only once a pick is
			// returned.
			photoAdapter = new SceneryCommentImageAdapter(PackSceneryCommentActivity.this);
		}
	}
}
