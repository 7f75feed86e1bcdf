/*
 * Collects a review of a destination: five star ratings, free text and up to three photos, sent
 * with CommentSubmitTask. onCreate reads the destination id, names and typeId from the Intent,
 * runs the task once, then attaches one listener to each rating bar and to the text box. Photos
 * chosen in the multi-image selector return as paths in selectedPaths. On publish, each photo is
 * decoded and written to a file under external storage, and the task runs again with submitType
 * set to 2. If no session key is stored, publishing opens the login screen instead.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanneto.http.rq.PlansAddResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@ContentView(R.layout.pack_activity_destinations_comment)
public class PackTravelsDestinationsCommentActivity extends Activity {

	@ViewInject(R.id.pack_destinations_name_tv)
	private TextView nameText;

	@ViewInject(R.id.pack_destinations_en_name_tv)
	private TextView engNameText;

	@ViewInject(R.id.pack_rbar_one)
	private RatingBar ratingBarOne;
	
	@ViewInject(R.id.pack_tv_one)
	TextView ratingLabelOne;

	@ViewInject(R.id.pack_rbar_two)
	private RatingBar ratingBarTwo;
	
	@ViewInject(R.id.pack_tv_two)
	TextView ratingLabelTwo;

	@ViewInject(R.id.pack_rbar_three)
	private RatingBar ratingBarThree;
	
	@ViewInject(R.id.pack_tv_three)
	TextView ratingLabelThree;

	@ViewInject(R.id.pack_rbar_four)
	private RatingBar ratingBarFour;
	
	@ViewInject(R.id.pack_tv_four)
	TextView ratingLabelFour;

	@ViewInject(R.id.pack_rbar_five)
	private RatingBar ratingBarFive;

	@ViewInject(R.id.pack_comment_edit)
	EditText commentEdit;

	@ViewInject(R.id.pack_picture_grid_view)
	private GridView pictureGrid;

	boolean canSubmit;

	ImageGridAdapter pictureAdapter;
	String destinationId;
	private String typeId;
	PlansAddResponse addResponse;
	private File tempFile;
	Boolean hasSubmitted;
	private boolean networkAvailable;

	/**
	 * These five scores must all be non-zero when publishing; any 0 blocks the submission.
	 */
	int serviceRating;
	int foodRating;
	int serviceScore;
	int foodScore;
	int priceScore;
	String sessionKey;
	int submitType;
	/**
	 * Replaced wholesale by each picker result; publish copies it into selectedPathList.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();
	public List<String> selectedPathList = new ArrayList<String>();
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<File> imageFiles = new ArrayList<File>();
	private int submitMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(
			this, "PackTravelsDestinationsCommentActivity");
		// Checked only here; the publish step sends only if the network was up when the screen
		// opened.
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!networkAvailable) {
			ToastUtil.show(getApplicationContext(), "请检查你的网络~~");
		}
		canSubmit = true;
		initViews();
		loadData();
		initListeners();
	}

	private void loadData() {
		// On this first run submitType still holds its default of 0; publish sets it to 2 before
		// its own run.
		CommentSubmitTask task = new CommentSubmitTask(this);
		task.execute();
	}

	private void initListeners() {
		setRatingListeners();
	}

	private void setRatingListeners() {
		// Each bar gets its own listener, built with this activity so it can write back to it.
		ratingBarOne.setOnRatingBarChangeListener(new TasteRatingListener(this));
		ratingBarTwo.setOnRatingBarChangeListener(new ServiceRatingListener2(
				this));
		ratingBarThree.setOnRatingBarChangeListener(new EnvironmentRatingListener(
				this));
		ratingBarFour.setOnRatingBarChangeListener(new PriceRatingListener(this));
		ratingBarFive
				.setOnRatingBarChangeListener(new OverallRatingListener(this));
		commentEdit.setOnClickListener(new CommentClearClickListener(this));
	}

	private void initViews() {
		Intent intent = this.getIntent();
		destinationId = intent.getStringExtra("id");
		String destName_intent = intent.getStringExtra("packDestinationName");
		nameText.setText(destName_intent);
		String destEngName_intent = intent.getStringExtra("packDestinationEngName");
		// If the extra is missing, string concatenation shows "(null)".
		engNameText.setText("(" + destEngName_intent + ")");
		typeId = intent.getStringExtra("typeId");

	}

	/**
	 * Decodes an image file to exactly dstWidth by dstHeight. A bounds-only pass reads the size, a
	 * second pass decodes with a whole-number sample size, and the result is then scaled to the
	 * target size. Returns null when the file cannot be decoded.
	 */
	public Bitmap decodeSampledBitmap(String pathName, int dstWidth,
			int dstHeight) {
		float widthRatio = 0.0F;
		float heightRatio = 0.0F;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeFile(pathName, options);
		int width = options.outWidth;
		int height = options.outHeight;

		// only downsample when the source exceeds the target size
		if (width > dstWidth || height > dstHeight) {
			widthRatio = (float) width / dstWidth;
			heightRatio = (float) height / dstHeight;
		}

		options.inJustDecodeBounds = false;

		// Example: a 3000x2000 file into 800x600 gives ratios 3.75 and 3.33, and the cast of 3.75
		// yields a sample size of 3. A file smaller than the target leaves both ratios at 0, which
		// the decoder treats as 1.
		options.inSampleSize = (int) Math.max(widthRatio, heightRatio);
		Bitmap decoded = BitmapFactory.decodeFile(pathName, options);
		WeakReference<Bitmap> wr = new WeakReference<Bitmap>(decoded);
		if (decoded == null) {
			return null;
		}
		// Scales to the exact target size, so an image whose aspect ratio differs from the
		// target's is stretched.
		return Bitmap.createScaledBitmap(decoded,
				dstWidth, dstHeight, true);
	}

	@OnClick(R.id.pack_no_pics_button)
	public void commentPicture(View view) {
		Intent intent = new Intent(getApplicationContext(),
				MultiImageSelectorActivity.class);
		// The picker shows a camera entry, allows at most three images, and is set to mode 1.
		intent.putExtra("show_camera", true);
		intent.putExtra("max_select_count", 3);
		intent.putExtra("select_count_mode", 1);

		startActivityForResult(intent, 2);
		// The adapter is created as soon as the picker starts; onActivityResult attaches it to the
		// grid when request code 2 returns.
		pictureAdapter = new ImageGridAdapter(
				PackTravelsDestinationsCommentActivity.this);

	}

	@OnClick(R.id.pack_destination_action_button)
	public void commentPublish(View view) {
		sessionKey = AppPreferences.getString(getApplicationContext(),
				"mSessionKey");
		// Comparing "" first keeps this from throwing on a null key, because "".equals(null) is
		// false and the null test then catches it.
		if ("".equals(sessionKey) || sessionKey == null) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
		} else {

			// In mode 1, publish only appends the current paths to selectedPathList and returns
			// without clearing anything or sending.
			if (submitMode == 1) {
				selectedPathList.addAll(selectedPaths);
				return;
			}

			// 提交
			canSubmit = true;
			// All three lists are cleared before rebuilding, so repeated publish taps do not pile
			// up old bitmaps or files.
			selectedPathList.clear();
			imageFiles.clear();
			bitmaps.clear();
			selectedPathList.addAll(selectedPaths);
			// A single failed load aborts the whole publish with a toast, before any file is
			// written.
			for (int i = 0; i < selectedPathList.size(); i++) {
				try {
					Bitmap bitmap = BitmapLoader
							.loadBitmap(selectedPathList.get(i));
					bitmaps.add(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtil.show(getApplicationContext(), "图片加载失败");
					return;
				}
			}

			for (int i = 0; i < bitmaps.size(); i++) {
				// File names come only from list position (Picss1, Picss2, Picss3). The files are
				// written before the rating check, so they exist even when that check then blocks
				// the send.
				tempFile = BitmapFileUtil
						.saveBitmap(
								bitmaps.get(i),
								Environment.getExternalStorageDirectory()
										.getAbsolutePath() + "/Youjian1",
								"Picss" + (i + 1));
				imageFiles.add(tempFile);
			}

			// Nothing is sent until every rating is set; the toast asks the user to light up the
			// stars.
			if (serviceRating == 0 || foodRating == 0 || serviceScore == 0
					|| foodScore == 0 || priceScore == 0) {
				ToastUtil.show(getApplicationContext(), "请点亮星星评分");
			} else{
				// When the network flag from onCreate is false, the tap ends here with no message.
				if (networkAvailable) {
					submitType = 2;
					CommentSubmitTask task = new CommentSubmitTask(this);
					task.execute();
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled selection leaves the previous paths and grid as
		// they were. A returned list replaces the old one rather than adding to it.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			selectedPaths = data
					.getStringArrayListExtra("select_result");

			pictureGrid.setAdapter(pictureAdapter);

		}
	}

	@OnClick(R.id.departure_comment_btn)
	public void packCommentBack(View view) {
		finish();
	}
	
	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(
        	"PackTravelsDestinationsCommentActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(
        	"PackTravelsDestinationsCommentActivity");
        MobclickAgent.onResume(this);
    }
}
