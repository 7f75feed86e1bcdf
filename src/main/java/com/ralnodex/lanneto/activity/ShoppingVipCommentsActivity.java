/*
 * Hosts a two-page comment ViewPager whose two tab labels track the current page. A tab click
 * selects its label and moves the pager, and a non-null "ProductStyle" extra opens the second
 * page. A connectivity receiver and the EventBus are registered in onCreate and released in
 * onDestroy, and BooleanFlag events toggle the network tip.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 展示评论，传入ProductStyle时默认选中第二个Tab
 * 
 */
public class ShoppingVipCommentsActivity extends FragmentActivity implements View.OnClickListener {
	@ViewInject(R.id.tv_comments_tab_1)
	private TextView firstTabText;
	@ViewInject(R.id.tv_comments_tab_2)
	private TextView secondTabText;
	@ViewInject(R.id.iv_back_2)
	private ImageView backButton;
	@ViewInject(R.id.iv_menu_2)
	private ImageView menuButton;
	@ViewInject(R.id.vp_comments)
	private ViewPager viewPager;
	@ViewInject(R.id.v_link_anchor)
	private View dropDownAnchor;
	private String productStyle;
	@ViewInject(R.id.ll_network_tip)
	private LinearLayout networkTipLayout;// 网络错误提示
	private NetReceiver networkReceiver;

	/**
	 * 注册网络连接广播
	 */
	private void registerNetReceiver() {
		networkReceiver = new NetReceiver();// 初始化广播接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);// 注册广播
	}

	/**
	 * TAB1
	 */
	public void selectFirstTab() {
		// Selects one label and clears the other, so exactly one tab stays highlighted.
		firstTabText.setSelected(true);
		secondTabText.setSelected(false);
	}

	/**
	 * 是否显示或隐藏网络错误提示
	 */
	public void setNetworkTipVisible(boolean isShow) {
		if (networkTipLayout != null) {
			// The flag is inverted: true hides the tip and false shows it.
			networkTipLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
			networkTipLayout.setOnClickListener(new NetworkTipClickListener(this));
		}
	}

	/**
	 * TAB2
	 */
	public void selectSecondTab() {
		firstTabText.setSelected(false);
		secondTabText.setSelected(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_comments_tab_1:
			selectFirstTab();
			viewPager.setCurrentItem(0);
			break;

		case R.id.tv_comments_tab_2:
			selectSecondTab();
			viewPager.setCurrentItem(1);
			break;
		case R.id.iv_back_2:
			finish();
			break;
		case R.id.iv_menu_2:
			// This case has no break, so it falls into default, which only breaks and so changes
			// nothing.
			new MenuPopupWindow(this, this).showAsDropDown(dropDownAnchor, 0,
					0);
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.hnw_activity_comments);
		// 注入控件
		ViewUtils.inject(this);
		// 注册网络广播
		registerNetReceiver();
		// 注册事件总线
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShoppingVipCommentsActivity");
		selectFirstTab();

		CommentsPagerAdapter adapter = new CommentsPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		firstTabText.setOnClickListener(this);
		secondTabText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		productStyle = getIntent().getStringExtra("ProductStyle");
		// Any non-null value, including an empty string, opens the second page.
		if (productStyle != null) {
			selectSecondTab();
			viewPager.setCurrentItem(1);
		}

		// The listener is attached after the starting page is set, so that initial move does not
		// reach it.
		viewPager.setOnPageChangeListener(new CommentsPageChangeListener(this));
	}

	/**
	 * 销毁状态的处理
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 事件总线
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setNetworkTipVisible(flag.getEnabled());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
