/*
 * Shows one team-up post's details in a pull-to-refresh list, and lets the user comment, join,
 * share, or file a complaint or report about it. onCreate injects views, adds a header to the
 * list, binds views, and reads the session key and user id from preferences. It then starts three
 * background tasks, for the team-up, its applications and its replies, each created with this
 * activity. onPause cancels those tasks and records which ones were actually stopped, and onResume
 * restarts only those. Menu choices send YueBanReportActivity the deptnumber and content extras,
 * and joining opens YueBanCommitActivity only while the start time is still ahead.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.TeamUp;
import com.lanneto.http.rq.TeamUpApplysListGetResponse;
import com.lanneto.http.rq.TeamupApply;
import com.lanneto.http.rq.TeamupReply;
import com.lanneto.http.rq.User;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.dialog.ActionCallback;
import com.ralnodex.lanneto.dialog.ActionSheetDialog;
import com.ralnodex.lanneto.dialog.ConfirmCallback;
import com.ralnodex.lanneto.dialog.DialogStyle;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.DensityUtil;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.ralnodex.lanneto.view.MyGridView;
import com.ralnodex.lanneto.view.TagFlowLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 悦伴详情页面
 **/
@ContentView(R.layout.activity_yueban_xiangqing)
public class YueBanXiangQingActivity extends Activity implements AdapterView.OnItemClickListener, ConfirmCallback, ActionCallback
{
	FaceAdapter replyAdapter;

	PopupWindow commentPopup;

	String commentText;

	private RelativeLayout headerLayout;

	ImageView avatarView;

	TextView titleView;

	TextView dateView;

	ImageLoader imageLoader;

	ImageView genderIcon;

	TextView genderText;

	String sessionKey;

	DisplayImageOptions avatarImageOptions;

	User user;

	/**
	 * Compared with userId in yueBanDetailsJoins to refuse joining one's own post.
	 */
	int ownerId;
	
	/**
	 * Read from the preference key "userId" in onCreate.
	 */
	int userId;

	String email;

	String content;

	String contentId;

	TextView countText;

	TextView daysView;

	TextView cityView;

	TextView provinceView;

	TextView remarkView;

	TextView contactView;

	ReplyAdapter detailTask;

	ActionSheetDialog actionSheet;

	TeamUpApplysListGetResponse applysResponse;

	String xiangQingId;

	ReplyLoadTask applyTask;

	List<TeamupApply> applys;

	@ViewInject(R.id.yueban_header_bar_loading_layout)
	private LinearLayout backLayout;

	@ViewInject(R.id.xiangqing_pull_refresh_list)
	PullToRefreshListView refreshList;

	private ApplyListLoadTask repliesTask;

	/**
	 * Set to 1 in onCreate before the load tasks start.
	 */
	int page;
	String keyword;

	LinearLayout tagContainer;

	private String cityName;

	private String citysName;

	PopupWindow pointPopup;

	EditText commentEdit;

	TextView nameView;

	MyGridView gridView;

	PicGridAdapter avatarAdapter;

	private NetReceiver netReceiver;

	TextView startTimeView;

	TextView endTimeView;

	TextView destinationView;

	ReplyLoadTask upTask;

	List<TeamUp> teamUps;

	private LoadTeamUpTask teamUpTask;

	private String gotime;

	private String returntime;

	private String title;

	private String memo;

	private String destinationText;

	private String[] photos;

	private String tags;

	TextView priceView;

	private String days;

	private String cityText;

	TextView countView;

	TextView ageView;

	TextView genderView;

	ArrayList<String> faceUrls = new ArrayList<String>();

	LinearLayout joinLayout;

	LinearLayout genderLayout;

	LinearLayout commentLayout;
	
	LinearLayout shareLayout;

	private RelativeLayout commentSend;

	List<String> destinationNames = new ArrayList<String>();

	GridView photoGrid;

	List<TeamupReply> replies;

	List<String> tagList = new ArrayList<>();

	List<String> pendingTags = new ArrayList<>();
	
	String address;
	
	String startAddress;
	
	String province;
	
	String[] picUrls;
	
	LayoutInflater inflater;
	
	private View anchorView;
	
	String city;

	DisplayImageOptions postImageOptions;

	ReplyLoadTask loadTask;
	
	int loadCount = 0;
	
	boolean networkAvailable;

	/**
	 * Each restart flag is set in onPause when cancelling its task actually stopped it. onResume
	 * clears the flag and starts that task again.
	 */
	private boolean restartReplies;

	private boolean restartTeamUp;

	private boolean restartApplys;

	String nickName;

	private void registerNetReceiver()
	{
		netReceiver = new NetReceiver();
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, localIntentFilter);
	}

	private void bindClickListeners()
	{
		avatarView.setOnClickListener(new VipCenterClickListener2(this));
	}

	/**
	 * Mode.BOTH allows pulling at both ends. The labels are applied only to the end loading layout
	 * through getLoadingLayoutProxy(false, true), so the start layout keeps the library's own
	 * texts.
	 */
	private void initRefreshList()
	{
		refreshList.setMode(Mode.BOTH);
		refreshList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
		refreshList.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		refreshList.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
		refreshList.setOnRefreshListener(new TeamUpRefreshListener(this));
	}

	/**
	 * Called once from onCreate. It must run before bindClickListeners, which uses avatarView.
	 */
	private void bindViews()
	{
		this.dateView = ((TextView) findViewById(R.id.date));
		this.avatarView = ((ImageView) findViewById(R.id.avatar));
		this.genderIcon = ((ImageView) findViewById(R.id.gender_icon));
		this.genderText = ((TextView) findViewById(R.id.gender_text));
		this.levelIcon = ((ImageView) findViewById(R.id.level_icon));
		this.countText = ((TextView) findViewById(R.id.count_text));
		this.daysView = ((TextView) findViewById(R.id.days));
		this.cityView = ((TextView) findViewById(R.id.cityView));
		this.provinceView = ((TextView) findViewById(R.id.provinceView));
		this.remarkView = ((TextView) findViewById(R.id.remarkView));
		this.contactView = ((TextView) findViewById(R.id.contactView));
		this.titleView = ((TextView) findViewById(R.id.title));
		this.gridView = ((MyGridView) findViewById(R.id.griddView));
		this.nameView = ((TextView) findViewById(R.id.name));
		this.startTimeView = ((TextView) findViewById(R.id.team_start_text));
		this.endTimeView = ((TextView) findViewById(R.id.team_end_text));
		this.destinationView = ((TextView) findViewById(R.id.team_destination));
		this.tagLayout = ((TagFlowLayout) findViewById(R.id.tagLayout));
		this.tagContainer = ((LinearLayout) findViewById(R.id.tagContainer));
		this.commentBar = ((RelativeLayout) findViewById(R.id.comment_bar));
		this.countView = ((TextView) findViewById(R.id.count));
		this.ageView = ((TextView) findViewById(R.id.age));
		this.genderView = ((TextView) findViewById(R.id.gender));
		this.priceView = ((TextView) findViewById(R.id.price));
		this.joinLayout = ((LinearLayout) findViewById(R.id.join_layout));
		this.genderLayout = ((LinearLayout) findViewById(R.id.gender_layout));
		this.commentLayout = ((LinearLayout) findViewById(R.id.comment_layout));
		this.shareLayout = ((LinearLayout) findViewById(R.id.share_layout));
		this.photoGrid = ((GridView) findViewById(R.id.photoGridView));

		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		headerLayout.setOnClickListener(new TeamUpManageClickListener(this));
	}

	TagFlowLayout tagLayout;

	ImageView levelIcon;

	RelativeLayout commentBar;

	/**
	 * Each start method creates a new task, because an AsyncTask instance can execute only once.
	 * The field keeps the latest task so onPause can cancel it.
	 */
	private void startRepliesTask()
	{
		loadTask = new ReplyLoadTask(this);
		loadTask.execute(new Void[0]);
	}

	private void startTeamUpTask()
	{
		teamUpTask = new LoadTeamUpTask(this);
		teamUpTask.execute(new Void[0]);

	}

	private void startApplysTask()
	{
		repliesTask = new ApplyListLoadTask(this);
		repliesTask.execute(new Void[0]);
	}

	/**
	 * Alpha ranges from 0, fully transparent, to 1, opaque, and applies to the whole window; for
	 * example, 0.5 makes the page half transparent.
	 */
	public void setWindowAlpha(float alpha)
	{
		WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
		localLayoutParams.alpha = alpha;
		getWindow().setAttributes(localLayoutParams);
	}

	@Override
	public void onDismiss(Object paramObject)
	{
	}

	// ActionSheet弹出对话框
	@Override
	public void onItemClick(Object paramObject, int postion)
	{
		if (postion == 0)
		{
			Intent localIntent = new Intent();

			Bundle bundle = new Bundle();

			bundle.putInt("deptnumber", 1);
			bundle.putString("mEmail", email);
			bundle.putString("mContent", content);
			bundle.putString("mId", contentId);
			bundle.putString("ContentTypeID", "5");

			localIntent.setClass(getApplicationContext(), YueBanReportActivity.class);
			localIntent.putExtras(bundle);

			actionSheet.dismiss();

			startActivity(localIntent);
		}
		else
		{
			Intent localIntent = new Intent();

			Bundle bundle = new Bundle();
			bundle.putInt("deptnumber", 0);
			bundle.putString("mEmail", email);
			bundle.putString("mContent", content);
			bundle.putString("mId", contentId);
			bundle.putString("ContentTypeID", "5");

			localIntent.setClass(getApplicationContext(), YueBanReportActivity.class);
			localIntent.putExtras(bundle);

			actionSheet.dismiss();

			startActivity(localIntent);
		}
	}

	/**
	 * Same inverted rule as the report page: true hides the loading layout and false shows it. A
	 * new TeamUpOptionClickListener is set on each call.
	 */
	public void setBackLayoutVisible(boolean enabled)
	{
		if (backLayout != null)
		{
			int i = !enabled ? View.VISIBLE : View.GONE;
			backLayout.setVisibility(i);

			backLayout.setOnClickListener(new TeamUpOptionClickListener(this));
		}
	}

	@OnClick(R.id.xiangqing_back)
	public void detailsYueBanBack(View paramView)
	{
		finish();
	}

	@Override
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		// Injection must come first, because refreshList is used a few lines below.
		ViewUtils.inject(this);

		registerNetReceiver();
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(this, "YueBanXiangQingActivity");

		inflater = LayoutInflater.from(this);
		// Built once and reused. This activity is registered as its callbacks, handled by
		// onItemClick(Object, int) and onDismiss.
		actionSheet = new ActionSheetDialog("", "请选择类型", "举报", new String[] { "投诉" }, null, this,
				DialogStyle.Alert, this).setCancelable(true).setCallback(this);

		// The header is inflated, injected and added to the list before bindViews runs.
		View headersView = View.inflate(this, R.layout.common_detail_header, null);
		ViewUtils.inject(headersView);
		// anchorView is the footer layout; the more-actions popup drops down below it.
		anchorView = findViewById(R.id.footer_layout);
		refreshList.getRefreshableView().addHeaderView(headersView);

		bindViews();
		
		networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		
		// 加载头像的配置
		postImageOptions = LanneToApplication.getInstance().createLoadingOptions();
		avatarImageOptions = LanneToApplication.getInstance().createRoundedOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		// 获取Activity传过来的值
		Intent localIntent = getIntent();
		// The session key is read here and read again on every comment or join tap, so a login
		// made after this screen opened is picked up.
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");

		pendingTags.clear();
		xiangQingId = localIntent.getStringExtra("XiangQingID");

		avatarAdapter = new PicGridAdapter(this);
		replyAdapter = new FaceAdapter(this);
		detailTask = new ReplyAdapter(this);
		userId = AppPreferences.getInt(getApplicationContext(), "userId");

		page = 1;
		startTeamUpTask();
		startApplysTask();
		startRepliesTask();
		// The refresh list is set up after the three tasks have already been started.
		initRefreshList();
		bindClickListeners();
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(BooleanFlag booleanFlag)
	{
		setBackLayoutVisible(booleanFlag.getEnabled());
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	{
		boolean flag;
		// The first press of Back while the action sheet is open only closes the sheet
		// and returns false; super.onKeyDown is not called then.
		if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0) && actionSheet != null && actionSheet.isShowing())
		{
			actionSheet.dismiss();
			flag = false;
		}
		else
		{
			flag = super.onKeyDown(paramInt, paramKeyEvent);
		}
		
		return flag;
	}

	@Override
	protected void onPause()
	{
		// All three load tasks are cancelled with interrupt when the page pauses. Those stopped
		// before finishing are started again in onResume.
		if (loadTask != null)
		{
			// cancel returns false when the task has already finished or was already cancelled,
			// and the OR keeps any earlier true. For example, a replies load that completed before
			// the pause gives false, so it is not reloaded on resume.
			restartReplies = loadTask.cancel(true) || restartReplies;
		}

		if (teamUpTask != null)
		{
			restartTeamUp = teamUpTask.cancel(true) || restartTeamUp;
		}

		if (repliesTask != null)
		{
			restartApplys = repliesTask.cancel(true) || restartApplys;
		}

		MobclickAgent.onPageEnd("YueBanXiangQingActivity");
		MobclickAgent.onPause(this);
		super.onPause();
		
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("YueBanXiangQingActivity");
		MobclickAgent.onResume(this);
		// Each flag is cleared before its task restarts, so a later resume without a new pause
		// does not start the task again.
		if (restartTeamUp)
		{
			restartTeamUp = false;
			startTeamUpTask();
		}
		if (restartApplys)
		{
			restartApplys = false;
			startApplysTask();
		}
		if (restartReplies)
		{
			restartReplies = false;
			startRepliesTask();
		}
	}

	/**
	 * 弹出更多操作菜单
	 */
	@OnClick(R.id.point)
	public void xiangQingPoint(View paramView)
	{
		// Each tap inflates a new popup with four click handlers and replaces the previous
		// pointPopup reference.
		View localView = View.inflate(this, R.layout.item_yueban_xiangqing_point, null);
		localView.findViewById(R.id.ll_popup_link).setOnClickListener(new ShareClickListener2(this));
		localView.findViewById(R.id.ll_popup_report).setOnClickListener(new PointClickListenerTwo(this));
		localView.findViewById(R.id.ll_popup_male).setOnClickListener(new ReportMaleClickListener(this));
		localView.findViewById(R.id.ll_popup_female).setOnClickListener(new ReportFemaleClickListener(this));
		
		// The popup needs a background drawable, here transparent, for outside
		// touches to dismiss it.
		pointPopup = new PopupWindow(localView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup receives touches and key presses; touches outside it close it.
		pointPopup.setFocusable(true);
		pointPopup.setOutsideTouchable(true);
		pointPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pointPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
		// Drops below anchorView with a vertical offset of -2 px.
		pointPopup.showAsDropDown(anchorView, 0, -2);
	}

	//发表评论
	@OnClick(R.id.yueban_details_comment)
	public void yueBanDetailsComment(View paramView)
	{
		// A fast repeat click is ignored and no message is shown.
		if (!NetworkUtils.isFastDoubleClick())
		{
			// A null or empty key means the user is not logged in, so a toast is shown and
			// LoginActivity opens instead.
			sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
			
			if (sessionKey == null || sessionKey.equals(""))
			{
				ToastUtil.show(this, "请先登录");
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			else
			{
				// A new popup and edit box are built on every tap, and commentEdit always points
				// to the latest one.
				final View popupView = View.inflate(getApplicationContext(), R.layout.item_yueban_xiangqing_comment, null);
				commentEdit = ((EditText) popupView.findViewById(R.id.comment_edit));
				commentSend = ((RelativeLayout) popupView.findViewById(R.id.comment_submit));
				commentSend.setOnClickListener(new CommentSubmitClickListener(this));
				DensityUtil.dipToPx(this, 205.0F);
				// The popup spans the full width at the bottom of the list.
				commentPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				commentPopup.setFocusable(true);
				commentPopup.setOutsideTouchable(true);
				commentPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				commentPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
				// INPUT_METHOD_NEEDED lets the soft keyboard open for the edit box, and
				// ADJUST_RESIZE resizes the window so the bottom popup can stay visible above it.
				commentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
				commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				commentPopup.showAtLocation(refreshList, Gravity.BOTTOM, 0, 0);
			}
		}
	}
	//限制加入自己的约伴
	@OnClick(R.id.yueban_details_join)
	public void yueBanDetailsJoins(View paramView)
	{
		if(!NetworkUtils.isFastDoubleClick())
		{
			sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
			if (sessionKey == null || sessionKey.equals(""))
			{
				Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(getApplicationContext(), LoginActivity.class));
			}
			else
			{
				// Equal ids mean the post is the user's own, so joining is refused with a toast.
				if (userId == ownerId)
				{
					ToastUtil.show(getApplicationContext(), "不能加入自己的约伴");
				}
				else
				{
					//出发时间晚于当前时间才能加入
					if (teamUps == null || teamUps.isEmpty())
					{
						// Returns without any message while no team-up has been loaded.
						return;
					}
					Intent intent = new Intent();
					Date nowTime = new Date();
					// The current time is formatted and then parsed back, so both times have
					// whole-second precision; for example, 12:00:00.750 becomes 12:00:00.000.
					SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String nowTimes = ft.format(nowTime);
					// teamUps holds at least one item here. '/' is rewritten to '-' so the
					// start time matches the "yyyy-MM-dd HH:mm:ss" pattern.
					String teamTimes = teamUps.get(0).getStartTime().replace("/", "-");
					try
					{
						Date dt1 = ft.parse(nowTimes);
						Date dt2 = ft.parse(teamTimes);
						Calendar cal = Calendar.getInstance();
						cal.setTime(dt1);
						long timedt1 = cal.getTimeInMillis();

						cal.setTime(dt2);
						long timedt2 = cal.getTimeInMillis();

						// Joining is allowed only when the start is strictly later than now. A
						// start 30 s ahead gives 30000 > 0 and proceeds, while a start in the
						// current second gives 0 and is refused as already departed.
						if (timedt2 - timedt1 > 0)
						{
							intent.setClass(getApplicationContext(), YueBanCommitActivity.class);
							cityName = AppPreferences.getString(getApplicationContext(), "mCity");
							citysName = AppPreferences.getString(getApplicationContext(), "mCitys");
							// Joins the "mCitys" and "mCity" preferences with one space between
							// them.
							cityText = citysName + " " + cityName;
							// These fields are cleared, and the matching extras are sent as empty
							// or null. The commit screen therefore receives only the post id,
							// empty strings and deptnumber 3.
							gotime = null;
							returntime = null;
							title = null;
							memo = null;
							destinationText = null;
							photos = null;
							tags = null;
							days = null;

							// The key is "XiangQinID" as written here; the receiving screen has to
							// read this exact key.
							intent.putExtra("XiangQinID", xiangQingId);
							intent.putExtra("adress", "");
							intent.putExtra("destination", "");
							intent.putExtra("gotime", "");
							intent.putExtra("returntime", "");
							intent.putExtra("title", "");
							intent.putExtra("content", "");
							intent.putExtra("tags", tags);
							intent.putExtra("mDays", days);
							Bundle bundle = new Bundle();
							bundle.putInt("deptnumber", 3);
							bundle.putStringArray("mCutedImageDatas", photos);
							intent.putExtras(bundle);

							// This activity is registered with the application before the commit
							// screen starts.
							LanneToApplication.addActivity(this);

							startActivity(intent);

						}
						else
						{
							ToastUtil.show(getApplicationContext(),"已出发,无法加入");
						}
					}
					catch (ParseException px)
					{
						// A start time that does not match the pattern is only logged; no toast is
						// shown and no screen opens.
						px.printStackTrace();
					}
				}

			}
		}

	}
}
