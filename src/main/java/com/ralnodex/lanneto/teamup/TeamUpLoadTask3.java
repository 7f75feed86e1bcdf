/*
 * Loads one page of team-ups in the background and applies it to the fragment on the main thread.
 * fetchTeamUps asks the API for the page, looks up each destination name and swaps pictures for
 * resized copies; any null reply ends the load with null. Page 1 replaces the fragment's list
 * directly. Later pages are gathered in this task's own lists and appended in showResult only if
 * no ID is already shown. showResult then toggles the empty view, rolls back a failed page and
 * sets or refreshes the adapter.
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

class TeamUpLoadTask3 extends
AsyncTask<Void, Void, List<TeamUp>> {

	final TeamUpFragment fragment;
	private String sessionKey;
	TeamUpLoadTask3(TeamUpFragment fragment) {
		this.fragment = fragment;
	}


	/**
	 * Set when any team-up of a later page has an ID already in the fragment's list; the whole
	 * page is then dropped.
	 */
	private boolean duplicate; // 是否重复

	private List<TeamUp> teamUps;
	private String[] pics;
	private List<String> resizedPics;

	private List<String> destinationNames = new ArrayList<String>();


	protected List<TeamUp> fetchTeamUps(Void... params) {

		sessionKey = AppPreferences.getString(fragment.getActivity(), "mSessionKey");

		duplicate = false;
		ApiService api = new ApiService();

		// Resized pictures are requested at 100 by 90 dp in pixels, for example 150x135 at density
		// 1.5.
		int width = TeamUpFragment.dpToPx(fragment.getActivity(), 100f);
		int height = TeamUpFragment.dpToPx(fragment.getActivity(), 90f);

		if (1 == fragment.page) {
			fragment.teamUps = api.listMyTeamUps(fragment.getActivity(), sessionKey, "1",fragment.pageText,"20");

			if (null == fragment.teamUps) {
				return null;
			}

			for (int i = 0; i < fragment.teamUps.size(); i++) {

				int dId = fragment.teamUps.get(i).getDestinationID();
				List<Destination> d = api.listDestinationsById(fragment.getActivity(), ""+ dId);
				if (null == d) {
					return null;
				}
				// The name is added before the picture check, so team-ups without pictures still
				// get an entry and the names stay in step with the team-ups; no match adds an
				// empty name.
				String dn = d.isEmpty() ? "" : d.get(0).getDestinationName();
				fragment.destinationNames.add(dn);

				pics = fragment.teamUps.get(i).getTeamupPics();

				if (pics.length <= 0 || pics[0].equals("")) {
					continue;
				}


				// Joins the URLs with commas and strips the last one, so a and b become a,b; the
				// resized URLs replace the originals in place only when the counts match.
				String picList = "";
				for (int k = 0; k < pics.length; k++) {
					picList += pics[k] + ",";
				}
				picList = picList.substring(0, picList.length() - 1);
				resizedPics = api.cutImage(fragment.getActivity(), picList, width + "x"
						+ height);
				if (null == resizedPics) {
					return null;
				}
				if (pics.length == resizedPics.size()) {
					for (int j = 0; j < pics.length; j++) {
						fragment.teamUps.get(i).getTeamupPics()[j] = resizedPics.get(j);
					}
				}
			}
		} else {

			teamUps = api.listMyTeamUps(fragment.getActivity(), sessionKey, "1",
					fragment.pageText,"10");

			if (null == teamUps) {
				return null;
			}

			for (int i = 0; i < teamUps.size(); i++) {

				int dId = teamUps.get(i).getDestinationID();
				List<Destination> d = api.listDestinationsById(fragment.getActivity(), ""+ dId);
				if (null == d) {
					return null;
				}
				String dn = d.isEmpty() ? "" : d.get(0).getDestinationName();
				destinationNames.add(dn);

				pics = teamUps.get(i).getTeamupPics();

				if (pics.length <= 0 || pics[0].equals("")) {
					continue;
				}


				String picList = "";
				for (int k = 0; k < pics.length; k++) {
					picList += pics[k] + ",";
				}
				picList = picList.substring(0, picList.length() - 1);
				resizedPics = api.cutImage(fragment.getActivity(), picList, width + "x"
						+ height);
				if (null == resizedPics) {
					return null;
				}
				if (pics.length == resizedPics.size()) {
					for (int j = 0; j < pics.length; j++) {

						teamUps.get(i).getTeamupPics()[j] = resizedPics.get(j);
					}
				}
			}


			// One shared ID marks the whole page; the break only ends the inner scan.
			for (TeamUp teamUp : teamUps) {
				for (TeamUp myTeamUp : fragment.teamUps) {
					if (myTeamUp.getID() == teamUp.getID()) {
						duplicate = true;
						break;
					}
				}
			}

		}
		return fragment.teamUps;
	}

	protected void showResult(List<TeamUp> result) {

		// A later page is appended here on the main thread, where the adapter reads the lists.
		if (1 != fragment.page && null != result && !duplicate) {
			fragment.destinationNames.addAll(fragment.destinationNames.size(),
					destinationNames);
			fragment.teamUps.addAll(fragment.teamUps.size(), teamUps);
		}

		// A null or empty list after any load shows the empty view and returns before the adapter
		// steps.
		if (null == fragment.teamUps || fragment.teamUps.size() == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.GONE);
			fragment.listView.onRefreshComplete();
			return;
		}

		fragment.listView.onRefreshComplete();

		// A failed later page is asked for again by the next pull.
		if (1 != fragment.page && null == result) {
			// If page 3 fails, the page goes back to 2, so the next pull-up asks for 3 again.
			fragment.page -= 1;
			fragment.pageText = String.valueOf(fragment.page);
			ToastUtil.show(fragment.getActivity(), "服务器连接失败");
			return;
		}

		if (1 != fragment.page && !duplicate) {

			// 设置不滚动
			if (null != fragment.teamUps && null != teamUps) {
				// With 20 rows shown and 10 appended, the selection is 30 - 10 - 1 = 19.
				fragment.listView.getRefreshableView()
				.setSelection(fragment.teamUps.size() - teamUps.size() - 1);
			}

		}

		if (1 == fragment.page) {
			if (null != fragment.teamUps) {
				// Page 1 always brings a new list, so it gets a new adapter; later pages notify
				// the existing one.
				fragment.adapter = new TeamUpAdapter2(fragment);
				fragment.listView.setAdapter(fragment.adapter);
			}

		} else {
			if (!duplicate) {
				if (null != fragment.teamUps) {
					fragment.adapter.notifyDataSetChanged();
				}

			} else {

				ToastUtil.show(fragment.getActivity(), "没有数据了");
			}
		}

		super.onPostExecute(result);
	}

	@Override
	protected List<TeamUp> doInBackground(Void... params) {
		return fetchTeamUps(params);
	}

	@Override
	protected void onPostExecute(List<TeamUp> result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
