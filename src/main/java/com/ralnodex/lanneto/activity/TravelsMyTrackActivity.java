/*
 * Lets the user edit a list of footprint fragments that live in the shared map
 * PhotoCache.preInfoMap, with MyTrackNoteAdapter showing one row per map key. onCreate checks the
 * saved session key and then calls setupPage. setupPage calls loadEditData, which for the two
 * update actions replaces the map with a single fragment at key 0. Camera and gallery results
 * arrive in onActivityResult and fill the slot at currentIndex. A location fix from startLocation
 * fills the slot at locationIndex. next() then writes the map back in one of three ways: it
 * updates a database row, saves new DBTravelsPre rows locally, or runs MyTrackUploadTask,
 * depending on the action, the stored travel id or offline travel name, connectivity and the
 * wifi_type preference.
 */
package com.ralnodex.lanneto.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lanneto.http.rq.TrevalPre;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.entity.TravelsPreInfo;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.uiutil.CameraPopupWindow;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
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

/**
 * Edits footprint fragments held in PhotoCache.preInfoMap. It fills each entry's photo, time and
 * location, then either uploads them or stores them in the local database, depending on the intent
 * action and connectivity.
 */
public class TravelsMyTrackActivity extends TravelsBaseActivity implements
		AMapLocationListener, OnGeocodeSearchListener {
	/**
	 * Built with this activity and refreshed with notifyDataSetChanged after each change to
	 * PhotoCache.preInfoMap, because the adapter is not told about those changes in any other way.
	 */
	MyTrackNoteAdapter adapter = new MyTrackNoteAdapter(this);
	boolean loggedIn;
	/**
	 * Read from the preference mSessionKey in onCreate. A null or empty value sends the user to
	 * LoginActivity before any other field below is set.
	 */
	String sessionKey; 
	/**
	 * Filled by ViewUtils.inject in onCreate. Until then it is null, which is why
	 * setBottomBarVisible checks it.
	 */
	@ViewInject(R.id.ll_bottombar)
	private LinearLayout bottomBar; 
    /**
     * Shown only for the two update actions. Its click listener uploads for From_PRE_UPDATE and
     * deletes a database row for From_OFF_TRAVEL_UPDATE.
     */
    @ViewInject(R.id.stopthepic)
	ImageView photoView;
	private ListView listView;
	/**
	 * The map key that the next successful location fix writes to. Each startLocation call sets
	 * it.
	 */
	private int locationIndex;
	/**
	 * Holds the last formatted address from reverseGeocode. It is set only when the search returns
	 * result code 0 with a non-null address.
	 */
	String regeocodeAddress;
	private AMapLocationClientOption locationOption;
	public AMapLocationClient locationClient;
	private double latitude;
	private double longitude;
	private String address;
	private NetReceiver netReceiver;
	/**
	 * Captured once in onCreate. next() checks connectivity again at click time rather than
	 * reading this value.
	 */
	private boolean networkAvailable;
	/**
	 * Both tasks are cancelled in onPause.
	 */
	protected MyTrackUploadTask pendingTask; 
	private MyTrackUploadTask uploadTask; 
	Intent intent;
	/**
	 * The intent action chooses both how loadEditData fills the map and which branch next() takes.
	 */
	String action; 
	/**
	 * The trip row for the offline update action. next() reloads it and puts its name into the
	 * intent that reopens the personal center.
	 */
	DBTravels travel;
	private ExifInterface exif;
	private String gpsLatitude, gpsLongitude, dateTime, formattedDate;
	private File tempFile;
	/**
	 * Formatted once in onCreate. Every camera photo taken during this page's life gets this same
	 * time, not its own capture time.
	 */
	String currentTime;
	/**
	 * The pattern has two spaces between date and time. It is used for currentTime and for the
	 * shoot time of an online fragment.
	 */
	SimpleDateFormat dateFormat;
	private DisplayImageOptions options; 
	ImageLoader imageLoader;
	File picFile;
	private Bitmap bitmap;
	int pendingCount;
	/**
	 * Reread from the Travels_id preference on every next() call. When it is non-empty, new
	 * fragments are tied to this online travel id.
	 */
	String  travelId;
	TrevalPre trevalPre;
	CameraPopupWindow popupWindow;
    /**
     * Must hold the slot being edited before the camera or gallery is opened, because
     * onActivityResult calls get(currentIndex) on the map and writes into that entry.
     */
    int currentIndex;
	/** 
	 * @Title: parseGPSCoordinate 
	 * @Description: 照片的经度维度转换，解析失败时返回0
	 * @param values
	 * @param direct
	 * @return float
	 */
	private static float parseGPSCoordinate(String values, String direct) {
		// EXIF stores each coordinate as three rationals: degrees, minutes, seconds. Each part
		// keeps its fraction. For example, "31/1,12/1,3000/100" gives 31 + 12/60 + 30/3600 ≈
		// 31.2083, and so does "31/1,1250/100,0/1". A null value or reference
		// letter, fewer than three parts, or a non-numeric part throws inside the try and returns
		// 0. So a missing reference letter zeroes an otherwise readable coordinate.
		try {
			String[] degree = values.split(",");
			String[] degreeParts = degree[0].split("/");
			float degreeFloat = Float.parseFloat(degreeParts[0].trim())
					/ Float.parseFloat(degreeParts[1].trim());
			float degreesInt = degreeFloat;
			String[] minuteParts = degree[1].split("/");				
			float minuteFloat = Float.parseFloat(minuteParts[0].trim())
					/ Float.parseFloat(minuteParts[1].trim());
			float minInt = minuteFloat;
			String[] secondParts = degree[2].split("/");
			float secondFloat = Float.parseFloat(secondParts[0].trim())
					/ Float.parseFloat(secondParts[1].trim());
			float secondResult = secondFloat / 3600.0f;
			float gpsFinalValue = degreesInt + (minInt / 60.0f) + secondResult;
			if (direct.equals("S") || direct.equals("W")) {
				gpsFinalValue = -gpsFinalValue;
			} 
			return gpsFinalValue;
			
		} catch (RuntimeException e) {
			return 0.0f;
		}
	}

	/**
	 * @Title: registerNetReceiver
	 * @Description: 实时监控网络的变化
	 */
	private void registerNetReceiver() {
		// Called from onCreate before the session check, so the receiver is registered even when
		// the page finishes straight away for login. This keeps the unregister in onDestroy
		// matched.
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * Runs only once a session key exists. It sets the header and then builds the fragment list.
	 */
	private void setupPage() {
		setHeaderTitle("我的足迹");
		setHeaderIcon(R.drawable.phone);
		loadEditData();
	}

	private void loadEditData() {
		
		// For any action other than the two update actions, the map keeps whatever entries it
		// already holds, and the list just shows them.
		if("From_PRE_UPDATE".equals(action)){				//在线发布时在列表中更新图片走这里		
			photoView.setVisibility(View.VISIBLE);
			// The intent must carry a TrevalPre extra. Its note, coordinates, shoot time, picture,
			// recording and spot name are copied into the single entry.
			trevalPre = (TrevalPre)intent.getSerializableExtra("TrevalPre");
			// PhotoCache.preInfoMap is shared, so it is cleared and refilled with a single entry at
			// key 0. In both update modes the page edits exactly one fragment, and next() reads
			// back only key 0.
			PhotoCache.preInfoMap.clear();
			TravelsPreInfo photoEntry = new TravelsPreInfo();
			photoEntry.setNoteText(trevalPre.getFeelingDesc());
			photoEntry.setLanLat(trevalPre.getLanLat());
			photoEntry.setPhotoTime(dateFormat.format(trevalPre.getShootTime()));
			String str = trevalPre.getPicUrl_Full();
			if(str != null && !str.isEmpty()){
				// The full picture is loaded synchronously and written to LanneTo/pre_image. This
				// way the entry's pic is a local file, like the ones the camera and gallery paths
				// produce.
				bitmap = imageLoader.loadImageSync(str);
				picFile = BitmapFileUtil.saveBitmap(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath()+"/LanneTo", "pre_image");
				photoEntry.setPic(picFile);
			}
			int soundTime = trevalPre.getSoundSeconds();
			// A sound length of zero means no recording. Otherwise the recording file and path are
			// both built from the recording URL string.
			if(soundTime != 0){
				photoEntry.setSoundSecondstime(String.valueOf(soundTime));
				photoEntry.setSoundRecording(new File(trevalPre.getSoundRecordingUrl()));
				photoEntry.setRecordpath(trevalPre.getSoundRecordingUrl());
			}else{
				photoEntry.setSoundSecondstime("");
				photoEntry.setSoundRecording(null);
			}
			photoEntry.setSpotName(trevalPre.getSpotName());
			PhotoCache.preInfoMap.put(0, photoEntry);
			photoView.setOnClickListener(new MyTrackUploadClickListener(this));
			
		}else if("From_OFF_TRAVEL_UPDATE".equals(action)){			//离线旅游中更新图片走这里
			photoView.setVisibility(View.VISIBLE);
    		// OFF_UPDATE_PREID is the trip id and OFF_POSITION is an index into that trip's
    		// DBTravelsPre rows in query order. next() repeats the same query and index, so both
    		// must see the rows in the same order.
    		int travelID = intent.getExtras().getInt("OFF_UPDATE_PREID");
    		int preindex = intent.getExtras().getInt("OFF_POSITION");
    		try {
				DbUtils dbUtils = DbHelper.createDbUtils(this);
				travel = dbUtils.findFirst(Selector.from(DBTravels.class).where("id", "=", travelID));
				List<DBTravelsPre> dbTravelsPre = dbUtils.findAll(Selector.from(DBTravelsPre.class).where("TravelId", "=", travelID));
				PhotoCache.preInfoMap.clear();
				TravelsPreInfo photoEntry = new TravelsPreInfo();
				photoEntry.setNoteText(dbTravelsPre.get(preindex).getNoteText());
				photoEntry.setLanLat(dbTravelsPre.get(preindex).getLanLat());
				photoEntry.setPhotoTime(dbTravelsPre.get(preindex).getPhotoTime());
				// The database keeps the picture as bytes, but entries hold a File. The bytes are
				// decoded and saved to LanneTo/off_pre_image, and a null blob leaves the entry
				// without a picture.
				byte[] temp = dbTravelsPre.get(preindex).getPic();
				if(temp != null){
					tempFile = BitmapFileUtil.saveBitmap(BitmapFactory.decodeByteArray(temp, 0, temp.length, null), Environment.getExternalStorageDirectory().getAbsolutePath()+"/LanneTo", "off_pre_image");
					photoEntry.setPic(tempFile);
				}else{
					photoEntry.setPic(null);
				}
				photoEntry.setSpotName(dbTravelsPre.get(preindex).getSpotName());
				String rec = dbTravelsPre.get(preindex).getSoundRecording();
				if(rec != null && !rec.isEmpty()){
					photoEntry.setSoundRecording(new File(dbTravelsPre.get(preindex).getSoundRecording()));
					photoEntry.setSoundSecondstime(dbTravelsPre.get(preindex).getSoundSecondstime());
				}else{
					photoEntry.setSoundRecording(null);
					photoEntry.setSoundSecondstime("");
				}
				// This row id, together with the trip id, lets the photo view's click listener
				// delete exactly this fragment.
				int ID = dbTravelsPre.get(preindex).getId();
				PhotoCache.preInfoMap.put(0, photoEntry);
				photoView.setOnClickListener(new MyTrackDeleteClickListener(this, dbUtils, travelID, ID));
			} catch (DbException e) {
				e.printStackTrace();
			}
    	}
		// Reached for every action, so the list always shows the current map contents.
		this.listView = (ListView) findViewById(R.id.listTravelsMyTrack);
//		配置listview的适配器，此处的适配器为MyTrackNoteAdapter
		listView.setAdapter(adapter); 
		
	}

	/**
	 * The popup is anchored to the ll_trackupload view at bottom centre. The choice the user makes
	 * there is handled by PhotoPopupClickListener.
	 */
	public void showPhotoPopup(Context context) {
		popupWindow = new CameraPopupWindow(this,
				new PhotoPopupClickListener(this), R.layout.photo_popup_window);
		popupWindow.showAtLocation((View) findViewById(R.id.ll_trackupload),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Starts an asynchronous reverse geocode of the point with a 2000 search radius. The answer
	 * comes back in onRegeocodeSearched on this activity.
	 */
	public void reverseGeocode(LatLonPoint latlon) {
		GeocodeSearch geocodeSearch = new GeocodeSearch(this);
		RegeocodeQuery query = new RegeocodeQuery(latlon, 2000f,
				GeocodeSearch.AMAP);
		geocodeSearch.setOnGeocodeSearchListener(this);
		geocodeSearch.getFromLocationAsyn(query);
	}
	
	/**
	 * A true argument hides the bar with GONE, and false shows it. The click listener is attached
	 * again on every call.
	 */
	public void setBottomBarVisible(boolean visible) {
		if (bottomBar != null) {
			bottomBar.setVisibility(visible ? View.GONE : View.VISIBLE);
			bottomBar.setOnClickListener(new MyTrackActionClickListener(this));
		}
	}
	
	/**
	 * Each call creates a new client for a single high-accuracy fix with mock locations disabled.
	 * It records the index first, so onLocationChanged knows which slot to fill.
	 */
	public void startLocation(int index) {
		locationIndex = index;
		locationClient = new AMapLocationClient(getApplicationContext());
		locationClient.setLocationListener(this);
		locationOption = new AMapLocationClientOption();
		locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		locationOption.setNeedAddress(true);
		locationOption.setOnceLocation(true);
		locationOption.setWifiActiveScan(true);
		locationOption.setMockEnable(false);
		locationOption.setInterval(2000);
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
	}

	/**
	 * Ignores rapid repeated clicks. Otherwise it checks the offline update action, then the
	 * online update action, then whether a travel id or offline travel name exists, and when
	 * neither exists it sends the user to create a theme.
	 */
	@Override
	public void next(View view) {
		if(!NetworkUtils.isFastDoubleClick()){
			String newTravelName = AppPreferences.getString(this, "Nowifi_travel_name");
			travelId = AppPreferences.getString(this, "Travels_id");
			if("From_OFF_TRAVEL_UPDATE".equals(action)){
	    		int travelID = intent.getExtras().getInt("OFF_UPDATE_PREID");
	    		int preindex = intent.getExtras().getInt("OFF_POSITION");
	    		DbUtils dbUtils = DbHelper.createDbUtils(this);
	    		try {
					travel = dbUtils.findFirst(Selector.from(DBTravels.class).where("id", "=", travelID));
					List<DBTravelsPre> orders = dbUtils.findAll(Selector.from(DBTravelsPre.class).where("TravelId", "=", travelID));
					// Copies every field of the single entry at key 0 back onto the same row that
					// loadEditData read, chosen by the same trip id and list position.
					orders.get(preindex).setLanLat(PhotoCache.preInfoMap.get(0).getLanLat());
					orders.get(preindex).setNoteText(PhotoCache.preInfoMap.get(0).getNoteText());
					orders.get(preindex).setSpotName(PhotoCache.preInfoMap.get(0).getSpotName());
					File recording = PhotoCache.preInfoMap.get(0).getSoundRecording();
					orders.get(preindex).setSoundRecording(recording != null ? recording.getAbsolutePath() : null);
					orders.get(preindex).setSoundSecondstime(PhotoCache.preInfoMap.get(0).getSoundSecondstime());
					// The picture file is decoded and turned back into bytes. A fragment with no
					// picture stores null bytes.
					File tempFile = PhotoCache.preInfoMap.get(0).getPic();
					byte temp [] = null;
					if(tempFile != null){
						temp = DbHelper.bitmapToBytes(BitmapFactory.decodeFile(tempFile.getAbsolutePath()));
					}
					orders.get(preindex).setPic(temp);
					orders.get(preindex).setPhotoTime(PhotoCache.preInfoMap.get(0).getPhotoTime());
					// Updates the existing row in place, so the row keeps its id and its trip.
					dbUtils.update(orders.get(preindex));
				} catch (DbException e) {
					e.printStackTrace();
				}
	    		ToastUtil.show(this, "片段已更新");
				MobclickAgent.onEvent(this, "setTravelViewController");
				// Finishes the top activity and then opens the From_MyCenter screen with isupdate
				// true and the trip name. Because travel is read here, it must have been loaded by
				// the query above.
				Intent intent = new Intent();
				intent.setAction("From_MyCenter");
				intent.putExtra("isupdate", true);
				intent.putExtra("off_travel", travel.getTravelname());
				LanneToApplication.finishTopActivity();
				startActivity(intent);
				this.finish();
	    	}else if("From_PRE_UPDATE".equals(action)){
	    		// An online fragment update needs a connection. Without one, the user only gets a
	    		// toast and nothing is saved.
	    		if(NetworkUtils.isNetworkAvailable(this)){
//					如果有网络连接，直接启动 uploadtask
	    			uploadTask = new MyTrackUploadTask(this);
	    			uploadTask.execute();
				}else{
					ToastUtil.show(this, "请检查您的网络哦~");
				}	
	    	}else if ((travelId != null && !travelId.isEmpty()) || !newTravelName.isEmpty()) {
				boolean wifi_type = AppPreferences.getBoolean(this, "wifi_type");
				boolean typeNetwork = NetworkUtils.isWifiConnected(this);
				if(!NetworkUtils.isNetworkAvailable(this)){
					// With an online travel id, each row stores that id and is saved on its own.
					// Without one, each row is bound to the local DBTravels row whose name matches
					// the offline travel name.
					if(travelId != null && !travelId.isEmpty()){
						DbUtils d = DbHelper.createDbUtils(this);
						
						try {
							d.createTableIfNotExist(DBTravelsPre.class);
						} catch (DbException e) {
							e.printStackTrace();
						}
						// The loop reads keys 0 to size minus 1, so the map's keys must be exactly
						// those indexes.
						for (int i = 0; i < PhotoCache.preInfoMap.size(); i++) {
							DBTravelsPre num = new DBTravelsPre();
							num.setNoteText(PhotoCache.preInfoMap.get(i).getNoteText());
							num.setLanLat(PhotoCache.preInfoMap.get(i).getLanLat());
							num.setPhotoTime(PhotoCache.preInfoMap.get(i).getPhotoTime());
							// A fragment's recording is stored by its absolute path. Its sound
							// length is copied even when there is no recording.
							if(PhotoCache.preInfoMap.get(i).getSoundRecording() != null){
								num.setSoundRecording(PhotoCache.preInfoMap.get(i).getSoundRecording().getAbsolutePath());
							}
							num.setSoundSecondstime(PhotoCache.preInfoMap.get(i).getSoundSecondstime());
							num.setSpotName(PhotoCache.preInfoMap.get(i).getSpotName());
							num.setNET_travelID(travelId);
							File tempFile = PhotoCache.preInfoMap.get(i).getPic();
							if(tempFile != null){
								// The picture is decoded from its file and compressed to bytes
								// through DbHelper.bitmapToBytes before it is stored.
								num.setPic(DbHelper.bitmapToBytes(BitmapFactory.decodeFile(tempFile.getPath())));
							} else {
								num.setPic(null);
							}
							// Each save has its own try, so a failing row is logged and the
							// remaining fragments are still saved.
							try {
								d.save(num);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
						d.close();
						ToastUtil.show(this, "片段已保存在本地~");
						this.finish();
					}
					else{
						DbUtils d = DbHelper.createDbUtils(this);
						
						try {
							d.createTableIfNotExist(DBTravelsPre.class);
						} catch (DbException e) {
							e.printStackTrace();
						}
						for (int i = 0; i < PhotoCache.preInfoMap.size(); i++) {
							DBTravelsPre num = new DBTravelsPre();
							num.setNoteText(PhotoCache.preInfoMap.get(i).getNoteText());
							num.setLanLat(PhotoCache.preInfoMap.get(i).getLanLat());
							num.setPhotoTime(PhotoCache.preInfoMap.get(i).getPhotoTime());
							// In this branch the sound length is copied only together with a
							// recording.
							if(PhotoCache.preInfoMap.get(i).getSoundRecording() != null){
								num.setSoundRecording(PhotoCache.preInfoMap.get(i).getSoundRecording().getAbsolutePath());
								num.setSoundSecondstime(PhotoCache.preInfoMap.get(i).getSoundSecondstime());
							}else{
								num.setSoundRecording(null);
							}
							num.setSpotName(PhotoCache.preInfoMap.get(i).getSpotName());
							File tempFile = PhotoCache.preInfoMap.get(i).getPic();
							if(tempFile != null){
								num.setPic(DbHelper.bitmapToBytes(BitmapFactory.decodeFile(tempFile.getPath())));
							}else {
								num.setPic(null);
							}
							try {
								// The trip is looked up by name for every fragment. saveBindingId
								// then stores the fragment linked to that trip.
								num.Travel = d.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", newTravelName));
								d.saveBindingId(num);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
						d.close();
						ToastUtil.show(this, "游记已保存在本地，请在个人中心查看~");
						this.finish();
					}
				}else if (wifi_type) {
					if (!typeNetwork) {
						if(travelId != null && !travelId.isEmpty()){
							DbUtils d = DbHelper.createDbUtils(this);
							
							try {
								d.createTableIfNotExist(DBTravelsPre.class);
							} catch (DbException e) {
								e.printStackTrace();
							}
							for (int i = 0; i < PhotoCache.preInfoMap.size(); i++) {
								DBTravelsPre num = new DBTravelsPre();
								num.setNoteText(PhotoCache.preInfoMap.get(i).getNoteText());
								num.setLanLat(PhotoCache.preInfoMap.get(i).getLanLat());
								num.setPhotoTime(PhotoCache.preInfoMap.get(i).getPhotoTime());
								if(PhotoCache.preInfoMap.get(i).getSoundRecording() != null){
									num.setSoundRecording(PhotoCache.preInfoMap.get(i).getSoundRecording().getAbsolutePath());
								}
								num.setSoundSecondstime(PhotoCache.preInfoMap.get(i).getSoundSecondstime());
								num.setSpotName(PhotoCache.preInfoMap.get(i).getSpotName());
								num.setNET_travelID(travelId);
								File tempFile = PhotoCache.preInfoMap.get(i).getPic();
								if(tempFile != null){
									num.setPic(DbHelper.bitmapToBytes(BitmapFactory.decodeFile(tempFile.getPath())));
								}else {
									num.setPic(null);
								}
								try {
									d.save(num);
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
							d.close();
							ToastUtil.show(this, "游记已保存在本地，请在个人中心查看~");
							this.finish();
						}
						else{
							DbUtils d = DbHelper.createDbUtils(this);
							
							try {
								d.createTableIfNotExist(DBTravelsPre.class);
							} catch (DbException e) {
								e.printStackTrace();
							}
							for (int i = 0; i < PhotoCache.preInfoMap.size(); i++) {
								DBTravelsPre num = new DBTravelsPre();
								num.setNoteText(PhotoCache.preInfoMap.get(i).getNoteText());
								num.setLanLat(PhotoCache.preInfoMap.get(i).getLanLat());
								num.setPhotoTime(PhotoCache.preInfoMap.get(i).getPhotoTime());
								if(PhotoCache.preInfoMap.get(i).getSoundRecording() != null){
									num.setSoundRecording(PhotoCache.preInfoMap.get(i).getSoundRecording().getAbsolutePath());
								}
								num.setSoundSecondstime(PhotoCache.preInfoMap.get(i).getSoundSecondstime());
								num.setSpotName(PhotoCache.preInfoMap.get(i).getSpotName());
								File tempFile = PhotoCache.preInfoMap.get(i).getPic();
								if(tempFile != null){
									num.setPic(DbHelper.bitmapToBytes(BitmapFactory.decodeFile(tempFile.getPath())));
								}else {
									num.setPic(null);
								}	
								try {
									num.Travel = d.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", newTravelName));
									d.saveBindingId(num);
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
							d.close();
							ToastUtil.show(this, "游记已保存在本地，请在个人中心查看~");
							this.finish();
						}
					}
					else if(travelId != null && !travelId.isEmpty()){								
						uploadTask = new MyTrackUploadTask(this);
						uploadTask.execute();	
					}
					else{
						ToastUtil.show(this, "游记ID为空");
					}
				}
				else {
					// Without the Wi-Fi-only preference, any connection uploads, whether a travel
					// id or only a travel name is set.
					uploadTask = new MyTrackUploadTask(this);
					uploadTask.execute();
				}
			}else{
			    // Neither an online id nor an offline name exists. The user is sent to the
			    // theme-creation screen with PRESTATE false, and this page closes.
			    ToastUtil.show(this, "您还没有创建主题，请先创建主题哦");
				MobclickAgent.onEvent(this, "writeTravelViewController");
				Intent intent = new Intent();
				intent.setAction("From_MyTrack");
//				设置当前为创建主题状态
				intent.putExtra("PRESTATE", false);
				LanneToApplication.finishTopActivity();
				startActivity(intent);
				this.finish();
			}
		}	
	}

	// 处理相册选图(0)与相机拍照(1)的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or gallery leaves the slot unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 1:
			try {
				// The camera result is read from a fixed image.jpg at the storage root. The copy
				// is saved under LanneTo, named after currentIndex, so each slot has its own
				// file and retaking a slot overwrites it.
				tempFile = BitmapFileUtil.saveBitmap(
						BitmapLoader.loadBitmap(Environment
								.getExternalStorageDirectory() + "/image.jpg"),
						Environment.getExternalStorageDirectory()
								.getAbsolutePath() + "/LanneTo", currentIndex + "");
				// Camera photos get currentTime as their time. No EXIF is read, so their
				// coordinates stay as they were.
				PhotoCache.preInfoMap.get(currentIndex).setPhotoTime(currentTime); // 相機拍照的设置拍照时间
				PhotoCache.preInfoMap.get(currentIndex).setPic(tempFile);
				adapter.notifyDataSetChanged();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 0:
			
			try {
				ContentResolver resolver = getContentResolver();
				// Looks up the DATA column of the picked image to get a file path.
				Uri originalUri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };  
		        Cursor cursor = managedQuery(originalUri, proj, null, null, null);
				String path = null;
		        //将光标移至开头 ，这个很重要，不小心很容易引起越界 
		        if(cursor != null){
		        	int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		        	cursor.moveToFirst();
		        	path = cursor.getString(index);
		        }
				// With no file path, the image is read through MediaStore, saved to LanneTo/image,
				// reloaded, and saved again under the slot's file name. EXIF is then read from
				// that saved copy.
				if( path == null || path.isEmpty()){
					 Bitmap bit = MediaStore.Images.Media.getBitmap(resolver,
							 originalUri);
						Bitmap a = BitmapLoader.loadBitmap(BitmapFileUtil
								.saveBitmap(bit,
										Environment
												.getExternalStorageDirectory()
												.getAbsolutePath()
												+ "/LanneTo", "image")
								.getAbsolutePath());
						//释放
			            bit.recycle();
						tempFile = BitmapFileUtil.saveBitmap(a,
								Environment.getExternalStorageDirectory()
										.getAbsolutePath() + "/LanneTo", currentIndex
										+ "");
						exif = new ExifInterface(tempFile.getAbsolutePath());
						gpsLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
						String latitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
						String longitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
						gpsLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
						// Both coordinates are parsed even when tags are missing. They are only
						// stored when both coordinate tags are present, and they are written as
						// "latitude,longitude".
						float latitude = parseGPSCoordinate(gpsLatitude, latitudeRef);
						float longitude = parseGPSCoordinate(gpsLongitude, longitudeRef);
						dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
						if(dateTime != null){
							// EXIF time looks like "YYYY:MM:DD hh:mm:ss". Splitting on ":" with
							// limit 3 yields "YYYY", "MM" and "DD hh:mm:ss", which become
							// "YYYY-MM-DD hh:mm:ss", with one space unlike the two-space
							// dateFormat.
							String[] temp = dateTime.split(":", 3);
							formattedDate = temp[0] + "-" + temp[1] + "-" + temp[2];
							PhotoCache.preInfoMap.get(currentIndex).setPhotoTime(formattedDate); // 相冊拍照的设置拍照时间
						}
						if(gpsLatitude != null && gpsLongitude != null){
							PhotoCache.preInfoMap.get(currentIndex).setLanLat(latitude + "," + longitude);
						}
						PhotoCache.preInfoMap.get(currentIndex).setPic(tempFile);
						adapter.notifyDataSetChanged();	
				}else{
						// With a real path, EXIF is read from the original file before the copy,
						// so the picked image's own tags are used.
						exif = new ExifInterface(path);
						gpsLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
						String latitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
						String longitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
						gpsLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
						float latitude = parseGPSCoordinate(gpsLatitude, latitudeRef);
						float longitude = parseGPSCoordinate(gpsLongitude, longitudeRef);
						dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
						if(dateTime != null){
							String[] temp = dateTime.split(":", 3);
							formattedDate = temp[0] + "-" + temp[1] + "-" + temp[2];
							PhotoCache.preInfoMap.get(currentIndex).setPhotoTime(formattedDate); // 相冊拍照的设置拍照时间
						}
						// The copy is saved under the slot's name in LanneTo, like a camera photo.
						tempFile = BitmapFileUtil.saveBitmap(BitmapLoader.loadBitmap(path),
								Environment.getExternalStorageDirectory()
										.getAbsolutePath() + "/LanneTo", currentIndex
										+ "");
						if(gpsLatitude != null && gpsLongitude != null){
							PhotoCache.preInfoMap.get(currentIndex).setLanLat(latitude + "," + longitude);
						}
						PhotoCache.preInfoMap.get(currentIndex).setPic(tempFile);
						adapter.notifyDataSetChanged();

				}
		} catch (IOException e) {
			e.printStackTrace();
		    break;
	     }
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_my_track);
		ViewUtils.inject(this);
		// The receiver and the EventBus registration both happen before the session check, so
		// onDestroy can always undo them, even after an early finish.
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "TravelsMyTrackActivity");
		sessionKey = AppPreferences.getString(this, "mSessionKey");
//		判断session是否失效
		if (sessionKey == null || sessionKey.isEmpty()) {
			Toast.makeText(this,"你还没有登入哦,为你跳转到登录页面",Toast.LENGTH_SHORT).show();
			MobclickAgent.onEvent(this, "LoginViewController");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} else {
			// These assignments must come before setupPage, because loadEditData reads intent,
			// action, dateFormat and imageLoader.
			networkAvailable = NetworkUtils.isNetworkAvailable(this);
			intent = getIntent();
			action = intent.getAction();
			dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			options = LanneToApplication.getInstance().createRoundedOptions();
			imageLoader = LanneToApplication.getInstance().getImageLoader();
			loggedIn = true;
			Date curDate = new Date(System.currentTimeMillis());
			currentTime = dateFormat.format(curDate);
			setupPage();
		}
	}

	@Override
	protected void onDestroy() {
		// Undoes the two registrations made at the start of onCreate.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this method on the main thread because of its onEventMainThread name. The
	 * flag goes straight to setBottomBarVisible, so true hides the bar.
	 */
	public void onEventMainThread(BooleanFlag bool) {
		setBottomBarVisible(bool.getEnabled());
	}
	
	/**
	 * Only reverse geocoding is requested, so forward results are ignored.
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int resultCode) {
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// An error code of 0 is a successful fix. Failed or null fixes leave the slot unchanged.
		if (amapLocation != null && amapLocation.getErrorCode() == 0) {
			amapLocation.getLocationType();
			latitude = amapLocation.getLatitude(); 
			longitude = amapLocation.getLongitude();
			// The fix overwrites both the coordinates and the spot name of the slot chosen in
			// startLocation.
			PhotoCache.preInfoMap.get(locationIndex).setLanLat(latitude + "," + longitude);
			address = amapLocation.getAddress();
			PhotoCache.preInfoMap.get(locationIndex).setSpotName(address);
			adapter.notifyDataSetChanged();
			amapLocation.getCountry();
			amapLocation.getProvince();
			amapLocation.getCity();
			amapLocation.getDistrict();
			amapLocation.getRoad();
			amapLocation.getCityCode();
			
		}
	}

	@Override
	protected void onPause() {
		// Requests cancellation of both tasks whenever the page pauses, which includes when the
		// camera or gallery opens on top of it.
		if (pendingTask != null)
			pendingTask.cancel(true);
		if (uploadTask != null)
			uploadTask.cancel(true);
		MobclickAgent.onPageEnd("TravelsMyTrackActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	public void onRegeocodeSearched(RegeocodeResult results, int resultcode) {
		// A result code of 0 is success. The address is only kept in regeocodeAddress, and the
		// list is redrawn.
		if (resultcode == 0) {
			if (results != null && results.getRegeocodeAddress() != null && results.getRegeocodeAddress().getFormatAddress() != null) {
				regeocodeAddress = results.getRegeocodeAddress().getFormatAddress();
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TravelsMyTrackActivity");
		MobclickAgent.onResume(this);
		// Redraws the list on return, so map changes made while the page was paused are shown.
		adapter.notifyDataSetChanged();
	}
}
