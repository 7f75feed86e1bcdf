/*
 * Lets a signed-in user rate a stay on five star bars, write a comment and attach up to three
 * photos, then hands submission to StayCommentTask. Setup and teardown follow the same order as
 * the scenery comment screen: views injected, connectivity receiver and EventBus registered in
 * onCreate and released in onDestroy, header filled from intent extras, one task run started.
 * Picked photo paths arrive in onActivityResult. The publish handler decodes each one to a bitmap
 * near screen size and writes it to external storage. It starts a second task run only when all
 * five scores are non-zero.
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@ContentView(R.layout.activity_staycomment_layout)
public class PackStayCommentActivity extends Activity {
	@ViewInject(R.id.bottom_bar_0007)
	private LinearLayout bottomBar;
	@ViewInject(R.id.stayNameView)
	private TextView stayNameView;
	@ViewInject(R.id.desinationView)
	private TextView destinationView;
	@ViewInject(R.id.hotelNameView)
	private TextView hotelNameView;
	@ViewInject(R.id.hotelNameEngView)
	private TextView hotelNameEngView;
	@ViewInject(R.id.destination_eng_view_0093)
	TextView destinationEngView;
	@ViewInject(R.id.Stay_rating1)
	private RatingBar ratingOne;
	@ViewInject(R.id.spotNameEng_TextView)
	TextView spotNameEngDisplay;
	@ViewInject(R.id.spot_name_view_0096)
	TextView spotNameView;
	@ViewInject(R.id.spot_name_eng_view_0098)
	TextView spotNameEngView;
	@ViewInject(R.id.Stay_rating2)
	private RatingBar ratingTwo;
	@ViewInject(R.id.Stay_rating3)
	private RatingBar ratingThree;
	@ViewInject(R.id.Stay_rating4)
	private RatingBar ratingFour;
	@ViewInject(R.id.Stay_rating5)
	private RatingBar ratingFive;
	@ViewInject(R.id.extra_text_view_0091)
	TextView extraTextView;
	@ViewInject(R.id.stayCommentEdit)
	EditText commentEditText;
	@ViewInject(R.id.stayPhoto_gridview)
	private GridView photoGridView;
	/**
	 * Scores for the five bars; 0 means not yet rated and blocks publishing.
	 */
	int scoreOne;
	int scoreTwo;
	int scoreThree;
	int scoreFour;
	int scoreFive;
	
	private boolean isNetworkReady;
	
	private File savedPhotoFile;

	PlansAddResponse planResponse;
	String stayId;
	String stayName;
	String destinationEngName;

	String sessionKey;
	
	boolean initialized;
	private StayCommentTask commentTask;
	String unusedTextA;
	String unusedTextB;
	String unusedTextC;
	String unusedTextD;
	private String hotelName;
	private String hotelNameEng;
	/**
	 * Set to 2 just before the publish handler starts its task run; the run from onCreate sees 0.
	 */
	int submitState;
	/**
	 * Paths returned by the image selector; onActivityResult replaces the list, so a new pick
	 * drops the earlier one.
	 */
	ArrayList<String> selectedPhotoPaths = new ArrayList<String>();
	StayPicAdapter photoAdapter;
	private NetReceiver networkReceiver;
	/**
	 * In the default upload mode these three lists are cleared together at each publish and filled
	 * in order, so entry i in each refers to the same photo.
	 */
	public List<String> photoPaths = new ArrayList<String>();
	public List<Bitmap> thumbnails = new ArrayList<Bitmap>();
	public List<File> photoFiles = new ArrayList<File>();
	
	/**
	 * With the value 1, publish appends the selection to photoPaths without clearing, so earlier
	 * paths are decoded and saved again; it starts at 0.
	 */
	private int uploadMode = 0;

	private void registerNetworkReceiver() {
		networkReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, intentFilter);
	}

	private void bindRatingListeners() {
		ratingOne.setOnRatingBarChangeListener(new StayRating1Listener(this));
		ratingTwo.setOnRatingBarChangeListener(new StayRating2Listener(this));
		ratingThree.setOnRatingBarChangeListener(new StayRating3Listener(this));
		ratingFour.setOnRatingBarChangeListener(new StayRating4Listener(this));
		ratingFive.setOnRatingBarChangeListener(new StayRating5Listener(this));
		commentEditText.setOnClickListener(new StayCommentClearListener(this));
	}

	/**
	 * destinationView shows the English destination name without brackets, while the English hotel
	 * name is bracketed and reads "(null)" if its extra is missing; stayId is only stored.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		stayId = intent.getStringExtra("stayid");
		stayName = intent.getStringExtra("stay_name");
		stayNameView.setText(stayName);
		destinationEngName = intent.getStringExtra("packDestinationEngName");
		destinationView.setText(destinationEngName);
		hotelName = intent.getStringExtra("stay_HotelName");
		hotelNameView.setText(hotelName);
		hotelNameEng = intent.getStringExtra("stay_HotelNameEng");
		hotelNameEngView.setText("(" + hotelNameEng + ")");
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
		// Example: 2000x1000 into 500x500 gives ratios 4 and 2, sample size 4, a 500x250 decode
		// stretched to 500x500. An image that already fits keeps sample size 0, which the decoder
		// treats as 1.
		if (imageWidth > maxWidth || imageHeight > maxHeight) {
			widthRatio = (float) imageWidth / (float) maxWidth;
			heightRatio = (float) imageHeight / (float) maxHeight;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = (int) Math.max(widthRatio, heightRatio);
		Bitmap toReurn = BitmapFactory.decodeFile(imagePath, options);
		WeakReference<Bitmap> reference = new WeakReference<Bitmap>(toReurn);
		Bitmap scaledBitmap = reference.get();
		return Bitmap.createScaledBitmap(scaledBitmap, maxWidth, maxHeight, true);
	}

	/**
	 * Hides the bar while the flag is true and shows it otherwise, attaching a fresh button
	 * listener each call.
	 */
	public void setBottomBarVisible(boolean isFocused) {
		if (bottomBar != null) {
			bottomBar.setVisibility(isFocused ? View.GONE : View.VISIBLE);
			bottomBar.setOnClickListener(new StayCommentButtonListener(this));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 matches the selector opened by stayPicture, which also built photoAdapter
		// before the result can arrive; a cancelled pick keeps the earlier selection.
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
		StatisticsRecorder.recordEvent(this, "PackStayCommentActivity");
		isNetworkReady = NetworkUtils.isNetworkAvailable(getApplicationContext());
		initialized = true;
		readIntentExtras();
		bindRatingListeners();
		// This run is the one held in commentTask and cancelled in onPause; runs started from
		// publish are not held.
		commentTask = new StayCommentTask(this);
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
	 * registered.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setBottomBarVisible(flag.getEnabled());
	}

	@Override
	public void onPause() {
		super.onPause();
		if (commentTask != null) {
			commentTask.cancel(true);
		}
		MobclickAgent.onPageEnd("PackStayCommentActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PackStayCommentActivity");
		MobclickAgent.onResume(this);
	}

	@OnClick(R.id.stay_commentBack)
	public void packStayCommentBack(View v) {
		finish();
	};

	@OnClick(R.id.stayPublishBtn)
	public void stayDetailsPublish(View v) {
		// Re-read on each tap so a login made in LoginActivity counts on return; a null or empty
		// key opens the login screen.
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");

		if (!NetworkUtils.isFastDoubleClick()) {

			if (!"".equals(sessionKey) && sessionKey != null) {
				if(uploadMode != 1){
					// Clearing first keeps repeated taps from piling up entries and keeps the
					// three lists index-aligned.
					photoPaths.clear();
					photoFiles.clear();
	
					thumbnails.clear();
					
					photoPaths.addAll(selectedPhotoPaths);
				}else{
					photoPaths.addAll(selectedPhotoPaths);
				}

				// Unlike the scenery screen, every path is decoded here in both upload modes, and
				// a failed decode does not stop the loop or the publish.
				for (int i = 0; i < photoPaths.size(); i++) {
					// Decoded downsampled by powers of two to about the screen size. decodeFile
					// returns null for a file it cannot read, and that null is still added, so
					// thumbnails stays index-aligned with photoPaths.
					BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
					decodeOptions.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(photoPaths.get(i), decodeOptions);
					int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
							getResources().getDisplayMetrics().heightPixels);
					decodeOptions.inSampleSize = 1;
					// Example: a 4000x3000 photo on a 1080x1920 screen gives maxSide 1920; 4000 is
					// over it, 2000 still is, 1000 is not, so inSampleSize ends at 4 and the
					// bitmap is 1000x750.
					while (Math.max(decodeOptions.outWidth, decodeOptions.outHeight) / decodeOptions.inSampleSize > maxSide) {
						decodeOptions.inSampleSize *= 2;
					}
					decodeOptions.inJustDecodeBounds = false;
					Bitmap bitmap = BitmapFactory.decodeFile(photoPaths.get(i), decodeOptions);
					thumbnails.add(bitmap);
				}

				// Files are written before the rating check below, so a tap with a missing score
				// still writes them.
				for (int i = 0; i < thumbnails.size(); i++) {
					// Names follow the index: three photos become Pics1, Pics2 and Pics3 under
					// LanneTo1. The scenery screen uses the prefix Picss in the same folder, so
					// the names do not overlap.
					savedPhotoFile = BitmapFileUtil.saveBitmap(thumbnails.get(i), Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/LanneTo1", "Pics" + (i + 1));
					System.out.println("savePhotoToSDCard=========================================" + savedPhotoFile);
					photoFiles.add(savedPhotoFile);
				}

				// Prints the path of every saved file to standard output.
				for(int i = 0;i<photoFiles.size();i++){
					System.out.println("savePhotoToSDCardsdfdfgdgg/////////////////////////////////////"+photoFiles.get(i).getPath());
				}
				
				// Submit only once every rating bar has a score
				if (scoreOne != 0 && scoreTwo != 0 && scoreThree != 0 && scoreFour != 0 && scoreFive != 0) {
					submitState = 2;
					new StayCommentTask(this).execute();
				} else {
					ToastUtil.show(getApplicationContext(), "请点亮星星评分");
				}
			} else {
				// Reached only when no session key is stored; the comment and picked photos stay
				// in this activity underneath the login screen.
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), LoginActivity.class);
				startActivity(intent);
			}

		}
	}

	@OnClick(R.id.stayPhoto)
	public void stayPicture(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// Opens the selector with a camera entry, multi-select and a limit of three images;
			// the result returns under request code 2.
			Intent intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 3);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
			startActivityForResult(intent, 2);

			// A new adapter is built on each open and bound to the grid only once a pick is
			// returned.
			photoAdapter = new StayPicAdapter(PackStayCommentActivity.this);
		}
	}
}
