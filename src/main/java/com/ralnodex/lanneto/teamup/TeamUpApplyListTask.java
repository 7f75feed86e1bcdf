/*
 * Loads one page of applies for TeamUpApplysPanelFragment, keyed by owner.pageIndex and
 * pageIndexText. doInBackground calls loadApplys, which stores the response on the owner and flags
 * a page that repeats a loaded apply. onPostExecute passes the result to showApplys only while the
 * fragment is attached. Page 1 replaces owner.applys and sets owner.adapter again; later pages are
 * appended, and the adapter is notified.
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

class TeamUpApplyListTask extends AsyncTask {

	private List<TeamupApply> fetchedApplys = null;
	final TeamUpApplysPanelFragment owner;
	/**
	 * Set on the worker thread when a fetched ID is already loaded, then read on the UI thread to
	 * decide between appending and showing the no-more-data toast.
	 */
	private boolean delFlag;

	TeamUpApplyListTask(TeamUpApplysPanelFragment teamUpApplysPanelFragment) {
		owner = teamUpApplysPanelFragment;
	}

	protected TeamUpApplysListGetResponse loadApplys(Void... params) {

		ApiService service = new ApiService();

		delFlag = false;

		// The page size "20" is fixed; later pages request owner.pageIndex. owner.pageIndex also
		// decides whether the result replaces or extends the list.
		if (owner.pageIndex != 1) {
			// Later pages send null as the last argument, while the first page sends "0".
			owner.response = service.listTeamUpApplys(owner.getActivity(), owner.sessionKey, owner.xiangQinId, String.valueOf(owner.pageIndex), "20", null);
			if (owner.response == null) {
				return null;
			}

			fetchedApplys = owner.response.getTeamupApplys();
			// an already loaded apply in the new page means there is nothing new to append
			for (TeamupApply newApply : fetchedApplys) {
				for (TeamupApply apply : owner.applys) {
					int newId = newApply.getID();
					int id = apply.getID();
					if (id == newId) {
						delFlag = true;
						break;
					}
				}
			}

		} else {
			owner.response = service.listTeamUpApplys(owner.getActivity(),
					owner.sessionKey, owner.xiangQinId, "1", "20", "0");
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
			if (owner.pageIndex != 1) {
				// For example, a failed request for page 3 sets pageIndex back to 2 and
				// pageIndexText to "2".
				owner.pageIndex -= 1;
				owner.pageIndexText = String.valueOf(owner.pageIndex);
			}
			owner.listView.onRefreshComplete();
			return;
		}
		boolean isAnswerable = owner.response.getIsCurrentUserApply();

		int userId = AppPreferences.getInt(owner.getActivity(), "userId");

		owner.listView.onRefreshComplete();

		if (owner.pageIndex != 1) {

			if (!delFlag) {
				owner.applys.addAll(owner.applys.size(), fetchedApplys);
				ListView listView = owner.listView.getRefreshableView();
				// Selects the row just before the new block; for example, 20 old and 20 new rows
				// give index 19.
				listView.setSelection(owner.applys.size()
						- fetchedApplys.size() - 1);
			}

		}

		// The first page becomes owner.applys itself, and setting the adapter again makes the list
		// rebind from the start.
		if (owner.pageIndex == 1) {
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
