/*
 * Shows the comments on one travel entry, named by the "travelid" extra. The screen has a list
 * that can be pulled from both ends, a comment input with a send button, and a share action on the
 * header's right button. onCreate reads the session key and travel id before calling initViews,
 * which sets up pull-to-refresh, starts the first-page CommentLoadTask and binds the input
 * listeners. The helper objects get this activity and work on its package-visible fields (page,
 * pageText, sessionKey, refreshing, users, replies). onPause cancels the pull-triggered tasks, and
 * onDestroy cancels the first-page task.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lanneto.http.rq.ForumReply;
import com.lanneto.http.rq.ForumUser;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TravelsCommentActivity extends TravelsBaseActivity {
	private boolean networkAvailable;
	/**
	 * Built during field initialisation with this activity, so the handler and adapter exist
	 * before onCreate runs.
	 */
	CommentDataHandler dataHandler = new CommentDataHandler(this);
	CommentItemAdapter itemAdapter = new CommentItemAdapter(this);
	@ViewInject(R.id.tabCommentView)
	TextView tabCommentView;
	@ViewInject(R.id.tabLikeView)
	TextView tabLikeView;
	@ViewInject(R.id.sendButton)
	TextView sendButton;
	@ViewInject(R.id.emptyView)
	TextView emptyView;
	@ViewInject(R.id.imageGrid)
	GridView imageGrid;
	@ViewInject(R.id.replyList)
	PullToRefreshListView replyList;
	@ViewInject(R.id.avatarView)
	ImageView avatarView;
	@ViewInject(R.id.commentInput)
	EditText commentInput;
	@ViewInject(R.id.hintView)
	TextView hintView;
	@ViewInject(R.id.loadingLayout)
	private LinearLayout progressLayout;

	/**
	 * Set to true in onCreate before any task is started.
	 */
	public boolean loaded;

	/**
	 * Reset to false in onCreate, before the first load begins.
	 */
	boolean refreshing;
	/**
	 * onDestroy cancels only initialLoadTask; onPause cancels replyTask and userTask when they are
	 * set.
	 */
	CommentLoadTask initialLoadTask;
	CommentLoadTask replyTask;
	CommentLoadTask userTask;
	private NetReceiver netReceiver;
	
	List<ForumUser> users;
	List<ForumReply> replies;
	/**
	 * sessionKey is read again on every onResume, so it holds the value stored at the time the
	 * screen last resumed.
	 */
	String sessionKey,pageText,nickname,travelId;
	/**
	 * One-based page number, kept in step with pageText: loadFirstPage sets page to 1 and pageText
	 * to "1".
	 */
	int  page;
	/**
	 * 图片异步加载的工具类实例
	 */
	ImageLoader imageLoader;
	DisplayImageOptions avatarOptions;
	
	//注册广播接受者
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, filter);
	}

	private void initViews() {
		setHeaderTitle("游记评论");
		setHeaderIcon(R.drawable.travels_header_comment_00e8);
		// Refresh is set up before the first load starts, and listeners are bound after it.
		setupRefresh();
		loadFirstPage();
		bindListeners();
	}

	private void bindListeners() {
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
		sendButton.setOnClickListener(new CommentSendListener(this));
	}

	private void setupRefresh() {
		replyList.setMode(PullToRefreshBase.Mode.BOTH);
		// With arguments (false, true) the proxy covers only the end (pull-up) loading layout, so
		// these labels do not change the pull-down header.
		ILoadingLayout startLabels = replyList.getLoadingLayoutProxy(false, true);
		startLabels.setPullLabel(getString(R.string.topic_up_tip));
		startLabels.setRefreshingLabel(getString(R.string.topic_refreshing));
		startLabels.setReleaseLabel(getString(R.string.topic_down_tip));
		replyList.setOnRefreshListener(new CommentRefreshListener(this));
	}

	private void loadFirstPage() {
		page = 1;
		pageText = String.valueOf(page);
		initialLoadTask = new CommentLoadTask(this);
		initialLoadTask.execute();
	}
	
	/**
	 * true hides the loading layout and false shows it, and each call installs a fresh retry
	 * listener on it.
	 */
	public void setLoadingVisible(boolean value) {
		final int flag = value ? View.GONE : View.VISIBLE;

		if (progressLayout != null) {
			progressLayout.setVisibility(flag);
			progressLayout.setOnClickListener(new CommentActivityRetryListener(
					this));
		}
		
	}

	
	
	@Override
	public void next(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		// Sharing opens only when a network connection is found. Each share link is the fixed base
		// path with travelId appended at the end.
		if (NetworkUtils.isNetworkAvailable(this)) {
			OnekeyShare oks = new OnekeyShare();
			 //关闭sso授权
			oks.disableSSOWhenAuthorize();
			// title标题
			oks.setTitle("游记评论");
			// titleUrl是标题的网络链接
			oks.setTitleUrl("http://shared.travel-share.example/Treval/TrevalComment/"+travelId);
			// text是分享文本
			oks.setText("云游舍-在陌生的国度，有熟悉的我们");
			// imageUrl是图片的网络路径
			oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
			// url是分享链接
			oks.setUrl("http://shared.travel-share.example/Treval/TrevalComment/"+travelId);
			// comment是我对这条分享的评论
			oks.setComment("在陌生的国度，有熟悉的我们");
			// site是分享此内容的网站名称
			oks.setSite(getString(R.string.app_name));
			// siteUrl是分享此内容的网站地址
			oks.setSiteUrl("http://shared.travel-share.example/Treval/TrevalComment/"+travelId);
			// 启动分享GUI
			oks.show(this);
		} else {
			// With no connection, a centred toast is shown and nothing is shared.
			ToastUtil.showCentered(this, "请检查您的网络");
		}


	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window rather than resizing it when the soft keyboard opens, which keeps the
		// focused comment input in view.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.travels_comment);
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "TravelsCommentActivity");
		
		avatarOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		// A snapshot taken at creation; nothing in this class updates it later.
		networkAvailable = NetworkUtils.isNetworkAvailable(this);

		loaded = true;
		Intent intent=getIntent();
		sessionKey=AppPreferences.getString(this,"mSessionKey");
		page=1;
		travelId=intent.getStringExtra("travelid");
		refreshing=false;
		// Must come after travelId, sessionKey and page are set above, because initViews starts
		// the first load.
		initViews();
	
	}
	
	@Override
	protected void onDestroy() {
		// The first-page task is cancelled here only, because onPause deliberately leaves it
		// running.
		if(initialLoadTask!=null){
			initialLoadTask.cancel(true);
		}
		this.unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@SuppressWarnings("unused")
	public void onEventMainThread(BooleanFlag flag) {
		setLoadingVisible(flag.getEnabled());
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("TravelsCommentActivity");
		MobclickAgent.onPause(this);
		// Each task may still be null if it never started. The pull tasks are cancelled so none
		// finishes into a paused screen; the first page load runs on until onDestroy.
		if(replyTask!=null){
			replyTask.cancel(true);
		}
		if(userTask!=null){
			userTask.cancel(true);
		}
		// Resets the pull indicator, so a pull whose task was just cancelled does not leave the
		// list showing as refreshing.
		replyList.onRefreshComplete();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		sessionKey=AppPreferences.getString(this,"mSessionKey");
		MobclickAgent.onPageStart("TravelsCommentActivity");
		MobclickAgent.onResume(this);
	}

}
