/*
 * Builds a user account page. onCreateView injects the annotated views, reads the stored session
 * key and user id, takes the shared image loader and options, and wires click targets; onStart
 * rereads the preferences on every start and either launches UserDataTask to fill in profile,
 * counters, order badge, level and favorites, or resets the page to its signed-out state. onClick
 * maps each section's view id to its screen when a session key is present and to the login screen
 * otherwise. The package-private fields are state that the task, adapter and listeners in this
 * package read and write.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Fav;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.activity.ShopPingVIPCollectActivity;
import com.ralnodex.lanneto.activity.ShopPingVIPServiceActivity;
import com.ralnodex.lanneto.activity.ShoppingUserCoupons;
import com.ralnodex.lanneto.activity.ShoppingVIPMyOrder;
import com.ralnodex.lanneto.activity.ShoppingVipCommentsActivity;
import com.ralnodex.lanneto.activity.ShoppingVipIntegralActivity;
import com.ralnodex.lanneto.activity.ShoppingVipMessageActivity;
import com.ralnodex.lanneto.activity.ShoppingVipPersonalSettingsActivity;
import com.ralnodex.lanneto.activity.TravelsPersonalCenterActivity;
import com.ralnodex.lanneto.activity.WenDaCaiDanActivity;
import com.ralnodex.lanneto.activity.YueBanMyYueBanActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UserCenterFragment extends android.support.v4.app.Fragment
		implements View.OnClickListener {
	
	/**
	 * Read from preferences in onCreateView and again in onStart; null or empty means signed out,
	 * and UserDataTask sends it with its favorites, points and trades requests.
	 */
	String sessionKey;
	private boolean loggedIn;
	/**
	 * Starts at -1 but is overwritten from the userId preference in onCreateView and onStart; the
	 * message and personal settings screens receive it as a string extra.
	 */
	private int userId = -1;
	/**
	 * String form of userId, set when a session key is present; UserDataTask passes it to the user
	 * info and activity stat requests.
	 */
	String userIdText;
	/**
	 * The task most recently started by onStart, kept so onPause can cancel it.
	 */
	private UserDataTask userDataTask;
	private boolean isOnline;
	private boolean loginStats;
	@ViewInject(R.id.settings)
	ImageView settingButton;
	@ViewInject(R.id.message)
	ImageView messageButton;
	@ViewInject(R.id.head_img)
	 ImageView avatar;
	@ViewInject(R.id.level_img)
	ImageView levelIcon;
	@ViewInject(R.id.level)
	LinearLayout levelLayout;
	@ViewInject(R.id.nickname)
	 TextView nickName;
	@ViewInject(R.id.pic_count)
	TextView travelCount;
	@ViewInject(R.id.order_count)
	 TextView orderCount; 
	@ViewInject(R.id.question_count)
	 TextView askCount;
	@ViewInject(R.id.yue_count)
	 TextView teamUpCount;
	@ViewInject(R.id.collection_count)
	 TextView favCount;
	@ViewInject(R.id.order)
	 RelativeLayout orderLayout;
	@ViewInject(R.id.order_type_1)
	 LinearLayout unpaidLayout;
	@ViewInject(R.id.order_type_4)
	 LinearLayout unshippedLayout;
	@ViewInject(R.id.order_type_9)
	 LinearLayout commentLayout;
	@ViewInject(R.id.order_type_10)
	 LinearLayout couponLayout;
	@ViewInject(R.id.my_order)
	 RelativeLayout travelLayout;
	@ViewInject(R.id.my_question)
	 RelativeLayout askLayout;
	@ViewInject(R.id.my_yue)
	 RelativeLayout teamUpLayout;
	@ViewInject(R.id.my_collection)
	 RelativeLayout collectionLayout;
	@ViewInject(R.id.my_integral)
	 RelativeLayout integralLayout;
	/**
	 * Hidden when signed out or when the favorites fetch yields nothing; shown once UserDataTask
	 * installs the adapter.
	 */
	@ViewInject(R.id.fav_grid)
	GridView favGrid;
	@ViewInject(R.id.message_count)
	TextView messageCount;
	@ViewInject(R.id.share_tip)
	RelativeLayout settingsLayout;
	@ViewInject(R.id.order_type_8)
	LinearLayout refundLayout;
	/**
	 * Sends the section layouts and both header buttons to this fragment's onClick, keyed by view
	 * id, while grid taps go to FavItemClickListener. Must run after injection, or these fields
	 * are null.
	 */
	private void setClickListeners() {
		orderLayout.setOnClickListener(this);
		unshippedLayout.setOnClickListener(this);
		unpaidLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		travelLayout.setOnClickListener(this);
		askLayout.setOnClickListener(this);
		teamUpLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		integralLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);

		refundLayout.setOnClickListener(this);
		favGrid.setOnItemClickListener(new FavItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Every case keeps one order: drop a tap flagged as a fast double click, then with a
		// non-empty session key log the section's event and open its screen, otherwise log the
		// login event and open LoginActivity. Ids with no case, such as the settings button, do
		// nothing here.
		switch (v.getId()) {
		case R.id.message:
			if (!NetworkUtils.isFastDoubleClick()) {
				// The test uses the sessionKey field as of the last onCreateView or onStart, not a
				// fresh preference read.
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MCmessageViewController");
					intent = new Intent(getActivity(),
							ShoppingVipMessageActivity.class);
					intent.putExtra("userID", userId + "");
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.order_type_8:// 退款
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(), "MyRefundsListViewController");
					intent = new Intent(getActivity(),ShopPingVIPServiceActivity.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.order:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MyOrderListViewController");
					// The order row and the unpaid and unshipped shortcuts all log
					// MyOrderListViewController; only this one names its screen class.
					intent = new Intent(getActivity(), ShoppingVIPMyOrder.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.order_type_1:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MyOrderListViewController");
					// An Intent with only an action is implicit, so the system picks whichever
					// activity declares From_NoPay (or From_NoSend below), and startActivity
					// throws if none does.
					intent = new Intent();
					intent.setAction("From_NoPay");
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.order_type_4:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MyOrderListViewController");
					intent = new Intent();
					intent.setAction("From_NoSend");

					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.order_type_9:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MCevaluationViewController");
					intent = new Intent(getActivity(),
							ShoppingVipCommentsActivity.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.order_type_10:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MCcouponsViewController");
					intent = new Intent(getActivity(), ShoppingUserCoupons.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.my_order:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MyTravelViewController");
					intent = new Intent(getActivity(), TravelsPersonalCenterActivity.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.my_question:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MyTabBarViewController");
					intent = new Intent(getActivity(),
							WenDaCaiDanActivity.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.my_yue:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MyTeamUpViewController");
					intent = new Intent(getActivity(),
							YueBanMyYueBanActivity.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.my_collection:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MCcollectionViewController");
					intent = new Intent(getActivity(),
							ShopPingVIPCollectActivity.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.my_integral:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"MCintegralViewController");
					intent = new Intent(getActivity(),
							ShoppingVipIntegralActivity.class);
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;

		case R.id.share_tip:
			if (!NetworkUtils.isFastDoubleClick()) {
				if (null != sessionKey && !sessionKey.isEmpty()) {
					MobclickAgent.onEvent(getActivity(),
							"UserSettingCenterViewController");
					intent = new Intent(getActivity(),
							ShoppingVipPersonalSettingsActivity.class);
					intent.putExtra("userID", userId + "");
					startActivity(intent);
				} else {
					MobclickAgent.onEvent(getActivity(),
							"LoginViewController");
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			break;
		}
	}

	/**
	 * Shared with FavAdapter and FavItemClickListener; null until UserDataTask first assigns a
	 * response list, and set back to null by a signed-out onStart so the next fetch assigns rather
	 * than merges.
	 */
	List<Fav> favs;
	/**
	 * Built once with the fragment and reattached by UserDataTask each time it shows the grid.
	 */
	BaseAdapter favAdapter = new FavAdapter(UserCenterFragment.this);
	/**
	 * Both are filled from the application in onCreateView and used by FavAdapter and UserDataTask
	 * for every image load.
	 */
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;

	/**
	 * Set true on each view creation; UserDataTask clears it when a run finishes with a true
	 * result.
	 */
	public boolean isFirstLoad;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.user_center_main, container,
				false);
		// Must come before setClickListeners and any access to the annotated fields.
		ViewUtils.inject(this, v);
		StatisticsRecorder.recordEvent(getActivity(),
				"ShowMyFragment");
		// onStart runs after this and reads both values again, so its checks decide what the page
		// shows.
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		userId = AppPreferences.getInt(getActivity(), "userId");
		
		
		// Null and empty keys both count as signed out, the same test used in onStart and every
		// onClick case.
		if (null != sessionKey && !sessionKey.isEmpty()) {
			
			 
			userIdText = userId + "";
			loggedIn = true;
		} else {
			loggedIn = false;
		}
		isFirstLoad = true;

		isOnline = NetworkUtils.isNetworkAvailable(getActivity());
		imageOptions = LanneToApplication.getInstance()
				.createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		// The avatar and settings button get their final listeners later, in onStart.
		setClickListeners();
		return v;
	};

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("ShowMyFragment"); // 统计页面
		// After cancel, AsyncTask ignores later publishProgress calls and runs onCancelled instead
		// of onPostExecute; true also interrupts the background thread.
		if (userDataTask != null)
			userDataTask.cancel(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShowMyFragment"); // 统计页面

	}

	@Override
	public void onStart() {
		super.onStart();
		// Rereading on every start picks up a session key that changed while the fragment was
		// stopped.
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		userId = AppPreferences.getInt(getActivity(), "userId");
		
		if (null != sessionKey && !sessionKey.isEmpty()) {
			loggedIn = true;
			
			avatar.setOnClickListener(new EmptyClickListener2(this));
			
		} else {
			// Signed out: counters read (0), badges, level and the grid are hidden, and avatar
			// taps lead to login.
			loggedIn = false;
			avatar.setOnClickListener(new LoginClickListener(this));
			avatar.setImageResource(R.drawable.avatar_defalut);
			nickName.setText("");
			askCount.setText("(0)");
			travelCount.setText("(0)");
			teamUpCount.setText("(0)");
			messageCount.setVisibility(View.GONE);
			orderCount.setVisibility(View.GONE);
			favGrid.setVisibility(View.GONE);
			// With favs null, the next signed-in fetch takes the response list itself instead of
			// merging into the old one.
			favs=null;
			levelLayout.setVisibility(View.GONE);
			favCount.setText("(0)");
		}
		
		loginStats=AppPreferences.getBoolean(getActivity(), "login_is_stats");
		
		// Each signed-in start launches a new task, since an AsyncTask runs only once; onPause
		// cancels the previous one.
		if(loggedIn){
			userIdText = userId + "";
			userDataTask = new UserDataTask(this);
			userDataTask.execute();

		}
		
		// onClick has no case for the settings id, so this handler does the navigation for that
		// button.
		settingButton.setOnClickListener(new SettingsClickListener(this));

	}
	
	
}
