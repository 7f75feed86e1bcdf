/*
 * Background loader for the user page. doInBackground makes five API calls in turn with the
 * fragment's user id text and session key, keeping each response in a field; publishProgress then
 * runs updateViews on the main thread to fill the avatar, nickname, counters, badges, favorites
 * grid and level icon. onPostExecute follows and handles the first-load flag and a missing-user
 * message. The favorites list written here is the same object FavAdapter and FavItemClickListener
 * read.
 */
package com.ralnodex.lanneto.teamup;

import android.os.AsyncTask;
import android.view.View;

import com.lanneto.http.rq.Fav;
import com.lanneto.http.rq.FavsListGetResponse;
import com.lanneto.http.rq.IntegralData;
import com.lanneto.http.rq.TradesListGetV2Response;
import com.lanneto.http.rq.User;
import com.lanneto.http.rq.UserActionStatGetResponse;
import com.lanneto.http.rq.UserGetResponse;
import com.lanneto.http.rq.UserStat;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

import java.util.List;

class UserDataTask extends AsyncTask<Void, Integer, Boolean>{
	
	final UserCenterFragment fragment;
	UserDataTask(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ApiService apiService = new ApiService();
		userResponse = apiService.getUserInfo(fragment.getActivity(),
				fragment.userIdText);
		statResponse = apiService.getUserActionStat(fragment.getActivity(),
				fragment.userIdText);
		favsResponse = apiService.listFavsByProduct(fragment.getActivity(),
				fragment.sessionKey, "1", "3", null);
		integralData = apiService.getIntegralData(fragment.getActivity(),
				"0", "1", "1", fragment.sessionKey);

		tradesResponse = apiService.listTrades(fragment.getActivity(),
				fragment.sessionKey, null, "0", null, null, null, "1", "1");

		// Carries no values; it only gets updateViews onto the main thread ahead of onPostExecute.
		publishProgress();

		// Always true, so showResult always takes its success branch.
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateViews(values);
	}

	private User user;
	private UserGetResponse userResponse;
	/**
	 * A null response leaves its part of the page unchanged, except favorites, where the grid is
	 * hidden and a toast shown.
	 */
	protected void updateViews(Integer... values) {
	
		if (userResponse != null) {
			// Kept in a field because showResult treats a null user as the sign of a
			// user_not_exists error.
			user = userResponse.getUser();
			if (user != null) {
				String face = user.getFace();
				fragment.imageLoader.displayImage(face, fragment.avatar, fragment.imageOptions);
	
				String nick = user.getCustomNick();
				fragment.nickName.setText(nick);
	
			}
		}
	
		if (statResponse != null) {
			UserStat stat = statResponse.getUserStat();
	
			if (stat != null) {
				int ask = stat.getAsks();
				int tnode = stat.getTrevalNodes();
				int tups = stat.getTeamups();
	
				int unReadCount = stat.getUnReadMessages();
	
				// Counts are shown in parentheses, so 5 asks reads (5).
				fragment.askCount.setText("(" + ask + ")");
				fragment.travelCount.setText("(" + tnode + ")");
				fragment.teamUpCount.setText("(" + tups + ")");
				// Zero unread hides the badge; 3 unread shows "3". The order badge below follows
				// the same rule.
				if (unReadCount != 0) {
					fragment.messageCount.setVisibility(View.VISIBLE);
					fragment.messageCount.setText(unReadCount + "");
				} else {
					fragment.messageCount.setVisibility(View.GONE);
	
				}
			}
		}
	
		if (tradesResponse != null) {
			int order = tradesResponse.getTotals();
			if (order != 0) {
				fragment.orderCount.setVisibility(View.VISIBLE);
				fragment.orderCount.setText(order + "");
			} else {
				fragment.orderCount.setVisibility(View.GONE);
			}
		}
	
		if (favsResponse != null) {
	
			int fav = favsResponse.getTotals();
			fragment.favCount.setText("(" + fav + ")");
	
			// With a list already present, its contents are replaced whenever the new result
			// differs from the old entries.
			if (fragment.favs != null) {
				List<Fav> favsnew = favsResponse.getFavs();
				if (favsnew != null) {
					// Refilling in place keeps the list object the adapter and click listener
					// already hold; List.equals decides, so it rests on how Fav compares.
					if (!favsnew.equals(fragment.favs)) {
						fragment.favs.clear();
						fragment.favs.addAll(favsnew);
						fragment.favGrid.setVisibility(View.VISIBLE);
						fragment.favGrid.setAdapter(fragment.favAdapter);
						fragment.favGrid.setFocusable(false);
					}
				} else {
					// A null list in the response hides the grid but leaves the old entries in
					// favs.
					ToastUtil.show(fragment.getActivity(),
							"消失favsnew为空");
					fragment.favGrid.setVisibility(View.GONE);
				}
			} else {
	
				// First fill or after a sign-out reset: the response's own list becomes the shared
				// list, and a null or empty one hides the grid.
				fragment.favs = favsResponse.getFavs();
	
				if (fragment.favs != null && fragment.favs.size() != 0) {
					fragment.favGrid.setVisibility(View.VISIBLE);
					fragment.favGrid.setAdapter(fragment.favAdapter);
					fragment.favGrid.setFocusable(false);
					
				} else {
					ToastUtil.show(fragment.getActivity(), "favs为空");
					fragment.favGrid.setVisibility(View.GONE);
				}
			}
		} else {
			ToastUtil.show(fragment.getActivity(),
					"favsListGetResponse为空");
			fragment.favGrid.setVisibility(View.GONE);
		}
	
		if (integralData != null) {
			String levelIconUrl = integralData.getLevalIcon();
			integralData.getLevalName();
			 
			// The level row is only ever made visible here; with no icon URL it keeps its earlier
			// visibility.
			if (levelIconUrl != null && !levelIconUrl.isEmpty()) {
				fragment.levelIcon.setVisibility(View.VISIBLE);
				fragment.levelLayout.setVisibility(View.VISIBLE);
				fragment.imageLoader.displayImage(levelIconUrl, fragment.levelIcon,
						fragment.imageOptions);
			} 
		} 
	}

	private IntegralData integralData;
	private TradesListGetV2Response tradesResponse;
	private FavsListGetResponse favsResponse;
	private UserActionStatGetResponse statResponse;


	protected void showResult(Boolean result) {
		if (result) {
			if (fragment.isFirstLoad) {
				fragment.isFirstLoad = false;
				
			}

			
		}
	
		// A response with no user object and the user_not_exists message shows a
		// user-does-not-exist toast.
		if (userResponse != null && user == null) {
			if ("user_not_exists".equals(userResponse.getErrMsg())) {
				ToastUtil.show(fragment.getActivity(),
						"用户不存在");
			}
		}
		super.onPostExecute(result);
	}


}
