/*
 * Loads one page of team-up posts for YueBanHotFragment on a background thread and applies it to
 * the fragment's list on the UI thread. onPreExecute drops both page-1 caches if their counts
 * disagree, may show a loading dialog and clears cityList. loadTeamUps fills page 1 from cached or
 * freshly fetched JSON, restores or looks up destination names, and swaps each post's pictures for
 * resized copies; later pages go into pendingTeamUps and destinationNameList instead and are
 * checked for IDs already shown. applyResult sets a new adapter for page 1, appends a later page
 * that holds no duplicate, or steps the page back on failure.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

	class TeamUpLoadTask extends AsyncTask<Void, Void, List<TeamUp>> {
		/**
		 * Set in the background step and read in applyResult; any ID overlap keeps the new page
		 * from being appended.
		 */
		private boolean duplicateFound;
		
		protected List<TeamUp> loadTeamUps(Void... params) {
			 duplicateFound = false;
			// Thumbnail size of 100 by 90 dp in pixels, sent to cutImage as a width x height
			// string.
			int imageWidth = YueBanHotFragment.dpToPx(fragment.getActivity(), 100);
			int imageHeight = YueBanHotFragment.dpToPx(fragment.getActivity(), 90);
			fragment.utils = new ApiService();
			if (fragment.page != 1) {
				fragment.pendingTeamUps = fragment.utils.listTeamUps(fragment.getActivity(), null, null,
						null, fragment.pageText, "10", "applys/desc", "null");
				// A null list means the request failed; returning null makes applyResult show the
				// failure toast and step the page back.
				if (fragment.pendingTeamUps == null) {
					return null;
				}
				for (int i = 0; i < fragment.pendingTeamUps.size(); i++) {
					int ID = fragment.pendingTeamUps.get(i).getDestinationID();
					List<Destination> destinations = fragment.utils
							.listDestinationsById(fragment.getActivity(), "" + ID);
					if (destinations == null) {
						return null;
					}
					// One lookup per post keeps destinationNameList aligned with pendingTeamUps;
					// an empty result adds an empty name instead of skipping, and a null result
					// aborts the page.
					String name = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
					destinationNameList.add(name);
					String[] teamupPics = fragment.pendingTeamUps.get(i).getTeamupPics();
					// Pictures are joined with commas, so a and b give a,b once the trailing comma
					// is dropped.
					if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
						String nameList = "";
						for (int j = 0; j < teamupPics.length; j++) {
							nameList += teamupPics[j] + ",";
						}
						nameList = nameList.substring(0, nameList.length() - 1);
						fragment.cityList = fragment.utils
								.cutImage(fragment.getActivity(), nameList, ""
										+ imageWidth + "x"
										+ (imageHeight ));
						// Resized paths replace the originals in place only when cutImage returned
						// one per picture; otherwise the original URLs stay.
						if (fragment.cityList != null && teamupPics.length == fragment.cityList.size()) {
							for (int j = 0; j < teamupPics.length; j++) {
								fragment.pendingTeamUps.get(i).getTeamupPics()[j] = fragment.cityList
										.get(j);
							}
						}
					}
				}
				// a page that overlaps the shown items is not appended
				for (TeamUp temp : fragment.pendingTeamUps) {
					for(TeamUp teamUp : fragment.teamUps){
						if(teamUp.getID()==temp.getID()){
							duplicateFound=true;
							break;
						}
					}
				}
			} else {
				// Page 1 reuses the HotJson cache when present, skipping the list request.
				String json = ConfigPreferences.getString(fragment.getActivity(), "HotJson");
				if (json == null) {
					fragment.teamUps = fragment.utils.listTeamUps(fragment.getActivity(), null, null,
							null, fragment.pageText, "10", "applys/desc", "null");
					if (fragment.teamUps == null) {
						return null;
					}
					// The list is cached before its pictures are replaced, so the cache keeps the
					// original URLs and cutImage runs again on every page-1 load.
					String TeamUpJson = gson.toJson(fragment.teamUps);
					ConfigPreferences.putString(fragment.getActivity(), "HotJson",
							TeamUpJson);
				} else {
					List<TeamUp> destinationReturnEntity = gson.fromJson(json,
							new CachedTeamUpListType(this).getType());
					System.out.println("");
					fragment.teamUps = destinationReturnEntity;
				}
				String mddJson = ConfigPreferences.getString(fragment.getActivity(), "HotMDDJson");
				if (mddJson == null) {
					for (int i = 0; i < fragment.teamUps.size(); i++) {
						int ID = fragment.teamUps.get(i).getDestinationID();
						List<Destination> destinations = fragment.utils
								.listDestinationsById(fragment.getActivity(), "" + ID);
						if (destinations == null) {
							return null;
						}
						String name = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
						// Names are appended, so cityNames must start empty for page 1 to stay
						// aligned with teamUps. The whole name list is re-saved after each lookup,
						// so an aborted run leaves fewer cached names than posts, which
						// onPreExecute catches next time.
						fragment.cityNames.add(name);
						String nameList = gson.toJson(fragment.cityNames);
						ConfigPreferences.putString(fragment.getActivity(), "HotMDDJson",
								nameList);
						String[] teamupPics = fragment.teamUps.get(i).getTeamupPics();
						if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
							String str = "";
							for (int j = 0; j < teamupPics.length; j++) {
								str += teamupPics[j] + ",";
							}
							str = str.substring(0, str.length() - 1);
							fragment.cityList = fragment.utils.cutImage(fragment.getActivity(), str, ""
									+ imageWidth + "x" + (imageHeight ));
							String pathList = gson.toJson(fragment.cityList);
							ConfigPreferences.putString(fragment.getActivity(),
									"HotimageCut", pathList);
							if (fragment.cityList != null && teamupPics.length == fragment.cityList.size()) {
								for (int j = 0; j < teamupPics.length; j++) {
									fragment.teamUps.get(i).getTeamupPics()[j] = fragment.cityList
											.get(j);
								}
							}
						}
					}
				} else {
					List<String> cityNames = gson.fromJson(mddJson,
							new CachedMddNamesType(this).getType());
					// Cached names are used as they are; onPreExecute has already removed caches
					// whose counts differ.
					fragment.cityNames.addAll(cityNames);
					for (int i = 0; i < fragment.teamUps.size(); i++) {
						String[] teamupPics = fragment.teamUps.get(i).getTeamupPics();
						if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
							String str = "";
							for (int j = 0; j < teamupPics.length; j++) {
								str += teamupPics[j] + ",";
							}
							str = str.substring(0, str.length() - 1);
							fragment.cityList = fragment.utils.cutImage(fragment.getActivity(), str, ""
									+ imageWidth + "x" + (imageHeight));
							String pathList = gson.toJson(fragment.cityList);
							if (fragment.cityList != null && teamupPics.length == fragment.cityList.size()) {
								for (int j = 0; j < teamupPics.length; j++) {
									fragment.teamUps.get(i).getTeamupPics()[j] = fragment.cityList
											.get(j);
								}
							}
						}
					}
				}
			}
			return fragment.teamUps;
		}

		protected void applyResult(List<TeamUp> result) {
			if(loadingDialog!=null){
				loadingDialog.dismiss();
			}
			if(fragment.page!=1){
				if (result != null) {
					if(!duplicateFound){
						// Names and posts are appended together to keep positions aligned, then
						// the list scrolls near the joint: 10 shown plus 10 new selects position
						// 8.
						fragment.cityNames.addAll(fragment.cityNames.size(), destinationNameList);
						fragment.teamUps.addAll(fragment.teamUps.size(), fragment.pendingTeamUps);
						if(fragment.teamUps!=null&&fragment.pendingTeamUps!=null){
							fragment.listView.setSelection((fragment.teamUps.size()-fragment.pendingTeamUps.size())-2);
						}
					}
				}else {
					ToastUtil.show(fragment.getActivity(), "服务器连接失败");
				}
			}
			// Page 1 always gets a fresh adapter; when loading failed, teamUps is null, nothing is
			// set and the page is not stepped back.
			if (fragment.page == 1) {
				if (fragment.teamUps != null) {
					fragment.cityTeamUps = new TeamUpAdapter(fragment);
					fragment.listView.setAdapter(fragment.cityTeamUps);
					fragment.listView.stopLoadMore();
				}
			} else {
				if (result != null) {
					if(!duplicateFound){
						if(fragment.teamUps!=null){
							fragment.cityTeamUps.notifyDataSetChanged();
							fragment.listView.stopLoadMore();
						}
					}else{
						// A duplicate page leaves the data unchanged and only stops the footer.
						fragment.listView.stopLoadMore();
					}
				} else {
					// The failed page is asked for again by the next load-more.
					fragment.page -= 1;
					// A failed page 3, for example, leaves page and pageText at 2.
					fragment.pageText = String.valueOf(fragment.page);
					fragment.listView.stopLoadMore();
				}
			}
			super.onPostExecute(result);
		}

		@Override
		protected List<TeamUp> doInBackground(Void... arg0) {
			return loadTeamUps(arg0);
		}

		@Override
		protected void onPostExecute(List<TeamUp> result) {
			applyResult(result);
		}

		@Override
		protected void onCancelled() {
			// A load cancelled at pause must not leave its (not cancelable) loading dialog up.
			if(loadingDialog!=null){
				loadingDialog.dismiss();
			}
		}

		@Override
		protected void onPreExecute() {
			// Created on the UI thread so it exists before the background step uses it.
			gson = new Gson();
			String hot=ConfigPreferences.getString(fragment.getActivity(), "HotJson");
			String hotMdd=ConfigPreferences.getString(fragment.getActivity(), "HotMDDJson");
			if(hot!=null && hotMdd!=null){
				List<String> hotMddNameList = gson.fromJson(hotMdd,
						new HotMddNamesType(this).getType());
				List<TeamUp> hotTeamUpList = gson.fromJson(hot,
						new HotTeamUpListType(this).getType());
				// Page-1 posts and their names are cached separately; differing counts drop both
				// so the next load refetches them together.
				if(hotMddNameList.size()!=hotTeamUpList.size()){
					ConfigPreferences.remove(fragment.getActivity(), "HotJson");
					ConfigPreferences.remove(fragment.getActivity(), "HotMDDJson");
				}
			}
			// The dialog shows only while cityAddress is empty and scrollPosition is 0; bumping
			// scrollPosition keeps it from showing again.
			if(fragment.cityAddress!=null&&fragment.cityAddress.equals("")&&fragment.scrollPosition==0){
				loadingDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
				fragment.scrollPosition++;
			}
			fragment.cityList = null;
			super.onPreExecute();
		}

		private List<String> destinationNameList;
		private Gson gson;
		/**
		 * Null unless onPreExecute showed it, hence the checks before each dismiss.
		 */
		private Dialog loadingDialog;
		
		{
			destinationNameList = new ArrayList<String>();
		}
		
		TeamUpLoadTask(YueBanHotFragment f) {
			this.fragment = f;
		}
		final YueBanHotFragment fragment;
	}
