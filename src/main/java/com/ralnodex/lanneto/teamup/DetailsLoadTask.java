/*
 * Loads a recreation's plans, their cut thumbnails, its play details and the current user in the
 * background, then fills the details fragment's views on the UI thread. The background step writes
 * each result into fields of the fragment. The UI step reads those fields back rather than the
 * returned list, so the two steps share state through the fragment. A loading dialog is shown only
 * for the fragment's first load.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Plan;
import com.lanneto.http.rq.Play;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;

import java.util.List;

class DetailsLoadTask extends AsyncTask<Void, Void, List<Plan>> {
	private Dialog progressDialog;

	@Override
	protected void onPreExecute() {
		// loadCount starts at 0 and is raised here, so only the first task run for a fragment
		// shows the dialog; later runs leave progressDialog null.
		if (fragment.loadCount == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(fragment.getActivity());
			fragment.loadCount++;
		} 

		super.onPreExecute();
	}

	@Override
	protected List<Plan> doInBackground(Void... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(List<Plan> result) {
		applyData(result);
	}

	protected List<Plan> loadData(Void... params) {
		ApiService apiService = new ApiService();
		int width = DensityUtil.dipToPx(fragment.getActivity(), 100.0F);
		int height = DensityUtil.dipToPx(fragment.getActivity(), 70.0F);

		// 获取娱乐资咨数据
		fragment.plans = apiService.listPlans(fragment.getActivity(), fragment.recreationId, fragment.category, fragment.planType);
		if (fragment.plans != null) {
			fragment.planPicLists.clear();
			for (int i = 0; i < fragment.plans.size(); i++) {
				List<String> plansPic = fragment.plans.get(i).getPlanPics();
				if (plansPic.size() > 0) {
					String dataStr = "";
					for (int j = 0; j < plansPic.size(); j++) {
						dataStr += plansPic.get(j) + ",";
					}
					// Joins the picture names with commas and drops the trailing comma, e.g.
					// ["a","b"] gives "a,b," and then "a,b". That string is sent to cutImage along
					// with the pixel size of 100x70 dp.
					String cutImageParam = dataStr.substring(0, dataStr.length() - 1);
					// 切割图片显示图片
					List<String> cutedImage = apiService.cutImage(fragment.getActivity(), cutImageParam, width + "x" + height);
					// A failed cut leaves a null placeholder for that plan.
					if (cutedImage == null)
						fragment.planPicLists.add(null);
					else {
						fragment.planPicLists.add(cutedImage);
					}

				} else {
					// Plans without pictures also get a null entry, which keeps planPicLists
					// index-aligned with plans for PlanAdapter.
					fragment.planPicLists.add(null);
				}
			}

			// 获取玩法数据
			fragment.plays = apiService.searchPlays(fragment.getActivity(), null, null, null, null, fragment.recreationId);
			// The plans are returned only when plans, plays and user all load; any failure yields
			// null, but fields already written stay set.
			if (fragment.plays == null) {
				return null;
			} else {
				fragment.user = apiService.getUserById(fragment.getActivity(), new StringBuilder().append(fragment.userId).toString());
				if (fragment.user != null) {
					return fragment.plans;
				} else {
					return null;
				}
			}
		} else {
			return null;
		}

	}

	protected void applyData(List<Plan> result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (fragment.user != null) {
			fragment.email = fragment.user.getEmail();
		}

		if (fragment.plays != null && !fragment.plays.isEmpty()) {
			fragment.playName = fragment.plays.get(0).getPlayName(); // 名字
			fragment.playAbout = fragment.plays.get(0).getPlayAbout(); // 简介
			if (!fragment.playAbout.isEmpty()) {
				fragment.aboutView.setText(fragment.playAbout);
			} else {
				fragment.aboutView.setText("没有数据");
			}
			fragment.playAddr = fragment.plays.get(0).getPlayAddr(); // 地址
			fragment.playTel = fragment.plays.get(0).getPlayTel(); // 电话
			fragment.telView.setText(fragment.playTel);
		}
		// The adapter depends on plans, not on result, so the list is filled even when the play or
		// user request failed.
		if (fragment.plans != null) {
			fragment.adapter = new PlanAdapter(fragment);
			fragment.listView.setAdapter(fragment.adapter);
		} 
		super.onPostExecute(result);
	}

	DetailsLoadTask(RecreationDetailsFragment recreationdetailsfragment) {
		super();
		fragment = recreationdetailsfragment;
	}

	final RecreationDetailsFragment fragment;

}
