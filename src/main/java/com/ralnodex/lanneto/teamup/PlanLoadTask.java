/*
 * Loads one page of plans for fragment.cookingId in the background, along with resized picture
 * URLs, the restaurant list and a user record, and writes them into the fragment's shared fields.
 * Page 1 replaces fragment.plans directly. Later pages are held in this task until refreshList,
 * run on the UI thread through publishProgress, appends them with their picture lists.
 * onPostExecute then fills the restaurant header and ratings, or shows a network toast. A null
 * result signals failure and success returns true.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class PlanLoadTask extends AsyncTask<Void, List<Plan>, Boolean> {

	final CookingCommentFragment fragment;
	private List<Plan> plans;	
	/**
	 * Set when any plan of a later page has an ID already in fragment.plans; such a page is
	 * dropped rather than appended.
	 */
	private boolean duplicateFound;
	/**
	 * Resized picture lists for a later page, index-aligned with plans, with null for plans
	 * without pictures.
	 */
	private List<List<String>> pagePics;
	
	PlanLoadTask(CookingCommentFragment fragment) {

		super();
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		duplicateFound = false;
		ApiService api = new ApiService();
		// Thumbnails are requested at 100x70 dp converted to pixels and sent as "WIDTHxHEIGHT".
		int width = DensityUtil.dipToPx(fragment.getActivity(), 100.0F);
		int height = DensityUtil.dipToPx(fragment.getActivity(), 70.0F);
		if(fragment.page == 1){
			fragment.pageText = String.valueOf(fragment.page);
			fragment.plans = api.listPlansByTarget(fragment.getActivity(), fragment.cookingId, fragment.replyType, fragment.pageText, "10");
			
			if(fragment.plans == null){
				return null;
			}
			for(int i = 0;i < fragment.plans.size();i++){
				List<String> picUrls = fragment.plans.get(i).getPlanPics();
				// Joins the plan's picture URLs with commas and trims the last comma, e.g. [a, b]
				// gives "a,b", for a single cutImage call.
				if(picUrls.size()>0){
					String urls = "";
					for(int j = 0;j < picUrls.size();j++){
						urls += picUrls.get(j) + ",";
					}
					urls = urls.substring(0, urls.length()-1);
					List<String> cutPics = api.cutImage(fragment.getActivity(), urls, width + "x" + height);
					
					if(cutPics == null){
						return null;
					}
					// Each plan adds one entry, null when it has no pictures, so picLists stays
					// index-aligned with plans for the adapter.
					fragment.picLists.add(cutPics);
				}else{
					fragment.picLists.add(null);
				}
				
			}
			
		}else{
			// Later pages go to this task's fields first, so fragment.plans is only extended on
			// the UI thread in refreshList.
			plans = api.listPlansByTarget(fragment.getActivity(), fragment.cookingId, fragment.replyType, fragment.pageText, "10");
			
			if(plans == null){
				return null;
			}
			pagePics = new ArrayList<List<String>>();
			for(int i = 0;i < plans.size();i++){
				List<String> picUrls = plans.get(i).getPlanPics();
				if(picUrls.size()>0){
					String urls = "";
					for(int j = 0;j < picUrls.size();j++){
						urls += picUrls.get(j) + ",";
					}
					urls = urls.substring(0, urls.length()-1);
					List<String> cutPics = api.cutImage(fragment.getActivity(), urls, width + "x" + height);
					
					if(cutPics == null){
						return null;
					}
					pagePics.add(cutPics);
				}else{
					pagePics.add(null);
				}
			}
			
			
			// Compares every new plan with every loaded plan by ID; one match marks the page as a
			// duplicate.
			for(Plan up : plans){
				for(Plan ups : fragment.plans){
					
					if(up.getID() == ups.getID()){
						
						duplicateFound = true;
						break;
					}
				}
			}
			

				
		}
		// A null from the restaurant or user request makes the whole load report failure, even
		// when the plans loaded.
		fragment.restaurants = api.listRestaurants(fragment.getActivity(), null, null, null, null, fragment.cookingId);

		if(fragment.restaurants == null) {
			return null;
		}
		fragment.user = api.getUserById(fragment.getActivity(), String.valueOf(fragment.userId));
		if(fragment.user == null) {
			return null;
		} else {
			// Posts to onProgressUpdate. The argument is not read, because refreshList uses the
			// fragment's fields.
			publishProgress(fragment.plans);
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if(fragment.user != null) {
			fragment.email = fragment.user.getEmail();
		}

		// The header needs a non-null result and at least one restaurant, and only the first
		// restaurant is used.
		if(result != null && fragment.restaurants != null && !fragment.restaurants.isEmpty()) {
			fragment.restaurantName = fragment.restaurants.get(0).getRestaurantName();
        	fragment.grades = fragment.restaurants.get(0).getGrades();
        	fragment.authorView.setText(fragment.restaurantName);	
        	fragment.dateView.setText(String.valueOf(fragment.grades));	
        	fragment.contentView.setText(fragment.cookingName);
        	fragment.detailsText = fragment.restaurants.get(0).getDetailsValue();
        	fragment.detailsText = fragment.detailsText == null ? null : fragment.detailsText.trim();
			if(fragment.detailsText != null && !"".equals(fragment.detailsText)){
				// Each comma-separated item loses its first three characters and keeps the next
				// one, e.g. "xx:4,xx:3,xx:5" gives 4, 3 and 5 for the overall, service and
				// environment bars. Three items are needed.
				String[] scoreStrings=fragment.detailsText.split(",");
				String[] Strings=new String[scoreStrings.length];
				String[] Strings2=new String[Strings.length];
				for(int i=0;i<scoreStrings.length;i++){
				Strings[i]=scoreStrings[i].substring(3);
				}
				for(int i=0;i<Strings.length;i++){
				Strings2[i]=Strings[i].substring(0,1);
				System.out.println(Strings2[i]);			
				}

				fragment.ratingBar.setRating(Integer.parseInt(Strings2[0]));
				fragment.serviceRatingBar.setRating(Integer.parseInt(Strings2[1]));
				fragment.environmentRatingBar.setRating(Integer.parseInt(Strings2[2]));
				}else{
				fragment.ratingBar.setRating(0f);
				fragment.serviceRatingBar.setRating(0f);
				fragment.environmentRatingBar.setRating(0f);
				}
			// This runs after refreshList has appended the page, since both go through the same
			// UI-thread queue. With 10 old and 10 new plans the list scrolls to index 20 - 10 - 2
			// = 8.
			if(fragment.page != 1 && !duplicateFound && fragment.plans != null && plans != null){
				fragment.listView.setSelection(fragment.plans.size() - plans.size()-2);
			}
		}else{
			//refresh error
			fragment.listView.stopLoadMore();
			ToastUtil.show(fragment.getActivity(), "网络不可用");
		}

		super.onPostExecute(result);
	}

	
	
	@Override
	protected void onProgressUpdate(List<Plan>... values) {
		refreshList(values);
	}

	protected void refreshList(List<Plan>... lists) {
		
		if(fragment.page == 1){
			if(fragment.plans != null){
				fragment.commentAdapter = new PlanListAdapter(fragment);
				fragment.listView.setAdapter(fragment.commentAdapter);
				fragment.listView.stopLoadMore();
			}
		}else{
			// A duplicate ID is treated as the end of the data: nothing is appended and a
			// no-more-data toast shows.
			if(!duplicateFound){
				if(fragment.plans != null){
					// Plans and their picture lists are appended together to keep their indexes
					// aligned.
					fragment.plans.addAll(fragment.plans.size(), plans);
					fragment.picLists.addAll(pagePics);
					fragment.commentAdapter.notifyDataSetChanged();
					fragment.listView.stopLoadMore();
				}
				
			}else{
				
				fragment.listView.stopLoadMore();
				ToastUtil.show(fragment.getActivity(), "亲，没有数据了~");
			}
		}
	
}
	
	
}
