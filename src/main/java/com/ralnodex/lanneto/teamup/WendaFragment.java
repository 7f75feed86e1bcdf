/*
 * Builds the Q&A tab: a five-page ViewPager fed by WendaPagerAdapter, a row of five tab labels,
 * and a sliding indicator bar that follows the pager, plus search, category and menu buttons.
 * onCreateView wires all of these up. A tap on a tab label calls setCurrentItem, and the pager's
 * callbacks then move the indicator in onPageScrolled and recolor the labels in onPageSelected.
 * The package-visible popupWindow, anchorView and sessionKey fields are shared with the menu
 * listeners: WendaMenuPopupListener builds the popup under anchorView, and the menu-item listeners
 * write sessionKey and dismiss the popup.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.MainActivity;
import com.ralnodex.lanneto.activity.PackTravelsSearchActivity;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment for the "问答" (Q&A) tab in the team-up module.
 * Contains a ViewPager with 5 sub-tabs, search, menu popup, and category navigation.
 */
public class WendaFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private View rootView;
	private ViewPager viewPager;
	/**
	 * Replaced on each menu-button tap by WendaMenuPopupListener and dismissed by the menu-item
	 * listeners; it is null until the menu first opens.
	 */
	PopupWindow popupWindow;
	private MainActivity mainActivity;
	private TextView tabLabel0, tabLabel1, tabLabel2, tabLabel3, tabLabel4;
	private ImageView menuButton, categoryButton, searchButton;
	/**
	 * Top bar that the menu popup drops down beneath.
	 */
	View anchorView;
	private View indicatorView;
	private TextView titleView;
	/**
	 * Display width in pixels, read once in onCreateView; the indicator and each tab step use one
	 * fifth of it.
	 */
	private int screenWidth;
	private String destination;
	/**
	 * Written by the menu-item listeners from AppPreferences on each of their clicks; this class
	 * itself never reads it.
	 */
	String sessionKey;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.team_wenda_new, null);
		StatisticsRecorder.recordEvent(getActivity(), "ShowWendaFragment");

		viewPager = (ViewPager) rootView.findViewById(R.id.pager_team);
		indicatorView = rootView.findViewById(R.id.cursor);

		menuButton = (ImageView) rootView.findViewById(R.id.in_menu_button);
		anchorView = rootView.findViewById(R.id.team_wenda_topbar);
		tabLabel0 = (TextView) rootView.findViewById(R.id.tv_team1);
		titleView = (TextView) rootView.findViewById(R.id.team_toptitle);
		tabLabel1 = (TextView) rootView.findViewById(R.id.tv_team2);
		tabLabel2 = (TextView) rootView.findViewById(R.id.tv_team3);
		tabLabel3 = (TextView) rootView.findViewById(R.id.tv_team4);
		tabLabel4 = (TextView) rootView.findViewById(R.id.tv_team5);
		searchButton = (ImageView) rootView.findViewById(R.id.in_search_button);

		searchButton.setOnClickListener(this);
		tabLabel0.setOnClickListener(this);
		tabLabel1.setOnClickListener(this);
		tabLabel2.setOnClickListener(this);
		tabLabel3.setOnClickListener(this);
		tabLabel4.setOnClickListener(this);

		// The cast requires MainActivity as the host; any other host activity throws
		// ClassCastException here.
		mainActivity = (MainActivity) getActivity();
		destination = mainActivity.getDestinationName();
		// The title changes only for a specific destination; a null value or the all-destinations
		// value leaves the layout's own title.
		if (destination != null && !"全部目的地".equals(destination)) {
			titleView.setText(destination + " - 问答");
		}

		// Calculate cursor width
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		LinearLayout.LayoutParams cursorParams = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		// Integer division sets the indicator to one tab's width, e.g. 1080 / 5 = 216 pixels.
		cursorParams.width = screenWidth / 5;
		indicatorView.setLayoutParams(cursorParams);

		// Each tap of the menu button builds a fresh popup through this listener, which is handed
		// the fragment so it can set popupWindow.
		menuButton.setOnClickListener(new WendaMenuPopupListener(this));

		categoryButton = (ImageView) rootView.findViewById(R.id.in_dest_selection);
		categoryButton.setOnClickListener(new WendaCategoryClickListener(this));

		// The child fragment manager makes the page fragments belong to this fragment rather than
		// to the activity.
		viewPager.setAdapter(new WendaPagerAdapter(this, getChildFragmentManager()));
		viewPager.setOnPageChangeListener(this);
		// A limit of 4 off-screen pages keeps all five pages alive once created, so switching tabs
		// does not rebuild them.
		viewPager.setOffscreenPageLimit(4);
		return rootView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		// The margin is the page's start plus the partial swipe. For example, halfway from page 1
		// on a 1080-pixel screen gives (int)(216 * 0.5) + 216 * 1 = 324.
		params.leftMargin = (int) (screenWidth / 5 * positionOffset) + screenWidth / 5 * position;
		indicatorView.setLayoutParams(params);
	}

	@Override
	public void onPageSelected(int position) {
		// Gives the selected label the team_bg color and resets the other four to gray6; a
		// position outside 0–4 changes no color.
		if (position == 0) {
			tabLabel0.setTextColor(getResources().getColor(R.color.team_bg));
			tabLabel1.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel2.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel3.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel4.setTextColor(getResources().getColor(R.color.gray6));
		} else if (position == 1) {
			tabLabel1.setTextColor(getResources().getColor(R.color.team_bg));
			tabLabel0.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel2.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel3.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel4.setTextColor(getResources().getColor(R.color.gray6));
		} else if (position == 2) {
			tabLabel2.setTextColor(getResources().getColor(R.color.team_bg));
			tabLabel0.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel1.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel3.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel4.setTextColor(getResources().getColor(R.color.gray6));
		} else if (position == 3) {
			tabLabel3.setTextColor(getResources().getColor(R.color.team_bg));
			tabLabel0.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel1.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel2.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel4.setTextColor(getResources().getColor(R.color.gray6));
		} else if (position == 4) {
			tabLabel4.setTextColor(getResources().getColor(R.color.team_bg));
			tabLabel0.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel1.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel2.setTextColor(getResources().getColor(R.color.gray6));
			tabLabel3.setTextColor(getResources().getColor(R.color.gray6));
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab label maps to the pager page in the same order: tv_team1 goes to page 0,
		// through tv_team5 to page 4.
		switch (v.getId()) {
		case R.id.in_search_button:
			Intent searchIntent = new Intent(getActivity(), PackTravelsSearchActivity.class);
			Bundle args = new Bundle();
			args.putInt("deptnumber", 1);
			searchIntent.putExtras(args);
			MobclickAgent.onEvent(getActivity(), "SearchViewController");
			startActivity(searchIntent);
			break;
		case R.id.tv_team1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_team2:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tv_team3:
			viewPager.setCurrentItem(2);
			break;
		case R.id.tv_team4:
			viewPager.setCurrentItem(3);
			break;
		case R.id.tv_team5:
			viewPager.setCurrentItem(4);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume under the same name, so each visible stretch of the
		// tab is recorded as one page view.
		MobclickAgent.onPageEnd("ShowWendaFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShowWendaFragment");
	}
}
