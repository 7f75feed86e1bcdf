package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanneto.http.rq.UserMessage;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.ShoppingVipMessageDetailsActivity;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 已读消息列表
 */
public class ReadMessageFragment extends Fragment implements
		OnClickListener, OnItemClickListener,
		OnRefreshListener<ListView> {

	String sessionKey;
	protected View rootView;
	PullToRefreshListView listView;
	RelativeLayout contentLayout;
	LinearLayout emptyLayout;
	// 消息集合
	List<UserMessage> readMessages;
	List<UserMessage> newMessages;
	ApiService dataManager;

	int pageIndex = 1;

	// 加载
	private ReadMessageLoadTask loadTask, refreshHeaderTask,
			refreshFooterTask;
	ReadMessageAdapter adapter;

	private int resumeCount = 0;

	boolean duplicatesFound;
	 boolean reloading;
	int loadCount = 0;
	DisplayImageOptions imageOptions;

	boolean initialized;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_list_read_content:
			if (readMessages != null && readMessages.size() > 0) {
				ReadMessagePopup popup = new ReadMessagePopup(this,
						getActivity());
				popup.showAtLocation(listView, Gravity.CENTER, 0, 0);
			} else {
				Toast.makeText(getActivity(), "没有已读信息", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		sessionKey = AppPreferences.getString(getActivity(),
				"mSessionKey");
		rootView = inflater.inflate(
				R.layout.fragment_vip_message_list_read, container, false);
		imageOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		this.listView = (PullToRefreshListView) rootView
				.findViewById(R.id.share_list_view);
		this.contentLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_list_read_content);
		this.emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.layout_list_empty);
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(false,
				true);
		startLabels.setPullLabel(getString(R.string.pull_to_refresh_label));
		startLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));

		adapter = new ReadMessageAdapter(this);

		loadTask = new ReadMessageLoadTask(this);
		loadTask.execute(new Void[0]);
		contentLayout.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onDestroy() {
		if (loadTask != null)
			loadTask.cancel(true);
		if (refreshHeaderTask != null)
			refreshHeaderTask.cancel(true);
		if (refreshFooterTask != null)
			refreshFooterTask.cancel(true);
		super.onDestroy();
	}

	// 消息列表的具体项的点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (!NetworkUtils.isFastDoubleClick()) {
			UserMessage sm = readMessages.get(position - 1);

			// 界面跳转
			Intent newActivity = new Intent(getActivity(),
					ShoppingVipMessageDetailsActivity.class);

			newActivity.putExtra("UserMessage", sm);
			newActivity.putExtra("Type", "1");

			MobclickAgent.onEvent(getActivity(),
					"ShoppingVipMessageDetailsActivity");

			startActivity(newActivity);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent
				.onPageEnd("ShoppingVipPrivateMessageFragment2");
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		if (listView.isHeaderShown()) {
			pageIndex = 1;
			refreshHeaderTask = new ReadMessageLoadTask(this);

			refreshHeaderTask.execute(new Void[0]);
		} else if (listView.isFooterShown()) {
			pageIndex++;
			refreshFooterTask = new ReadMessageLoadTask(this);

			refreshFooterTask.execute(new Void[0]);
		}
	}
	@Override
	public void onResume() {
		MobclickAgent
				.onPageStart("ShoppingVipPrivateMessageFragment2");
		if (resumeCount != 0) {
			reloading = true;
			ReadMessageLoadTask loadTask = new ReadMessageLoadTask(this);

			loadTask.execute(new Void[0]);
		}
		resumeCount++;
		super.onResume();
	}

}
