/*
 * Shows one question's detail screen: a header view added to a pull-to-refresh reply list, with an
 * image grid and action buttons. onCreate injects the views, builds the reply and picture adapters
 * and starts a LoadDetailTask. It also registers a connectivity receiver and EventBus, which
 * onDestroy releases. Package-visible fields such as askList, pendingPaths, isAdopted and
 * isOwnQuestion are shared state that the click handlers read; askList must hold the question at
 * index 0. The reply and answer buttons check for a stored session key, then open a bottom
 * PopupWindow with a text box whose submit button goes to a separate listener. Other buttons open
 * the user center, the search screen, a report action sheet or a full-screen image viewer.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.Ask;
import com.lanneto.http.rq.AskAppend;
import com.lanneto.http.rq.AskReply;
import com.lanneto.http.rq.Destination;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.dialog.ActionSheetBuilder;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WenDaXiangQingYe extends FragmentActivity implements
		OnClickListener, OnItemClickListener {

	@ViewInject(R.id.content)
	View emptyView;

	/**
	 * The header inflated in onCreate is added to this list's inner ListView, so the question
	 * scrolls together with the replies.
	 */
	@ViewInject(R.id.pull_refresh_list)
	PullToRefreshListView listView;

	/**
	 * Item taps go to onItemClick, which opens the full-screen viewer at the tapped position.
	 */
	@ViewInject(R.id.image_grid)
	GridView imageGrid;

	@ViewInject(R.id.question_actions)
	LinearLayout questionActions;

	@ViewInject(R.id.action_bar)
	RelativeLayout answerBar;

	@ViewInject(R.id.like_layout)
	LinearLayout followLayout;

	@ViewInject(R.id.reply_button)
	RelativeLayout replyButton;
	@ViewInject(R.id.like_button)
	RelativeLayout likeButton;

	@ViewInject(R.id.header_info)
	LinearLayout avatarLayout;
	@ViewInject(R.id.avatarImage)
	ImageView headerImage;

	@ViewInject(R.id.share_button)
	ImageView shareImage;

	@ViewInject(R.id.image_follow)
	private ImageView followImage;
	@ViewInject(R.id.image_favorite)
	private ImageView favoriteImage;
	@ViewInject(R.id.image_more)
	private ImageView moreImage;

	@ViewInject(R.id.btn_back)
	ImageView backImage;
	@ViewInject(R.id.vip_level_info)
	ImageView vipImage;
	@ViewInject(R.id.btn_home)
	ImageView homeImage;
	@ViewInject(R.id.btn_close)
	ImageView closeImage;

	@ViewInject(R.id.name_label)
	TextView nameText;
	@ViewInject(R.id.level_label)
	TextView levelText;
	@ViewInject(R.id.time_label)
	TextView timeText;
	@ViewInject(R.id.reward_label)
	TextView rewardText;
	@ViewInject(R.id.comment_label)
	TextView countText;
	@ViewInject(R.id.view_label)
	TextView viewCountText;
	@ViewInject(R.id.reply_label)
	TextView answerCountText;

	@ViewInject(R.id.follow_label)
	TextView followText;
	@ViewInject(R.id.like_label)
	TextView likeText;
	@ViewInject(R.id.share_label)
	TextView shareText;
	@ViewInject(R.id.replybutton_label)
	TextView replyText;
	@ViewInject(R.id.submit_label)
	TextView submitText;
	@ViewInject(R.id.footer_label)
	TextView footerText;

	@ViewInject(R.id.show_report)
	private TextView askButton;

	private NetReceiver netReceiver;
	/**
	 * Started once in onCreate and cancelled in onDestroy.
	 */
	private LoadDetailTask loadTask;

	// service请求对象
	ApiService helper;

	// imageview布局适配器
	PicAdapter replyAdapter;

	// 回复列表的适配器
	AskReplyAdapter adapter;

	// 适配器的上下文
	LayoutInflater inflater;

	// 存储数据变量
	List<String> pendingPaths = new ArrayList<String>();

	// 问题回复列表
	List<AskReply> replies;
	List<AskReply> newReplies;

	// 问题回复附加
	List<AskAppend> askAppends;
	List<String> appendTexts;

	// 目的地列表
	List<Destination> destinations;
	/**
	 * Index 0 is read as the current question by the avatar tap and by onItemClick; until it is
	 * filled, those handlers depend on it being non-empty.
	 */
	List<Ask> askList;
	int pageIndex = 0;

	int pageNumber = 1;

	int pageSize = 1;
	boolean isAdopted;
	boolean isLoading;
	/**
	 * A boxed Boolean that the like_button case unboxes in an if, so it must never be set to null.
	 */
	Boolean isOwnQuestion = false;

	String userId;
	String email;
	/**
	 * Loaded from the "Email" preference in onCreate; it starts as "" until then.
	 */
	String emailText = "";
	/**
	 * Replaced by a new PopupWindow on each tap of the reply or answer button.
	 */
	PopupWindow replyPopup;
	String sessionKey;

	@ViewInject(R.id.overlay)
	private LinearLayout overlay;

	// imageload加载图片
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;

	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(netReceiver, filter);
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 195 dp at density
	 * 1.5 gives 292.5 + 0.5 = 293.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	// 下拉刷新的回调方法
	private void setupPullToRefresh() {

		// 设置 加载两端 内容
		listView.setMode(Mode.BOTH);
		// 设置 下拉加载更多时的描述
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pulltorefresh_pull_label));
		// 设置 正在加载时的描述
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pulltorefresh_refreshing_label));
		// 设置 释放后的描述
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pulltorefresh_release_label));

		// getLoadingLayoutProxy(false, true) targets only the end (pull-up) loading layout, so the
		// labels above change only there. Mode.BOTH sends refreshes from both ends to
		// DetailRefreshListener.
		listView.setOnRefreshListener(new DetailRefreshListener(this));

	}

	/**
	 * Changes the alpha of the whole activity window; 1f is fully opaque.
	 */
	public void setWindowAlpha(float bg_alpha) {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = bg_alpha;
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * A true flag hides the overlay (GONE) and false shows it; each call attaches a new
	 * WenDaDetailBackClickListener.
	 */
	public void setOverlayVisible(boolean enabled) {
		if (overlay != null) {
			overlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
			overlay.setOnClickListener(new WenDaDetailBackClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:

			// askList must already hold the question at index 0. A tap before loading finishes
			// is ignored.
			if (askList == null || askList.isEmpty()) {
				break;
			}
			// The user id goes out twice as a decimal string: once as an intent extra and once in
			// preferences under its own key.
			int userID = askList.get(0).getUserID();
			Intent intent = new Intent(this, VIPCenterActivity.class);
			intent.putExtra("travels_face_to_vip_center_userid", userID + "");
			// 操作偏好存储
			AppPreferences.putString(getApplicationContext(),
					"travels_face_to_vip_center_sp_userid", userID + "");
			MobclickAgent.onEvent(getApplicationContext(),
					"VIPCenterActivity");
			startActivity(intent);
			break;

		case R.id.reply_button:
			// Unlike like_button, this path does not check isOwnQuestion or isAdopted; text
			// entered here is submitted through AppendSubmitClickListener.
			sessionKey= AppPreferences.getString(getApplicationContext(),"mSessionKey"); 
			if(sessionKey!=null&&!sessionKey.equals("")){
			View inflateView = View.inflate(getApplicationContext(), R.layout.reply_popup_custom,
					null);
			EditText editText = (EditText) inflateView
					.findViewById(R.id.reply_editText);
			RelativeLayout submitButton = (RelativeLayout) inflateView
					.findViewById(R.id.like_button);

			submitButton
					.setOnClickListener(new AppendSubmitClickListener(this,
							editText));
		
			int pixelsToAvoidKeyboard = dpToPx(this, 148);

			// The popup is full width with its height wrapped to content. Focusable lets the
			// EditText take the keyboard, and the background drawable lets outside touches dismiss
			// it on older Android versions.
			replyPopup = new PopupWindow(inflateView, WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			replyPopup.setFocusable(true);
			replyPopup.setOutsideTouchable(true);
			replyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			replyPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
			// INPUT_METHOD_NEEDED together with ADJUST_RESIZE keeps the popup above the soft
			// keyboard.
			replyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			// listView only supplies the window token; the popup is pinned to the bottom of the
			// window.
			replyPopup.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
	}else{
		Toast.makeText(
				getApplicationContext(),
				"请先登录", Toast.LENGTH_SHORT).show();
		Intent loginIntent = new Intent(
				getApplicationContext(),
				LoginActivity.class);
		MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
		startActivity(loginIntent);
	}
	break;

		// Checks run in order: own question first, then adopted, then login. A failed check stops
		// the tap before any popup is built.
		case R.id.like_button:
			if (isOwnQuestion) {
				Toast.makeText(getApplicationContext(), "不能回答自已的提问",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (isAdopted) {

				Toast.makeText(getApplicationContext(),
						"不能回答已采纳的问题", Toast.LENGTH_SHORT).show();

				break;
			}
			sessionKey= AppPreferences.getString(getApplicationContext(),"mSessionKey"); 
			
		if(sessionKey!=null&&!sessionKey.equals("")){
				View inflateView = View.inflate(getApplicationContext(), R.layout.reply_popup_custom,
						null);
				EditText editText = (EditText) inflateView
						.findViewById(R.id.reply_editText);

				RelativeLayout submitButton = (RelativeLayout) inflateView
						.findViewById(R.id.like_button);

				// This popup's submit goes to ReplySubmitClickListener, which receives the
				// EditText so it can read the answer text.
				submitButton.setOnClickListener(new ReplySubmitClickListener(this,
						editText));

				int pixelsToAvoidKeyboard = dpToPx(this, 195);

				replyPopup = new PopupWindow(inflateView, WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.WRAP_CONTENT);
				replyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
				replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				replyPopup.setOutsideTouchable(true);

				replyPopup.setFocusable(true);

				replyPopup.setBackgroundDrawable(new BitmapDrawable());// 加上PopupWindow的背景或者边框

				// Keeps the window fully opaque while the popup shows; PopupDismissListener is
				// handed this activity so it can act when the popup closes.
				setWindowAlpha(1f);
				replyPopup.setOnDismissListener(new PopupDismissListener(this));
				replyPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
				replyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
				replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

				replyPopup.showAtLocation(listView, Gravity.BOTTOM, 0,
						0);	
		
	}else{
		Toast.makeText(
				getApplicationContext(),
				"请先登录", Toast.LENGTH_SHORT).show();
		Intent loginIntent = new Intent(
				getApplicationContext(),
				LoginActivity.class);
		MobclickAgent.onEvent(getApplicationContext(), "LoginViewController");
		startActivity(loginIntent);
	}

			break;

		// This icon closes the detail screen.
		case R.id.image_follow:
			finish();

			break;
		case R.id.image_favorite:

			// Opens the search screen with "deptnumber" set to 1 in its extras.
			final Intent searchIntent = new Intent(
					getApplicationContext(),
					PackTravelsSearchActivity.class);
			Bundle mBundle = new Bundle();

			mBundle.putInt("deptnumber", 1);

			searchIntent.putExtras(mBundle);

			MobclickAgent.onEvent(getApplicationContext(),
					"SearchViewController");
			startActivity(searchIntent);

			break;

		case R.id.show_report:

			// The positive button is handled by ReportDeptOneClickListener and the negative button
			// by ReportDeptZeroClickListener, each bound to this activity.
			new ActionSheetBuilder(WenDaXiangQingYe.this)
					.builder()
					.setTitle("")
					.setMessage("请选择类型")
					.setPositiveButton("投诉",
							new com.ralnodex.lanneto.activity.ReportDeptOneClickListener(
									this))
					.setNegativeButton("举报",
							new com.ralnodex.lanneto.activity.ReportDeptZeroClickListener(
									this)).show();

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 创建没有任务栏的activity要放到super后面
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature must run before content is added, so setContentView has to follow
		// it or the call throws.
		setContentView(R.layout.ask_detail);
		ViewUtils.inject(this);
		StatisticsRecorder.recordEvent(this,"WenDaXiangQingYe");
		registerNetReceiver();
		EventBus.getDefault().register(this);
		
		emailText = AppPreferences
				.getString(getApplicationContext(), "Email");

		inflater = LayoutInflater.from(this);

		// The header is not in the content view yet when the first inject runs, so fields whose
		// views live in the header layout are filled only by this second inject.
		View headerView = View.inflate(this, R.layout.ask_detail_header, null);
		ViewUtils.inject(this, headerView); // 注入view和事件
		listView.getRefreshableView().addHeaderView(headerView);
		pendingPaths.clear();
		imageOptions = LanneToApplication.getInstance()
				.createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		// 加入adater，以后回复列表加载t
		adapter = new AskReplyAdapter(this);

		replyAdapter = new PicAdapter(this);

		// Loading starts before the click listeners are attached. The task runs asynchronously, so
		// handlers that read askList can run before it is filled.
		loadTask = new LoadDetailTask(this);
		loadTask.execute();

		followImage.setOnClickListener(this);
		sessionKey= AppPreferences.getString(this,"mSessionKey");
		setupPullToRefresh();

		// 转裂变量
		int userintId = AppPreferences.getInt(
				getApplicationContext(), "userId");

		// The int preference is stored as its decimal string, e.g. 42 becomes "42".
		userId = userintId + "";

		likeButton.setOnClickListener(this);

		replyButton.setOnClickListener(this);
		imageGrid.setOnItemClickListener(this);

		favoriteImage.setOnClickListener(this);
		backImage.setOnClickListener(this);

		askButton.setOnClickListener(this);
		// The more icon gets its own ShareClickListener instead of this activity's onClick.
		moreImage.setOnClickListener(new ShareClickListener(this));
	}

	
	@Override
	protected void onDestroy() {
		// The receiver and EventBus are released before the load task is cancelled, all before
		// super.onDestroy.
		unregisterReceiver(netReceiver);
		
		EventBus.getDefault().unregister(this);
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	
	public void onEventMainThread(BooleanFlag flag) {
		setOverlayVisible(flag.getEnabled());
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 进入大图界面看图
		List<String> imagePaths = askList.get(0).getPics();
		// The list returned by getPics is cleared and refilled from pendingPaths, so the viewer
		// gets the grid's paths. askList must already hold the question here.
		imagePaths.clear();
		imagePaths.addAll(pendingPaths);
		// arg2 is the tapped grid position and becomes the viewer's start index. The three extra
		// keys match the ones WendaImageMaxActivity reads.
		if (imagePaths.size()>0) {
			Intent i = new Intent();
			i.setClass(getApplicationContext(),
					WendaImageMaxActivity.class);
			i.putExtra("position", arg2);
			i.putExtra("form", "mesh");
			i.putExtra("mCutedImageDatas",(Serializable)imagePaths);
			startActivity(i);
		} else {
			Toast.makeText(getApplicationContext(),
					"没有图片", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);	
		super.onPause();
	}


	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	
	}
}
