/*
 * Loads one page of team-up comments and shows it in the pull-to-refresh list. Page 1 replaces the
 * activity's replies list and attaches the adapter. A later page is fetched into a private list
 * and checked against the replies already shown, and it is appended on the UI thread only if none
 * of its IDs repeat.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.widget.ListView;

import com.lanneto.http.rq.TeamupReply;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class ReplyLoadTask extends AsyncTask<Void, Void, List<TeamupReply>>{
	
	private boolean duplicate;
	private List<TeamupReply> replies;
	final YueBanXiangQingActivity activity;
	
	ReplyLoadTask(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}
	
	 protected List<TeamupReply> loadReplies(Void... params) {
		 duplicate = false;
         ApiService apiService = new ApiService();
         
         // The activity's keyword, which holds the page number as text, is sent with the request.
         if (1 != activity.page) {
 			
        	 replies = apiService.listTeamUpComments(activity.getApplicationContext(), activity.xiangQingId, activity.keyword, "10");
 			if(replies==null) return replies;
 			// a page already shown means there is nothing new to append
 			for(TeamupReply reply : replies) {
 				// A single matching ID anywhere flags the whole page as a duplicate.
 				for(TeamupReply temp : activity.replies) {
 					if(temp.getID() == reply.getID()) {
 						duplicate = true;
 						break;
 					}
 				}
 			}
 		} else {
 			
 			activity.replies = apiService.listTeamUpComments(activity.getApplicationContext(), activity.xiangQingId, activity.keyword, "10");
 			if (activity.replies == null) return null;
 		}
         return activity.replies;
     }
	 
	 protected void showReplies(List<TeamupReply> result) {
		
		 activity.refreshList.onRefreshComplete();
		 
		 if (1 != activity.page) {

						if (!duplicate && replies != null) {
							// Appending at the current size adds the new replies to the end. With
							// 10 rows shown and 10 new ones, the list grows to 20 and the
							// selection moves to 20 - 10 - 1 = 9, the last of the old rows.
							int tempINT = activity.replies.size();
							activity.replies.addAll(tempINT, replies);

							activity.refreshList.getRefreshableView()
									.setSelection(activity.replies.size() - replies.size()- 1);
						}

		}

		if (1 == activity.page) {
			activity.refreshList.setAdapter(activity.detailTask);

		} else {
			if(!duplicate) {
				activity.detailTask.notifyDataSetChanged();
				
			} else {
				ToastUtil.show(activity.getApplicationContext(), "没有数据了");
			}
		}
	 }


		@Override
		protected List<TeamupReply> doInBackground(Void... params) {
			return loadReplies(params);
		}
		
		@Override
	    protected void onPostExecute(List<TeamupReply> result) {
	        showReplies(result);
	    }
	    
	    @Override
	    protected void onPreExecute() {

	        super.onPreExecute();
	    }
	}
