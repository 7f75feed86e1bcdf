/*
 * Runs the screen for writing a travel post. It picks a cover photo from the camera or gallery,
 * opens popups for a mood title and a destination, and starts other screens for track photos,
 * recording, text and preview. onCreate checks for a stored session key and sets the new/edit
 * flags from the launch intent's action and extras; initPage then wires the views and starts a
 * LoadTask. Without a session, onCreate sends the user to login and finishes. Photo results return
 * through onActivityResult, which saves a copy under /LanneTo and, when an existing travel is
 * being edited, starts a SaveTravelTask; onPause cancels all four task fields.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.TrevalPre;
import com.lanneto.http.rq.UserGetResponse;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.entity.DBTravelsLocation;
import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.entity.TravelsPreInfo;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.uiutil.CameraPopupWindow;
import com.ralnodex.lanneto.uiutil.CircleImageView;
import com.ralnodex.lanneto.uiutil.DestinationPopupWindow;
import com.ralnodex.lanneto.uiutil.TravelsTitlePopup;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReleaseTravelsActivity extends TravelsBaseActivity implements
		OnClickListener, AMapLocationListener {
	/**
	 * Injected by ViewUtils.inject in onCreate, so it stays null until that call and
	 * setBottomBarVisible checks for null.
	 */
	@ViewInject(R.id.ll_tool_release)
	private LinearLayout bottomBar;

	/**
	 * Copy of the track photo written in request case 3; it is handed to PhotoCache.preInfoMap
	 * under key 0.
	 */
	private File travelPhotoFile;
	/**
	 * The decoded cover image shown in photoView; each photo path in handleImageUri and
	 * onActivityResult replaces it.
	 */
	Bitmap coverBitmap;
	private Bitmap rawBitmap;
	String imagePath;
	private boolean flagY = true;

	/**
	 * Read once in onCreate; later network checks in onClick and onActivityResult ask NetworkUtils
	 * again rather than reading this field.
	 */
	private boolean hasNetwork;
	private NetReceiver netReceiver;
	boolean uploadOnWifiOnly;
	private boolean hasSdCard;

	private TextView statusText;
	private LinearLayout trackLayout;
	private LinearLayout recordLayout;
	private LinearLayout textLayout;
	private LinearLayout previewLayout;
	private LinearLayout photoLayout;
	private LinearLayout tagLayout;
	private LinearLayout destinationLayout;
	@ViewInject(R.id.rl)
	View anchorView;
	TextView addPhotoHint;
	ImageView photoView;
	TextView locationView;
	View listFooter;
	CircleImageView avatarView;
	TextView titleView;
	TextView dateView;

	ScrollView scrollView;
	ListView destinationList;

	private ProgressBar progressBar;
	File imageFile;

	SimpleDateFormat dayFormat;
	SimpleDateFormat timeFormat;

	int screenWidth;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;

	CameraPopupWindow cameraPopup;
	TravelsTitlePopup moodPopup;
	DestinationPopupWindow destinationPopup;

	ForumTopical forumTopical;

	LinearLayout progressView;
	/**
	 * Kept from getIntent in onCreate; its action ("From_MyTrack", "From_MyCenter" or another)
	 * picks the edit flags and the touch and item listeners.
	 */
	Intent launchIntent;
	/**
	 * Refreshed from preferences in onResume as well as onCreate, so a login made on another
	 * screen is seen on return.
	 */
	String sessionKey;
	int userId;

	// task state
	int taskState;
	/**
	 * isNew and isNewFlag both start true and are cleared only for an edit launch. A picked photo
	 * is uploaded at once only when both are false.
	 */
	boolean isNew;
	String travelLocation;
	String stringW;

	private AMapLocationClient locationClient;

	private AMapLocationClientOption locationOption;
	String travelTitle;
	LoadTask loadTask;
	SaveTravelTask secondTask;

	DBTravels dbTravels;

	List<DBTravelsPre> preList;
	List<DBTravelsPre> savedPreList;
	boolean isPrestate;
	boolean isNewFlag;
	boolean isUploading;
	SaveTravelTask uploadTask;
	LoadTask thirdTask;
	boolean isFromCenter;


	
	/**
	 * Shows the popup at the bottom centre of the window; the hint view only supplies the window
	 * token, so it must already be attached.
	 */
	private void showPopupWindow(PopupWindow p) {
		p.showAtLocation((View) findViewById(R.id.tv_release_hintPhoto),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	PopupWindow popupWindow;
	/**
	 * Output path of the last openCamera call; empty until the camera has been launched with an SD
	 * card present.
	 */
	private String photoPath = "";

	/**
	 * 注册网络状态广播接收者
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * Must run after launchIntent and isFromCenter are set in onCreate, because initViews and the
	 * touch listener choice both read them.
	 */
	private void initPage() {
		initViews();
		updateDate();
		if ("From_MyTrack".equals(launchIntent.getAction())
				|| "From_MyCenter".equals(launchIntent.getAction())) {
			scrollView.setOnTouchListener(new ScrollTouchListener(this));
		} else {
			scrollView.setOnTouchListener(new ScrollTouchListener2(this));
		}
		taskState = 2;
		loadTask = new LoadTask(this);
		loadTask.execute();
	}

	/**
	 * dayFormat holds only year, month and day plus a trailing space, so the label shows the
	 * current day with no time.
	 */
	private void updateDate() {
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		String datetimeString = dayFormat.format(date);
		dateView.setText(datetimeString);
	}

	/**
	 * Created as the instance is built and given this activity, before onCreate runs.
	 */
	PreListAdapter scrollTouchHandler = new PreListAdapter(this);

	OfflineListAdapter taskHolder = new OfflineListAdapter(this);

	/**
	 * Looks up every view and registers this activity as the click handler for the photo, tag,
	 * destination and tool rows. The list gets the photo item listener only for a "From_MyCenter"
	 * launch with isFromCenter true.
	 */
	private void initViews() {
		addPhotoHint = (TextView) findViewById(R.id.tv_release_hintPhoto);
		addPhotoHint.setOnClickListener(this);
		photoView = (ImageView) findViewById(R.id.iv_release);
		tagLayout = (LinearLayout) findViewById(R.id.riv_release);
		tagLayout.setOnClickListener(this);
		photoView.setOnClickListener(this);
		locationView = (TextView) findViewById(R.id.address_tv);
		listFooter = findViewById(R.id.ll_normalRelease);
		progressView = (LinearLayout) findViewById(R.id.ll_progress);
		progressBar = (ProgressBar) findViewById(R.id.pb_progressBar1);
		statusText = (TextView) findViewById(R.id.tv_releaseState);
		destinationLayout = (LinearLayout) findViewById(R.id.ll_release_destination);
		destinationLayout.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.et_releaseText);
		dateView = (TextView) findViewById(R.id.tv_day);
		photoLayout = (LinearLayout) findViewById(R.id.ll_photo);
		photoLayout.setOnClickListener(this);
		trackLayout = (LinearLayout) findViewById(R.id.ll_tracks);
		trackLayout.setOnClickListener(this);
		recordLayout = (LinearLayout) findViewById(R.id.ll_record);
		recordLayout.setOnClickListener(this);
		textLayout = (LinearLayout) findViewById(R.id.ll_text);
		textLayout.setOnClickListener(this);
		previewLayout = (LinearLayout) findViewById(R.id.ll_preview);
		previewLayout.setOnClickListener(this);
		destinationList = (ListView) findViewById(R.id.lv_destinations);

		avatarView = (CircleImageView) findViewById(R.id.avatar_view_014b);

		scrollView = (ScrollView) findViewById(R.id.sv_release);
		if ("From_MyCenter".equals(launchIntent.getAction()) && isFromCenter) {
			destinationList.setOnItemClickListener(new PhotoItemClickListener(
					this));
		} else {
			destinationList.setOnItemClickListener(new ItemClickListener(this));
		}
	}

	private OnClickListener cameraListener = new CameraClickListener(this);

	private OnClickListener moodListener = new MoodClickListener(this);

	private OnClickListener destinationListener = new DestinationClickListener(
			this);

	/**
	 * Sends the camera app a target file, image.png in the external storage root, and waits for
	 * request code 1. onActivityResult case 1 reads that same fixed path back, so both must agree.
	 */
	public void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 创建拍照意图
		// 构造拍照存放的文件对象
		if (BitmapFileUtil.isSdCardMounted()) { // 如果有sd卡
			final File file = new File(Environment.getExternalStorageDirectory(),
					"image.png");
			photoPath = file.getPath();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			startActivityForResult(intent, 1);
		} else {
			ToastUtil.show(this, "没有检测到你的sd卡哦");
		}
	}

	/**
	 * Turns a gallery content URI into a cover image. It first asks MediaStore for the file path
	 * in the DATA column and decodes that file. If no path comes back, it reads the bitmap through
	 * the ContentResolver, saves it and decodes the saved file instead. In both branches the
	 * result is saved again as "image" under /LanneTo.
	 */
	public void handleImageUri(Uri outPutUri) {
		ContentResolver resolver = getContentResolver(); // 内容解析者对象
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(outPutUri, proj, null, null, null);
		String imagePath = null;
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(columnIndex);
		}
		try {
			// An empty or missing DATA path falls to the else branch, which needs no file path.
			if(imagePath != null && !imagePath.isEmpty()){
				coverBitmap = BitmapLoader.loadBitmap(imagePath);
				photoView.setImageBitmap(coverBitmap);
				imageFile = BitmapFileUtil.saveBitmap(coverBitmap,
						Environment.getExternalStorageDirectory().getAbsolutePath()
								+ "/LanneTo",
						"image");
				if (!isNew && !isNewFlag) {
					// uploadMode is assigned before execute so the value is in place when the task
					// starts.
					uploadMode = 2;
					uploadTask = new SaveTravelTask(this);
					uploadTask.execute();
				}
			} else {
				rawBitmap = MediaStore.Images.Media
						.getBitmap(resolver, outPutUri);
				String imageFilePath = BitmapFileUtil.saveBitmap(rawBitmap,
						Environment.getExternalStorageDirectory().getAbsolutePath()
								+ "/LanneTo",
						"image").getAbsolutePath();
				coverBitmap = BitmapLoader.loadBitmap(imageFilePath);
				// The raw bitmap is recycled once the copy has been saved and reloaded, so only
				// coverBitmap stays on screen.
				rawBitmap.recycle();
				photoView.setImageBitmap(coverBitmap);
				imageFile = BitmapFileUtil.saveBitmap(coverBitmap,
						Environment.getExternalStorageDirectory().getAbsolutePath()
								+ "/LanneTo",
						"image");
				if (!isNew && !isNewFlag) {
					uploadMode = 2;
					uploadTask = new SaveTravelTask(this);
					uploadTask.execute();
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Each call also attaches a fresh BottomBarClickListener, replacing any earlier one.
	 */
	public void setBottomBarVisible(boolean visible) {
		if (bottomBar != null) {
			bottomBar.setVisibility(visible ? View.GONE : View.VISIBLE);
			bottomBar.setOnClickListener(new BottomBarClickListener(this));
		}
	}

	/**
	 * Asks for a single high-accuracy fix that includes an address; mock locations are refused.
	 * Results arrive in onLocationChanged, and onDestroy stops and releases the client.
	 */
	public void startLocation() {
		locationClient = new AMapLocationClient(getApplicationContext());
		locationClient.setLocationListener(this);
		locationOption = new AMapLocationClientOption();
		locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		locationOption.setNeedAddress(true);
		locationOption.setOnceLocation(true);
		locationOption.setWifiActiveScan(true);
		locationOption.setMockEnable(false);
		// 2000 ms is the request interval; with once-location set, the client stops after the
		// first fix.
		locationOption.setInterval(2000);
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
	}

	@Override
	public void next(View view) {
		View root = View.inflate(this, R.layout.activity_photo_item, null);
		root.findViewById(R.id.tv_photo_title_camera).setOnClickListener(
				new CameraOptionListener(this));

		root.findViewById(R.id.tv_photo_title_image).setOnClickListener(
				new GalleryOptionListener(this));
		popupWindow = new PopupWindow(root, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Focusable and outside-touchable, with a transparent background drawable, so a touch
		// outside the popup dismisses it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.PopAnimation);
		popupWindow.showAsDropDown(anchorView, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Cancelled results are dropped here, and the base class is not called for them.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			// Camera result from openCamera: reload image.png from storage, show it, keep a copy
			// as "image" under /LanneTo, and hide the add-photo hint.
			case 1:
				if (BitmapFileUtil.isSdCardMounted()) {
					try {

						coverBitmap = BitmapLoader
								.loadBitmap(Environment
										.getExternalStorageDirectory() + "/image.png");

						photoView.setImageBitmap(coverBitmap);
						imageFile = BitmapFileUtil.saveBitmap(coverBitmap,
								Environment.getExternalStorageDirectory()
										.getAbsolutePath() + "/LanneTo",
								"image");

						addPhotoHint.setVisibility(View.GONE);

						if (!isNew && !isNewFlag) {
							uploadMode = 2;
							uploadTask = new SaveTravelTask(this);
							uploadTask.execute();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			// Gallery result; the chosen image arrives as data.getData().
			case 0:
				if (BitmapFileUtil.isSdCardMounted()) {

					handleImageUri(data.getData());

					addPhotoHint.setVisibility(View.GONE);
				}
				break;

			// Track photo from the ll_tracks click, written to mypreimage.png. It clears the
			// shared cache, stores one TravelsPreInfo at key 0 and opens TravelsMyTrackActivity.
			case 3:
				if (BitmapFileUtil.isSdCardMounted()) {
					try {
						final Bitmap rawBitmap = BitmapLoader
								.loadBitmap(Environment
										.getExternalStorageDirectory() + "/mypreimage.png");

						if (PhotoCache.preInfoMap != null) {
							PhotoCache.preInfoMap.clear();
						}
						// With a network the copy goes to /LanneTo. Without one it goes to
						// /LanneTo/Travel_. In both cases the file name is "0".
						if (NetworkUtils.isNetworkAvailable(this)) {
							travelPhotoFile = BitmapFileUtil.saveBitmap(
									rawBitmap, Environment
											.getExternalStorageDirectory()
											.getAbsolutePath()
											+ "/LanneTo",
									"0");
						} else {
							travelPhotoFile = BitmapFileUtil
									.saveBitmap(
											rawBitmap,
											Environment
													.getExternalStorageDirectory()
													.getAbsolutePath()
													+ "/LanneTo/Travel_",
											"0");
						}
						TravelsPreInfo sentPre = new TravelsPreInfo();
						sentPre.setPic(travelPhotoFile);
						PhotoCache.preInfoMap.put(0, sentPre);
						MobclickAgent.onEvent(this,
								"FootPrintViewController");
						Intent intent = new Intent(this,
								TravelsMyTrackActivity.class);
						startActivity(intent);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_release:
			if (!NetworkUtils.isFastDoubleClick()) {
				cameraPopup = new CameraPopupWindow(this, cameraListener,
						R.layout.activity_travels_photo);
				// The layout is the photo picker's screen too; the popup shows only its panel of take,
				// pick and cancel.
				cameraPopup.getContentView().findViewById(R.id.travels_photo_picker).setVisibility(View.GONE);
				showPopupWindow(cameraPopup);
			}
			break;
		case R.id.riv_release:
			if (!NetworkUtils.isFastDoubleClick()) {
				// flagAn is cleared as the mood popup opens; MoodDismissListener runs when it
				// closes.
				flagAn = false;
				moodPopup = new TravelsTitlePopup(this, moodListener);
				showPopupWindow(moodPopup);
				moodPopup.setOnDismissListener(new MoodDismissListener(this));
			}
			break;
		case R.id.ll_release_destination:
			if (!NetworkUtils.isFastDoubleClick()) {
				// With no network the destination list is cleared, so the popup gets only the
				// locally held locations and a false network flag.
				if (!NetworkUtils.isNetworkAvailable(this)) {
					destinations = null;
				}
				flagAm = false;
				destinationPopup = new DestinationPopupWindow(this,
						destinationListener, destinations, locations,
						NetworkUtils.isNetworkAvailable(this));
				showPopupWindow(destinationPopup);
				destinationPopup.setOnDismissListener(new DestinationDismissListener(this));
			}
			break;
		case R.id.ll_photo:
			if (!NetworkUtils.isFastDoubleClick()) {
				// Clears cached photo entries so TravelsPhotoActivity starts with an empty
				// selection.
				if (PhotoCache.preInfoMap.size() != 0) {
					PhotoCache.preInfoMap.clear();
				}
				Intent intent = new Intent(ReleaseTravelsActivity.this,
						TravelsPhotoActivity.class);
				LanneToApplication.addActivity(this);
				startActivity(intent);
			}
			break;
		case R.id.ll_tracks:
			if (!NetworkUtils.isFastDoubleClick()) {
				// Uses request code 3 so that onActivityResult sends the photo down the track path
				// rather than the cover-photo path.
				Intent takePictureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				if (BitmapFileUtil.isSdCardMounted()) {
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
							.fromFile(new File(Environment
									.getExternalStorageDirectory()
									+ "/mypreimage.png")));
					LanneToApplication.addActivity(this);
					startActivityForResult(takePictureIntent,
							3);
				} else {
					ToastUtil.show(this, "没有检测到你的SD卡哦");
				}
			}
			break;
		case R.id.ll_record:
			if (!NetworkUtils.isFastDoubleClick()) {
				MobclickAgent
						.onEvent(this, "RecordingViewController");
				// Record and text screens are started by action string alone; whichever activity
				// declares that action receives it.
				Intent intent = new Intent();
				intent.setAction("From_RELEASE_TORECORD");
				LanneToApplication.addActivity(this);
				startActivity(intent);
			}
			break;
		case R.id.ll_text:
			if (!NetworkUtils.isFastDoubleClick()) {
				MobclickAgent.onEvent(this, "recordViewController");
				Intent intent = new Intent();
				intent.setAction("From_RELEASE_TOTEXT");
				LanneToApplication.addActivity(this);
				startActivity(intent);
			}
			break;
		case R.id.ll_preview:
			if (!NetworkUtils.isFastDoubleClick()) {
				// Preview needs a stored "Travels_id"; a non-numeric value would make
				// Integer.parseInt throw. When forumTopical is null the tap does nothing.
				String travelsId = AppPreferences.getString(this,
						"Travels_id");
				if (travelsId.isEmpty()) {
					ToastUtil.show(this, "你还没有创建游记哦~");
				} else if (forumTopical != null) {
					MobclickAgent.onEvent(this, "seeTravelViewController");
					Intent intent = new Intent(ReleaseTravelsActivity.this,
							TravelsPreviewActivity.class);
					intent.putExtra("travelsid", Integer.parseInt(travelsId));
					intent.putExtra("ImageUrl", forumTopical.getTrevalBody()
							.getSurfaceImageUrl());
					intent.putExtra("rull", true);
					startActivity(intent);
				}
			}
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_release_travels);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		// The soft keyboard pans the window instead of resizing it, so the layout keeps its size
		// while typing.
		hasNetwork = NetworkUtils.isNetworkAvailable(this);

		StatisticsRecorder.recordEvent(this, "ReleaseTravelsActivity");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		dayFormat = new SimpleDateFormat("yyyy-MM-dd ");
		timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// These three preference flags are reset to true on every creation of this screen.
		AppPreferences.putBoolean(this, "title_is_null", true);
		AppPreferences.putBoolean(this, "loction_is_null", true);
		AppPreferences.putBoolean(this, "isfirst_title", true);

		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		launchIntent = getIntent();
		isNew = true;
		isNewFlag = true;
		uploadOnWifiOnly = AppPreferences.getBoolean(this,
				"wifi_type");
		hasSdCard = BitmapFileUtil.isSdCardMounted();
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// A missing or empty session key means not logged in: the else branch opens LoginActivity
		// and finishes without calling initPage.
		if (sessionKey != null && !sessionKey.isEmpty()) {
			userId = AppPreferences.getInt(this, "userId");
			if ("From_MyTrack".equals(launchIntent.getAction())
					|| "From_MyCenter".equals(launchIntent.getAction())) {
				if ("From_MyTrack".equals(launchIntent.getAction())) {
					Bundle bundle = launchIntent.getExtras();
					isPrestate = bundle.getBoolean("PRESTATE");
					isFromCenter = false;
					// From "From_MyTrack", edit mode is entered only when the PRESTATE extra is
					// true; location is requested either way.
					if (isPrestate) {
						isNew = false;
						isNewFlag = false;
					}
					startLocation();
				}
				if ("From_MyCenter".equals(launchIntent.getAction())) {
					Bundle bundle = launchIntent.getExtras();
					isPrestate = bundle.getBoolean("PRESTATE");
					// From "From_MyCenter", edit mode is always entered, whatever PRESTATE holds.
					isNew = false;
					isNewFlag = false;
					isFromCenter = true;
				}
				setHeaderTitle("游记编辑");
			} else {
				isFromCenter = false;
				// Any other launch starts a new travel, so the stored id and offline travel name
				// are emptied; ll_preview will then show the "not created" toast.
				AppPreferences.putString(this, "Travels_id", "");
				AppPreferences
						.putString(this, "Nowifi_travel_name", "");
			}
			initPage();
		} else {
			MobclickAgent.onEvent(this, "LoginViewController");
			Toast.makeText(this, "你还没有登入哦,为你跳转到登录页面", Toast.LENGTH_SHORT)
					.show();
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}

	}

	String travelsId;
	String address;
	double latitude;
	double longitude;
	List<DBTravelsLocation> locations;
	/**
	 * Boolean object, so it stays null until assigned.
	 */
	Boolean updateStatus;
	String travelName;
	boolean needRefresh, isModified, isEditing;
	List<TrevalPre> trevalPres;
	List<Destination> destinations;
	int uploadMode;
	UserGetResponse userResponse;

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each BooleanFlag posted; the flag's enabled value
	 * drives the bottom bar.
	 */
	public void onEventMainThread(BooleanFlag event) {
		final boolean visible = event.getEnabled();
		setBottomBarVisible(visible);
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Only a fix with error code 0 updates latitude, longitude and address; otherwise the
		// previous values stay (0.0 and null before the first fix).
		if (amapLocation != null) {
			if (amapLocation.getErrorCode() == 0) {
				amapLocation.getLocationType();
				latitude = amapLocation.getLatitude();
				longitude = amapLocation.getLongitude();
				address = amapLocation.getAddress();
				amapLocation.getCountry();
				amapLocation.getProvince();
				amapLocation.getCity();
				amapLocation.getDistrict();
				amapLocation.getRoad();
				amapLocation.getCityCode();
			}

		}
	}

	boolean flagAn;
	boolean flagAm;

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("ReleaseTravelsActivity");
		MobclickAgent.onPause(this);
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (secondTask != null) {
			secondTask.cancel(true);
		}
		if (uploadTask != null) {
			uploadTask.cancel(true);
		}
		if (thirdTask != null) {
			thirdTask.cancel(true);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ReleaseTravelsActivity");
		MobclickAgent.onResume(this);
		sessionKey = AppPreferences.getString(this, "mSessionKey");
	}
}
