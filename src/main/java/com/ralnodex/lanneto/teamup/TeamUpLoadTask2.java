/*
 * Loads a page of team-ups off the main thread for TeamUpListFragment. onPreExecute creates the
 * Gson instance the background work needs, drops the cached team-up and name JSON when their
 * lengths differ, and may show a loading dialog. loadTeamUps either fetches a later page into
 * owner.allTeamUps with its own names, or builds page 1 into owner.teamUps and owner.names from
 * the preference cache or the server. In both cases it swaps picture URLs for the ones cutImage
 * returns. applyResult appends a later page unless it repeats a listed ID, gives page 1 a new
 * adapter, and rolls the page index back on failure.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class TeamUpLoadTask2 extends AsyncTask<Void, Void, List<TeamUp>> {
    // UI is not thread-safe, update UI on UIThread instead
    // AsyncTask should only be used for short operations (a few seconds at
    // most)
    // If you need threads to run execute long operations, look into Executor or
    // similar

    private List<String> destinationNames = new ArrayList<String>();
    final TeamUpListFragment owner;

    private Dialog loadingDialog;
    /**
     * Set in the background when any fetched team-up has an ID already in owner.teamUps, in which
     * case applyResult skips appending that page.
     */
    private boolean duplicateFound;
    /**
     * Created in onPreExecute, which AsyncTask runs before doInBackground, so loadTeamUps can rely
     * on it.
     */
    private Gson gson;

    TeamUpLoadTask2(TeamUpListFragment fragment) {
	owner = fragment;
    }

    @Override
    protected List<TeamUp> doInBackground(Void... params) {
	return loadTeamUps(params);
    }

    protected List<TeamUp> loadTeamUps(Void... unused) {
	duplicateFound = false;

	// The pixel values of 100 dp and 90 dp are joined as ho + "x" + wi for cutImage. For example,
	// values of 200 and 180 give "200x180".
	int ho = TeamUpListFragment.dp2px(owner.getActivity(), 100);
	int wi = TeamUpListFragment.dp2px(owner.getActivity(), 90);
	owner.requestHelper = new ApiService();
	// Later pages always come from the server into owner.allTeamUps and leave owner.teamUps
	// untouched until applyResult. Page 1 goes through the preference cache.
	if (owner.pageIndex != 1) {
	    // 根据输入条件搜索组队信息
	    owner.allTeamUps = owner.requestHelper.listTeamUps(owner.getActivity(), null,
		    null, null, owner.pageIndexText, "10", "starttime/asc", "null");
	    if (owner.allTeamUps == null) {
		return null;
	    }

	    for (int i = 0; i < owner.allTeamUps.size(); i++) {
		int destinationID = owner.allTeamUps.get(i).getDestinationID();
		List<Destination> destinations = owner.requestHelper
			.listDestinationsById(owner.getActivity(), destinationID + "");
		// A failed destination lookup returns null for the whole page, which applyResult handles
		// as a server failure.
		if (destinations == null) {
		    return null;
		}
		// An unknown destination gives an empty name, so destinationNames keeps one entry per
		// team-up.
		String destinationName = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
		destinationNames.add(destinationName);

		String[] teamupPics = owner.allTeamUps.get(i).getTeamupPics();
		// The pictures are joined with commas for a single cutImage call, so [a, b] becomes "a,b,"
		// and then "a,b". A list whose first entry is empty is skipped.
		if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
		    String imagesUrls = "";
		    for (int pi = 0; pi < teamupPics.length; pi++) {
			imagesUrls += teamupPics[pi] + ",";
		    }
		    imagesUrls = imagesUrls.substring(0, (imagesUrls.length() - 1));
		    /**
			      * ======================== >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> <<<<<<<<<<<<<<<<<<<<<<
			      * 				<<<<<<自动剪切图片接口>>>>>>
			   */
		    owner.tags = owner.requestHelper.cutImage(owner.getActivity(), imagesUrls,ho + "x" + wi);
		    // URLs are replaced in place, in slot order, only when cutImage returns exactly one
		    // URL per picture.
		    if (owner.tags != null && teamupPics.length == owner.tags.size()) {
			for (int pi = 0; pi < teamupPics.length; pi++) {
			    owner.allTeamUps.get(i).getTeamupPics()[pi] = owner.tags.get(pi);
			}
		    }
		}
	    }
	    // Any shared ID marks the whole page as a duplicate, and the break only ends the inner
	    // scan.
	    for (TeamUp newTeamUp : owner.allTeamUps) {
		for (TeamUp teamUp : owner.teamUps) {
		    if (teamUp.getID() == newTeamUp.getID()) {
			// 返回的包含重复数据
			duplicateFound = true;
			break;
		    }
		}
	    }
	} else {
	    String MommentLeaveJson = ConfigPreferences.getString(owner.getActivity(),
		    "MommentLeaveJson");
	    // With no cached JSON, page 1 is fetched and stored. The JSON is written before the
	    // pictures are cut below, so the cache keeps the original URLs and cutting runs again on
	    // every page-1 load.
	    if (MommentLeaveJson == null) {
		owner.teamUps = owner.requestHelper.listTeamUps(owner.getActivity(), null,
			null, null, owner.pageIndexText, "10", "starttime/asc", "null");
		if (owner.teamUps == null) {
		    return null;
		}
		String teamup = gson.toJson(owner.teamUps);
		ConfigPreferences.putString(owner.getActivity(), "MommentLeaveJson",
			teamup);
	    } else {
		Type listTypes = new CachedTeamUpListToken(this).getType();
		List<TeamUp> dishes3 = gson.fromJson(MommentLeaveJson, listTypes);
		System.out.println("");
		owner.teamUps = dishes3;
	    }
	    String MommentLeaveMDDJson = ConfigPreferences.getString(owner.getActivity(),
		    "MommentLeaveMDDJson");
	    if (MommentLeaveMDDJson == null) {
		// The name list is saved after each lookup. A lookup that fails midway therefore leaves
		// fewer names than cached team-ups, and the next onPreExecute clears both keys.
		for (int i = 0; i < owner.teamUps.size(); i++) {
		    int destinationID = owner.teamUps.get(i).getDestinationID();
		    List<Destination> destinations = owner.requestHelper
			    .listDestinationsById(owner.getActivity(), destinationID + "");
		    if (destinations == null) {
			return null;
		    }
		    String destinationName = destinations.isEmpty() ? "" : destinations.get(0).getDestinationName();
		    owner.names.add(destinationName);
		    String mdd = gson.toJson(owner.names);
		    ConfigPreferences
			    .putString(owner.getActivity(), "MommentLeaveMDDJson", mdd);

		    String[] teamupPics = owner.teamUps.get(i).getTeamupPics();
		    if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
			String imagesUrls = "";
			for (int pi = 0; pi < teamupPics.length; pi++) {
			    imagesUrls += teamupPics[pi] + ",";
			}
			imagesUrls = imagesUrls.substring(0, (imagesUrls.length() - 1));
			owner.tags = owner.requestHelper.cutImage(owner.getActivity(),
				imagesUrls, ho + "x" + wi);
			// This key ends up holding only the latest team-up's cut URLs, because each pass of
			// the loop overwrites it.
			String imageCut = gson.toJson(owner.tags);
			ConfigPreferences.putString(owner.getActivity(),
				"MommentLeaveimageCut", imageCut);
			if (teamupPics.length == owner.tags.size()) {
			    for (int pi = 0; pi < teamupPics.length; pi++) {
				owner.teamUps.get(i).getTeamupPics()[pi] = owner.tags.get(pi);
			    }
			}
		    }
		}
	    } else {
		// The cached names are appended to owner.names, which must line up with owner.teamUps for
		// the adapter.
		Type listTypes = new CachedDestinationNameListToken(this).getType();
		List<String> dishes3 = gson.fromJson(MommentLeaveMDDJson, listTypes);
		owner.names.addAll(dishes3);
		for (int i = 0; i < owner.teamUps.size(); i++) {
		    String[] teamupPics = owner.teamUps.get(i).getTeamupPics();
		    if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
			String imagesUrls = "";
			for (int pi = 0; pi < teamupPics.length; pi++) {
			    imagesUrls += teamupPics[pi] + ",";
			}
			imagesUrls = imagesUrls.substring(0, (imagesUrls.length() - 1));
			owner.tags = owner.requestHelper.cutImage(owner.getActivity(),
				imagesUrls, ho + "x" + wi);
			gson.toJson(owner.tags);
			if (teamupPics.length == owner.tags.size()) {
			    for (int pi = 0; pi < teamupPics.length; pi++) {
				owner.teamUps.get(i).getTeamupPics()[pi] = owner.tags.get(pi);
			    }
			}
		    }
		}
	    }
	}
	return owner.teamUps;
    }

    @Override
    protected void onPreExecute() {
	gson = new Gson();
	String MommentLeaveJson = ConfigPreferences.getString(owner.getActivity(),
		"MommentLeaveJson");
	String MommentLeaveMDDJson = ConfigPreferences.getString(owner.getActivity(),
		"MommentLeaveMDDJson");
	// Both caches are dropped when their lengths differ, so page 1 fetches again instead of
	// pairing names with the wrong team-ups.
	if (MommentLeaveJson != null && MommentLeaveMDDJson != null) {
	    Type listType1 = new DestinationNameListToken(this).getType();
	    List<String> destinationNames = gson.fromJson(MommentLeaveMDDJson, listType1);
	    Type listType2 = new TeamUpListToken(this).getType();
	    List<TeamUp> teamUp = gson.fromJson(MommentLeaveJson, listType2);
	    if (destinationNames.size() != teamUp.size()) {
		ConfigPreferences.remove(owner.getActivity(), "MommentLeaveJson");
		ConfigPreferences.remove(owner.getActivity(), "MommentLeaveMDDJson");
	    }
	}
	// The dialog shows only when cityAddress is an empty string rather than null, and only once,
	// because firstVisiblePosition is moved past 0.
	if (owner.cityAddress != null && owner.cityAddress.equals("")) {
	    if (owner.firstVisiblePosition == 0) {
		loadingDialog = LoadingDialogUtils.showLoadingDialog(owner.getActivity());
		owner.firstVisiblePosition++;
	    }
	}
	super.onPreExecute();
    }

    @Override
    protected void onPostExecute(List<TeamUp> teamUps) {
	applyResult(teamUps);
    }

    @Override
    protected void onCancelled() {
	// A load cancelled at pause must not leave its (not cancelable) loading dialog up.
	if (loadingDialog != null) {
	    loadingDialog.dismiss();
	}
    }

    protected void applyResult(List<TeamUp> teamUps) {
	if (loadingDialog != null) {
	    if (loadingDialog != null) {
		loadingDialog.dismiss();
	    }
	}
	// A later page is appended only when it loaded and has no duplicate ID. Names and team-ups
	// grow together, so positions still match.
	if (owner.pageIndex != 1) {
	    if (teamUps != null) {
		if (duplicateFound == false) {
		    // The page is appended here on the main thread, where the adapter reads the lists.
		    owner.names.addAll(owner.names.size(), destinationNames);
		    owner.teamUps.addAll(owner.teamUps.size(), owner.allTeamUps);
		    if (owner.teamUps != null && owner.allTeamUps != null) {
			// Scrolls to two rows above the first new item. For example, 30 rows after a 10-row
			// page selects row 18.
			owner.listView.setSelection(
				owner.teamUps.size() - owner.allTeamUps.size() - 2);
		    }
		}
	    } else {
		ToastUtil.show(owner.getActivity(), "服务器连接失败");
	    }
	}
	// Page 1 gets a fresh adapter over owner.teamUps, which may have come from the cache.
	if (owner.pageIndex == 1) {
		if (owner.teamUps != null) {
		    owner.adapter = new TeamUpListAdapter(owner);
		    owner.listView.setAdapter(owner.adapter);
		    owner.listView.stopRefresh();
		} else {
		    ToastUtil.show(owner.getActivity(), "服务器连接失败");
		    owner.listView.stopRefresh();
		}
	} else {
	    // A duplicate page is dropped, and only the refresh indicator is stopped.
	    if (teamUps != null) {
		// 如果刷新数据没有重复数据,listview刷新
		if (duplicateFound == false) {
		    // 如果刷新数据之后还有数据
		    if (owner.teamUps != null) {
			owner.adapter.notifyDataSetChanged();
			owner.listView.stopRefresh();
		    }
		} else {
		    owner.listView.stopRefresh();
		}
	    } else {
		// The failed page is asked for again by the next load-more.
		owner.pageIndex -= 1;
		// The text form is kept in step with pageIndex because it is the value passed to
		// listTeamUps.
		owner.pageIndexText = String.valueOf(owner.pageIndex);
		owner.listView.stopLoadMore();
	    }
	}
	super.onPostExecute(teamUps);
    }
}
