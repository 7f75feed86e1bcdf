/*
 * Fetches one page of applies for TeamUpApplyFragment in the background and merges it into the
 * fragment's list on the UI thread. owner.page picks the mode. Page 1 replaces the list and
 * attaches the adapter, while a later page is appended unless it repeats an apply that is already
 * loaded. The response is stored on the owner as well as returned.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.widget.ListView;

import com.lanneto.http.rq.TeamUpApplysListGetResponse;
import com.lanneto.http.rq.TeamupApply;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class TeamUpApplyFragmentListTask extends AsyncTask {

	final TeamUpApplyFragment owner;
	/**
	 * Set on the worker thread when any fetched apply's ID matches a loaded one. It is read later
	 * on the UI thread to skip the append.
	 */
	private boolean delFlag;
	private List<TeamupApply> fetchedApplys = null;

	TeamUpApplyFragmentListTask(TeamUpApplyFragment teamUpApplyFragment) {
		owner = teamUpApplyFragment;
	}

	/**
	 * Runs on the worker thread. It returns null when the service returns null, and showApplys
	 * treats that as a connection failure.
	 */
	protected TeamUpApplysListGetResponse loadApplys(Void... params) {

		ApiService service = new ApiService();

		delFlag = false;

		// Later pages ask for owner.page; owner.page also decides replace or append.
		if (owner.page != 1) {
			owner.response = service.listTeamUpApplys(owner.getActivity(), owner.sessionKey,
					owner.xiangQinId, String.valueOf(owner.page), "20", "1");
			if (owner.response == null) {
				return null;
			}

			fetchedApplys = owner.response.getTeamupApplys();
			// an already loaded apply in the new page means there is nothing new to append
			for (TeamupApply newApply : fetchedApplys) {
				// owner.applys must already hold earlier pages here. The break ends only the inner
				// loop, but a single match is enough to set the flag.
				for (TeamupApply oldApply : owner.applys) {
					int idNew = newApply.getID();
					int idOld = oldApply.getID();
					if (idNew == idOld) {
						delFlag = true;
						break;
					}
				}
			}

		} else {
			owner.response = service.listTeamUpApplys(owner.getActivity(), owner.sessionKey,
					owner.xiangQinId, "1", "20", "1");
			if (owner.response == null) {
				return null;
			}
			fetchedApplys = owner.response.getTeamupApplys();
		}

		return owner.response;
	}

	protected void showApplys(TeamUpApplysListGetResponse response) {
		if (response == null) {
			ToastUtil.show(owner.getActivity(), "服务器连接失败");
			// The failed page is asked for again by the next pull-up.
			if (owner.page != 1) {
				owner.page -= 1;
				owner.pageText = String.valueOf(owner.page);
			}
			owner.listView.onRefreshComplete();
			return;
		}
		boolean isAnswerable = owner.response.getIsCurrentUserApply();
		int userId = AppPreferences.getInt(owner.getActivity(), "userId");

		owner.listView.onRefreshComplete();

		if (owner.page != 1) {

			if (!delFlag) {
				owner.applys.addAll(owner.applys.size(), fetchedApplys);
				ListView listView = owner.listView.getRefreshableView();
				// Selects the row just before the appended block; for example, 20 old and 20 new
				// rows give index 40 - 20 - 1 = 19.
				listView.setSelection(owner.applys.size()
						- fetchedApplys.size() - 1);
			}

		}

		// The fetched list becomes owner.applys itself, and setting the adapter again redraws the
		// list from scratch.
		if (owner.page == 1) {
			owner.applys = fetchedApplys;
			owner.listView.setAdapter(owner.adapter);
		} else {
			if (!delFlag) {

				owner.adapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(owner.getActivity(), "没有数据了");
			}

		}

	}

	@Override
	protected Object doInBackground(Object[] params) {
		
		return loadApplys(null);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Skips all UI work if the fragment was detached while the request ran.
		if (!owner.isAdded()) {
			return;
		}
		this.showApplys((TeamUpApplysListGetResponse) result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

}
