/*
 * Shows one of four team-up pages, each a fragment with the "XiangQinID" extra as its argument, in
 * a single panel. A popup menu opened from the select button offers the four pages. The info page
 * is added in onCreate, and the other pages are created the first time they are requested.
 * switchFragment hides every fragment recorded in mFragments and then adds or shows the target, so
 * fragments are kept alive rather than replaced.
 */
package com.ralnodex.lanneto.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.TeamUpApplyFragment;
import com.ralnodex.lanneto.teamup.TeamUpApplysFragment;
import com.ralnodex.lanneto.teamup.TeamUpApplysPanelFragment;
import com.ralnodex.lanneto.teamup.TeamupApplyFragment;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 约伴管理界面，在信息、成员、申请和公告子界面之间切换
 *
 */
@ContentView(R.layout.activity_yueban_manage)
public class YueBanManageActivity extends FragmentActivity {

	private TeamUpApplysFragment infoFragment;
	private TeamUpApplysPanelFragment memberFragment;
	private TeamUpApplyFragment applyFragment;
	private TeamupApplyFragment noticeFragment;

	private FragmentTransaction transaction;
	private String xiangQinId;

	/**
	 * Each fragment added to the panel, used to hide them all before one is shown. onCreate and
	 * switchFragment add to it.
	 */
	private List<Fragment> mFragments;

	private View anchorView;
	PopupWindow popupWindow;

	/**
	 * 显示约伴子界面——约伴信息界面
	 */
	final void showInfoTab() {
		// findFragmentById returns the fragment most recently added to the panel, which is not
		// necessarily the one on screen. Both branches end in the same switch; the type check only
		// decides whether the fragment may need creating.
		FragmentManager fm = getSupportFragmentManager();
		Fragment f = fm.findFragmentById(R.id.yueban_manage_panel);
		if (!(f instanceof TeamUpApplysFragment)) {
			if (infoFragment == null) {
				infoFragment = new TeamUpApplysFragment();
				Bundle args = new Bundle();
				args.putString("XiangQinID", xiangQinId);
				infoFragment.setArguments(args);
			}
			switchFragment(f, infoFragment);
		} else {
			switchFragment(f, infoFragment);
		}
	}

	/**
	 * Only queues hide operations on the caller's transaction; nothing takes effect until that
	 * transaction is committed.
	 */
	private void hideAllFragments(FragmentTransaction transaction) {
		for (int i = 0; i < mFragments.size(); i++) {
			transaction.hide(mFragments.get(i));
		}
	}

	/**
	 * 显示约伴子界面——约伴成员界面
	 */
	final void showMemberTab() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment f = fm.findFragmentById(R.id.yueban_manage_panel);
		if (!(f instanceof TeamUpApplysPanelFragment)) {
			if (memberFragment == null) {
				memberFragment = new TeamUpApplysPanelFragment();
				Bundle args = new Bundle();
				args.putString("XiangQinID", xiangQinId);
				memberFragment.setArguments(args);
			}
			switchFragment(f, memberFragment);
		} else {
			switchFragment(f, memberFragment);
		}
	}

	/**
	 * 显示约伴子界面——约伴申请界面
	 */
	final void showApplyTab() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment f = fm.findFragmentById(R.id.yueban_manage_panel);
		if (!(f instanceof TeamUpApplyFragment)) {
			if (applyFragment == null) {
				applyFragment = new TeamUpApplyFragment();
				Bundle args = new Bundle();
				args.putString("XiangQinID", xiangQinId);
				applyFragment.setArguments(args);
			}
			switchFragment(f, applyFragment);
		} else {
			switchFragment(f, applyFragment);
		}
	}

	/**
	 * 显示约伴子界面——约伴公告界面
	 */
	final void showNoticeTab() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment f = fm.findFragmentById(R.id.yueban_manage_panel);
		if (!(f instanceof TeamupApplyFragment)) {
			if (noticeFragment == null) {
				noticeFragment = new TeamupApplyFragment();
				Bundle args = new Bundle();
				args.putString("XiangQinID", xiangQinId);
				noticeFragment.setArguments(args);
			}
			switchFragment(f, noticeFragment);
		} else {
			switchFragment(f, noticeFragment);
		}
	}

	// 返回事件
	@OnClick(value = R.id.yueban_manage_back)
	public void YueBanManageBack(View v) {
		finish();
	}

	/**
	 * The info fragment is added directly and recorded in mFragments so that the first
	 * switchFragment call hides it.
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this, "YueBanManageActivity");
		mFragments = new ArrayList<Fragment>();
		xiangQinId = getIntent().getStringExtra("XiangQinID");
		anchorView = findViewById(R.id.anchor_view_0350);
		infoFragment = new TeamUpApplysFragment();
		Bundle args = new Bundle();
		args.putString("XiangQinID", xiangQinId);
		infoFragment.setArguments(args);
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.yueban_manage_panel, infoFragment);
		mFragments.add(infoFragment);
		transaction.commit();

	}

	/**
	 * 弹出管理菜单
	 * 
	 * @param v
	 */
	@OnClick(value = R.id.yueban_manage_select)
	public void yueBanManageSelect(View v) {
		// A new popup and content view are built on each tap, with one listener attached to each
		// of the four menu entries.
		View contentview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.yueban_manager_headler_window,
				null);
		// 创建弹出的窗口的界面
		contentview.findViewById(R.id.teamup_detail_zh_info).setOnClickListener(new ManageFirstOptionListener(this));
		contentview.findViewById(R.id.teamup_detail_zh_member)
				.setOnClickListener(new ManageSecondOptionListener(this));
		contentview.findViewById(R.id.teamup_detail_zh_apply).setOnClickListener(new ManageThirdOptionListener(this));
		contentview.findViewById(R.id.teamup_detail_zh_notice).setOnClickListener(new ManageFourthOptionListener(this));
		popupWindow = new PopupWindow(contentview, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		// Focusable, outside touchable and a non-null background together let a tap outside
		// dismiss the popup.
		popupWindow.setFocusable(true);
		// 设置PopupWindow以外部分的事件
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Shown just below anchorView, raised by 2 pixels.
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupWindow.showAsDropDown(anchorView, 0, -2);
	}

	/**
	 * A target that is not yet added is absent from mFragments while the hide loop runs, so it is
	 * added visible and only then recorded. An already added target is hidden by the loop, but the
	 * show queued after it in the same transaction makes it visible again. commitAllowingStateLoss
	 * avoids an exception after the state has been saved, at the cost that this change may not be
	 * restored.
	 */
	public void switchFragment(Fragment from, Fragment to) {
		FragmentManager fm = getSupportFragmentManager();
		from.getTag();
		String fragmentId = to.getTag();
		FragmentTransaction transaction = fm.beginTransaction();
		hideAllFragments(transaction);
		if (!to.isAdded()) {
			// 先判断是否被add过
			transaction.add(R.id.yueban_manage_panel, to, fragmentId);
			mFragments.add(to);
		} else {
			transaction.show(to); // 隐藏其他fragment，显示目标fragment
		}
		transaction.commitAllowingStateLoss();
	}

}
