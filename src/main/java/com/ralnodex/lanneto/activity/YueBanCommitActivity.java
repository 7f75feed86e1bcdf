/*
 * Collects the details of a team-up post (nickname, remark, count, phone, age band, gender and
 * photos) and starts an UploadPicsTask to send them. The intent's "deptnumber" extra picks the
 * mode: 2 edits an existing post and 3 joins one. Mode 2 also lets grid items be clicked, keeps
 * its photos in editBitmaps and builds a comma-joined list of file names from mRemoveNumList.
 * Picked images come back through onActivityResult with request code 2. Network changes and
 * BooleanFlag events arrive through a NetReceiver and EventBus, both registered in onCreate and
 * unregistered in onDestroy.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUpAddResponse;
import com.lanneto.http.rq.TeamUpApplyAddResponse;
import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.uiutil.CircularImage;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.ralnodex.lanneto.view.MyGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@ContentView(R.layout.activity_yueban_commit)
public class YueBanCommitActivity extends Activity {

	PhotoGridAdapter gridAdapter;

	/**
	 * Absolute paths returned by the image selector. In edit mode they accumulate across picks,
	 * and in the other modes each pick replaces them.
	 */
	ArrayList<String> pickPaths = new ArrayList<String>();

	private ArrayList<String> pickedPaths;

	// 选择的bitmap
	ArrayList<Bitmap> pickedBitmaps = new ArrayList<Bitmap>();

	/**
	 * Bitmaps shown in the grid in edit mode. Index 0 holds the placeholder "add" image that
	 * onCreate inserts.
	 */
	ArrayList<Bitmap> editBitmaps = new ArrayList<Bitmap>();

	List<Bitmap> bitmapList = new ArrayList<Bitmap>();
	/**
	 * Paths whose file names go into fileNames when an edit is published. They are copied into the
	 * set so that repeated entries count once.
	 */
	List<String> mRemoveNumList = new ArrayList<String>();

	List<String> addedNumbers = new ArrayList<String>();

	boolean networkAvailable;

	ImageLoader imageLoader;

	DisplayImageOptions options;

	/**
	 * Set in onCreate once the placeholder bitmap has been put at the front of both bitmap lists.
	 */
	boolean hasDefaultImage;

	Boolean checkFlag;

	@ViewInject(R.id.yueban_photo_grid)
	MyGridView photoGrid;

	@ViewInject(R.id.yueban_body_num_left)
	TextView ageView;

	@ViewInject(R.id.yueban_title)
	private TextView titleView;

	@ViewInject(R.id.yueban_pop_layout)
	private LinearLayout overlayLayout;

	@ViewInject(R.id.yueban_boy_icon)
	ImageView boyIcon;
	@ViewInject(R.id.yueban_boy_layout)
	LinearLayout boyLayout;

	@ViewInject(R.id.yueban_grid_layout)
	LinearLayout gridLayout;
	@ViewInject(R.id.yueban_grid_icon)
	ImageView gridIcon;

	@ViewInject(R.id.yueban_body_nickname)
	EditText nameEdit;

	@ViewInject(R.id.yueban_phone)
	EditText numberEdit;

	@ViewInject(R.id.yueban_commit_counts)
	EditText countEdit;

	@ViewInject(R.id.yueban_body_remarks)
	EditText remarkEdit;

	@ViewInject(R.id.userhead)
	CircularImage avatarImage;

	@ViewInject(R.id.yueban_pop)
	private View anchorView;

	int userId;

	/**
	 * Mode read from the intent: 2 edits a post and 3 joins one. Any other value takes the
	 * non-edit branches.
	 */
	int deptNumber;

	@ViewInject(R.id.yueban_body_position)
	TextView moreCountView;

	private String goTime;

	private String returbTime;

	String sessionKey;

	String nickName;
	String remark;

	String countText;
	String numberText;
	private String ageText;
	/**
	 * Numeric age band sent with the post, 1 to 6 in the order of the age list. It keeps its
	 * earlier value, initially 0, when the age text matches no band.
	 */
	int ageCode;

	int selectSize;

	String fileNames;
	private String fileName;
	private String[] names;
	String daysText;

	String destination;

	int gender;

	String address;

	Date start_date;
	private Date end_date;
	private Long day_sub;

	private NetReceiver netReceiver;
	private HashMap<Integer, Bitmap> mSelectBitmap = new HashMap<Integer, Bitmap>();
	TeamUpAddTask backgroundTask;

	List<Destination> destinations = new ArrayList<Destination>();
	private TeamUpUserLoadTask bgTask;
	ArrayList<String> ageList;
	String defaultAge = "60后";

	TeamUpUser teamUpUser;

	private StringBuffer stringBuffer;

	TeamUpAddResponse addResponse;
	String teamId;
	String xiangQinId;

	TeamUpAddResponse updateResponse;

	public List<Bitmap> photoBitmaps = new ArrayList<Bitmap>();
	public List<Bitmap> thumbBitmaps = new ArrayList<Bitmap>();
	public List<Bitmap> comPhotoList = new ArrayList<Bitmap>();
	public List<File> imageFiles = new ArrayList<File>();

	String title;
	String tags;

	/**
	 * Bitmaps decoded from pickPaths on each edit-mode publish. It is appended to and never
	 * cleared, so publishing twice decodes every path twice.
	 */
	ArrayList<Bitmap> uploadBitmaps = new ArrayList<Bitmap>();

	String content;
	int index = 0;
	TeamUpApplyAddResponse applyResponse;

	String[] cutImages;
	private UploadPicsTask uploadTask;

	/**
	 * De-duplicates mRemoveNumList. A HashSet has no defined iteration order, so the order of the
	 * joined file names is not the order in which they were added.
	 */
	private HashSet<String> set = new HashSet<String>();

	private List<String> newpaths = new ArrayList<String>();
	int selectedCount = 0;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, intentFilter);
	}

	private void bindGridListener() {
		// The item listener is bound only in edit mode. In other modes tapping a grid cell does
		// nothing here.
		if (deptNumber == 2) {
			photoGrid.setOnItemClickListener(new YueBanCommitPhotoItemListener(this));
		}
	}

	private void startLoadTask() {
		// Uses the connectivity result taken in onCreate and does not check the network again.
		if (networkAvailable) {
			bgTask = new TeamUpUserLoadTask(this);
			bgTask.execute();
		}
	}

	/**
	 * Copies the intent extras into fields and must run after view injection, because it sets
	 * titleView. The day count is filled from "mDays" when present; otherwise it is computed from
	 * "gotime" and "returntime" (yyyy-MM-dd). If either date fails to parse, the stack trace is
	 * printed and daysText stays unset.
	 */
	@SuppressLint("SimpleDateFormat")
	private void readIntentExtras() {
		Intent intent = getIntent();
		// 判断是否修改
		deptNumber = getIntent().getExtras().getInt("deptnumber");
		if (deptNumber == 3) {
			titleView.setText("加入约伴");
		}
		if (deptNumber == 2) {
			titleView.setText("修改约伴");
		}
		if (intent.getStringExtra("XiangQinID") != null) {
			xiangQinId = intent.getStringExtra("XiangQinID");
		} else {
			xiangQinId = null;
		}
		if (intent.getStringExtra("adress") != null) {
			// Spaces become commas, so "a b c" is stored as "a,b,c".
			address = intent.getStringExtra("adress").replace(" ", ",");
		} else {
			address = null;
		}
		if (intent.getStringExtra("mDays") != null) {
			daysText = intent.getStringExtra("mDays");
		} else if (null != intent.getStringExtra("gotime") && null != intent.getStringExtra("returntime")) {
			goTime = intent.getStringExtra("gotime");
			returbTime = intent.getStringExtra("returntime");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				start_date = sdf.parse(goTime);

				end_date = sdf.parse(returbTime);

				Calendar cal = Calendar.getInstance();

				cal.setTime(start_date);

				long time1 = cal.getTimeInMillis();

				cal.setTime(end_date);

				long time2 = cal.getTimeInMillis();

				// Difference in milliseconds from the go date to the return date. A return date
				// before the go date gives a negative count.
				day_sub = time2 - time1;

				// Milliseconds to whole days, rounded to the nearest day: 172,800,000 ms gives 2.
				// An hour gained or lost to a daylight-saving change does not alter the count.
				day_sub = Math.round(day_sub / (1000.0 * 60 * 60 * 24));

				daysText = day_sub + "";

			} catch (ParseException e) {
				e.printStackTrace();
			}

		} else {
			goTime = null;
			returbTime = null;
		}
		if (intent.getStringExtra("destination") != null) {
			destination = intent.getStringExtra("destination");
		} else {
			destination = null;
		}
		if (intent.getStringExtra("tags") != null) {
			tags = intent.getStringExtra("tags");
		} else {
			tags = null;
		}
		if (intent.getStringExtra("title") != null) {
			title = intent.getStringExtra("title");
		} else {
			title = null;
		}
		if (intent.getStringExtra("content") != null) {
			content = intent.getStringExtra("content");
		} else {
			content = null;
		}

		Bundle bundle1 = getIntent().getExtras();
		deptNumber = bundle1.getInt("deptnumber");
		// 判断是否修改图片
		if (deptNumber == 2) {
			// Only edit mode carries the cut image array; the other modes leave it null.
			cutImages = bundle1.getStringArray("mCutedImageDatas");
		} else {
			cutImages = null;
		}

	}

	/**
	 * 设置滚轮默认选择的位置
	 * 
	 * @param str
	 * @return
	 */
	public int setDefaultPosition(String str) {
		// Linear search of ageList, which publishYueBanAge fills. For "80后" it returns 2; when no
		// entry matches it returns 0 and also resets defaultAge to "60后".
		int count = 0;
		int len = ageList.size();
		for (int i = 0; i < len; i++) {
			String temp = ageList.get(i);
			if (str.equals(temp)) {
				return count;
			}
			count = count + 1;
		}
		defaultAge = "60后";
		return 0;

	}

	/**
	 * 高亮显示滚轮
	 * 
	 * @param str
	 * @param adapter
	 */
	public void highlightAgeOption(String str, YueBanCommitWheelAdapter adapter) {
		// Every adapter item view is cast to TextView. The matching label is drawn at size 16 and
		// all others at 10, so the selected age stands out.
		ArrayList<View> arrayList = adapter.getItemViews();
		for (int i = 0, len = arrayList.size(); i < len; i++) {
			TextView tv = (TextView) arrayList.get(i);
			String temp = tv.getText().toString();
			if (str.equals(temp)) {
				tv.setTextSize(16);
			} else {
				tv.setTextSize(10);
			}
		}
	}

	public void setOverlayVisible(boolean visible) {
		if (overlayLayout != null) {
			// A true argument hides the overlay and false shows it. Each call also attaches a new
			// back listener to it.
			overlayLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			overlayLayout.setOnClickListener(new YueBanCommitBackListener(this));
		}
	}

	@OnClick(value = R.id.yueban_title_back)
	public void commitYueBanBack(View v) {
		finish();
	}

	/**
	 * Only request code 2 with RESULT_OK is handled. A path that fails to decode is logged and
	 * skipped, so the bitmap lists can end up shorter than the path lists. The count includes the
	 * placeholder: placeholder plus four images is 5, which is more than 4 and hides
	 * moreCountView. Setting the adapter again makes the grid redraw from the updated lists.
	 */
	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && resultCode == RESULT_OK) {
			if (deptNumber == 2) {
				if (pickPaths != null) {
					pickedPaths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
					// In edit mode new picks are appended to the earlier ones rather than
					// replacing them.
					pickPaths.addAll(pickedPaths);
					avatarImage.setVisibility(View.GONE);
				}
				for (int i = 0; i < pickedPaths.size(); i++) {
					try {
						Bitmap bitmap = BitmapLoader.loadBitmap(pickedPaths.get(i));
						editBitmaps.add(bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (editBitmaps.size() > 4) {
					moreCountView.setVisibility(View.GONE);
				}
				photoGrid.setAdapter(gridAdapter);
			} else {
				pickPaths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
				if (pickPaths != null) {
					avatarImage.setVisibility(View.GONE);
				}
				for (int i = 0; i < pickPaths.size(); i++) {
					try {
						Bitmap bitmap = BitmapLoader.loadBitmap(pickPaths.get(i));
						pickedBitmaps.add(bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (pickedBitmaps.size() > 4) {
					moreCountView.setVisibility(View.GONE);
				}
				photoGrid.setAdapter(gridAdapter);
			}
		}

	}

	/**
	 * Views are injected before anything touches them, and the placeholder bitmap is added before
	 * the intent is read so it always sits at index 0. readIntentExtras sets deptNumber, so it
	 * must run before startLoadTask and bindGridListener, which depend on the mode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "YueBanCommitActivity");
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		options = LanneToApplication.getInstance().createLoadingOptions();
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!networkAvailable) {
			ToastUtil.show(getApplicationContext(), "当前网络不可用");
		}
		gridAdapter = new PhotoGridAdapter(this);
		set.clear();

		userId = AppPreferences.getInt(getApplicationContext(), "userId");
		stringBuffer = new StringBuffer();
		Bitmap map = BitmapFactory.decodeResource(this.getResources(), R.drawable.xiangqin_add_id_image);
		hasDefaultImage = true;
		pickedBitmaps.add(map);
		editBitmaps.add(map);

		gender = 0;
		readIntentExtras();
		startLoadTask();
		bindGridListener();
	}

	/**
	 * Undoes the two registrations made in onCreate; skipping either would leak this activity to
	 * the receiver or to EventBus.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each posted BooleanFlag, so the view can be
	 * changed here directly.
	 */
	public void onEventMainThread(BooleanFlag event) {
		setOverlayVisible(event.getEnabled());
	}

	/**
	 * All three tasks are cancelled on every pause, including when the image selector is opened.
	 * onResume does not start them again.
	 */
	@Override
	protected void onPause() {
		if (bgTask != null) {
			bgTask.cancel(true);
		}
		if (uploadTask != null) {
			uploadTask.cancel(true);
		}
		if (backgroundTask != null) {
			backgroundTask.cancel(true);
		}
		MobclickAgent.onPageEnd("YueBanCommitActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YueBanCommitActivity");
		MobclickAgent.onResume(this);

	}

	/**
	 * 选择年龄段
	 * 
	 * @param v
	 *            发布的时候年龄的选择
	 */
	@OnClick(value = R.id.yueban_add_body_age)
	public void publishYueBanAge(View v) {
		// The list is rebuilt on each tap; its order fixes the picker positions used by
		// setDefaultPosition.
		ageList = new ArrayList<String>();
		ageList.add("60后");
		ageList.add("70后");
		ageList.add("80后");
		ageList.add("85后");
		ageList.add("90后");
		ageList.add("00后");
		YueBanCommitSinglePickerPopup pop = new YueBanCommitSinglePickerPopup(this, this);
		pop.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

	@OnClick(value = R.id.yueban_boy_layout)
	public void yueBanBoy(View v) {
		boyIcon.setImageDrawable(getResources().getDrawable(R.drawable.xiangqin_husband_button1));
		boyLayout.setBackgroundResource(R.drawable.yueban_boy_click);
		gridLayout.setBackgroundResource(R.drawable.xiangqin_global_bg_color);
		gridIcon.setImageDrawable(getResources().getDrawable(R.drawable.xiangqin_wife_button0));
		// gender 0 goes with the first option and 1 with the second; onCreate starts at 0.
		gender = 0;
	}

	@OnClick(value = R.id.yueban_grid_layout)
	public void yueBanGrid(View v) {
		gridLayout.setBackgroundResource(R.drawable.yueban_boy_click);
		gridIcon.setImageDrawable(getResources().getDrawable(R.drawable.xiangqin_wife_button1));
		boyIcon.setImageDrawable(getResources().getDrawable(R.drawable.xiangqin_husband_button0));
		boyLayout.setBackgroundResource(R.drawable.xiangqin_global_bg_color);
		gender = 1;
	}

	/**
	 * 选择照片
	 * 
	 * @param v
	 */
	@OnClick(value = R.id.userhead)
	public void yueBanPhoto(View v) {
		// Both modes open the same selector: camera enabled, multi-select, at most 5 images,
		// request code 2. A fresh adapter is created so the grid can be rebound when the result
		// arrives.
		if (deptNumber == 2) {
			Intent selectImage = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
			selectImage.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
			selectImage.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 5);
			selectImage.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
			startActivityForResult(selectImage, 2);
			gridAdapter = new PhotoGridAdapter(this);
		} else {
			Intent selectImage = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
			selectImage.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
			selectImage.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 5);
			selectImage.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
			startActivityForResult(selectImage, 2);
			gridAdapter = new PhotoGridAdapter(this);
		}
	}

	/**
	 * 发布约伴
	 * 
	 * @param v
	 */
	@OnClick(value = R.id.yueban_publish)
	public void yuebanPublish(View v) {
		// The network is checked again here, and a non-empty stored session key is required;
		// without one, a login screen is opened instead. In edit mode, picked images are decoded
		// and the names to send are joined before the form fields are read.
		MobclickAgent.onEvent(this, "InitiateUserTeamUpViewController");
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (networkAvailable) {

			sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
			if (null != sessionKey && !sessionKey.equals("")) {
				if (deptNumber == 2) {
					if (pickPaths != null && pickPaths.size() > 0) {
						for (int i = 0; i < pickPaths.size(); i++) {
							Log.d("YueBanCommitActivity", "path.size====" + pickPaths.get(i));
							try {
								Bitmap bitmap = BitmapLoader.loadBitmap(pickPaths.get(i));
								uploadBitmaps.add(bitmap);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					if (mRemoveNumList != null && mRemoveNumList.size() > 0) {
						for (int i = 0; i < mRemoveNumList.size(); i++) {
							Log.d("YueBanCommitActivity", "removeNumlist.size====" + mRemoveNumList.get(i));
							set.add(mRemoveNumList.get(i));
						}
					}
					if (set != null && set.size() != 0) {
						names = new String[set.size()];
						// 每次发布都按当前集合重新生成路径列表
						newpaths.clear();
						Iterator<String> it = set.iterator();
						while (it.hasNext()) {
							newpaths.add(it.next());
						}
						for (int i = 0; i < newpaths.size(); i++) {
							Log.d("YueBanCommitActivity", "YueBanCommitActivity=====" + newpaths.get(i));
							// Keeps the text after the last slash, so "/sdcard/pics/a.jpg" becomes
							// "a.jpg"; a path without a slash is kept whole.
							int position = newpaths.get(i).lastIndexOf("/");
							fileName = newpaths.get(i).substring(position + 1);
							stringBuffer.append(fileName);
							names[i] = fileName;

						}
						// Counts from 1 to 5 produce a comma-joined list, for example
						// "a.jpg,b.jpg" for two names. Other counts leave fileNames at its
						// previous value.
						int count = names.length;

						if (count == 1) {
							fileNames = names[0];
						}
						if (count == 2) {
							fileNames = names[0] + "," + names[1];
						}
						if (count == 3) {
							fileNames = names[0] + "," + names[1] + "," + names[2];
						}
						if (count == 4) {
							fileNames = names[0] + "," + names[1] + "," + names[2] + "," + names[3];
						}
						if (count == 5) {
							fileNames = names[0] + "," + names[1] + "," + names[2] + "," + names[3] + "," + names[4];
						}
					}
				}

				nickName = nameEdit.getText().toString();
				remark = remarkEdit.getText().toString();

				countText = countEdit.getText().toString();
				numberText = numberEdit.getText().toString();
				ageText = ageView.getText().toString();

				if (ageText.equals("60后")) {
					ageCode = 1;
				} else if (ageText.equals("70后")) {
					ageCode = 2;
				} else if (ageText.equals("80后")) {
					ageCode = 3;
				} else if (ageText.equals("85后")) {
					ageCode = 4;
				} else if (ageText.equals("90后")) {
					ageCode = 5;
				} else if (ageText.equals("00后")) {
					ageCode = 6;
				}
				// Blocks the upload only when all four text fields are empty; any single filled
				// field is enough to proceed.
				if (nickName.equals("") && remark.equals("") && countText.equals("") && numberText.equals("")) {
					ToastUtil.show(getApplicationContext(), "至少一个不为空");
				} else {
					if (networkAvailable) {
						uploadTask = new UploadPicsTask(this);
						uploadTask.execute();
					}
				}
			} else {
				Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(getApplicationContext(), LoginActivity.class));
			}
		} else {
			ToastUtil.show(getApplicationContext(), "当前网络不可用");
		}
	}

}
