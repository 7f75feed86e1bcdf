/*
 * Loads one page of a user's travel entries and updates the owner VipTravelsFragment's list, level
 * badge and empty view. onPreExecute runs on the calling thread and fixes pageText, clears
 * noNewData and sizes the images. The background fetch fills either travelsList (page 1) or
 * newTravels (later pages), then calls publishProgress so that updateList runs on the UI thread.
 * onPostExecute only ends the pull-to-refresh indicator.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.ForumUser;
import com.ralnodex.lanneto.adapter.ForumListAdapter;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class TravelsLoadTask extends AsyncTask<Void, List<ForumTopical>, Boolean>{
	final VipTravelsFragment owner;
	TravelsLoadTask(VipTravelsFragment owner){
		this.owner = owner;
	}
	private List<ForumTopical> newTravels;
	private int imageHeight;
	/**
	 * Requests images sized as screen width by a 210 dp height. For example, at density 3.0 on a
	 * 1080-pixel screen the size string is "1080x630".
	 */
	protected Boolean fetchTravels(Void...voids){
		ApiService apiService = new ApiService();
		if(owner.page == 1)
			owner.travelsList = apiService.listTrevalsByUser(owner.getActivity(), owner.screenWidth + "x" +imageHeight, owner.userId, owner.pageText);
		else
			newTravels = apiService.listTrevalsByUser(owner.getActivity(), owner.screenWidth + "x" +imageHeight, owner.userId, owner.pageText);
		
		// publishProgress is called with no values. updateList ignores its arguments and reads the
		// fields set above instead.
		publishProgress();
		return true;
	}
	protected void finishLoad(Boolean result){
		owner.listView.onRefreshComplete();
		super.onPostExecute(result);
	}
	/**
	 * Page 1 replaces the adapter with a new one over travelsList. A later page is appended only
	 * if none of its ids already appear in the list. A single repeated id drops the whole page and
	 * shows the "no new data" toast.
	 */
	protected void updateList(List<ForumTopical>... pvalues){
		if(owner.page == 1){
			if(owner.travelsList != null){
				owner.adapter = new ForumListAdapter(owner.getActivity(), owner.travelsList, 3, null);
				owner.listView.setAdapter(owner.adapter);
			}
			 
		}else {
			if(newTravels == null || newTravels.size() == 0
					|| owner.travelsList == null){
				ToastUtil.show(owner.getActivity(), "亲，没有新游记了~");
				// Returning here leaves the level and empty views as they were on the previous
				// page.
				return;
			}else{
				for (int i = 0; i < newTravels.size(); i++) {
					int id = newTravels.get(i).getID();
					for (int x = 0; x < owner.travelsList.size(); x++) {
						if (id == owner.travelsList.get(x).getID()) {
							owner.noNewData = true;
							break;
						}
					}
				}
				
				if (!owner.noNewData) {
					owner.travelsList.addAll(owner.travelsList.size(), newTravels);
				}
				
				if (!owner.noNewData) {
					if (owner.travelsList != null) {
						owner.adapter.notifyDataSetChanged();
					}
				}else
					ToastUtil.show(owner.getActivity(), "亲，已经没有新数据了~");
			}
		}
		
		// The level badge comes from the first entry's user. An empty list hides the badge and
		// shows the empty layout instead.
		if(owner.travelsList != null && owner.travelsList.size() != 0){
			ForumUser user = owner.travelsList.get(0).getUser();
			if(user != null){
				String imageUrl = user.getLevalIcon();
				if(imageUrl != null && !imageUrl.isEmpty()){
					owner.imageLoader.displayImage(imageUrl, owner.levelIcon, owner.imageOptions);
				}else {
					owner.levelLayout.setVisibility(View.GONE);
				}
			}
			owner.emptyLayout.setVisibility(View.GONE);
		}else{
			owner.levelLayout.setVisibility(View.GONE);
			owner.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return fetchTravels(params);
	}
	@Override
	protected void onPostExecute(Boolean result) {
		finishLoad(result);
	}
	@Override
	protected void onPreExecute() {
		owner.pageText = String.valueOf(owner.page);
		owner.noNewData = false;
		// Computed here rather than in the background, because dp2px needs the activity's display
		// metrics. 210 dp at density 2.0 gives 420 px.
		imageHeight = VipTravelsFragment.dp2px(owner.getActivity(), 210);
		super.onPreExecute();
	}
	@Override
	protected void onProgressUpdate(List<ForumTopical>... values) {
		updateList(values);
	}
	
	

}
