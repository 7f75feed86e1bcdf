/*
 * Fetches the people who applied to join the team-up with ID xiangQingId, then fills the detail
 * screen from that list. loadApplys runs on the AsyncTask worker thread and writes the response
 * and its apply list into fields of the activity. showApplys runs afterward on the UI thread and
 * reads those same fields rather than its argument. The contact details and bars it shows depend
 * on whether the current user has applied or owns the team-up.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.TeamUpApplysListGetResponse;
import com.lanneto.http.rq.TeamUpUser;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;

class ApplyListLoadTask extends AsyncTask<Void, Void, TeamUpApplysListGetResponse>{
	
	private String emailContact;
	private String mobileContact;
	private String qqContact;
	private String wxContact;
	final YueBanXiangQingActivity activity;
	
	ApplyListLoadTask(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}
	
	 /**
	  * Returns null when the server gives no response or no apply list, and returns the response
	  * otherwise. The activity fields keep whatever was received before an early return.
	  */
	 protected TeamUpApplysListGetResponse loadApplys(Void... params) {

			ApiService apiService = new ApiService();
			
			activity.sessionKey = AppPreferences.getString(activity.getApplicationContext(), "mSessionKey");
			// A saved non-empty session key selects the call that sends the key. With no key, the
			// team-up-only call is used with the same other arguments.
			if ((activity.sessionKey != null) && (!activity.sessionKey.equals(""))) {
				
				activity.applysResponse = apiService.listTeamUpApplys(activity.getApplicationContext(), activity.sessionKey, activity.xiangQingId, 
						"1" , "20", "1");
				if(activity.applysResponse==null) return null;
				activity.applys = activity.applysResponse.getTeamupApplys();
				if(activity.applys==null) return null;
			} else {
				
				activity.applysResponse = apiService.listTeamUpApplysByTeamUp(activity.getApplicationContext(), 
						activity.xiangQingId, "1", "20", "1");
				if(activity.applysResponse==null) return null;
				activity.applys = activity.applysResponse.getTeamupApplys();
				if(activity.applys==null) return null;
			}
			return activity.applysResponse;
		}
		
		protected void showApplys(TeamUpApplysListGetResponse result) {

			if(activity.applysResponse!=null){
			boolean isCurrentUserApply = activity.applysResponse.getIsCurrentUserApply();
			// Needs teamUps to hold at least one entry, because the first entry's user supplies
			// the owner ID and the contact details.
			activity.ownerId = activity.teamUps.get(0).getTeamupUser().getUserID();
			// A user who has applied or who owns the team-up sees the contact details. Any other
			// user gets the comment bar and loses the join, gender, share and comment layouts.
			if(!isCurrentUserApply) {
				if(activity.userId==activity.ownerId) {
					wxContact = activity.teamUps.get(0).getTeamupUser().getWxContact();
					emailContact = activity.teamUps.get(0).getTeamupUser().getEmailContact();
					qqContact = activity.teamUps.get(0).getTeamupUser().getQQContact();
					mobileContact = activity.teamUps.get(0).getTeamupUser().getMobileContact();
					
					// The views are reused by position: wx goes to countView, email to ageView,
					// mobile to genderView and qq to priceView.
					activity.countView.setText(wxContact);
					activity.ageView.setText(emailContact);
					activity.genderView.setText(mobileContact);
					activity.priceView.setText(qqContact);
					activity.commentBar.setVisibility(View.GONE);
					
				} else {
					activity.commentBar.setVisibility(View.VISIBLE);
					activity.joinLayout.setVisibility(View.GONE);
					activity.genderLayout.setVisibility(View.GONE);
					activity.shareLayout.setVisibility(View.GONE);
					activity.commentLayout.setVisibility(View.GONE);
				}	
			} else {
				wxContact = activity.teamUps.get(0).getTeamupUser().getWxContact();
				emailContact = activity.teamUps.get(0).getTeamupUser().getEmailContact();
				qqContact = activity.teamUps.get(0).getTeamupUser().getQQContact();
				mobileContact = activity.teamUps.get(0).getTeamupUser().getMobileContact();
				
				activity.countView.setText(wxContact);
				activity.ageView.setText(emailContact);
				activity.genderView.setText(mobileContact);
				activity.priceView.setText(qqContact);
				activity.commentBar.setVisibility(View.GONE);
			}

			if (activity.applys != null) {
				for (int i = 0; i < activity.applys.size(); i++) {
					TeamUpUser teamUpUser = activity.applys.get(i).getTeamupUser();
					// Applies without a user are skipped, and a user's face value is added as is,
					// even when it is null.
					if (teamUpUser != null) {
						String face = teamUpUser.getFace();
						
						activity.faceUrls.add(face);
						

					}
				}
				activity.photoGrid.setAdapter(activity.replyAdapter);
			}

			}
		}


		@Override
		protected TeamUpApplysListGetResponse doInBackground(Void... params) {
			return loadApplys(params);
		}
		@Override
	    protected void onPostExecute(TeamUpApplysListGetResponse result) {
	        showApplys(result);
	    }
	    
	    @Override
	    protected void onPreExecute() {

	        super.onPreExecute();
	    }
	}
