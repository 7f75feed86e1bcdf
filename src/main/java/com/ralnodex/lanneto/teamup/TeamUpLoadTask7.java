/*
 * Fetches one page of team-ups and merges it into the fragment. onPreExecute settles the city and
 * destination filters on the main thread. doInBackground fetches the page, each item's destination
 * name and its resized picture URLs. showResult then merges the page, rebuilds or refreshes the
 * adapter, and toggles the empty view. A null reply from the list, destination or, on later pages,
 * picture call ends the fetch early with a null result.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One task per load. Page 1 replaces fragment.teamUps, and later pages append to it on the main
 * thread; other fragment fields are written from the background thread.
 */
class TeamUpLoadTask7 extends
		AsyncTask<Void, Void, List<TeamUp>> {

	final TeamUpListFragment3 fragment;
	/**
	 * Names gathered by this task, one per fetched item, in fetch order.
	 */
	private List<String> destinationNames = new ArrayList<String>();
	private Dialog progressDialog;
	/**
	 * True when any fetched item's ID is already in teamUps; the whole page is then dropped.
	 */
	private boolean hasDuplicate;
	private String cityName;
	

	TeamUpLoadTask7(TeamUpListFragment3 fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected void onPreExecute() {
		fragment.cityAddress = AppPreferences.getString(
				fragment.getActivity(), "mCityAddress");
		// 第一次加载数据显示进度条
		if (fragment.cityAddress != null && !fragment.cityAddress.equals("")
				&& fragment.loadCount == 0) {
			progressDialog = LoadingDialogUtils
					.showLoadingDialog(fragment.getActivity());
			// Raising loadCount keeps later loads of this view, load-more included, from showing
			// the dialog again.
			fragment.loadCount = fragment.loadCount + 1;
		}
		
		if(fragment.destinationId!=null&&!fragment.destinationId.equals("")){
			fragment.destinationQuery=fragment.destinationId;
		}else{
			fragment.destinationQuery=null;
		}
		
		// A non-empty cityFilter wins over the saved city: filter "X" gives cityName "X"; no
		// filter and a saved "Y" gives "Y"; neither gives null.
		if (fragment.cityFilter == null || fragment.cityFilter.equals("")) {
			fragment.cityAddress = AppPreferences.getString(
					fragment.getActivity(), "mCityAddress");
		} else {
			fragment.cityAddress = fragment.cityFilter;
		}
		if (fragment.cityAddress != null) {
			cityName = fragment.cityAddress;
			if (fragment.cityFilter != null && !fragment.cityFilter.equals("")) {
				cityName = fragment.cityFilter;
			}
		} else {
			cityName = null;
			if (fragment.cityFilter != null && !fragment.cityFilter.equals("")) {
				cityName = fragment.cityFilter;
			}
		}
		super.onPreExecute();
	}

	@Override
	protected List<TeamUp> doInBackground(Void... params) {
		hasDuplicate = false;
		// 100 by 90 dp converted to pixels and sent to cutImage as a "WxH" size; at density 2 that
		// is "200x180".
		int left = DensityUtil.dipToPx(fragment.getActivity(), 100.0F);
		int top = DensityUtil.dipToPx(fragment.getActivity(), 90.0F);		 
		ApiService apiService = new ApiService();
		
		// 分页处理
		if (fragment.page != 1) {
			fragment.newTeamUps = apiService.listTeamUps(fragment.getActivity(),
					cityName, fragment.destinationQuery, null,
					fragment.pageText, "10", "replys/desc", "null");
			// On later pages, any null reply aborts the whole page and returns null.
			if (fragment.newTeamUps == null) {
				return null;
			}
			for (int i = 0; i < fragment.newTeamUps.size(); i++) {
				int destinationId = fragment.newTeamUps.get(i).getDestinationID();
				List<Destination> Destinations = apiService.listDestinationsById(fragment.getActivity(),""+ destinationId);
				if (Destinations == null) {
					return null;
				}
				// Only the first destination's name is used; none found gives an empty name.
				String destinationName = Destinations.isEmpty() ? "" : Destinations.get(0).getDestinationName();
				destinationNames.add(destinationName);
				String[] teamupPics = fragment.newTeamUps.get(i).getTeamupPics();
				// Pictures are resized only when the first URL is non-empty; the URLs are joined
				// with commas and the trailing comma is cut, so "a","b" becomes "a,b".
				if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
					String teamupCityPicUrl = "";
					for (int j = 0; j < teamupPics.length; j++) {
						String pic = teamupPics[j];
						teamupCityPicUrl += pic + ",";
					}
					String deleteComma = teamupCityPicUrl.substring(0,teamupCityPicUrl.length() - 1);
					fragment.picUrls = apiService.cutImage(fragment.getActivity(),deleteComma, left + "x" + top);
					if (fragment.picUrls == null) {
						return null;
					}
					// URLs are replaced only when the counts match, so picture k gets resized URL
					// k; otherwise the originals stay.
					if (teamupPics.length == fragment.picUrls.size()) {
						for (int k = 0; k < teamupPics.length; k++) {
							fragment.newTeamUps.get(i).getTeamupPics()[k] = fragment.picUrls.get(k);
						}
					}
				}
			}
			// The break leaves only the inner loop, but the flag stays set for the rest of the
			// page.
			for (TeamUp newTeamUp : fragment.newTeamUps) {
				for (TeamUp teamUp : fragment.teamUps) {
					if (teamUp.getID() == newTeamUp.getID()) {
						hasDuplicate = true;
						break;
					}
				}
			}
		} else {
			fragment.teamUps = apiService.listTeamUps(
					fragment.getActivity(), cityName, fragment.destinationQuery,
					null, fragment.pageText, "10", "replys/desc", null);
			if (fragment.teamUps == null) {
				return null;
			}
			for (int i = 0; i < fragment.teamUps.size(); i++) {
				int destinationId = fragment.teamUps.get(i).getDestinationID();
				List<Destination> Destinations = apiService.listDestinationsById(fragment.getActivity(),""+ destinationId);
				if (Destinations == null) {
					return null;
				}
				String destinationName = Destinations.isEmpty() ? "" : Destinations.get(0).getDestinationName();
				destinationNames.add(destinationName);
				String[] teamupPics = fragment.teamUps.get(i).getTeamupPics();
				if (teamupPics.length > 0 && !teamupPics[0].equals("")) {
					String teamupCityPicUrl = "";
					for (int j = 0; j < teamupPics.length; j++) {
						String pic = teamupPics[j];
						teamupCityPicUrl += pic + ",";
					}
					String deleteComma = teamupCityPicUrl.substring(0, teamupCityPicUrl.length() - 1);
					fragment.picUrls = apiService.cutImage(fragment.getActivity(),deleteComma, left + "x" + top);
					// Unlike later pages, a failed resize on page 1 keeps the original URLs
					// instead of aborting.
					if (fragment.picUrls != null) {				 
						if (teamupPics.length == fragment.picUrls.size()) {
							for (int k = 0; k < teamupPics.length; k++) {
								fragment.teamUps.get(i).getTeamupPics()[k] = fragment.picUrls.get(k);
							}
						}
					}
				}
			}	
		}	
		// Returned for later pages too, so a non-null result there only signals that the page was
		// fetched.
		return fragment.teamUps;
	}

	@Override
	protected void onPostExecute(List<TeamUp> result) {
		showResult(result);
	}

	protected void showResult(List<TeamUp> result) {
		// The dialog is dismissed first, whatever the outcome.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (fragment.page != 1) {
			if (result != null) {
				if (!hasDuplicate) {
					// 适配destinationnames
					fragment.destinationNames.addAll(fragment.destinationNames.size(),destinationNames);
					fragment.teamUps.addAll(fragment.teamUps.size(),fragment.newTeamUps);
					if (fragment.teamUps != null && fragment.newTeamUps != null) {
						// Scrolls to the old count minus two: appending 10 items to 10 gives 20 -
						// 10 - 2 = 8.
						fragment.listView.setSelection(fragment.teamUps.size()- fragment.newTeamUps.size() - 2);
					}
				}
			} else {
				ToastUtil.show(fragment.getActivity(), "服务器连接失败");
			}
		}
		if (fragment.page == 1) {
			if (fragment.teamUps != null) {
				// Page 1 starts the names afresh, here on the main thread where the adapter reads them.
				fragment.destinationNames.clear();
				fragment.destinationNames.addAll(destinationNames);
				fragment.adapter = new TeamUpListAdapter2(fragment);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.stopLoadMore();
			}
		} else {
			if (result != null) {
				if (!hasDuplicate) {
					if (fragment.teamUps != null) {
						fragment.adapter.notifyDataSetChanged();
						fragment.listView.stopLoadMore();
					}
				} else {
					// A duplicate page adds nothing, yet page keeps its advanced value, so the
					// next load-more asks for the page after it.
					fragment.listView.stopLoadMore();
				}
			} else {
				// The failed page is asked for again by the next load-more.
				fragment.page -= 1;
				fragment.pageText = String.valueOf(fragment.page);
				fragment.listView.stopLoadMore();
			}
		}
		// A null list from a failed page 1 also counts as empty, which shows the empty view and
		// turns load-more off.
		if (fragment.teamUps == null || fragment.teamUps.size() == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setPullLoadEnable(false);
		} else {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.listView.setPullLoadEnable(true);
		}
		super.onPostExecute(result);
	}
}
