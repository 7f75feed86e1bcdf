/*
 * Shows the user's interest tags for editing. It reads a comma-separated Interests string and an
 * Others string from the launching intent, preselects the listed interests, and starts an
 * InterestsLoadTask. A non-empty Others value hides the clear button and disables the tag layout;
 * otherwise both are active. It registers a connectivity receiver and EventBus in onCreate, and
 * releases both and cancels the task in onDestroy. BooleanFlag events toggle the network error
 * layout.
 */
package com.ralnodex.lanneto.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Category;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.view.TagFlowLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShoppingVipPersonalSettingsInterestsActivity extends
		FragmentActivity {
	@ViewInject(R.id.shopping_vip_personal_settings_interests_back)
	private ImageView backButton;

	@ViewInject(R.id.shopping_vip_personal_settings_interests_clear)
	private TextView clearButton;

	List<Category> categories;

	@ViewInject(R.id.shopping_vip_personal_settings_interests_tag_flowlayout)
	TagFlowLayout tagLayout;

	LayoutInflater inflater;

	int index = 0;
	ApiService dialog;
	private String interestsParam;
	private String othersParam;
	@ViewInject(R.id.except)
	private LinearLayout networkErrorLayout;
	private NetReceiver netReceiver;
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * Passing true hides the error layout and passing false shows it. Nothing happens when the
	 * field is null.
	 */
	public void setErrorVisible(boolean visible) {
		if (networkErrorLayout != null) {
			networkErrorLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			networkErrorLayout
					.setOnClickListener(new InterestsHideKeyboardListener(this));
		}
	}

	private InterestsLoadTask interestsLoadTask;
	/**
	 * Interest names that start out selected, taken from the Interests extra.
	 */
	List<String> selectedInterests = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_vip_personal_settings_interests);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(
				ShoppingVipPersonalSettingsInterestsActivity.this,
				ShoppingVipPersonalSettingsInterestsActivity.class
						.getSimpleName());

		inflater = LayoutInflater.from(ShoppingVipPersonalSettingsInterestsActivity.this);
		interestsParam = getIntent().getStringExtra("Interests");
		othersParam = getIntent().getStringExtra("Others");
		// A null or empty Others value leaves tag editing enabled. Any other value locks the tags
		// and removes the clear button.
		if (othersParam != null && !"".equals(othersParam)) {
			clearButton.setVisibility(View.GONE);
			tagLayout.setEnabled(false);
		} else {
			clearButton.setVisibility(View.VISIBLE);
			tagLayout.setEnabled(true);
		}

		if (interestsParam != null && !interestsParam.equals("")) {

			// For example, "a,b" gives ["a","b"]. Java's split drops trailing empty pieces, so
			// "a,b," gives the same two entries.
			String[] ins = interestsParam.split(",");

			for (int i = 0; i < ins.length; i++) {
				selectedInterests.add(ins[i]);
			}
		}

		// The task starts only after selectedInterests is filled, so the preselection is already
		// in place when it runs.
		interestsLoadTask = new InterestsLoadTask(
				ShoppingVipPersonalSettingsInterestsActivity.this);
		interestsLoadTask.execute();

		backButton.setOnClickListener(new InterestsCloseClickListener(this));
		clearButton.setOnClickListener(new InterestsConfirmClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Cancels the load if it is still running, then releases the receiver and the EventBus
		// registration made in onCreate.
		if (interestsLoadTask != null) {
			interestsLoadTask.cancel(true);
		}
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(BooleanFlag result) {
		setErrorVisible(result.getEnabled());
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
