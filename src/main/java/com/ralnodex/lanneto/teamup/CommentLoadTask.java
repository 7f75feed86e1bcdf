/*
 * Loads one page of comment plans for a recreation in the background, along with cropped
 * thumbnails, play details and the current user, and writes all of it into
 * PackRecreationCommentFragment's shared fields. Page 1 replaces the plans list; later pages are
 * appended unless any new plan ID already exists. The list is refreshed through publishProgress on
 * the UI thread before onPostExecute fills the header. A null return from any failing request
 * skips the progress step, so the list is not rebound.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

/*获取游玩评论*/
class CommentLoadTask extends AsyncTask<Void, List<Plan>, Boolean> {
	final PackRecreationCommentFragment fragment;
	/**
	 * Set when any fetched plan shares an ID with one already listed. It decides both whether the
	 * page is appended and which UI path runs afterward.
	 */
	private boolean duplicate;
	private List<Plan> newPlans;

	CommentLoadTask( PackRecreationCommentFragment packRecreationCommentFragment){
		 fragment = packRecreationCommentFragment;
	}

	protected Boolean loadComments(Void... voids) {
		ApiService api = new ApiService();
		// Thumbnails are requested at 100 by 70 dp converted to pixels and sent as "WIDTHxHEIGHT".
		int width = DensityUtil.dipToPx(fragment.getActivity(), 100);
		int height = DensityUtil.dipToPx(fragment.getActivity(), 70);
		if (fragment.page == 1) {
			fragment.pageText = String.valueOf(fragment.page);
			fragment.plans = api.listPlansByTarget(fragment.getActivity(), this.fragment.recreationId, fragment.planType, fragment.pageText, "10");
			
			List<String> planPics;
			if (fragment.plans == null){
				return null;
			}
			
			for (int i = 0; i < fragment.plans.size(); i++) {
				planPics = fragment.plans.get(i).getPlanPics();
				
				// Picture URLs are joined with commas and the trailing comma is cut, e.g. [a, b]
				// becomes "a,b". Plans without pictures get a null picLists entry, so picLists
				// stays aligned with plans by index.
				if (planPics.size() > 0) {
					String pictures = "";
					for (int j = 0; j < planPics.size(); j++) {
						pictures = pictures + planPics.get(j) + ",";
					}
					pictures = pictures.substring(0, pictures.length() - 1);
					List<String> result = api.cutImage(fragment.getActivity(), pictures, width + "x" + height);
					if (result == null)
						return null;
					fragment.picLists.add(result);
				} else {
					fragment.picLists.add(null);
				}
			}
		} else {
			this.newPlans = api.listPlansByTarget(fragment.getActivity(), this.fragment.recreationId, fragment.planType, fragment.pageText, "10");
			
			if (newPlans == null)
				return null;

			for (int i = 0; i < newPlans.size(); i++) {
List<String> planPics = newPlans.get(i).getPlanPics();
				if (planPics.size() > 0) {
					String pictures = "";
					for (int j = 0; j < planPics.size(); j++) {
						pictures = pictures + planPics.get(j) + ",";
					}
					pictures = pictures.substring(0, pictures.length() - 1);
					List<String> result = api.cutImage(fragment.getActivity(), pictures, width + "x" + height);
					if (result == null)
						return null;
					fragment.picLists.add(result);
				} else {
					fragment.picLists.add(null);
				}
			}
			//  根据返回的最新getId  与listView中原始数据做比较 
			for(Plan plan : this.newPlans) {
				for(Plan oldPlan : fragment.plans) {
					if(oldPlan.getID() == plan.getID()) {
						duplicate = true;
						break;
					}
				}
			}
			if(!duplicate) {
				fragment.plans.addAll(fragment.plans.size(), this.newPlans);
			} else {
				// Picture lists were already appended for every new plan, so on a duplicate the
				// same number of entries is removed from the end to keep picLists matching plans.
				for (int i = 0; i < newPlans.size(); i++) {
					fragment.picLists.remove(fragment.picLists.size() - 1);
				}
			}
		}
		
		fragment.plays = api.searchPlays(fragment.getActivity(), null, null, null, null, fragment.recreationId);
		
		if(fragment.plays == null){
			return null;
		}
		
		fragment.user = api.getUserById(fragment.getActivity(), String.valueOf(fragment.userId));
		
		if(fragment.user == null){
			return null;
		}
		
		// Hands the list to onProgressUpdate on the UI thread; this is reached only when all
		// requests succeeded.
		this.publishProgress(fragment.plans);
		return true;
	}

	protected void applyResult(Boolean result) {
		if (fragment.page != 1 && !duplicate) {
			if (fragment.plans != null && newPlans != null) {
				// After appending, e.g. 20 plans of which 10 are new, the list selects position 8.
				fragment.listView.setSelection(fragment.plans.size() - newPlans.size() - 2);
			}
		}
		if(fragment.user != null){
			fragment.email = fragment.user.getEmail();
		}
		
		if(fragment.plays != null){
			// Only the first play is used, so the search must return at least one.
			fragment.playName = fragment.plays.get(0).getPlayName();
			fragment.playNameView.setText(fragment.playName);
			
			fragment.grades = fragment.plays.get(0).getGrades();
			fragment.gradesView.setText(String.valueOf(fragment.grades));
			
			fragment.detailsValue = fragment.plays.get(0).getDetailsValue();
			if(fragment.detailsValue!=null && !fragment.detailsValue.equals("")){
				fragment.detailsValue = fragment.detailsValue.trim();
				if (fragment.detailsValue != null && !"".equals(fragment.detailsValue)) {
					// Each comma-separated part loses a fixed prefix (three, three and four
					// characters) and then keeps its first character, e.g. "xxx4,yyy3,zzzz5" gives
					// 4, 3 and 5. At least three parts are needed.
					String array[] = fragment.detailsValue.split(",");
					String array2[] = new String[3];
					String array3[] = new String[array2.length];
					array2[0] = array[0].substring(3);
					array2[1] = array[1].substring(3);
					array2[2] = array[2].substring(4);
					for (int i = 0; i < array2.length; i++) {
						array3[i] = array2[i].substring(0, 1);
						System.out.println(array3[i]);
					}
					fragment.ratingFirst.setRating(Integer.parseInt(array3[0]));
					fragment.ratingSecond.setRating(Integer.parseInt(array3[1]));			
					fragment.ratingThird.setRating(Integer.parseInt(array3[2]));
				}else{
					fragment.ratingFirst.setRating(0);
					fragment.ratingSecond.setRating(0);			
					fragment.ratingThird.setRating(0);
				}
			}			
		}
		
		super.onPostExecute(result);
	}

	/*刷新列表*/
	protected void refreshList(List<Plan>... plans) {
		// Page 1 always binds a fresh adapter. Later pages reuse the adapter and notify it, or
		// show a no-more-data toast when the page was a duplicate.
		if (fragment.page == 1) {
			if (fragment.plans != null) {
				fragment.adapter = new CommentAdapter(fragment);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.stopLoadMore();
			}
		} else {
			if (!duplicate) {
				if (fragment.plans != null) {
					if (fragment.adapter == null) {
						fragment.adapter = new CommentAdapter(fragment);
						fragment.listView.setAdapter(fragment.adapter);
					}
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
		return this.loadComments(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.applyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(List<Plan>... values) {
		this.refreshList(values);
	}

}
