/*
 * Fetches one page of hotel comments with their thumbnail URLs, plus the hotel record and the
 * user, and pushes them into StayCommentFragment. For page 1 the comments replace fragment.plans
 * and their picture lists are appended to fragment.planPicLists; later pages are gathered in
 * pendingPlans and pendingPicLists and merged on the UI thread in updateList, unless a fetched
 * comment ID is already shown. Any null reply ends the background work with a null result, which
 * skips publishProgress, so no adapter is built or notified. On success showResult restores the
 * list position after an append and fills the header with the hotel's name, grade and sub-ratings.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 客栈点评加载
 *
 */
class CommentLoadTask3 extends AsyncTask<Void, List<Plan>, Boolean> {

	final StayCommentFragment fragment;
	
	/**
	 * Set in the background when any fetched comment shares an ID with a shown one; the whole page
	 * is then dropped and a no-more-data toast is shown.
	 */
	private boolean hasDuplicate;
	private List<Plan> pendingPlans;
	/**
	 * Picture lists for pendingPlans, one entry per comment, appended together with them.
	 */
	private List<List<String>> pendingPicLists = new ArrayList<List<String>>();
	
	CommentLoadTask3(StayCommentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	protected void showResult(Boolean result) {
		// A null result means a request returned null; the footer's loading state is ended here
		// because updateList, which otherwise stops it, never ran.
		if (result == null) {
			fragment.listView.stopLoadMore();
		}
		// 每次追加数据之后将listview定位到上次追加前的位置，即上次的数据顶上去了。
		if (result != null && fragment.page != 1 && !hasDuplicate && fragment.plans != null && pendingPlans != null) {
			// Selects the old comment count minus two: with 10 shown and 10 appended, plans holds
			// 20, so the selection is 20 - 10 - 2 = 8.
			fragment.listView.setSelection((fragment.plans.size() - pendingPlans.size() - 2));
		}
		if (fragment.user != null) {
			fragment.email = fragment.user.getEmail();
		}
		if (fragment.hotels != null) {
			// Only the first hotel of the reply is shown.
			fragment.hotelName = fragment.hotels.get(0).getHotelName();
			fragment.hotelNameView.setText(fragment.hotelName);
			fragment.averageGrade = fragment.hotels.get(0).getGrades();
			fragment.gradeView.setText(fragment.averageGrade + "分");
			fragment.details = fragment.hotels.get(0).getDetailsValue();
			if (fragment.details != null) {
				fragment.details = fragment.details.trim();
				if (fragment.details != null && !"".equals(fragment.details)) {
					String[] str = fragment.details.split(",");
					String[] newStr = new String[str.length];
					String[] finalStr = new String[newStr.length];
					for (int i = 0; i < str.length; i++) {
						// For each comma-separated piece the fourth character becomes that rating,
						// so a piece "abc4" gives 4; a non-digit there makes parseInt throw.
						newStr[i] = str[i].substring(3);
					}
					for (int j = 0; j < newStr.length; j++) {
						finalStr[j] = newStr[j].substring(0, 1);
						System.out.println(finalStr[j]);
					}
					// Four or more pieces fill all four bars; fewer fill only the first three and
					// leave the fourth as it was.
					if (finalStr.length > 3) {
						fragment.ratingFirst.setRating(Integer.parseInt(finalStr[0]));  
						fragment.ratingSecond.setRating(Integer.parseInt(finalStr[1]));
						fragment.ratingThird.setRating(Integer.parseInt(finalStr[2]));
						fragment.ratingFourth.setRating(Integer.parseInt(finalStr[3]));
					} else {
						fragment.ratingFirst.setRating(Integer.parseInt(finalStr[0]));  
						fragment.ratingSecond.setRating(Integer.parseInt(finalStr[1]));
						fragment.ratingThird.setRating(Integer.parseInt(finalStr[2]));
					}
				} else {
					// An empty details string resets all four bars to 0, while null details leave
					// them untouched.
					fragment.ratingFirst.setRating(0);  
					fragment.ratingSecond.setRating(0);
					fragment.ratingThird.setRating(0);
					fragment.ratingFourth.setRating(0);
				}
			}
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onProgressUpdate(List<Plan>... values) {
		updateList(values);
	}

	protected void updateList(List<Plan>... values) {
		// Page 1 builds a new adapter. Later pages only notify the existing one, which reads the
		// same plans list, extended in place here.
		if(fragment.page == 1){
			if(fragment.plans != null){
				fragment.adapter = new CommentAdapter3(fragment);
		        fragment.listView.setAdapter(fragment.adapter);
		        fragment.listView.stopLoadMore();
			}
		}else{
			// 判断是否有重复项
			if (!hasDuplicate) {
				if(fragment.plans != null){
					// Pictures are appended together with the plans so each index in planPicLists
					// still matches its comment.
					fragment.plans.addAll(fragment.plans.size(), pendingPlans);
					fragment.planPicLists.addAll(pendingPicLists);
					fragment.adapter.notifyDataSetChanged();
			        fragment.listView.stopLoadMore();
				}
			} else {
				fragment.listView.stopLoadMore();
				ToastUtil.show(fragment.getActivity(), "亲，没有数据了~");
			}	
		}
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return loadPlans(params);
	}

	protected Boolean loadPlans(Void... params) {
		ApiService apiService = new ApiService();
		Boolean succ = null;
		// Thumbnails are requested at 100 by 70 dp converted to pixels and passed as "WxH".
		int width = DensityUtil.dipToPx(fragment.getActivity(), 100);
		int height = DensityUtil.dipToPx(fragment.getActivity(), 70);
		if (fragment.page == 1) {
			fragment.pageNumber = String.valueOf(fragment.page);
			// Page 1 writes fragment.plans directly from this background thread; the adapter is
			// built afterwards in updateList.
			fragment.plans = apiService.listPlansByTarget(fragment.getActivity(), fragment.stayId, fragment.planType, fragment.pageNumber, "10");
			if (fragment.plans == null) {
				return succ;
			}
			for (int i = 0; i < fragment.plans.size(); i++) {
				List<String> picUrls = fragment.plans.get(i).getPlanPics();
				String hashTags = "";
				if (picUrls.size() > 0) {
					for (int j = 0; j < picUrls.size(); j++) {
						hashTags = hashTags + (picUrls.get(j)) + ",";
					}
					// URLs are joined with commas and the trailing comma is dropped, so ["a","b"]
					// becomes "a,b" for one cutImage request per comment.
					String  hashTagfinal = hashTags.substring(0, hashTags.length() - 1);
					List<String> planPicList = apiService.cutImage(fragment.getActivity(), hashTagfinal, width+"x"+height);
					if (planPicList == null) {
						return succ;
					}
					fragment.planPicLists.add(planPicList);
				} else {
					// Null keeps the index aligned with plans for a comment without pictures.
					fragment.planPicLists.add(null);
				}
			}
		} else {
			pendingPlans = apiService.listPlansByTarget(fragment.getActivity(), fragment.stayId, fragment.planType, fragment.pageNumber, "10");
			if (pendingPlans == null) {
				return succ;
			}
			for (int i = 0; i < pendingPlans.size(); i++) {
				List<String> picUrls = pendingPlans.get(i).getPlanPics();
				String hashTags = "";
				if (picUrls.size() > 0) {
					for (int j = 0; j < picUrls.size(); j++) {
						hashTags = hashTags + (picUrls.get(j)) + ",";
					}
					String  hashTagfinal = hashTags.substring(0, hashTags.length() - 1);
					List<String> planPicListPending = apiService.cutImage(fragment.getActivity(), hashTagfinal, width+"x"+height);
					if (planPicListPending == null) {
						return succ;
					}
					pendingPicLists.add(planPicListPending);
				} else {
					pendingPicLists.add(null);
				}
			}
			// The duplicate check runs after every cutImage request of the page and compares each
			// fetched ID with every shown comment.
			for (Plan plan : pendingPlans) {
				for (Iterator<Plan> iterator = fragment.plans.iterator(); iterator.hasNext();) {
			        if (iterator.next().getID() == plan.getID()) {
			            hasDuplicate = true;
			            break;
			        }
			    }
			}
		}
		
		// The hotel and user are fetched again on every page, and a null reply for either fails
		// the whole load.
		fragment.hotels = apiService.listHotels(fragment.getActivity(), null, null, null, null, fragment.stayId);
		if (fragment.hotels == null) {
			return succ;
		}
		
		fragment.user = apiService.getUserById(fragment.getActivity(), (fragment.userId)+"");
		if (fragment.user == null) {
			return succ;
		}
		// Hands the list to updateList on the UI thread before the task returns true.
		publishProgress(fragment.plans);
		succ = true;
		return succ;
	}

}
