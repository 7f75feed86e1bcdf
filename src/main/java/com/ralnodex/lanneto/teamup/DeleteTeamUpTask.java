/*
 * Deletes the team-up whose id is in fragment.teamUpId on a background thread, then shows a toast
 * with the result on the UI thread. On success it sets the fragment's refreshing flag and starts a
 * LoadTeamUpTask, which asks again for every page loaded so far in one request.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 删除我发起的约伴,执行异步任务 (在一个子线程中)
 * 
 */
class DeleteTeamUpTask extends AsyncTask<Void, Integer, Boolean> {
	final MyTeamUpFragment fragment;

	DeleteTeamUpTask(MyTeamUpFragment paramFragment) {
		this.fragment = paramFragment;
	}

	protected Boolean deleteInBackground(Void... paramArrayOfVoid) {// 先执行(doInBackground返回在onPostExecute中作为参数)
		ApiService apiService = new ApiService();
		Activity activity = this.fragment.getActivity();
		String sessionKey = this.fragment.sessionKey;
		// The int id is sent as a decimal string, so 42 becomes "42".
		String teamupId = this.fragment.teamUpId + "";
		Boolean deleteResult = apiService.deleteTeamUp(activity, sessionKey, teamupId);
		this.fragment.deleteResult = deleteResult;// 删除结果保存起来,方便传递到下面的onPostExecute方法中
		return this.fragment.deleteResult;
	}

	protected void onDeleteFinished(Boolean deleteResult) {// 再执行
		// This reads the copy stored on the fragment rather than the parameter; both hold the
		// value returned above.
		if (this.fragment.deleteResult) {
			// 显示删除成功
			ToastUtil.show(this.fragment.getActivity(), "删除成功");

			// 已删除的约伴列表项在列表中移除后需要用异步任务重新加载约伴数据
			this.fragment.refreshing = true;
			// refreshing must be true before execute, so the load asks for page "1" sized page*10
			// and replaces the destination names instead of appending them.
			new LoadTeamUpTask(this.fragment).execute(new Void[0]);
		} else {
			// 显示删除失败
			ToastUtil.show(this.fragment.getActivity(), "删除失败");
		}
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		return deleteInBackground(arg0);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onDeleteFinished(result);
	}

}
