/*
 * Loads one page of team-ups off the UI thread and applies it to the shared state of
 * TeamUpListFragment2. fetchTeamUps runs from doInBackground. It requests the page with the stored
 * session key, looks up each item's destination name and asks the server for 100x90 dp thumbnails
 * that replace the picture URLs. On page 1 it writes fragment.teamUps directly. A later page is
 * kept in pageTeamUps and pageNames, and showResult, run from onPostExecute, appends it unless one
 * of its IDs is already loaded. showResult then shows the empty view, a new adapter, a refreshed
 * adapter or a toast, and steps page back after a failed later page.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class TeamUpLoadTask4 extends AsyncTask<Void, Void, List<TeamUp>> {
	
	final TeamUpListFragment2 fragment;
	/**
	 * Set during a later-page fetch when any of its items has an ID already in fragment.teamUps.
	 * It stops the append and shows a toast instead.
	 */
	private boolean duplicate;
	private String sessionKey;
	private List<TeamUp> pageTeamUps;
	private String[] pics;
	private List<String> resizedPics;
	/**
	 * Destination names of a later page, held apart until showResult appends them after
	 * destinationNames.
	 */
	private List<String> pageNames = new ArrayList<String>();
	
	TeamUpLoadTask4(TeamUpListFragment2 fragment) {
		this.fragment = fragment;
	}
	
	protected List<TeamUp> fetchTeamUps(Void... params) {

		sessionKey = AppPreferences.getString(fragment.getActivity(), "mSessionKey");
		// Thumbnail size in pixels for this screen, sent to cutImage as width x height, for
		// example "200x180" at density 2.0.
		int width = TeamUpListFragment2.dipToPx(fragment.getActivity(), 100);
		int height = TeamUpListFragment2.dipToPx(fragment.getActivity(), 90);
		
		ApiService service = new ApiService();

		if (fragment.page == 1) {
			// Page 1 asks for 20 items and stores them straight into fragment.teamUps. Later pages
			// ask for 10.
			fragment.teamUps = service.listMyTeamUps(fragment.getActivity(), sessionKey, "2", fragment.pageParam, "20");			
			if (fragment.teamUps == null) {
				return null;
			}
			for (int i = 0; i < fragment.teamUps.size(); i++) {
				int id = fragment.teamUps.get(i).getDestinationID();
				List<Destination> destinations = service.listDestinationsById(fragment.getActivity(), id + "");
				// Any null reply aborts the whole load with a null result. On page 1,
				// fragment.teamUps has already been replaced by then.
				if (destinations == null) {
					return null;
				}
				// Only the first destination is used. An empty list gives an empty name, so there
				// is still one name per item.
				String name = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
				fragment.destinationNames.add(name);
				pics = fragment.teamUps.get(i).getTeamupPics();			
				if (pics.length > 0) {
					// When the first picture entry is an empty string, resizing is skipped for
					// this item.
					if (!pics[0].equals("")) {						
						String picRequest = "";
						for (int j = 0; j < pics.length; j++) {
							picRequest += pics[j] + ",";
						}
						// Joins the URLs with commas and drops the last comma, so ["a","b","c"] is
						// sent as "a,b,c".
						picRequest = picRequest.substring(0, picRequest.length() - 1);
						resizedPics = service.cutImage(fragment.getActivity(), picRequest, width + "x" + height);
						if (resizedPics == null) {
							return null;
						}
						// The resized URLs replace the originals index by index only when the
						// server returned one per picture. Otherwise the original URLs stay.
						if (pics.length == resizedPics.size()) {
							for (int j = 0; j < pics.length; j++) {
								fragment.teamUps.get(i).getTeamupPics()[j] = resizedPics.get(j);
							}
						}
					}	
				}				
			}
		} else {
			pageTeamUps = service.listMyTeamUps(fragment.getActivity(), sessionKey, "2", fragment.pageParam, "10");
			if (pageTeamUps == null) {
				return null;
			}
			for (int i = 0; i < pageTeamUps.size(); i++) {
				int id = pageTeamUps.get(i).getDestinationID();
				List<Destination> destinations = service.listDestinationsById(fragment.getActivity(), id + "");
				if (destinations == null) {
					return null;
				}
				String name = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
				pageNames.add(name);
				pics = pageTeamUps.get(i).getTeamupPics();			
				if (pics.length > 0) {
					if (!pics[0].equals("")) {						
						String picRequest = "";
						for (int j = 0; j < pics.length; j++) {
							picRequest += pics[j] + ",";
						}
						picRequest = picRequest.substring(0, picRequest.length() - 1);
						resizedPics = service.cutImage(fragment.getActivity(), picRequest, width + "x" + height);						
						if (resizedPics == null) {
							return null;
						}
						if (pics.length == resizedPics.size()) {
							for (int j = 0; j < pics.length; j++) {
								pageTeamUps.get(i).getTeamupPics()[j] = resizedPics.get(j);
							}
						}
					}	
				}				
			}
			
			// Every new ID is compared with every loaded one, and a single match marks the whole
			// page as a duplicate.
			for (TeamUp t : pageTeamUps) {
				for (TeamUp ts : fragment.teamUps) {
					if (ts.getID() == t.getID()) {
						duplicate = true;
						break;
					}
				}
			}
			
			// The page is appended on the UI thread in showResult.
			
		}

		// Returns fragment.teamUps for every page. On later pages a non-null result only signals
		// success, and the new items are in pageTeamUps.
		return fragment.teamUps;
	}
	
	/*显示结果*/
	protected void showResult(List<TeamUp> result) {
		
		// A page that repeats already loaded items is not appended
		if (fragment.page != 1 && result != null && !duplicate) {
			// Appending both lists at their ends keeps destinationNames aligned with teamUps.
			fragment.destinationNames.addAll(fragment.destinationNames.size(), pageNames);
			fragment.teamUps.addAll(fragment.teamUps.size(), pageTeamUps);
		}
		
		// With nothing loaded, the empty view replaces the list. The pull indicator is ended in
		// both branches.
		if (fragment.teamUps == null || fragment.teamUps.size() == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.GONE);
			fragment.listView.onRefreshComplete();
		} else {
			fragment.listView.onRefreshComplete();
			
			// A failed later page is asked for again by the next pull.
			if (fragment.page != 1 && result == null) {
				fragment.page--;
				fragment.pageParam = String.valueOf(fragment.page);
				ToastUtil.show(fragment.getActivity(), "服务器连接失败");
				return;
			}
			
			if (fragment.page != 1) { 
				if (!duplicate) {
					if (fragment.teamUps != null 
							&& pageTeamUps != null) {
						// Keeps earlier rows in view. With 20 old and 10 new items the selection
						// is 30 - 10 - 1 = 19.
						fragment.listView.getRefreshableView()
						.setSelection(fragment.teamUps.size()
						- pageTeamUps.size() - 1);
					}
				} 
			}

			if (fragment.page == 1) {
				if (fragment.teamUps != null) {
					// Page 1 gets a new adapter every time, including on a pull from the top.
					fragment.adapter = new TeamUpAdapter3(fragment);
					fragment.listView.setAdapter(fragment.adapter);
				}
			} else {
				if (!duplicate) {
					if (fragment.teamUps != null) {
						fragment.adapter.notifyDataSetChanged();
					}
				} else {
					ToastUtil.show(fragment.getActivity(), "没有数据了");
				}
			}
			super.onPostExecute(result);

		}
	};
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<TeamUp> doInBackground(Void... params) {
		// Runs on a worker thread, so fetchTeamUps must not touch views.
		return fetchTeamUps(params);
	}
	
	@Override
	protected void onPostExecute(List<TeamUp> result) {
		// Runs on the UI thread, where showResult updates the views and the shared lists.
		showResult(result);
	}
}
