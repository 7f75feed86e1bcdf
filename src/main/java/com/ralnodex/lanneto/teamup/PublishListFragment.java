/*
 * Lists the current user's own published travel notes in an XListView with load-more on and
 * pull-to-refresh off. onCreateView reads the session key and user ID from preferences, computes
 * the thumbnail size and wires ListListener and TopicClickListener. It starts the first
 * TopicLoadTask2 only when a session key is stored. The tasks write topics, picUrls, page and
 * hasMore back into the package-private fields here and switch between the list and the empty
 * view; onPause cancels both tasks.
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

/**
 * 发布的旅评列表
 * 
 */
public class PublishListFragment extends Fragment {

	XListView listView;
	LinearLayout emptyView;

	private TextView emptyText;
	private ImageView emptyImage;

	/**
	 * Task for pages after the first, replaced by ListListener on each load-more.
	 */
	protected TopicLoadTask2 loadMoreTask;
	/**
	 * First-page task, started only when a session key is stored.
	 */
	private TopicLoadTask2 initialLoadTask;

	String sessionKey;
	/**
	 * Page number as text, sent to the API.
	 */
	String pageText;

	/**
	 * 1-based page number; 1 replaces the list, and higher values append to it.
	 */
	int page;
	/**
	 * Thumbnail width is the screen width in pixels; height is 210 dp in pixels. Both are sent to
	 * the resize service.
	 */
	int imageWidth;
	int imageHeight;

	List<ForumTopical> topics;
	ForumListAdapter topicAdapter;
	private int userId;
	/**
	 * Resized cover URLs for topics, extended alongside topics when a page is appended.
	 */
	List<String> picUrls;
	private boolean isOnline;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;

	/**
	 * Reset to false when a task starts and set true by TopicLoadTask2 when a page brings nothing
	 * new; true means the page is not appended.
	 */
	boolean hasMore;

	private IXListViewListener refreshListener = new ListListener(this);

	/**
	 * 监听数据
	 * 
	 */
	private void setupListeners() {
		listView.setXListViewListener(refreshListener);
		listView.setOnItemClickListener(new TopicClickListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment3_pack_topic_list,
				container, false);
		ViewUtils.inject(this, contentView);
		
		isOnline = NetworkUtils.isNetworkAvailable(getActivity());
		imageOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		// Each new view starts again from the first page.
		page = 1;
		userId = AppPreferences.getInt(getActivity(), "userId");
		sessionKey = AppPreferences.getString(getActivity(), "mSessionKey");// 用户登录的sessionKey

		listView = (XListView) contentView.findViewById(R.id.lv_topic_list);
		emptyText = (TextView) contentView.findViewById(R.id.iv_topic_hint);
		emptyText.setText("你还没有发表游记哦");
		emptyImage = (ImageView) contentView.findViewById(R.id.iv_topic_empty);
		emptyImage.setImageResource(R.drawable.topic_none);
		emptyView = (LinearLayout) contentView
				.findViewById(R.id.ll_topic_empty);

		// 设置listView相关参数
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);

		// 获取屏幕大小及图片大小相关属性
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		imageWidth = metrics.widthPixels;
		imageHeight = DensityUtil.dipToPx(getActivity(), 210);

		// 注册监听
		setupListeners();

		// Without a stored session key no task runs and the list stays as inflated.
		if (sessionKey != null && !sessionKey.isEmpty()) {
			initialLoadTask = new TopicLoadTask2(this);
			initialLoadTask.execute();
		}
		return contentView;
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("PublishFragment");

		// A cancelled AsyncTask does not get onPostExecute, so the footer animation is stopped
		// here directly.
		if (loadMoreTask != null) {
			loadMoreTask.cancel(true);
		}

		if (initialLoadTask != null) {
			initialLoadTask.cancel(true);
		}

		listView.stopLoadMore();

		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PublishFragment");
	}

}
