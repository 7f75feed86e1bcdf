package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Destination;
import com.lanneto.http.rq.TeamUp;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载约伴数据,执行异步任务 (在一个子线程中)
 * 
 */
class LoadTeamUpTask extends AsyncTask<Void, Integer, List<TeamUp>> {
	/**
	 * Fetches one page of ten team-ups, plus each team-up's destination name, on a background
	 * thread. The result is applied to the fragment's list on the UI thread.
	 */
	final MyTeamUpFragment fragment;
	private List<String> newDestinationNames;
	private List<TeamUp> newTeamUps;
	private Dialog progressDialog;

	LoadTeamUpTask(MyTeamUpFragment paramFragment) {
		this.fragment = paramFragment;
		this.newDestinationNames = new ArrayList<String>();
	}

	protected List<TeamUp> loadInBackground(Void... paramArrayOfVoid) {// 先执行(doInBackground返回在onPostExecute中作为参数)
		ApiService localApiService = new ApiService();
		// Page 1 replaces teamUps, while later pages are appended to it.
		if (this.fragment.page == 1) {// 表示已经是最初的约伴列表数据
			this.fragment.teamUps = localApiService.listMyTeamUps(this.fragment
					.getActivity(), this.fragment.sessionKey, "0",
					this.fragment.pageStr, "10");
			if (this.fragment.teamUps == null) {
				return null;
			}
			for (int i = 0; i < this.fragment.teamUps.size(); i++) {
				TeamUp localTeamUp = this.fragment.teamUps.get(i);// 每个约伴从JSON字符串解析出来的对象
				List<Destination> listDestinations = localApiService
						.listDestinationsById(this.fragment.getActivity(),
								localTeamUp.getDestinationID()
										+ "");
				// A failed destination lookup aborts the whole load with null. Names already added
				// stay in newDestinationNames.
				if (listDestinations == null) {
					return null;
				}
				// Only the first destination returned is used; none found gives an empty name.
				String message2 = listDestinations.isEmpty() ? "" : listDestinations.get(0).getDestinationName();
				this.newDestinationNames.add(message2);
			}
		} else {
			// 服务器端返回的新的约伴列表数据
			this.newTeamUps = localApiService.listMyTeamUps(
					this.fragment.getActivity(), this.fragment.sessionKey,
					"0", this.fragment.pageStr, "10");
			if (this.newTeamUps == null) {
				return null;
			}
			for (int i = 0; i < this.newTeamUps.size(); i++) {
				TeamUp localTeamUp = this.newTeamUps.get(i);
				List<Destination> listDestinations = localApiService
						.listDestinationsById(this.fragment.getActivity(),
								localTeamUp.getDestinationID()
										+ "");
				if (listDestinations == null) {
					return null;
				}
				String message2 = listDestinations.isEmpty() ? "" : listDestinations.get(0).getDestinationName();
				this.newDestinationNames.add(message2);
			}
			// 将新加载的约伴添加到最初的约伴数组中
			this.fragment.hasDuplicate = false;
			for (TeamUp newItem : this.newTeamUps) {
				// If any new item's ID is already in the list, the whole new page is dropped, not
				// just the duplicate.
				for (TeamUp oldItem : this.fragment.teamUps) {
					if (oldItem.getID() == newItem.getID()) {
						this.fragment.hasDuplicate = true;
						break;
					}
				}
			}
		}
		// After a deletion, everything loaded so far is re-requested as one page. For example,
		// page 3 becomes page "1" with size "30"; page stays 3, so the next pull asks for page 4.
		if (this.fragment.refreshing) {
			// 刷新时则需要重新获取最初的约伴列表(清除已经加载的约伴数据,因为可能已经被删除)
			this.fragment.teamUps = localApiService.listMyTeamUps(
					this.fragment.getActivity(), this.fragment.sessionKey, "0",
					"1", String.valueOf(this.fragment.page * 10));
			if (this.fragment.teamUps == null) {
				return null;
			}
			this.newDestinationNames.clear();
			for (int i = 0; i < this.fragment.teamUps.size(); i++) {
				TeamUp localTeamUp = this.fragment.teamUps.get(i);
				List<Destination> listDestinations = localApiService
						.listDestinationsById(this.fragment.getActivity(),
								localTeamUp.getDestinationID()
										+ "");
				if (listDestinations == null) {
					return null;
				}
				String message2 = listDestinations.isEmpty() ? "" : listDestinations.get(0).getDestinationName();
				this.newDestinationNames.add(message2);
			}
		}
		// onLoadFinished reads fragment.teamUps; it uses this value only to tell a later page that
		// failed.
		return this.fragment.teamUps;
	}

	protected void onLoadFinished(List<TeamUp> loadResult) {// 再执行
		// The empty view is shown when nothing is loaded, which also covers a failed first load.
		if ((this.fragment.teamUps == null)
				|| (this.fragment.teamUps.size() == 0)) {
			// 没有发布约伴,显示空白界面
			this.fragment.emptyLayout.setVisibility(View.VISIBLE);
			this.fragment.listView.setVisibility(View.GONE);
			this.fragment.listView.onRefreshComplete();
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}
		} else {
			// onPreExecute created the dialog only while firstLoad was true.
			if (this.fragment.firstLoad) {
				// 第一次加载
				this.progressDialog.dismiss();
				this.fragment.firstLoad = false;
			}
			// loadResult is null only when a later page's request or one of its destination lookups
			// failed. An empty page does not enter this branch.
			if ((this.fragment.page != 1) /* 已经不是第一次加载数据 */
					&& (!this.fragment.refreshing) /* 并且不是刷新加载 */
					&& (loadResult == null)) {
				// 没有取到新的数据,提示服务器连接失败,并且停止刷新和加载(收起列表头部和脚部)
				ToastUtil.show(this.fragment.getActivity(), "服务器连接失败");
				// The failed page is asked for again by the next pull.
				this.fragment.page -= 1;
				this.fragment.pageStr = String.valueOf(this.fragment.page);
				this.fragment.listView.onRefreshComplete();
				if (this.progressDialog != null) {
					this.progressDialog.dismiss();
				}
			} else {
				// The lists the adapter reads change here, on the UI thread. A first page or a refresh
				// replaced teamUps, so its names replace the old ones. A later page is appended with
				// its names; an empty page leaves the list unchanged.
				if ((this.newTeamUps == null) || this.fragment.refreshing) {
					this.fragment.destinationNames.clear();
					this.fragment.destinationNames.addAll(this.newDestinationNames);
				} else if ((this.newTeamUps.size() > 0) && (!this.fragment.hasDuplicate)) {
					// 将新加载的约伴的目的地添加到最初的约伴的目的地数组中
					this.fragment.destinationNames.addAll(
							this.fragment.destinationNames.size(),
							this.newDestinationNames);
					this.fragment.teamUps.addAll(this.fragment.teamUps.size(),
							this.newTeamUps);
				}
				// The adapter is attached once, on the first page. Later loads only notify it.
				if ((this.fragment.page == 1) && (!this.fragment.refreshing)) {
					// 第一次加载数据,设置适配器
					this.fragment.listView.setAdapter(this.fragment.adapter);
				} else{
					// 刷新数据或者加载数据,通知适配器更新数据
					this.fragment.adapter.notifyDataSetChanged();
				}
				if (this.progressDialog != null) {
					this.progressDialog.dismiss();
				}
				// 设置标记,加载完毕
				this.fragment.refreshing = false;
				//关闭刷新或者加载等待动画
				this.fragment.listView.onRefreshComplete();
				super.onPostExecute(loadResult);
			}
		}
	}
	
	@Override
	protected List<TeamUp> doInBackground(Void... arg0) {
		return loadInBackground(arg0);
	}

	@Override
	protected void onPostExecute(List<TeamUp> result) {
		onLoadFinished(result);
	}

	@Override
	protected void onPreExecute() {
		// onPreExecute runs on the UI thread, so the dialog appears before the request starts.
		if (this.fragment.firstLoad) {
			// 第一次加载显示加载对话框
			this.progressDialog = LoadingDialogUtils
					.showLoadingDialog(this.fragment.getActivity());
		}
		super.onPreExecute();
	}
}
