/*
 * Pages the plan list of PackTravelsCommentActivity according to activity.pageIndex.
 * doInBackground fetches a page and its thumbnails into activity fields or into pendingComments.
 * onPostExecute then either attaches the adapter (page 1) or merges the staged data and refreshes
 * the list (later pages). The loading dialog appears only on the activity's first load, which
 * loadedCount tracks.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.lanneto.http.rq.Plan;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads pages of 10 plans for packId. Page 1 replaces plans, and later pages are appended.
 * commentLists gains one entry per fetched plan, in fetch order: a thumbnail list, or null when
 * the plan has no pictures or its thumbnails could not be cut.
 */
class PlanLoadTask extends AsyncTask {

	final PackTravelsCommentActivity activity;
	private Dialog progressDialog;
	/**
	 * Thumbnail lists for a later page. They are held here until showPlans merges them on the main
	 * thread.
	 */
	private final List<List<String>> pendingComments = new ArrayList<List<String>>();

	PlanLoadTask(PackTravelsCommentActivity packtravelscommentactivity) {
		activity = packtravelscommentactivity;
	}

	protected Boolean loadPlans(Void params[]) {
		ApiService apiservice = new ApiService();

		// The 100 by 70 dp thumbnail size is converted to pixels and sent to cutImage as a "WxH"
		// string.
		int picWidth = DensityUtil.dipToPx(activity, 100F);
		int picHeight = DensityUtil.dipToPx(activity, 70F);
		if (activity.pageIndex == 1) {
			activity.plans = apiservice.listPlansByTarget(activity,
					activity.packId, "0",
					(new StringBuilder(String.valueOf(activity.pageIndex)))
							.toString(), "10");
			if (activity.plans == null) {
				return null;
			}
			for (int i = 0; i < activity.plans.size(); i++) {
				List<String> planPicList = activity.plans.get(i).getPlanPics();
				if (planPicList.size() > 0) {
					// The picture URLs are joined with commas and the trailing comma is dropped,
					// so [a, b] becomes "a,b". The size check above keeps substring from running
					// on an empty string.
					String imageUrlList = "";
					for (int k = 0; k < planPicList.size(); k++) {
						imageUrlList = (new StringBuilder(String
								.valueOf(imageUrlList))).append(
								planPicList.get(k)).append(",").toString();
					}
					String joinImageUrlList = imageUrlList.substring(0,
							-1 + imageUrlList.length());

					List<String> thumbnailUrls = apiservice.cutImage(activity, joinImageUrlList,
							(new StringBuilder(String.valueOf(picWidth)))
									.append("x").append(picHeight).toString());
					// A failed cut leaves this plan without thumbnails, so commentLists stays in
					// step with plans.
					if(thumbnailUrls==null){
						activity.commentLists.add(null);
						continue;
					}
					activity.commentLists.add(thumbnailUrls);
				} else {
					activity.commentLists.add(null);
				}
			}
		} else {
			activity.pendingPlans = apiservice.listPlansByTarget(activity,
					activity.packId, "0",
					(new StringBuilder(String.valueOf(activity.pageIndex)))
							.toString(), "10");
			if(null==activity.pendingPlans){
				return null;
			}
			for (int i = 0; i < activity.pendingPlans.size(); i++) {
				List<String> planPicList = activity.pendingPlans.get(i).getPlanPics();
				if (planPicList.size() > 0) {
					String imageUrlList = "";
					for (int j = 0; j < planPicList.size(); j++) {
						imageUrlList = (new StringBuilder(String
								.valueOf(imageUrlList))).append(
								planPicList.get(j)).append(",").toString();
					}
					String joinImageUrlList = imageUrlList.substring(0,
							-1 + imageUrlList.length());
					List<String> thumbnailUrls = apiservice.cutImage(activity, joinImageUrlList,
							(new StringBuilder(String.valueOf(picWidth)))
									.append("x").append(picHeight).toString());
					// On a later page, a failed cut ends the task with a null result, and that
					// result stops showPlans from appending pendingPlans.
					if(thumbnailUrls==null){
						return null;
					}
					// These entries are kept for commentLists whether or not the
					// page is appended.
					pendingComments.add(thumbnailUrls);
				} else {
					pendingComments.add(null);
				}
			}
			// a page that repeats an already loaded plan is not appended
			Iterator<Plan> iterator = activity.plans.iterator();
			// Each loaded plan is compared by ID with every pending plan. Any match sets hasMore
			// to false, and the outer scan still runs to the end.
			do {
				if (!iterator.hasNext())
					break;
				Plan plan = iterator.next();
				Iterator<Plan> iterator1 = activity.pendingPlans.iterator();
				boolean flag = false;
				do {
					if (!iterator1.hasNext())
						break;
					Plan pendingPlan = iterator1.next();
					if (plan.getID() != pendingPlan.getID())
						continue;
					flag = true;
					break;
				} while (true);
				if (flag)
					activity.hasMore = false;
			} while (true);
		}
		return true;
	}

	protected void showPlans(Boolean result) {
		// Null plans means page 1 was not loaded. The dialog is dismissed and the refresh is
		// completed.
		if (activity.plans == null) {
			ToastUtil.show(activity.getApplicationContext(), "暂无数据");
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			activity.listView.onRefreshComplete();
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (activity.pageIndex == 1) {
				// On page 1 the adapter is set again so that the list shows the replaced plans.
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.commentLists.addAll(pendingComments);
				// pendingPlans is appended only when the task succeeded, the page is non-empty and
				// no repeated ID cleared hasMore.
				if (result != null && activity.pendingPlans.size() > 0 && activity.hasMore) {
					activity.plans.addAll(activity.plans.size(), activity.pendingPlans);
				}
				activity.adapter.notifyDataSetChanged();
			}
			// Mode.BOTH allows pulling from both ends once a load has finished.
			activity.listView.setMode(Mode.BOTH);
			activity.listView.onRefreshComplete();
			super.onPostExecute(result);
		}
	}

	@Override
	protected void onPreExecute() {
		// loadedCount is raised on the first run, so later pages and refreshes run without the
		// dialog and showPlans finds progressDialog null.
		if (activity.loadedCount == 0) {
			progressDialog = LoadingDialogUtils.showLoadingDialog(activity);
			activity.loadedCount = 1 + activity.loadedCount;
		}
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadPlans(null);
	}

	@Override
	protected void onPostExecute(Object result) {
		showPlans((Boolean) result);
	}
}
