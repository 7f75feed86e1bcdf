/*
 * Loads a page of newest team-ups for NewestTeamUpFragment in the background. It shares the
 * fragment's teamUps, allTeamUps, destinationNameList, thumbnailUrls, page, pageStr, adapter and
 * listView. onPreExecute creates the Gson instance, drops a name cache whose size does not match
 * the team-up cache, and may show a loading dialog. doInBackground passes to loadTeamUps, which
 * fills page 1 from ConfigPreferences caches or the API, and fetches later pages into allTeamUps.
 * It also swaps picture URLs for thumbnail URLs from cutImage. onPostExecute runs updateView,
 * which appends a new page only if none of its IDs already exist and then refreshes the list.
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

class TeamUpLoadTask5 extends AsyncTask<Void, Integer, List<TeamUp>>{
		/**
		 * Destination names for the page being loaded, in the same order as owner.allTeamUps. They
		 * join the fragment's list only in updateView, and only together with the team-ups.
		 */
		private List<String> destinationNames = new ArrayList<String>();
		/**
		 * Set only in onPreExecute, when the city address is empty and loadState is 0. It stays
		 * null otherwise.
		 */
		private Dialog progressDialog;
		/**
		 * Set to true when any team-up of a loaded page already has an ID in owner.teamUps. In
		 * that case updateView discards the whole page.
		 */
		private boolean duplicateFound;
		/**
		 * Created in onPreExecute, which runs before doInBackground, so loadTeamUps can rely on it
		 * being set.
		 */
		private Gson gson;
		final NewestTeamUpFragment owner;

		TeamUpLoadTask5(NewestTeamUpFragment owner) {
			this.owner = owner;
		}

		/**
		 * Returns owner.teamUps, which already holds the appended data on later pages, or null
		 * when a list or destination request returns null. updateView treats null as a failed
		 * load.
		 */
		protected List<TeamUp> loadTeamUps(Void... params) {

			duplicateFound = false;
			List<TeamUp> list1;
			List<TeamUp> rTeamUps = null;

			// The thumbnail size is 100 by 90 dp in pixels, sent to cutImage as a "widthxheight"
			// string.
			int width = NewestTeamUpFragment.dip2px(owner.getActivity(), 100);
			int height = NewestTeamUpFragment.dip2px(owner.getActivity(), 90);
			owner.api = new ApiService();
	        
	        if(owner.page!=1) {
				// Later pages land in owner.allTeamUps rather than teamUps. The visible list
				// changes only in updateView, on the UI thread. The request asks for 10 items
				// sorted by "id/desc".
				owner.allTeamUps = owner.api.listTeamUps(owner.getActivity(), 
						null, null, null,owner.pageStr, "10", "id/desc", "null");
	       		if(null == owner.allTeamUps)
	    			return rTeamUps;
				for (int i = 0; i < owner.allTeamUps.size(); i++) {
					int id = owner.allTeamUps.get(i).getDestinationID();
					// Makes one lookup request per team-up. An empty result adds "" so that the
					// names stay aligned by index with the team-ups.
					List<Destination> destinations = owner.api.listDestinationsById(owner.getActivity(), ""+id);
		       		if(null == destinations)
		    			return rTeamUps;
					String str = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
					destinationNames.add(str);
					String[] teamupPics = owner.allTeamUps.get(i).getTeamupPics();
					// Runs only when the first URL is not empty. The URLs are joined with commas
					// and the last comma is removed, so ["a","b"] becomes "a,b". Thumbnails
					// replace the URLs only if cutImage returns one per picture; otherwise the
					// original URLs stay.
					if(teamupPics.length>0 && !teamupPics[0].equals("")) {
							String longurl="";
							for(int m=0;m<teamupPics.length;m++) {
								longurl +=teamupPics[m]+",";
							}
							longurl = longurl.substring(0, longurl.length()-1);
							owner.thumbnailUrls = owner.api.cutImage(owner.getActivity(), longurl, width+"x"+height);
							if(null != owner.thumbnailUrls && teamupPics.length==owner.thumbnailUrls.size()) {
								for(int p=0;p<teamupPics.length;p++) {
									owner.allTeamUps.get(i).getTeamupPics()[p] = owner.thumbnailUrls.get(p);
								}
							}
					}
				}
				//新加载的队伍若已存在于列表中，则不再追加
				for(TeamUp teamUp : owner.allTeamUps) {
					for(TeamUp teamUp2 : owner.teamUps) {
						if(teamUp2.getID() == teamUp.getID()) {
							duplicateFound = true;
							break;
						}
					}
				}
	        }else {
	        	// Page 1 uses the cached team-up JSON when there is one, and calls the API and
	        	// caches the result only when there is none.
	        	String NewestJson = ConfigPreferences.getString(owner.getActivity(), "NewestJson");
	        	List<TeamUp> cachedTeamUps = null;
	        	if(NewestJson==null) {
	        		owner.teamUps = owner.api.listTeamUps(owner.getActivity(), 
							null, null, null, owner.pageStr, "10", "id/desc", "null");
		       		if(null == owner.teamUps)
		    			return rTeamUps;
	        		String teamUpsJson = gson.toJson(owner.teamUps);
	        		ConfigPreferences.putString(owner.getActivity(), "NewestJson", teamUpsJson);
	        	}else {
	        		// The cached list replaces owner.teamUps without a network request, so the
	        		// cache must be cleared for fresh data to be fetched.
	        		list1 = gson.fromJson(NewestJson, new TeamUpListType(TeamUpLoadTask5.this).getType());
	        		cachedTeamUps = list1;
	    			System.out.println("");
	        		owner.teamUps = cachedTeamUps;
	        	}
    			// The names cache is kept under its own key and must hold one name per cached
    			// team-up. onPreExecute clears both caches when the counts differ.
    			String NewestMDJson = ConfigPreferences.getString(owner.getActivity(), "NewestMDDJson");
        		if(NewestMDJson==null) {
					for (int i = 0; i < owner.teamUps.size(); i++) {
						int id = owner.teamUps.get(i).getDestinationID();
						List<Destination> destinations = owner.api.listDestinationsById(owner.getActivity(), ""+id);
			       		if(null == destinations)
			    			return rTeamUps;
						String str = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
						owner.destinationNameList.add(str);
						String namesJson = gson.toJson(owner.destinationNameList);
						// The names JSON is rewritten after each name is added. If a later lookup
						// fails and returns early, the stored list is shorter than the team-ups,
						// and the next onPreExecute drops both caches.
						ConfigPreferences.putString(owner.getActivity(), "NewestMDDJson", namesJson);
						String[] teamupPics = owner.teamUps.get(i).getTeamupPics();
						if(teamupPics.length>0 && !teamupPics[0].equals("")) {
								String longurl="";
								for(int m=0;m<teamupPics.length;m++) {
									longurl +=teamupPics[m]+",";
								}
								longurl = longurl.substring(0, longurl.length()-1);
								owner.thumbnailUrls = owner.api.cutImage(owner.getActivity(), longurl, width+"x"+height);
								String imageCutJson = gson.toJson(owner.thumbnailUrls);
								ConfigPreferences.putString(owner.getActivity(), "NewestimageCut", imageCutJson);
								if(null != owner.thumbnailUrls && teamupPics.length==owner.thumbnailUrls.size()) {
									for(int p=0;p<teamupPics.length;p++) {
										owner.teamUps.get(i).getTeamupPics()[p] = owner.thumbnailUrls.get(p);
									}
								}
						}
					}
        		}else {
        			// Restored names are appended to destinationNameList. Thumbnails are still
        			// requested from cutImage for every team-up, even when the data comes from the
        			// cache.
        			List<String> names = gson.fromJson(NewestMDJson, new NameListType(TeamUpLoadTask5.this).getType());
        			owner.destinationNameList.addAll(names);
					for (int i = 0; i < owner.teamUps.size(); i++) {
						String[] teamupPics = owner.teamUps.get(i).getTeamupPics();
						if(teamupPics.length>0 && !teamupPics[0].equals("")) {
								String longurl="";
								for(int m=0;m<teamupPics.length;m++) {
									longurl +=teamupPics[m]+",";
								}
								longurl = longurl.substring(0, longurl.length()-1);
								owner.thumbnailUrls = owner.api.cutImage(owner.getActivity(), longurl, width+"x"+height);
								String imageCutJson = gson.toJson(owner.thumbnailUrls);
								if(null != owner.thumbnailUrls && teamupPics.length==owner.thumbnailUrls.size()) {
									for(int p=0;p<teamupPics.length;p++) {
										owner.teamUps.get(i).getTeamupPics()[p] = owner.thumbnailUrls.get(p);
									}
								}
						}
					}
        		}
	        }
			rTeamUps = owner.teamUps;

			return rTeamUps;
		}
		
		@SuppressWarnings("deprecation")
		protected void updateView(List<TeamUp> teamUps) {
			
			// The dialog is dismissed under the same empty-city condition under which onPreExecute
			// may have shown it.
			if(owner.cityAddress!=null && owner.cityAddress.equals("")) {
				if(null != progressDialog)
					progressDialog.dismiss();
			}
			// Names and team-ups are appended together so that their indexes stay aligned for the
			// adapter.
			if(owner.page!=1 && null != teamUps && !duplicateFound) {
				owner.destinationNameList.addAll(owner.destinationNameList.size(), destinationNames);
				owner.teamUps.addAll(owner.teamUps.size(), owner.allTeamUps);
			}
			if(owner.page!=1) {
				if(null != teamUps) {
					if(!duplicateFound) {
						if(null != owner.teamUps && null != owner.allTeamUps)
							owner.listView.setSelection(owner.teamUps.size()-owner.allTeamUps.size()-2);
					}
				}else{ToastUtil.show(owner.getActivity(), "服务器连接失败");}
			}
			// Page 1 builds a new adapter each time, so the list restarts from the rows that were
			// just loaded.
			if(owner.page==1) {
				if(!(null == owner.teamUps)) {
					owner.adapter = new TeamUpAdapter5(owner);
					owner.listView.setAdapter(owner.adapter);
					owner.listView.stopLoadMore();
				}
			}else {
			if(null != teamUps) {
				if(!duplicateFound) {
					if(null != owner.teamUps) {
					// The adapter reads owner.teamUps directly, so notifying it is enough to show
					// the rows appended above.
					owner.adapter.notifyDataSetChanged();
					owner.listView.stopLoadMore();
					}
				}else {
					owner.listView.stopLoadMore();
				}
			}else{
				// The failed page is asked for again by the next load-more.
				owner.page -= 1;
				owner.pageStr = String.valueOf(owner.page);
				owner.listView.stopLoadMore();
			}
			}
			
			super.onPostExecute(teamUps);
		}

		@Override
		protected List<TeamUp> doInBackground(Void... params) {
			return loadTeamUps(params);
		}
		@Override
		protected void onPostExecute(List<TeamUp> result) {	
			 updateView(result);	
		}
		@Override
		protected void onCancelled() {
			// A load cancelled at pause must not leave its (not cancelable) dialog up.
			if(null != progressDialog)
				progressDialog.dismiss();
		}
		@Override
		protected void onPreExecute() {
			gson= new Gson();
			String cachedJson = ConfigPreferences.getString(owner.getActivity(), "NewestJson");
			String cachedMDJson = ConfigPreferences.getString(owner.getActivity(), "NewestMDDJson");
			List<String> cachedNames;
			List<TeamUp> cachedTeamUps;
			// Runs on the UI thread before doInBackground. Cached names must pair one-to-one with
			// cached team-ups, and a size mismatch removes both entries so that loadTeamUps
			// requests everything again.
			if(cachedJson!=null && cachedMDJson!=null) {
				cachedNames = gson.fromJson(cachedMDJson, new CachedNameListType(TeamUpLoadTask5.this).getType());
				cachedTeamUps = gson.fromJson(cachedJson, new CachedTeamUpListType2(TeamUpLoadTask5.this).getType());
				if(cachedNames.size()!=cachedTeamUps.size()) {
					ConfigPreferences.remove(owner.getActivity(), "NewestJson");
					ConfigPreferences.remove(owner.getActivity(), "NewestMDDJson");
				}
			}
			if(owner.cityAddress!=null && owner.cityAddress.equals("")) {
				// Incrementing loadState means that later runs of this task show no dialog, unless
				// the fragment sets the value back to 0.
				if(owner.loadState==0) {
					progressDialog = LoadingDialogUtils.showLoadingDialog(owner.getActivity());
					owner.loadState++;
				}
			}
			super.onPreExecute();
		}
		}
