/*
 * Works in two stages. saveInBackground, on a worker thread, either uploads through ApiClient or
 * writes DBTravels and DBTravelsPre rows with xUtils DbUtils. handleSaveResult, on the UI thread,
 * reads the fields the first stage left (addResponse, uploadSuccess, updateResponse) to show
 * toasts, hide the progress view and perhaps start a LoadTask. The Boolean result only says
 * whether an upload was tried. State is shared with the activity through its fields, and with
 * other screens through the static PhotoCache.preInfoMap and the AppPreferences keys Travels_id
 * and Nowifi_travel_name.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.lanneto.http.rq.ForumUser;
import com.lanneto.http.rq.TrevalNodesAddResponse;
import com.lanneto.http.rq.TrevalNodesUpdateResponse;
import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.utils.ApiClient;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.DbHelper;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.text.ParseException;
import java.util.Date;

/**
 * Saves a travel from the release screen. It uploads when the network allows, and otherwise stores
 * the travel in the local database. uploadMode 0 takes the add path and mode 2 takes the update
 * path.
 */
class SaveTravelTask extends AsyncTask<Void, Integer, Boolean> {
	private DbUtils dbUtils;
	/**
	 * Set only on the add path; null means no add call was made or it returned nothing, and
	 * handleSaveResult then counts the add as not done.
	 */
	private TrevalNodesAddResponse addResponse;
	/**
	 * Stays 0 unless an add response arrives; it is published as progress either way.
	 */
	private int travelNodeId;
	/**
	 * Null until a MyTrack photo is handled; after that it is the running AND of the per-photo
	 * results, and a photo whose time fails to parse counts as false.
	 */
	private Boolean uploadSuccess;
	/**
	 * Set only by update-mode uploads and read by the mode 2 branch of handleSaveResult.
	 */
	private TrevalNodesUpdateResponse updateResponse;
	/**
	 * The stored offline row being edited on the MyCenter update path.
	 */
	private DBTravels travel;

	SaveTravelTask(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The network is checked first, then the Wi-Fi-only setting, then uploadMode. Example in mode
	 * 0 with Wi-Fi-only on: on mobile data the travel becomes a local row and the result is false;
	 * on Wi-Fi, addTravelNodes runs and the result is true. An uploadMode other than 0 or 2
	 * matches no branch, yet still returns true when online.
	 */
	protected Boolean saveInBackground(Void... params) {
		boolean result;
		ApiClient apiClient = new ApiClient();
		if (NetworkUtils.isNetworkAvailable(activity)) {
			if (activity.uploadOnWifiOnly) {
				if (!NetworkUtils.isWifiConnected(activity)) {
					// Uploading is limited to Wi-Fi, so the travel is only stored locally
					if (activity.uploadMode == 0) {
						// A failure to create the table is only logged, and the steps below still
						// run.
						DbUtils utils = DbHelper.createDbUtils(activity);
						try {
							utils.createTableIfNotExist(DBTravels.class);
						} catch (DbException e) {
							e.printStackTrace();
						}
						DBTravels travels = new DBTravels();
						travels.setTitle(activity.travelTitle);
						travels.setLocation(activity.travelLocation);
						// This stamps the save time, not any photo time, in the same timeFormat
						// that photo times are parsed with.
						travels.setTime(activity.timeFormat.format(Long.valueOf(System.currentTimeMillis())));
						travels.setSessionKey(activity.sessionKey);

						// userResponse wins. If it exists but has no user, forumTopical is
						// not consulted and the username stays unset.
						if (activity.userResponse != null) {
							User user = activity.userResponse.getUser();
							if (user != null)
								travels.setUsername(user.getCustomNick());
						} else if (activity.forumTopical != null) {
							ForumUser forumuser = activity.forumTopical.getUser();
							if (forumuser != null)
								travels.setUsername(forumuser.getCustomNick());
						}
						if (activity.coverBitmap != null) {
							travels.setBg(DbHelper.bitmapToBytes(activity.coverBitmap));
						}
						// Title plus current millis is the key that photo rows and later lookups
						// match on; for example, title Lake at millis 123 gives Lake123.
						String travelName = activity.travelTitle + System.currentTimeMillis();
						travels.Travelname = travelName;
						// In this branch the parent row is never saved directly; it is only
						// attached to each photo row through Travel, so an empty photo cache
						// stores nothing.
						if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
							try {
								utils.createTableIfNotExist(DBTravelsPre.class);
								// Each cached photo becomes one DBTravelsPre row with its note,
								// coordinates, time, audio path, audio length, spot name and
								// picture.
								for (int k = 0; k < PhotoCache.preInfoMap.size(); k++) {
									DBTravelsPre travelspre = new DBTravelsPre();
									travelspre.setNoteText(PhotoCache.preInfoMap.get(k).getNoteText());
									travelspre.setLanLat(PhotoCache.preInfoMap.get(k).getLanLat());
									travelspre.setPhotoTime(PhotoCache.preInfoMap.get(k).getPhotoTime());
									if (PhotoCache.preInfoMap.get(k).getSoundRecording() != null)
										travelspre.setSoundRecording(PhotoCache.preInfoMap.get(k)
												.getSoundRecording().getAbsolutePath());
									travelspre.setSoundSecondstime(PhotoCache.preInfoMap.get(k)
											.getSoundSecondstime());
									travelspre.setSpotName(PhotoCache.preInfoMap.get(k).getSpotName());
									File picFile = PhotoCache.preInfoMap.get(k).getPic();
									if (picFile != null) {
										// The picture file is decoded and stored as bytes, so the
										// row holds the image itself rather than its path.
										Bitmap bitmap = BitmapFactory.decodeFile(picFile.getPath());
										travelspre.setPic(DbHelper.bitmapToBytes(bitmap));
									} else {
										travelspre.setPic(null);
									}
									// Looks for an already saved parent by the generated name; if
									// none is found, the unsaved travels object is attached
									// instead.
									DBTravels travels2 = (DBTravels) utils.findFirst(Selector.from(DBTravels.class)
											.where("Travelname", "=", travelName));
									if (travels2 != null) {
										travelspre.Travel = travels2;
										utils.saveBindingId(travelspre);
									} else {
										travelspre.Travel = travels;
										utils.saveBindingId(travelspre);
									}
								}
							} catch (DbException e) {
								e.printStackTrace();
							}
						} else {
							try {
								// The generated name is kept under Nowifi_travel_name before the
								// row is saved, so it can be found again later.
								AppPreferences.putString(activity, "Nowifi_travel_name", travelName);
								utils.save(travels);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					} else if ((activity.uploadMode == 2) && ("From_MyCenter".equals(activity.launchIntent.getAction()))) {
						String off_travels = activity.launchIntent.getStringExtra("off_travel");
						DbUtils utils = DbHelper.createDbUtils(activity);
						try {
							travel = (DBTravels) utils.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", off_travels));
							travel.setLocation(activity.travelLocation);
							travel.setTitle(activity.travelTitle);
							if (activity.coverBitmap != null)
								travel.setBg(DbHelper.bitmapToBytes(activity.coverBitmap));
							utils.update(travel);
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
					// Returning here skips publishProgress, and handleSaveResult takes its
					// not-uploaded branch.
					return false;
				}
				// Wi-Fi is required and present, so the travel is uploaded.
				if (activity.uploadMode == 0) {
					// The travel node is created before any photo because each addTrevalPre call
					// needs the id this response returns.
					this.addResponse = apiClient.addTravelNodes(activity, activity.sessionKey, activity.travelLocation,
							activity.travelTitle, null, activity.imageFile);
					// With no response, no id is stored and no photos are uploaded.
					if (this.addResponse != null) {
						this.travelNodeId = this.addResponse.getTrevalNodesID();
						activity.travelsId = String.valueOf(this.travelNodeId);
						// Storing the id under Travels_id lets a later MyTrack update in mode 2
						// find this node.
						AppPreferences.putString(activity, "Travels_id", activity.travelsId);
					}
					if ((this.addResponse != null) && "From_MyTrack".equals(activity.launchIntent.getAction()))
						for (int i = 0; i < PhotoCache.preInfoMap.size(); i++) {
							String photoTime = PhotoCache.preInfoMap.get(i).getPhotoTime();
							String spotName = PhotoCache.preInfoMap.get(i).getSpotName();
							String lanLat = PhotoCache.preInfoMap.get(i).getLanLat();
							File pic = PhotoCache.preInfoMap.get(i).getPic();
							String noteText = PhotoCache.preInfoMap.get(i).getNoteText();
							File soundRecording = PhotoCache.preInfoMap.get(i).getSoundRecording();
							String soundSecondstime = PhotoCache.preInfoMap.get(i).getSoundSecondstime();
							try {
								// photoTime must match activity.timeFormat; a photo whose time
								// fails to parse is skipped.
								Date date = activity.timeFormat.parse(photoTime);
								// One failed photo marks the whole upload as failed.
								Boolean photoUploaded = apiClient.addTrevalPre(activity, activity.sessionKey, this.activity.travelsId, date,
										spotName, lanLat, pic, noteText, soundRecording, soundSecondstime);
								// Example with three photos returning true, false, true:
								// uploadSuccess becomes TRUE, then FALSE, and stays FALSE because
								// it is no longer TRUE.
								if ((i == 0) || Boolean.TRUE.equals(this.uploadSuccess))
									this.uploadSuccess = photoUploaded;
							} catch (ParseException e) {
								e.printStackTrace();
								this.uploadSuccess = Boolean.FALSE;
							}
						}
				} else if (activity.uploadMode == 2) {
					// MyTrack updates use the id saved under Travels_id by an earlier add; other
					// launches use the activity's travelsId.
					if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
						String storedTravelsId = AppPreferences.getString(activity, "Travels_id");
						this.updateResponse = apiClient.updateTrevalNode(activity, activity.sessionKey, activity.travelLocation,
								activity.travelTitle, null, activity.imageFile, storedTravelsId);
					} else {
						this.updateResponse = apiClient.updateTrevalNode(activity, activity.sessionKey, activity.travelLocation,
								activity.travelTitle, null, activity.imageFile, activity.travelsId);
					}
				}
			} else if (activity.uploadMode == 0) {
				this.addResponse = apiClient.addTravelNodes(activity, activity.sessionKey, activity.travelLocation,
						activity.travelTitle, null, activity.imageFile);
				if (this.addResponse != null) {
					this.travelNodeId = this.addResponse.getTrevalNodesID();
					activity.travelsId = String.valueOf(this.travelNodeId);
					AppPreferences.putString(activity, "Travels_id", activity.travelsId);
				}
				if ((this.addResponse != null) && "From_MyTrack".equals(activity.launchIntent.getAction())) {
					for (int i = 0; i < PhotoCache.preInfoMap.size(); i++) {
						String photoTime = PhotoCache.preInfoMap.get(i).getPhotoTime();
						String spotName = PhotoCache.preInfoMap.get(i).getSpotName();
						String lanLat = PhotoCache.preInfoMap.get(i).getLanLat();
						File pic = PhotoCache.preInfoMap.get(i).getPic();
						String noteText = PhotoCache.preInfoMap.get(i).getNoteText();
						File soundRecording = PhotoCache.preInfoMap.get(i).getSoundRecording();
						String soundSecondstime = PhotoCache.preInfoMap.get(i).getSoundSecondstime();
						try {
							Date date = activity.timeFormat.parse(photoTime);
							Boolean photoUploaded = apiClient.addTrevalPre(activity, activity.sessionKey, this.activity.travelsId, date,
									spotName, lanLat, pic, noteText, soundRecording, soundSecondstime);
							if ((i == 0) || Boolean.TRUE.equals(this.uploadSuccess))
								this.uploadSuccess = photoUploaded;
						} catch (ParseException e) {
							e.printStackTrace();
							this.uploadSuccess = Boolean.FALSE;
						}
					}
				}
			} else if (activity.uploadMode == 2) {
				if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
					String storedTravelsId = AppPreferences.getString(activity, "Travels_id");
					this.updateResponse = apiClient.updateTrevalNode(activity, activity.sessionKey, activity.travelLocation,
							activity.travelTitle, null, activity.imageFile, storedTravelsId);
				} else {
					this.updateResponse = apiClient.updateTrevalNode(activity, activity.sessionKey, activity.travelLocation,
							activity.travelTitle, null, activity.imageFile, activity.travelsId);
				}
			}
			// Reports the new node id, or 0 when no add response came back; handleProgress does
			// nothing with it.
			publishProgress(new Integer[] { Integer.valueOf(this.travelNodeId) });
			result = true;
		} else {
			// No network: keep the travel in the local database
			if (activity.uploadMode == 0) {
				DbUtils utils = DbHelper.createDbUtils(activity);
				try {
					utils.createTableIfNotExist(DBTravels.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
				DBTravels travels = new DBTravels();
				travels.setTitle(activity.travelTitle);
				travels.setLocation(activity.travelLocation);
				travels.setTime(activity.timeFormat.format(Long.valueOf(System.currentTimeMillis())));
				travels.setSessionKey(activity.sessionKey);

				if (activity.userResponse != null) {
					User user = activity.userResponse.getUser();
					if (user != null)
						travels.setUsername(user.getCustomNick());
				} else if (activity.forumTopical != null) {
					ForumUser forumuser = activity.forumTopical.getUser();
					if (forumuser != null)
						travels.setUsername(forumuser.getCustomNick());
				}
				if (activity.coverBitmap != null) {
					travels.setBg(DbHelper.bitmapToBytes(activity.coverBitmap));
				}
				// Unlike the Wi-Fi-only branch, the generated name is also kept on
				// activity.travelName for the screen to use.
				activity.travelName = activity.travelTitle + System.currentTimeMillis();
				travels.Travelname = activity.travelName;
				if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
					try {
						utils.createTableIfNotExist(DBTravelsPre.class);
						for (int k = 0; k < PhotoCache.preInfoMap.size(); k++) {
							DBTravelsPre travelspre = new DBTravelsPre();
							travelspre.setNoteText(PhotoCache.preInfoMap.get(k).getNoteText());
							travelspre.setLanLat(PhotoCache.preInfoMap.get(k).getLanLat());
							travelspre.setPhotoTime(PhotoCache.preInfoMap.get(k).getPhotoTime());
							if (PhotoCache.preInfoMap.get(k).getSoundRecording() != null)
								travelspre.setSoundRecording(PhotoCache.preInfoMap.get(k)
										.getSoundRecording().getAbsolutePath());
							travelspre.setSoundSecondstime(PhotoCache.preInfoMap.get(k)
									.getSoundSecondstime());
							travelspre.setSpotName(PhotoCache.preInfoMap.get(k).getSpotName());
							File picFile = PhotoCache.preInfoMap.get(k).getPic();
							if (picFile != null) {
								Bitmap bitmap = BitmapFactory.decodeFile(picFile.getPath());
								travelspre.setPic(DbHelper.bitmapToBytes(bitmap));
							} else {
								travelspre.setPic(null);
							}
							DBTravels travels2 = (DBTravels) utils.findFirst(Selector.from(DBTravels.class)
									.where("Travelname", "=", activity.travelName));
							if (travels2 != null) {
								travelspre.Travel = travels2;
								utils.saveBindingId(travelspre);
							} else {
								travelspre.Travel = travels;
								utils.saveBindingId(travelspre);
							}
						}
					} catch (DbException e) {
						e.printStackTrace();
					}
				} else {
					try {
						AppPreferences.putString(activity, "Nowifi_travel_name", activity.travelName);
						utils.save(travels);
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			} else if ((activity.uploadMode == 2) && ("From_MyCenter".equals(activity.launchIntent.getAction()))) {
				String off_travels = activity.launchIntent.getStringExtra("off_travel");
				DbUtils utils = DbHelper.createDbUtils(activity);
				try {
					travel = (DBTravels) utils.findFirst(Selector.from(DBTravels.class).where("Travelname", "=", off_travels));
					travel.setLocation(activity.travelLocation);
					travel.setTitle(activity.travelTitle);
					if (activity.coverBitmap != null)
						travel.setBg(DbHelper.bitmapToBytes(activity.coverBitmap));
					utils.update(travel);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			// False also covers offline runs where no mode matched and nothing was written.
			result = false;
		}
		return Boolean.valueOf(result);
	}

	/**
	 * Empty, so published progress has no visible effect.
	 */
	protected void handleProgress(Integer... values) {
	}

	/**
	 * A true argument means an upload was tried, not that it worked. Success is read from the add
	 * response's error code, from uploadSuccess, or from updateStatus.
	 */
	protected void handleSaveResult(Boolean bool) {
		if (bool) {
			if (activity.uploadMode == 0) {
				boolean added = false;
				if (this.addResponse != null) {
					String err = this.addResponse.getErrCode();
					// An add counts only when a response arrived with a null or empty error code;
					// any error code leaves added false and uploadMode unchanged.
					if ((err == null) || (err.isEmpty())) {
						Toast.makeText(activity, "游记已成功上传~", Toast.LENGTH_SHORT).show();
						added = true;
					}
				}
				activity.progressView.setVisibility(View.GONE);
				if ("From_MyTrack".equals(activity.launchIntent.getAction()))
					if ((this.uploadSuccess == null) && (!added || (PhotoCache.preInfoMap.size() != 0))) {
						ToastUtil.show(activity, "出了点小问题,连接超时，请稍后再试哦");
						return;
					} else if (Boolean.TRUE.equals(this.uploadSuccess)) {
						// Reloads the travel through LoadTask with taskState 2.
						activity.taskState = 2;
						activity.needRefresh = true;
						activity.thirdTask = new LoadTask(activity);
						activity.thirdTask.execute(new Void[0]);
					}
				// The shared static photo cache is cleared after the MyTrack result is checked.
				if (PhotoCache.preInfoMap.size() != 0) {
					PhotoCache.preInfoMap.clear();
				}
				activity.isModified = false;
				activity.isEditing = false;
				// After a successful add the activity switches to update mode, so the next save of
				// this travel updates the node instead of adding another.
				if (added)
					activity.uploadMode = 2;
			} else if (activity.uploadMode == 2) {
				activity.progressView.setVisibility(View.GONE);
				// A null response or a null updateStatus leaves only the hidden progress view.
				if (updateResponse != null) {
					activity.updateStatus = updateResponse.getUpdateStatus();
					if (activity.updateStatus != null) {
						if (activity.updateStatus) {
							Toast.makeText(activity, "更新游记成功", Toast.LENGTH_SHORT).show();
							// A successful update starts the same reload as a successful MyTrack
							// add.
							activity.taskState = 2;
							activity.needRefresh = true;
							activity.thirdTask = new LoadTask(activity);
							activity.thirdTask.execute(new Void[0]);
						} else {
							Toast.makeText(activity, updateResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		} else {
			// Here false means a local save or nothing at all. The saved toast appears when
			// offline and again for MyTrack launches, so a MyTrack save without network shows it
			// twice. A Wi-Fi-only save on mobile data outside MyTrack shows no toast.
			if (activity.uploadMode == 0) {
				activity.progressView.setVisibility(View.GONE);

				if(!NetworkUtils.isNetworkAvailable(activity)){
					Toast.makeText(activity, "游记已保存", Toast.LENGTH_SHORT).show();
				
				}
				
				if ("From_MyTrack".equals(activity.launchIntent.getAction())) {
					Toast.makeText(activity, "游记已保存", Toast.LENGTH_SHORT).show();
				}
			} else if (activity.uploadMode == 2) {
				activity.progressView.setVisibility(View.GONE);
			}

		}
		super.onPostExecute(bool);
	}

	/**
	 * Each AsyncTask hook only calls its named method, so saveInBackground runs on a worker thread
	 * and handleSaveResult and handleProgress run on the UI thread.
	 */
	@Override
	protected Boolean doInBackground(Void... params) {
		return saveInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleSaveResult(result);
	}

	@Override
	protected void onPreExecute() {
		// Hidden again in handleSaveResult, but only for uploadMode 0 and 2.
		activity.progressView.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		handleProgress(values);
	}

	/**
	 * Supplies every input and receives every result; the task reads and writes its fields from
	 * both threads.
	 */
	final ReleaseTravelsActivity activity;

}
