/*
 * Runs one load step for ReleaseTravelsActivity on a background thread, chosen by the activity's
 * taskState: 0 ends the current travel on the server, 1 deletes it on the server or removes a
 * locally stored copy, and 2 loads the page. onPreExecute captures the travel id from the
 * "Travels_id" preference. doInBackground then does network and database work and writes results
 * both into task fields and straight into activity fields. onProgressUpdate fills the views from
 * those results, and onPostExecute shows toasts, finishes the activity or dismisses the loading
 * dialog. In state 2, entries saved offline in the local database are uploaded first, and their
 * local rows are deleted only when every upload in the batch reports success.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.ForumTopicalGetResponse;
import com.lanneto.http.rq.ForumUser;
import com.lanneto.http.rq.TrevalNodesAddResponse;
import com.lanneto.http.rq.TrevalNodesDeleteResponse;
import com.lanneto.http.rq.TrevalNodesEndSetResponse;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.entity.DBTravelsLocation;
import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ListViewHeightUtils;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Keeps the owning activity and reads and writes many of its package-level fields. The fields
 * below are written on the worker thread in submitInBackground and read on the UI thread in
 * refreshTravelView and handleSubmitResult. An AsyncTask instance runs only once, so they start
 * empty on each run.
 */
class LoadTask extends AsyncTask<Void, Integer, Boolean> {
	final ReleaseTravelsActivity activity;
	/**
	 * Server id of the current travel, captured from the "Travels_id" preference in onPreExecute.
	 * States 0 and 1 return false when it is null or empty, and state 2 uploads pending entries
	 * only when it is set.
	 */
	private String travelId;
	/**
	 * Reply to ending the travel in state 0. It stays null when no network was available or the
	 * page came from the center, and handleSubmitResult then shows nothing.
	 */
	private TrevalNodesEndSetResponse endSetResponse;
	/**
	 * Reply to the server delete in state 1. It is null both when offline and when the locally
	 * stored travel was removed instead, and handleSubmitResult tells these apart by isFromCenter
	 * and the launch action.
	 */
	private TrevalNodesDeleteResponse deleteResponse;
	/**
	 * Loading dialog, created in onPreExecute only for state 2 and dismissed in
	 * handleSubmitResult.
	 */
	private Dialog progressDialog;
	/**
	 * Reply when a travel saved offline is created on the server in the From_MyCenter path. A null
	 * reply ends the task early without a view refresh.
	 */
	private TrevalNodesAddResponse addResponse;
	/**
	 * Id from addResponse. It stays 0 unless a travel was created, and the branch with no pending
	 * entries deletes the local travel only when it is non-zero.
	 */
	private int trevalNodesId;
	/**
	 * Attachments of the entry currently being uploaded. They are reassigned on each loop pass and
	 * passed to addTrevalPre.
	 */
	private File photoFile;
	private File soundFile;
	private String soundSeconds;
	/**
	 * Combined outcome of an upload loop. It is null before the first entry is sent, then true
	 * only while every addTrevalPre call so far returned TRUE.
	 */
	private Boolean saveSucceeded;
	private ForumTopicalGetResponse forumTopicalResponse;
	/**
	 * Id re-read from the preference for the forum topical request, plus the header values taken
	 * from the reply.
	 */
	private String travelsId;
	private List<String> imageUrls;
	/**
	 * Cover address from the forum topical and the resized addresses returned for it.
	 * refreshTravelView shows the first entry of imageUrls only when both are present and the
	 * address is non-empty.
	 */
	private String coverImageUrl;
	private String locationName;
	private String topicalTitle;
	private String createTime;
	/**
	 * Cover decoded from the locally stored travel row. It replaces coverImageUrl when the page is
	 * built from offline data.
	 */
	private Bitmap coverBitmap;
	/**
	 * Database handle created in submitInBackground and reused in refreshTravelView on the UI
	 * thread. The offline From_MyCenter display relies on the matching background branch having
	 * assigned it.
	 */
	private DbUtils dbUtils;

	LoadTask(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does the background work for the current taskState. It returns false only when state 0 or 1
	 * has no travel id, and true on every other path. Network calls are skipped when no connection
	 * is available, which leaves the matching response fields null for handleSubmitResult. The
	 * method ends with publishProgress so refreshTravelView runs on the UI thread. The
	 * From_MyCenter upload path skips this when it returns early because the stored travel is
	 * missing or the server create failed.
	 */
	protected Boolean submitInBackground(Void... params) {
		ApiService apiService = new ApiService();
		// State 0: end the travel on the server. When the page was opened from the center, no
		// request is made here.
		if (activity.taskState == 0) {
			if (!activity.isFromCenter) {
				// Without a stored id there is nothing to end. Returning false makes
				// handleSubmitResult show the no-travel toast.
				if(travelId== null||travelId.isEmpty()){
					return false;
				}
				if (NetworkUtils.isNetworkAvailable(activity)) {
					endSetResponse = apiService.endTravelNodes(activity, activity.sessionKey, travelId);
				}
			}
		} else if (activity.taskState == 1) {
			// State 1: a travel opened from the center with the From_MyCenter action exists only
			// locally, so only its database rows are removed. Otherwise the server copy is
			// deleted.
			if (activity.isFromCenter) {
				if ("From_MyCenter".equals(activity.launchIntent.getAction())) {
					String stringExtra = activity.launchIntent.getStringExtra("off_travel");
					try {
						dbUtils = DbHelper.createDbUtils(activity);
						// The local travel is found by the name in the off_travel extra, and its
						// row id then keys both deletes.
						activity.dbTravels = dbUtils.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", stringExtra));
						dbUtils.delete(DBTravels.class, WhereBuilder.b("id", "=", activity.dbTravels.getId()));
						// Entry rows are removed only when the activity already holds a loaded
						// entry list.
						if (activity.preList != null) {
							dbUtils.delete(DBTravelsPre.class,
									WhereBuilder.b("TravelId", "=", activity.dbTravels.getId()));
						}
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			} else {
				if(travelId== null||travelId.isEmpty()){
					return false;
				}
				if (NetworkUtils.isNetworkAvailable(activity)) {
					deleteResponse = apiService.deleteTravelNodes(activity, activity.sessionKey, travelId);
				}
			}

		} else if (activity.taskState == 2) {
			// 下载服务器上的目的地列表
			if (NetworkUtils.isNetworkAvailable(activity)) {
				// User info is fetched unless the page is in the pre state and was not opened from
				// the center. The avatar fallback in refreshTravelView reads it.
				if (!activity.isPrestate || activity.isFromCenter) {
					activity.userResponse = apiService.getUserInfo(activity, String.valueOf(activity.userId));
				}
				activity.destinations = apiService.listDestinationsAll(activity);
				if (null != activity.destinations) {
					try {
						DbUtils utils = DbHelper.createDbUtils(activity);
						// Creating the table first lets findAll run on a database that has never
						// held it.
						utils.createTableIfNotExist(DBTravelsLocation.class);
						activity.locations = utils.findAll(DBTravelsLocation.class);
						// The cached destination table is rebuilt only when it is empty or its row
						// count differs from the server list. For example, 12 server destinations
						// against 12 cached rows keep the cache, while 12 against 11 delete every
						// row and save 12 new ones. Equal counts with different contents are not
						// refreshed.
						if (activity.locations == null || activity.locations.size() == 0
								|| activity.destinations.size() != activity.locations.size()) {
							if (activity.locations != null) {
								utils.deleteAll(DBTravelsLocation.class);
							}
							for (int i = 0; i < activity.destinations.size(); i++) {
								DBTravelsLocation locations = new DBTravelsLocation();
								locations.setDestinationName(activity.destinations.get(i).getDestinationName());
								locations.setTravelnotesID(activity.destinations.get(i).getTravelnotesID());
								utils.save(locations);
							}
						}
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			} else {
				// Offline, the destination list cached by the last successful sync is used as it
				// is.
				DbUtils utils = DbHelper.createDbUtils(activity);
				try {
					activity.locations = utils.findAll(DBTravelsLocation.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			// When uploadOnWifiOnly is set, pending entries are uploaded only on a wifi connection.
			// Otherwise any available network is used.
			if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
				if (NetworkUtils.isNetworkAvailable(activity)) {
					if (activity.uploadOnWifiOnly) {
						if (NetworkUtils.isWifiConnected(activity)) {
							dbUtils = DbHelper.createDbUtils(activity);
							// 在网络条件好的情况下，把未传图片，语音，说说等数据库保存的离线数据保存到网络上
							if (travelId != null && !travelId.isEmpty()) {
								try {
									List<DBTravelsPre> netpreList = dbUtils.findAll(
											Selector.from(DBTravelsPre.class).where("NET_travelID", "=", travelId));
									if (null != netpreList && netpreList.size() != 0) {
										// Each pending row becomes one addTrevalPre call. A row
										// without its own coordinates or spot name falls back to
										// the activity's current position and address.
										for (int i = 0; i < netpreList.size(); i++) {
											String temptimer = netpreList.get(i).getPhotoTime();
											String lonlat = netpreList.get(i).getLanLat();
											if (null == lonlat || lonlat.isEmpty()) {
												// The fallback puts latitude first, so 31.2 and
												// 121.5 give "31.2,121.5".
												lonlat = activity.latitude + "," + activity.longitude;
											}
											String location = netpreList.get(i).getSpotName();
											if (null == location || location.isEmpty()) {
												location = activity.address;
											}
											// The stored photo bytes are decoded and written to a
											// file because the upload takes a File. With no bytes,
											// the entry is sent without a photo.
											byte[] bitmapArr = netpreList.get(i).getPic();
											Bitmap bmp = null;
											if (bitmapArr != null) {
												bmp = BitmapFactory.decodeByteArray(bitmapArr, 0, bitmapArr.length,
														null);
												if (BitmapFileUtil.isSdCardMounted()) {
													// The photo is written to external storage under
													// /LanneTo as "offpre" plus the list index, so the
													// same names recur on every run.
													activity.imageFile = BitmapFileUtil.saveBitmap(bmp,
															Environment.getExternalStorageDirectory().getAbsolutePath()
																	+ "/LanneTo", "offpre" + i);
													photoFile = activity.imageFile;
												}
											} else {
												photoFile = null;
											}
											String detail = netpreList.get(i).getNoteText();
											if (detail == null) {
												detail = "";
											}
											// The recording is stored as a path string, and its
											// duration is sent only with it.
											if (netpreList.get(i).getSoundRecording() != null) {
												soundFile = new File(netpreList.get(i).getSoundRecording());
												soundSeconds = netpreList.get(i).getSoundSecondstime();
											} else {
												soundFile = null;
												soundSeconds = null;
											}

											// A photo time that activity.timeFormat cannot parse
											// throws ParseException, which leaves the whole loop.
											// Later rows are then not sent and no local rows are
											// deleted.
											Date timer = activity.timeFormat.parse(temptimer);

											Boolean added = apiService.addTrevalPre(activity, activity.sessionKey,
													travelId, timer, location, lonlat, photoFile, detail,
													soundFile, soundSeconds);
											// The i == 0 test keeps the still-null saveSucceeded
											// from being unboxed on the first pass, and after that
											// the line works as a running AND. Results TRUE,
											// FALSE, TRUE give true, false, false. A null reply
											// counts as a failure through Boolean.TRUE.equals.
											saveSucceeded = (i == 0 || saveSucceeded) && Boolean.TRUE.equals(added);
										}

										// saveSucceeded is true only when every addTrevalPre call
										// in the loop succeeded. Local rows for this travel are deleted
										// only when it is true.
										if (saveSucceeded!= null && saveSucceeded) {
											dbUtils.delete(DBTravelsPre.class,
													WhereBuilder.b("NET_travelID", "=", travelId));
											// Clearing isFromCenter after a full upload changes
											// the branches that later tasks of this activity take.
											// State 0, for example, will then end the travel on
											// the server.
											activity.isFromCenter = false;
										}
									}
								} catch (DbException e) {
									e.printStackTrace();
								} catch (ParseException e) {
									e.printStackTrace();
								}

								// 请求最新的游记数据
								if (activity.isPrestate) {
									travelsId = AppPreferences.getString(activity, "Travels_id");
									// The latest published travel is fetched from the server. When
									// the reply or its topical is null, the header fields stay
									// null.
									forumTopicalResponse = apiService.getForumTopical(activity, travelsId);
									if (forumTopicalResponse != null) {
										activity.forumTopical = forumTopicalResponse.getForumTopical();
									}
									if (activity.forumTopical != null) {
										String forumID = String.valueOf(activity.forumTopical.getForumID());
										locationName = apiService.getDestinationName(activity, forumID);
										coverImageUrl = activity.forumTopical.getTrevalBody().getSurfaceImageUrl();
										DisplayMetrics displayMetrics = new DisplayMetrics();
										activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
										int screenWidth = displayMetrics.widthPixels;
										// On wifi, the cover height comes from
										// DensityUtil.dipToPx(activity, 210.0F), while the other
										// branches ask for a fixed height of 700. The size is sent
										// as width "x" height, for example "1080x700".
										int screenHeight = DensityUtil.dipToPx(activity, 210.0F);
										// coverImageUrl must be non-null here. An empty address
										// skips the resize request and leaves imageUrls null, so
										// no cover is shown.
										if (!coverImageUrl.isEmpty()) {
											imageUrls = apiService.cutImage(activity, coverImageUrl,
													screenWidth + "x" + screenHeight);
										}
										topicalTitle = activity.forumTopical.getTopical();
										// The server's entry list is stored on the activity. Its
										// null check in refreshTravelView decides whether the list
										// adapter is attached.
										activity.trevalPres = activity.forumTopical.getTrevalBody().getTrevalPres();
										createTime = activity.forumTopical.getCreateTime();
									}
								}
							}
						} else {
							// 查出服务端最新的数据
							if (activity.isPrestate) {
								travelsId = AppPreferences.getString(activity, "Travels_id");
								forumTopicalResponse = apiService.getForumTopical(activity, travelsId);
								if (forumTopicalResponse != null) {
									activity.forumTopical = forumTopicalResponse.getForumTopical();
								}
								if (activity.forumTopical != null) {
									String forumID = String.valueOf(activity.forumTopical.getForumID());
									locationName = apiService.getDestinationName(activity, forumID);
									coverImageUrl = activity.forumTopical.getTrevalBody().getSurfaceImageUrl();
									DisplayMetrics displayMetrics = new DisplayMetrics();
									activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
									int screenWidth = displayMetrics.widthPixels;
									if (!coverImageUrl.isEmpty()) {
										imageUrls = apiService.cutImage(activity, coverImageUrl, screenWidth + "x700");
									}
									topicalTitle = activity.forumTopical.getTopical();
									activity.trevalPres = activity.forumTopical.getTrevalBody().getTrevalPres();
									createTime = activity.forumTopical.getCreateTime();
								}

							}
							// 从数据库查询出当前游记所有trevalPres
							dbUtils = DbHelper.createDbUtils(activity);
							try {
								activity.savedPreList = dbUtils.findAll(
										Selector.from(DBTravelsPre.class).where("NET_travelID", "=", travelId));
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					} else {
						// Same upload and fetch sequence as the wifi branch, run on any
						// connection. Only the requested cover height differs.
						dbUtils = DbHelper.createDbUtils(activity);
						if (travelId != null && !travelId.isEmpty()) {
							try {
								List<DBTravelsPre> netpreList = dbUtils.findAll(
										Selector.from(DBTravelsPre.class).where("NET_travelID", "=", travelId));
								if (null != netpreList && netpreList.size() != 0) {
									for (int i = 0; i < netpreList.size(); i++) {
										String temptimer = netpreList.get(i).getPhotoTime();
										String location = netpreList.get(i).getSpotName();
										if (null == location || location.isEmpty()) {
											location = activity.address;
										}
										String lonlat = netpreList.get(i).getLanLat();
										if (null == lonlat || lonlat.isEmpty()) {
											lonlat = activity.latitude + "," + activity.longitude;
										}
										byte[] bitmapArr = netpreList.get(i).getPic();
										Bitmap bmp = null;
										if (bitmapArr != null) {
											bmp = BitmapFactory.decodeByteArray(bitmapArr, 0, bitmapArr.length, null);
											if (BitmapFileUtil.isSdCardMounted()) {
												activity.imageFile = BitmapFileUtil.saveBitmap(bmp,
														Environment.getExternalStorageDirectory().getAbsolutePath()
																+ "/LanneTo",
														"offpre" + i);
												photoFile = activity.imageFile;
											}
										} else {
											photoFile = null;
										}
										String detail = netpreList.get(i).getNoteText();
										if (detail == null) {
											detail = "";
										}
										if (netpreList.get(i).getSoundRecording() != null) {
											soundFile = new File(netpreList.get(i).getSoundRecording());
											soundSeconds = netpreList.get(i).getSoundSecondstime();
										} else {
											soundFile = null;
											soundSeconds = null;
										}
										Date timer = activity.timeFormat.parse(temptimer);

										Boolean added = apiService.addTrevalPre(activity, activity.sessionKey, travelId,
												timer, location, lonlat, photoFile, detail, soundFile, soundSeconds);
										saveSucceeded = (i == 0 || saveSucceeded) && Boolean.TRUE.equals(added);
									}
									if (saveSucceeded!= null && saveSucceeded) {
										dbUtils.delete(DBTravelsPre.class,
												WhereBuilder.b("NET_travelID", "=", travelId));
										activity.isFromCenter = false;
									}
								}
							} catch (DbException e) {
								e.printStackTrace();
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}

						// 查出服务端最新的数据
						if (activity.isPrestate) {
							travelsId = AppPreferences.getString(activity, "Travels_id");
							forumTopicalResponse = apiService.getForumTopical(activity, travelsId);
							if (forumTopicalResponse != null) {
								activity.forumTopical = forumTopicalResponse.getForumTopical();
							}
							if (activity.forumTopical != null) {
								String forumID = String.valueOf(activity.forumTopical.getForumID());
								locationName = apiService.getDestinationName(activity, forumID);
								coverImageUrl = activity.forumTopical.getTrevalBody().getSurfaceImageUrl();
								DisplayMetrics displayMetrics = new DisplayMetrics();
								activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
								int screenWidth = displayMetrics.widthPixels;
								if (!coverImageUrl.isEmpty()) {
									imageUrls = apiService.cutImage(activity, coverImageUrl, screenWidth + "x700");
								}
								topicalTitle = activity.forumTopical.getTopical();
								activity.trevalPres = activity.forumTopical.getTrevalBody().getTrevalPres();
								createTime = activity.forumTopical.getCreateTime();

							}

						}
					}

				}
			} else if ("From_MyCenter".equals(activity.launchIntent.getAction())) {
				// From_MyCenter with a network: a travel saved offline under the off_travel name
				// is created on the server. Its entries are then uploaded under the new id, and
				// the local copy is removed once all of them succeed.
				if (NetworkUtils.isNetworkAvailable(activity)) {
					if (activity.uploadOnWifiOnly) {
						if (NetworkUtils.isWifiConnected(activity)) {
							String stringExtra = activity.launchIntent.getStringExtra("off_travel");
							dbUtils = DbHelper.createDbUtils(activity);
							try {
								activity.dbTravels = dbUtils
										.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", stringExtra));
							} catch (DbException e) {
								e.printStackTrace();
							}
							// No travel is kept under that name once an earlier load has published
							// and removed it, so there is nothing left to upload.
							if (activity.dbTravels == null) {
								return true;
							}
							// The stored row's location, title and cover become the fields of the
							// create request.
							activity.travelLocation = activity.dbTravels.getLocation();
							activity.travelTitle = activity.dbTravels.getTitle();
							byte[] bitmapArr = activity.dbTravels.getBg();
							Bitmap bmp = null;
							if (bitmapArr != null) {
								bmp = BitmapFactory.decodeByteArray(bitmapArr, 0, bitmapArr.length, null);
								if (BitmapFileUtil.isSdCardMounted()) {
									// The cover is always written under the file name "image".
									// When the bytes are null or no card is mounted,
									// activity.imageFile keeps the value it already held.
									activity.imageFile = BitmapFileUtil.saveBitmap(bmp,
											Environment.getExternalStorageDirectory().getAbsolutePath() + "/LanneTo",
											"image");
								}
							}
							// A session key saved with the offline travel replaces the activity's
							// current one, both for this create and for the uploads that follow.
							String tempSessionKey = activity.dbTravels.getSessionKey();
							if (tempSessionKey != null) {
								activity.sessionKey = tempSessionKey;
							}
							addResponse = apiService.addTravelNodes(activity, activity.sessionKey, activity.travelLocation,
									activity.travelTitle, null, activity.imageFile);
							if (addResponse == null) {
								// Returning here skips publishProgress, so the page is not filled
								// after a failed create.
								return true;
							}
							trevalNodesId = addResponse.getTrevalNodesID();
							// The new server id is stored as "Travels_id" so later tasks use it.
							// When addResponse is null, the task returns before anything is stored.
							activity.travelsId = String.valueOf(trevalNodesId);
							AppPreferences.putString(activity, "Travels_id", activity.travelsId);
							// 在网络条件好的情况下，把数据库保存的离线数据保存到网络上，
							try {
								dbUtils = DbHelper.createDbUtils(activity);
								// Entries of an offline travel are linked by the local TravelId
								// rather than NET_travelID, and they are uploaded under the new
								// server id.
								activity.preList = dbUtils.findAll(Selector.from(DBTravelsPre.class).where("TravelId",
										"=", activity.dbTravels.getId()));
								if (null != activity.preList && activity.preList.size() != 0) {
									for (int i = 0; i < activity.preList.size(); i++) {
										String temptimer = activity.preList.get(i).getPhotoTime();
										String location = activity.preList.get(i).getSpotName();
										if (null == location || location.isEmpty()) {
											location = activity.address;
										}
										String lonlat = activity.preList.get(i).getLanLat();
										if (null == lonlat || lonlat.isEmpty()) {
											lonlat = activity.latitude + "," + activity.longitude;
										}
										byte[] bitmapArr1 = activity.preList.get(i).getPic();
										Bitmap bmp1 = null;
										if (bitmapArr1 != null) {
											bmp1 = BitmapFactory.decodeByteArray(bitmapArr1, 0, bitmapArr1.length,
													null);
											if (BitmapFileUtil.isSdCardMounted()) {
												activity.imageFile = BitmapFileUtil.saveBitmap(bmp1,
														Environment.getExternalStorageDirectory().getAbsolutePath()
																+ "/LanneTo",
														"offpre" + i);
												photoFile = activity.imageFile;
											}
										} else {
											photoFile = null;
										}
										String detail = activity.preList.get(i).getNoteText();
										if (detail == null) {
											detail = "";
										}
										if (activity.preList.get(i).getSoundRecording() != null) {
											soundFile = new File(activity.preList.get(i).getSoundRecording());
											soundSeconds = activity.preList.get(i).getSoundSecondstime();
										} else {
											soundFile = null;
											soundSeconds = null;
										}
										Date timer = activity.timeFormat.parse(temptimer);

										Boolean added = apiService.addTrevalPre(activity, activity.sessionKey,
												activity.travelsId, timer, location, lonlat, photoFile, detail,
												soundFile, soundSeconds);
										saveSucceeded = (i == 0 || saveSucceeded) && Boolean.TRUE.equals(added);
									}
									if (saveSucceeded!= null && saveSucceeded) {
										// The travel row and its entry rows are removed only after
										// every entry has uploaded.
										dbUtils.delete(DBTravels.class,
												WhereBuilder.b("id", "=", activity.dbTravels.getId()));
										dbUtils.delete(DBTravelsPre.class,
												WhereBuilder.b("TravelId", "=", activity.dbTravels.getId()));
										activity.isFromCenter = false;
									}
								} else if (trevalNodesId != 0) {
									dbUtils.delete(DBTravels.class,
											WhereBuilder.b("id", "=", activity.dbTravels.getId()));
									activity.isFromCenter = false;
								}
							} catch (DbException e) {
								e.printStackTrace();
							} catch (ParseException e) {
								e.printStackTrace();
							}
							// The fresh id in travelsId is used directly. It equals the value just
							// written to "Travels_id".
							forumTopicalResponse = apiService.getForumTopical(activity, activity.travelsId);
							if (forumTopicalResponse != null) {
								activity.forumTopical = forumTopicalResponse.getForumTopical();
							}
							if (activity.forumTopical != null) {
								String forumID = String.valueOf(activity.forumTopical.getForumID());
								locationName = apiService.getDestinationName(activity, forumID);
								coverImageUrl = activity.forumTopical.getTrevalBody().getSurfaceImageUrl();
								DisplayMetrics displayMetrics = new DisplayMetrics();
								activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
								int screenWidth = displayMetrics.widthPixels;
								if (!coverImageUrl.isEmpty()) {
									imageUrls = apiService.cutImage(activity, coverImageUrl, screenWidth + "x700");
								}
								topicalTitle = activity.forumTopical.getTopical();
								activity.trevalPres = activity.forumTopical.getTrevalBody().getTrevalPres();
								createTime = activity.forumTopical.getCreateTime();
							}
						} else {
							// 读取本地离线保存的游记
							String stringExtra = activity.launchIntent.getStringExtra("off_travel");
							dbUtils = DbHelper.createDbUtils(activity);
							try {
								activity.dbTravels = dbUtils.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", stringExtra));
								String locations = activity.dbTravels.getLocation();
								// The stored location is parsed as an int and matched against
								// TravelnotesID in the destination table filled by the sync above.
								// No match gives an empty locationName.
								DBTravelsLocation findFirst =  dbUtils.findFirst(Selector.from(DBTravelsLocation.class).where("TravelnotesID", "=", Integer.parseInt(locations)));
								locationName = findFirst != null ? findFirst.getDestinationName() : "";
								activity.travelTitle = activity.dbTravels.getTitle();
								createTime = activity.dbTravels.getTime();
								byte[] bytes = activity.dbTravels.getBg();
								if (bytes != null) {
									// The cover is kept as a bitmap for refreshTravelView, because
									// the offline copy has no address for it.
									coverBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
								}
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					} else {
						// Without the wifi-only setting, the create-and-upload sequence of the
						// wifi branch runs on any connection. It differs only in re-reading the id
						// from the preference and cutting the cover with activity.screenWidth.
						String stringExtra = activity.launchIntent.getStringExtra("off_travel");
						dbUtils = DbHelper.createDbUtils(activity);
						try {
							activity.dbTravels = dbUtils
									.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", stringExtra));
						} catch (DbException e) {
							e.printStackTrace();
						}
						if (activity.dbTravels == null) {
							return true;
						}
						activity.travelLocation = activity.dbTravels.getLocation();
						activity.travelTitle = activity.dbTravels.getTitle();
						byte[] bitmapArr = activity.dbTravels.getBg();
						Bitmap bmp = null;
						if (bitmapArr != null) {
							bmp = BitmapFactory.decodeByteArray(bitmapArr, 0, bitmapArr.length, null);
							if (BitmapFileUtil.isSdCardMounted()) {
								activity.imageFile = BitmapFileUtil.saveBitmap(bmp,
										Environment.getExternalStorageDirectory().getAbsolutePath() + "/LanneTo",
										"image");
							}
						}
						String tempSessionKey = activity.dbTravels.getSessionKey();
						if (tempSessionKey != null) {
							activity.sessionKey = tempSessionKey;
						}
						addResponse = apiService.addTravelNodes(activity, activity.sessionKey, activity.travelLocation,
								activity.travelTitle, null, activity.imageFile);
						if (addResponse == null) {
							return true;
						}
						trevalNodesId = addResponse.getTrevalNodesID();
						activity.travelsId = String.valueOf(trevalNodesId);
						AppPreferences.putString(activity, "Travels_id", activity.travelsId);
						// 把数据库保存的离线数据保存到网络上
						try {
							dbUtils = DbHelper.createDbUtils(activity);
							activity.preList = dbUtils.findAll(Selector.from(DBTravelsPre.class).where("TravelId",
									"=", activity.dbTravels.getId()));
							if (null != activity.preList && activity.preList.size() != 0) {
								for (int i = 0; i < activity.preList.size(); i++) {
									String temptimer = activity.preList.get(i).getPhotoTime();
									String location = activity.preList.get(i).getSpotName();
									if (null == location || location.isEmpty()) {
										location = activity.address;
									}
									String lonlat = activity.preList.get(i).getLanLat();
									if (null == lonlat || lonlat.isEmpty()) {
										lonlat = activity.latitude + "," + activity.longitude;
									}
									byte[] bitmapArr1 = activity.preList.get(i).getPic();
									Bitmap bmp1 = null;
									if (bitmapArr1 != null) {
										bmp1 = BitmapFactory.decodeByteArray(bitmapArr1, 0, bitmapArr1.length,
												null);
										if (BitmapFileUtil.isSdCardMounted()) {
											activity.imageFile = BitmapFileUtil.saveBitmap(bmp1,
													Environment.getExternalStorageDirectory().getAbsolutePath()
															+ "/LanneTo",
													"offpre" + i);
											photoFile = activity.imageFile;
										}
									} else {
										photoFile = null;
									}
									String detail = activity.preList.get(i).getNoteText();
									if (detail == null) {
										detail = "";
									}
									if (activity.preList.get(i).getSoundRecording() != null) {
										soundFile = new File(activity.preList.get(i).getSoundRecording());
										soundSeconds = activity.preList.get(i).getSoundSecondstime();
									} else {
										soundFile = null;
										soundSeconds = null;
									}
									Date timer = activity.timeFormat.parse(temptimer);

									Boolean added = apiService.addTrevalPre(activity, activity.sessionKey,
											activity.travelsId, timer, location, lonlat, photoFile, detail,
											soundFile, soundSeconds);
									saveSucceeded = (i == 0 || saveSucceeded) && Boolean.TRUE.equals(added);
								}
								if (saveSucceeded!= null && saveSucceeded) {
									dbUtils.delete(DBTravels.class,
											WhereBuilder.b("id", "=", activity.dbTravels.getId()));
									dbUtils.delete(DBTravelsPre.class,
											WhereBuilder.b("TravelId", "=", activity.dbTravels.getId()));
									activity.isFromCenter = false;
								}
							} else if (trevalNodesId != 0) {
								dbUtils.delete(DBTravels.class,
										WhereBuilder.b("id", "=", activity.dbTravels.getId()));
								activity.isFromCenter = false;
							}
						} catch (DbException e) {
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// 请求最新的游记数据
						travelsId = AppPreferences.getString(activity, "Travels_id");
						forumTopicalResponse = apiService.getForumTopical(activity, travelsId);
						if (forumTopicalResponse != null) {
							activity.forumTopical = forumTopicalResponse.getForumTopical();
						}
						if (activity.forumTopical != null) {
							String forumID = String.valueOf(activity.forumTopical.getForumID());
							locationName = apiService.getDestinationName(activity, forumID);
							coverImageUrl = activity.forumTopical.getTrevalBody().getSurfaceImageUrl();
							if (!coverImageUrl.isEmpty()) {
								imageUrls = apiService.cutImage(activity, coverImageUrl,
										activity.screenWidth + "x700");
							}
							topicalTitle = activity.forumTopical.getTopical();
							activity.trevalPres = activity.forumTopical.getTrevalBody().getTrevalPres();
							createTime = activity.forumTopical.getCreateTime();
						}
					}
				} else {
					// 无网络时读取本地离线保存的游记
					String stringExtra = activity.launchIntent.getStringExtra("off_travel");
					dbUtils = DbHelper.createDbUtils(activity);
					try {
						activity.dbTravels = dbUtils.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", stringExtra));
						// Same offline read as the wifi-only branch, used when there is no network
						// at all.
						String locations = activity.dbTravels.getLocation();
						DBTravelsLocation findFirst =  dbUtils.findFirst(Selector.from(DBTravelsLocation.class).where("TravelnotesID", "=", Integer.parseInt(locations)));
						locationName = findFirst != null ? findFirst.getDestinationName() : "";
						activity.travelTitle = activity.dbTravels.getTitle();
						createTime = activity.dbTravels.getTime();
						byte[] bytes = activity.dbTravels.getBg();
						if (bytes != null) {
							coverBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
						}
						
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// publishProgress with no values triggers onProgressUpdate on the UI thread. Every state
		// that gets this far reaches it, and refreshTravelView acts only in state 2.
		publishProgress();
		return true;
	}

	/**
	 * Runs on the UI thread after the background work. A false result comes only from a missing
	 * travel id in state 0 or 1, so it shows the no-travel toast. In states 0 and 1 a null
	 * response means no request was sent, and nothing is shown, except for a local delete from the
	 * center, which is reported and finishes the activity. State 2 only closes its loading dialog.
	 */
	protected void handleSubmitResult(Boolean result) {
		if (result) {
			if (activity.taskState == 0) {
				if (endSetResponse != null) {
					// A successful end finishes the activity. A refusal shows the server's error
					// message and leaves the activity open.
					if (endSetResponse.getEndSetStatus()) {
						if (!activity.isFromCenter) {
							Toast.makeText(activity, "游记已结束", Toast.LENGTH_SHORT).show();
						} else if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
							MobclickAgent.onEvent(activity, "MyTravelViewController");
							Intent intent = new Intent(activity, TravelsPersonalCenterActivity.class);
							LanneToApplication.getInstance();
							activity.startActivity(intent);
						}
						activity.finish();
					} else {
						Toast.makeText(activity, endSetResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}

			} else if (activity.taskState == 1) {
				// 删除服务端游记，回到上一个界面
				if (deleteResponse != null) {
					if (deleteResponse.getDeleteStatus()) {
						// The deleted travel's id is cleared from the activity and the stored
						// preference before it finishes.
						activity.travelsId = null;
						AppPreferences.putString(activity, "Travels_id", "");
						Toast.makeText(activity, "游记已删除", Toast.LENGTH_SHORT).show();
						if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
							MobclickAgent.onEvent(activity, "MyTravelViewController");
							Intent intent = new Intent(activity, TravelsPersonalCenterActivity.class);
							LanneToApplication.getInstance();
							activity.startActivity(intent);
						}
						activity.finish();
					} else {
						Toast.makeText(activity, deleteResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				} else if (activity.isFromCenter && "From_MyCenter".equals(activity.launchIntent.getAction())) {
					Toast.makeText(activity, "游记已删除", Toast.LENGTH_SHORT).show();
					activity.finish();
				}

			} else {
				// 关闭loadingdialog
				if (activity.taskState == 2) {
					// The dialog is null when the task did not start in state 2.
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}
			}

		} else {
			Toast.makeText(activity, "你还没有创建游记哦", Toast.LENGTH_SHORT).show();
		}

		// AsyncTask's own onPostExecute is empty, so this call only keeps the super chain.
		super.onPostExecute(result);
	}

	/**
	 * Fills the page from the fields set in submitInBackground, and acts only in state 2. Online,
	 * the From_MyTrack and From_MyCenter actions show the server copy: cover, title, destination
	 * name, creation time and entry list. From_MyCenter on mobile data with uploadOnWifiOnly shows
	 * the offline copy instead. Offline, only From_MyCenter has anything to show. Online, the
	 * author's avatar is then loaded from the topical, or from the fetched user info when no
	 * topical was loaded.
	 */
	protected void refreshTravelView(Integer... values) {
		if (activity.taskState == 2) {
			// The network is checked again here rather than carried over from the background step.
			if (NetworkUtils.isNetworkAvailable(activity)) {
				if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
					Bundle bundle = activity.launchIntent.getExtras();
					// The isupdate extra picks a first display, which scrolls near the top, or a
					// refresh, which notifies the adapter.
					activity.isUploading = bundle.getBoolean("isupdate");
					if (activity.isPrestate) {
						// imageUrls.get(0) needs the resize request to have returned at least one
						// address.
						if (coverImageUrl != null && !coverImageUrl.isEmpty() && imageUrls != null) {
							activity.imageLoader.displayImage(imageUrls.get(0), activity.photoView);
							activity.addPhotoHint.setVisibility(View.GONE);
						}
						activity.locationView.setText(topicalTitle);
						// Only this From_MyTrack branch and the offline branches set isfirst_title
						// to false. The online From_MyCenter branches store only travels_title.
						AppPreferences.putBoolean(activity, "isfirst_title", false);
						AppPreferences.putString(activity, "travels_title",topicalTitle);
						activity.titleView.setText(locationName);
						activity.dateView.setText(createTime);
						if (!activity.isUploading) {
							if (activity.trevalPres != null) {
								activity.destinationList.setAdapter(activity.scrollTouchHandler);
								activity.destinationList.setBackgroundColor(Color.WHITE);
								activity.listFooter.setVisibility(View.VISIBLE);
								// The list height is recomputed after the adapter and footer
								// change, because it depends on the current children.
								ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
								activity.scrollView.smoothScrollTo(0, 20);
							}
						} else {
							if (activity.trevalPres != null) {
								activity.destinationList.setAdapter(activity.scrollTouchHandler);
								activity.destinationList.setBackgroundColor(Color.WHITE);
								activity.listFooter.setVisibility(View.VISIBLE);
								activity.scrollTouchHandler.notifyDataSetChanged();
								ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
							}
						}
						if (activity.trevalPres == null || activity.trevalPres.size() == 0) {
							// An empty or missing entry list gets a touch listener on the scroll
							// view. Each action branch installs its own listener class.
							activity.scrollView.setOnTouchListener(new TouchInterceptListener(this));
						}
					}
				} else if ("From_MyCenter".equals(activity.launchIntent.getAction())) {
					Bundle bundle = activity.launchIntent.getExtras();
					activity.isUploading = bundle.getBoolean("isupdate");
					if (activity.uploadOnWifiOnly) {
						if (NetworkUtils.isWifiConnected(activity)) {
							if (coverImageUrl != null && !coverImageUrl.isEmpty() && imageUrls != null) {
								activity.imageLoader.displayImage(imageUrls.get(0), activity.photoView);
								activity.addPhotoHint.setVisibility(View.GONE);
							}
							activity.locationView.setText(topicalTitle);
							AppPreferences.putString(activity, "travels_title",topicalTitle);
							activity.titleView.setText(locationName);
							activity.dateView.setText(createTime);
							if (!activity.isUploading) {
								if (activity.trevalPres != null) {
									activity.destinationList.setAdapter(activity.scrollTouchHandler);
									activity.destinationList.setBackgroundColor(Color.WHITE);
									activity.listFooter.setVisibility(View.VISIBLE);
									ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
									activity.scrollView.smoothScrollTo(0, 20);
								}
							} else {
								if (activity.trevalPres != null) {
									activity.destinationList.setAdapter(activity.scrollTouchHandler);
									activity.destinationList.setBackgroundColor(Color.WHITE);
									activity.scrollTouchHandler.notifyDataSetChanged();
									ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
									activity.listFooter.setVisibility(View.VISIBLE);
								}
							}
							if (activity.trevalPres == null || activity.trevalPres.size() == 0) {
								activity.scrollView.setOnTouchListener(new TouchSwallowListener(this));
							}
						} else {
							// 查询现有的游记，离线保存的旅程信息
							if(coverBitmap!= null){
								activity.photoView.setImageBitmap(coverBitmap);
								activity.addPhotoHint.setVisibility(View.GONE);
							}
							activity.titleView.setText(locationName);
							activity.locationView.setText(activity.travelTitle);
							AppPreferences.putBoolean(activity, "isfirst_title", false);
							AppPreferences.putString(activity, "travels_title",activity.travelTitle);
							activity.dateView.setText(createTime);
							try {
								// activity.dbTravels comes from the lookup by the off_travel name
								// in the background step.
								activity.preList = dbUtils.findAll(Selector.from(DBTravelsPre.class).where("TravelId",
										"=", activity.dbTravels.getId()));
								if (!activity.isUploading) {
									if (activity.preList != null) {
										activity.destinationList.setAdapter(activity.taskHolder);
										activity.destinationList.setBackgroundColor(Color.WHITE);
										activity.listFooter.setVisibility(View.VISIBLE);
										ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
										activity.scrollView.smoothScrollTo(0, 20);
									}
								} else {
									if (activity.preList != null) {
										activity.destinationList.setAdapter(activity.taskHolder);
										activity.destinationList.setBackgroundColor(Color.WHITE);
										activity.scrollTouchHandler.notifyDataSetChanged();
										ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
										activity.listFooter.setVisibility(View.VISIBLE);
									}
								}
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					} else {
						if (coverImageUrl != null && !coverImageUrl.isEmpty() && imageUrls != null) {
							activity.imageLoader.displayImage(imageUrls.get(0), activity.photoView);
							activity.addPhotoHint.setVisibility(View.GONE);
						}
						activity.locationView.setText(topicalTitle);
						AppPreferences.putString(activity, "travels_title", topicalTitle);
						activity.titleView.setText(locationName);
						activity.dateView.setText(createTime);
						if (!activity.isUploading) {
							if (activity.trevalPres != null) {
								activity.destinationList.setAdapter(activity.scrollTouchHandler);
								activity.destinationList.setBackgroundColor(Color.WHITE);
								activity.listFooter.setVisibility(View.VISIBLE);
								ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
								activity.scrollView.smoothScrollTo(0, 20);
							}
						} else {
							if (activity.trevalPres != null) {
								activity.destinationList.setAdapter(activity.scrollTouchHandler);
								activity.destinationList.setBackgroundColor(Color.WHITE);
								activity.scrollTouchHandler.notifyDataSetChanged();
								ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
								activity.listFooter.setVisibility(View.VISIBLE);
							}
						}
						if (activity.trevalPres == null || activity.trevalPres.size() == 0) {
							activity.scrollView.setOnTouchListener(new TouchConsumeListener(this));
						}

					}
				}
				// 加载发表人头像，而请求到的人物信息可能为null
				if (activity.forumTopical != null) {
					ForumUser forumUser = activity.forumTopical.getUser();
					if (forumUser != null) {
						String thumbUrl = forumUser.getFace();
						activity.imageLoader.loadImage(thumbUrl, new PhotoLoadingListener(this));
					}
				} else {
					User user = activity.userResponse.getUser();
					if (user != null) {
						String thumbUrl = user.getFace();
						activity.imageLoader.loadImage(thumbUrl, new ThumbLoadingListener(this));
					}
				}
			} else if ("From_MyCenter".equals(activity.launchIntent.getAction())) {
				// Offline with From_MyCenter: the same local display as the wifi-only branch
				// above. From_MyTrack has nothing to show offline.
				Bundle bundle = activity.launchIntent.getExtras();
				activity.isUploading = bundle.getBoolean("isupdate");
				// 查询现有的游记，离线保存的旅程信息
				if (coverBitmap != null) {
					activity.photoView.setImageBitmap(coverBitmap);
					activity.addPhotoHint.setVisibility(View.GONE);
				}
				activity.titleView.setText(locationName);
				activity.locationView.setText(activity.travelTitle);
				AppPreferences.putBoolean(activity, "isfirst_title", false);
				AppPreferences.putString(activity, "travels_title", activity.travelTitle);
				activity.dateView.setText(createTime);
				try {
					activity.preList = dbUtils.findAll(Selector.from(DBTravelsPre.class).where("TravelId", "=",
							activity.dbTravels.getId()));
					if (!activity.isUploading) {
						if (activity.preList != null) {
							activity.destinationList.setAdapter(activity.taskHolder);
							activity.destinationList.setBackgroundColor(Color.WHITE);
							activity.listFooter.setVisibility(View.VISIBLE);
							ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
							activity.scrollView.smoothScrollTo(0, 20);
						}
					} else {
						if (activity.preList != null) {
							activity.destinationList.setAdapter(activity.taskHolder);
							activity.destinationList.setBackgroundColor(Color.WHITE);
							activity.scrollTouchHandler.notifyDataSetChanged();
							ListViewHeightUtils.setListViewHeightBasedOnChildren(activity.destinationList);
							activity.listFooter.setVisibility(View.VISIBLE);
						}
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Worker-thread entry point that hands all its work to submitInBackground.
	 */
	@Override
	protected Boolean doInBackground(Void... params) {
		return submitInBackground(params);
	}

	/**
	 * UI-thread callback that receives the value returned from doInBackground.
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		handleSubmitResult(result);
	}

	/**
	 * Runs on the UI thread before the background work. The loading dialog is shown only for state
	 * 2, and the travel id is captured here, so travelId keeps this value for the whole run.
	 */
	@Override
	protected void onPreExecute() {
		if (activity.taskState == 2) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
		}
		travelId = AppPreferences.getString(activity, "Travels_id");
		super.onPreExecute();
	}

	/**
	 * Receives the value-less publishProgress call on the UI thread, and the empty values array
	 * goes unused.
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		refreshTravelView(values);
	}
}
