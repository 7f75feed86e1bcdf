/*
 * Loads one page of comment plans for a scenery spot in the background, along with sized thumbnail
 * URLs for each plan's pictures, the spot's details and the current user. Page 1 replaces
 * fragment.plans. Later pages are held in pagePlans and pagePictures and merged on the main thread
 * in onProgressUpdate, unless any plan ID is already present. onPostExecute then fills the header
 * views from the first spot. Any failed service call returns null, which skips publishProgress;
 * onPostExecute then undoes the page step for pages after the first.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class CommentLoadTask2 extends AsyncTask<Void, List<Plan>, Boolean> {
	private List<Plan> pagePlans;
	/**
	 * Parallel to pagePlans: entry i holds the thumbnail URLs for plan i, or null when it has
	 * none.
	 */
	private List<List<String>> pagePictures = new ArrayList<List<String>>();
	/**
	 * Set when any plan in a later page has an ID already in fragment.plans; the page is then
	 * dropped and treated as the end of the data.
	 */
	private boolean duplicate;
	final PackSceneryCommentFragment fragment;

	CommentLoadTask2(PackSceneryCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		duplicate = false;
		/** 网络请求加载数据 */
		ApiService service = new ApiService();
		// Thumbnails are requested at 100 by 70 dp converted to pixels, sent as a "WxH" string to
		// cutImage.
		final int picSideLength = DensityUtil.dipToPx(
				fragment.getActivity(), 100);
		final int picHeightLength = DensityUtil
				.dipToPx(fragment.getActivity(), 70);
		if (fragment. pageIndex == 1) {
			fragment.pageIndexText = String.valueOf(fragment.pageIndex);
			// Page 1 replaces the whole plan list; each page asks for 10 plans.
			fragment.plans = service.listPlansByTarget(fragment.getActivity(),fragment.sceneryId,fragment.sortType,fragment.pageIndexText,"10");
			if (fragment.plans == null) {
				// A null result marks a failed load; publishProgress is not reached, so the list
				// is not rebound.
				return null; 
			}
			for (int i = 0; i < fragment.plans.size(); i++) {
				List<String> urls = fragment.plans.get(i).getPlanPics();
				if (urls.size() > 0) {
					// 拼接图片地址
					String picsallString = "";
					// Joins the URLs with commas and then drops the trailing comma: ["a","b"]
					// gives "a,b," and then "a,b".
					for (int j = 0; j < urls.size(); j++) {
						picsallString += urls.get(j) + ",";
					}
					picsallString = picsallString.substring(0,
							picsallString.length() - 1);
					 List <String> pictures= service.cutImage(fragment.getActivity(), picsallString, picSideLength + "x" + picHeightLength);
					if (pictures == null) {
						return null;
					}
					fragment.picturesPerPlan.add(pictures);
				} else {
					// A null placeholder keeps picturesPerPlan aligned with plans by index.
					fragment.picturesPerPlan.add(null);
				}
			}
		} else {
			// Later pages go into pagePlans and are not touched on the fragment's list here;
			// merging waits for the main thread.
			pagePlans = service.listPlansByTarget(fragment.getActivity(),fragment.sceneryId,fragment.sortType,fragment.pageIndexText,"10");
			if (pagePlans == null) {
				return null;
			}
			for (int i = 0; i < pagePlans.size(); i++) {
				List<String> urls = pagePlans.get(i).getPlanPics();
				if (urls.size() > 0) {
					// 拼接图片地址
					String picsallString = "";
					for (int j = 0; j < urls.size(); j++) {
						picsallString += urls.get(j) + ",";
					}
					picsallString = picsallString.substring(0,
							picsallString.length() - 1);
					List<String> pictures= service.cutImage(fragment.getActivity(), picsallString, picSideLength + "x" + picHeightLength);
					if (pictures == null) {
						return null;
					}
					pagePictures.add(pictures);
				} else {
					pagePictures.add(null);
				}
			}
			// Every pair of new and existing plans is compared by ID; a single match marks the
			// whole page as duplicate.
			for (Plan targetPlan : pagePlans) {
				for (Plan plan : fragment.plans) {
					if (plan.getID() == targetPlan.getID()) {
						duplicate = true;
						break;
					}
				}
			}
		}
		// The spot details and user are fetched again with every page, and either failing fails
		// the whole load.
		fragment.spots = service.searchSpots(fragment.getActivity(), 
				null,null,null,null,"350x150",fragment.sceneryId);
		if (fragment.spots == null) {
			return null;
		}
		/** 获取用户信息 */
		fragment.user = service.getUserById(fragment.getActivity(), fragment.userId + "");
		if (fragment.user == null) {
			return null;
		}
		/** 通知主线程评论数 */
		publishProgress(fragment.plans);

		/** 通知主线程评论数的内容UI的渲染 */
		return true;
	}

	/**
	 * 实现doInBackground()中调用的publishProgress,执行主线程更新UI
	 */
	@Override
	protected void onProgressUpdate(List<Plan>... values) {
		// Page 1 always gets a fresh adapter bound to the list, which also resets the scroll
		// position.
		if (fragment.pageIndex == 1) {
			if (fragment.plans != null) {
				fragment.adapter = new CommentAdapter2(fragment);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.stopLoadMore();
			}
		} else {
			if (!duplicate) {
				/** 更新UI内容 */
				if (fragment.plans != null) {
					// Plans and picture lists are appended together so their indexes stay aligned
					// for the adapter.
					fragment.plans.addAll(fragment.plans.size(), pagePlans);
					fragment.picturesPerPlan.addAll(pagePictures);
					fragment.adapter.notifyDataSetChanged();
					fragment.listView.stopLoadMore();
				}
			} else {
				fragment.listView.stopLoadMore();
				// A duplicate page only ends the load-more indicator and shows a no-more-data
				// toast.
				ToastUtil.show(fragment.getActivity(), "亲，没有数据了~");
			}
		}
	}
	/**
	 * 后台加载数据完成，进行评论数目UI的显示
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		// The footer loading view and the scroll step apply only to pages after the first.
		if (fragment.pageIndex != 1) {
			fragment.loadingLayout.setVisibility(View.GONE);
			if (result == null) {
				// The failed page is asked for again by the next load-more.
				fragment.pageIndex -= 1;
				fragment.pageIndexText = String.valueOf(fragment.pageIndex);
				fragment.listView.stopLoadMore();
			}
			if (result != null && !duplicate && fragment.plans != null && pagePlans != null) {
				// Scrolls near the first row of the new page: with 10 old and 10 new plans, 20 -
				// 10 - 2 gives 8.
				fragment.listView.setSelection(fragment.plans.size()
						- pagePlans.size() - 2);
			}
		}
		if (fragment.user != null) {
			fragment.email = fragment.user.getEmail();
		}
		/** 显示景点的数据 */
		if (fragment.spots!= null) {
			/** 景点名字 */
			fragment.spotName = fragment.spots.get(0).getSpotName();
			fragment.nameView.setText(fragment.spotName);
			/** 景点的评分 */
			fragment.grades = fragment.spots.get(0).getGrades();
			fragment.gradeView.setText(fragment.grades+"分");
			fragment.detailsValue=fragment.spots.get(0).getDetailsValue();
			if (fragment.detailsValue==null || "".equals(fragment.detailsValue)) {
				fragment.ratingBar1.setRating(0);
				fragment.ratingBar2.setRating(0);
				fragment.ratingBar3.setRating(0);
			}else {
				fragment.detailsValue=fragment.detailsValue.trim();
				// Splits the value on commas and reads three pieces. The first two skip three
				// characters; the third skips four when it is longer than six characters and three
				// otherwise. The first remaining character of each piece is parsed as a whole-star
				// rating, so a piece "abc4" gives 4. Fewer than three pieces, or a non-digit at
				// that place, throws.
				String[] str=fragment.detailsValue.split(",");
				String infor[]=new String[3];
				String rating[]=new String[infor.length];
				infor[0]=str[0].substring(3);
				infor[1]=str[1].substring(3);
				Log.d("PackSceneryCommentFragment", "PackSceneryCommentFragment"+"========"+str[2].length());
				if (str[2].length()>6) {
					infor[2]=str[2].substring(4);
				}else {
					infor[2]=str[2].substring(3);
				}
				for (int i=0;i<infor.length;i++) {
					rating[i]=infor[i].substring(0,1);
					System.out.println(rating[i]);
				}
				fragment.ratingBar1.setRating(Integer.parseInt(rating[0]));
				fragment.ratingBar2.setRating(Integer.parseInt(rating[1]));
				Log.d("PackSceneryCommentFragment", "PackSceneryCommentFragment"+rating[2]);
				fragment.ratingBar3.setRating(Integer.parseInt(rating[2]));
			}
		}
		super.onPostExecute(result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
