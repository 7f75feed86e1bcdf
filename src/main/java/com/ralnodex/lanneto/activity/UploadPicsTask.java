/*
 * Saves the user's contact details, then prepares and starts the team-up submission. In the
 * background it updates the contact and, in create mode, searches destinations by the typed name.
 * Back on the main thread it maps the typed destination to its ID and drops the bitmap at index 0.
 * It then writes the remaining photos to files under external storage and starts TeamUpAddTask
 * when the network is available. activity.index counts runs, so a repeat run clears the photo,
 * file and thumbnail lists before refilling them.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.BitmapFileUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.io.File;

// 更新美旅行的相关信息
	class UploadPicsTask extends AsyncTask<Void, Integer, Boolean> {

		final YueBanCommitActivity activity;

		UploadPicsTask(YueBanCommitActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return updateTeamUpInfo(params);
		}

		@Override
		protected void onPreExecute() {
			
		}
		
		/**
		 * Runs updateTeamUpContact first and aborts with null if it returns null. In create mode (deptNumber
		 * 1) it then looks up destinations by the typed name, and a null list also aborts.
		 */
		protected Boolean updateTeamUpInfo(Void... params) {
			ApiService apiService = new ApiService();
			activity.checkFlag = apiService.updateTeamUpContact(activity.getApplicationContext(), activity.sessionKey, 
					activity.countText, activity.remark, activity.nickName, activity.numberText, activity.gender+"", activity.ageCode+"");
			if (activity.checkFlag == null) {
				return null;
			} else {
				if (activity.deptNumber == 1) {
					activity.destinations = apiService.searchDestinations(activity.getApplicationContext(), null, activity.destination, null, null);
					if (activity.destinations == null) {
						return null;
					}
				}
				return activity.checkFlag;
			}
		}

		@Override
		protected void onPostExecute(Boolean checkFlag) {
			showUpdateResult(checkFlag);
		}
		
		protected void showUpdateResult(Boolean checkFlag) {
			// The last destination whose name equals the typed text wins; with no match,
			// selectedCount keeps its value.
			if (activity.destinations != null) {
				for (int k = 0; k < activity.destinations.size(); k++) {
					if (activity.destination.equals(activity.destinations.get(k).getDestinationName())) {
						activity.selectedCount = activity.destinations.get(k).getID();
					}
				}
			}
			// Reads activity.checkFlag rather than the parameter; Boolean.TRUE.equals treats null
			// as failure without unboxing.
			if (Boolean.TRUE.equals(activity.checkFlag)) {
				// Setting this makes TeamUpAddTask show its loading dialog and then dismiss it.
				activity.hasDefaultImage = true;
				if (activity.deptNumber == 2) {
					// Index 0 is the tile that is not a photo, so it is dropped before uploading.
					activity.editBitmaps.remove(0);
					activity.index = activity.index + 1;
					if (activity.index == 1) {
						// On the first run the lists are appended to directly; later runs clear
						// them first so files are not listed twice.
						activity.photoBitmaps.addAll(activity.uploadBitmaps);
					} else {
						activity.photoBitmaps.clear();
						activity.imageFiles.clear();
						activity.thumbBitmaps.clear();
						activity.photoBitmaps.addAll(activity.uploadBitmaps);
					}
					for (int i = 0; i < activity.photoBitmaps.size(); i++) {
						// Names end with the list index, so photo 0 becomes TeamupPicsc0 and every
						// run reuses the same names.
						File mFile = BitmapFileUtil.saveBitmap(activity.photoBitmaps.get(i), 
								Environment.getExternalStorageDirectory().getAbsolutePath() + "/LanneTo", "TeamupPicsc" + i);
						activity.imageFiles.add(mFile);
						Log.d("YueBanCommitActivity", "mFile================" + activity.imageFiles.get(i));
					}
					// Without network the files are still written, but nothing is sent.
					if (activity.networkAvailable) {
						activity.backgroundTask = new TeamUpAddTask(activity);
						activity.backgroundTask.execute();
					} else {
						ToastUtil.show(activity.getApplicationContext(), "当前网络不可用");
					}
					
				} else {
					// Drops the placeholder that PhotoAddClickListener put at index 0.
					activity.pickedBitmaps.remove(0);
					activity.index = activity.index + 1;
					if (activity.index == 1) {
						activity.photoBitmaps.addAll(activity.pickedBitmaps);
					} else {
						activity.photoBitmaps.clear();
						activity.imageFiles.clear();
						activity.thumbBitmaps.clear();
						activity.photoBitmaps.addAll(activity.pickedBitmaps);
					}
					for (int i = 0; i < activity.photoBitmaps.size(); i++) {
						File mFile = BitmapFileUtil.saveBitmap(activity.photoBitmaps.get(i), 
								Environment.getExternalStorageDirectory().getAbsolutePath() + "/LanneTo2", "TeamupPics" + i);
						activity.imageFiles.add(mFile);
					}
					if (activity.networkAvailable) {
						activity.backgroundTask = new TeamUpAddTask(activity);
						activity.backgroundTask.execute();
					} else {
						ToastUtil.show(activity.getApplicationContext(), "当前网络不可用");
					}
				}
			} else {
				ToastUtil.show(activity.getApplicationContext(), "更新失败");
			}
		}

	}
