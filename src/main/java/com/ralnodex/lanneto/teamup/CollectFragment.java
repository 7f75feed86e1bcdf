/*
 * Shows the signed-in user's collected travel topics in a load-more list, with an empty-state
 * message and image for when there are none. onCreateView reads the user id and session key from
 * preferences, prepares image options, the list and the empty-state views, measures the screen,
 * wires the listeners and starts a TopicLoadTask only when a session key is present. Each of those
 * helpers is given this fragment when it is created. onResume and onPause bracket the analytics
 * page, and onPause also cancels any running task and stops the list's load-more footer.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.ForumTopical;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.adapter.ForumListAdapter;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class CollectFragment extends Fragment {

	/**
	 * Page counter, set back to 1 each time the view is created.
	 */
	int pageIndex;
	private boolean networkAvailable;
	private int userId;
	String sessionKey;
	XListView listView;
	List<ForumTopical> topicList;
	/**
	 * Built when the fragment is constructed, before any view exists; bindListeners attaches it to
	 * the list.
	 */
	private IXListViewListener listViewListener = new LoadMoreRefreshListener(this);
	/**
	 * onPause cancels this task too whenever it is non-null.
	 */
	protected TopicLoadTask refreshTask;
	private TopicLoadTask loadTask;
	boolean hasMore;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	List<String> destinationNames;
	ForumListAdapter cutPics;
	int screenWidth;
	int imageHeight;
	String userName;
	LinearLayout emptyLayout;
	private ImageView emptyImage;
	private TextView emptyText;

	/**
	 * Needs listView, so it runs only after the view lookups in onCreateView.
	 */
	private void bindListeners() {
		listView.setXListViewListener(listViewListener);
		listView.setOnItemClickListener(new TravelsItemClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.activity_mytravels, container,
				false);
		ViewUtils.inject(this, view);

		// Checked once per view creation and not refreshed afterwards.
		networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());

		imageOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		pageIndex = 1;
		userId = AppPreferences.getInt(getActivity(), "userId");
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");
		listView = (XListView) view.findViewById(R.id.lv_my_travels);
		emptyText = (TextView) view.findViewById(R.id.tv_gone_travels);
		emptyText.setText("你还没有收藏游记哦");
		emptyImage = (ImageView)view.findViewById(R.id.iv_gone_travels);
		emptyImage.setImageResource(R.drawable.ic_send_message);
		emptyLayout = (LinearLayout)view.findViewById(R.id.ll_gone_travels);
		// Only the load-more footer is enabled; pull-to-refresh stays off.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Screen width in pixels; the image height is 210 dp converted to pixels for this screen.
		screenWidth = dm.widthPixels;
		imageHeight = DensityUtil.dipToPx(getActivity(), 210);
		bindListeners();
		// Without a stored, non-empty session key no load starts and the list stays empty.
		if (sessionKey != null && !sessionKey.isEmpty()) {
			loadTask = new TopicLoadTask(this);
			loadTask.execute();
		}
		return view;
	}
	
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("CollectFragment");
		// Both tasks are cancelled with interruption, so a pending result goes to onCancelled
		// instead of reaching a paused fragment.
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		// Resets the footer in case a cancelled load left it in its loading state.
		listView.stopLoadMore();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CollectFragment");
	}
}
