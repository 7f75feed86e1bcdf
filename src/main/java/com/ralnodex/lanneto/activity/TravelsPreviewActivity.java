/*
 * Shows one travel note, chosen by the "travelsid" extra, as a list whose first row is an inflated
 * header of cover, avatar, title, date and description views, with a bottom bar of action layouts.
 * onCreate inflates the header, reads the intent and preferences, then loadTravels starts a
 * TravelsPreviewTask and wires the click and scroll listeners to the views found so far. The share
 * action builds a OnekeyShare dialog from the loaded topical and the note id. A BooleanFlag posted
 * on EventBus toggles the loading bar.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lanneto.http.rq.ForumTopical;
import com.lanneto.http.rq.ForumTopicalFavAddResponse;
import com.lanneto.http.rq.ForumTopicalGetResponse;
import com.lanneto.http.rq.TrevalPre;
import com.lanneto.http.rq.TrevalPreGroup;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Preview screen for one travel note: a list with an inflated header, a bottom action bar and a
 * share action. The connectivity receiver and EventBus subscription made in onCreate, and the
 * scroll listener's sound player, are released in onDestroy.
 */
public class TravelsPreviewActivity extends TravelsBaseActivity
{
	@ViewInject(R.id.activity_travels_preview_listview)
	ListView listView;
	int userId;
	String sessionKey;
	int displayWidth;		
	public int pageIndex, pageCount;
	int loadCount;
	TravelPreAdapter adapter = new TravelPreAdapter(this);	
	List<TrevalPreGroup> groups;
	List<TrevalPre> previews;
	List<String> imageUrls;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	SimpleDateFormat dateFormat;
	SimpleDateFormat timeFormat;
	ForumTopical topical;
	ForumTopicalGetResponse topicalResponse;	
	ForumTopicalFavAddResponse favAddResponse;

	@ViewInject(R.id.activity_travels_preview_tab1)
	ImageView coverImage;	
	ImageView photoView;
	ImageView backView;
	TextView countView;
	TextView nameView;		
	TextView titleView;
	TextView priceView;
	TextView dateView;
	TextView timeView;
	TextView descView;
	ImageView avatarView;
	ImageView tabView1;	
	ImageView tabView2;
	private int travelsId;
	String travelsIdText;
	int scrollY;
	View headerView;	
	@ViewInject(R.id.activity_travels_preview_tab2)
	View topView;
	boolean firstLoad;
	boolean loaded;
	boolean isFavorite;
	boolean isFollowed;	
	protected TravelsPreviewTask refreshTask;
	private NetReceiver netReceiver;
	private int screenWidth;
	boolean showRules;
	String imageUrl;
	String extraText;
	boolean busy;
	private TravelsPreviewScrollListener scrollListener;
 	
	@ViewInject(R.id.load_view)
	private LinearLayout loadingBar;

	@ViewInject(R.id.activity_travels_preview_menu)
	ImageButton menuButton;
	
	@ViewInject(R.id.array_bar_comment_num)
	TextView commentCount;

	@ViewInject(R.id.array_bottom_like)
	LinearLayout favLayout;

	@ViewInject(R.id.array_bar_favorite_num)
	TextView likeCount;

	@ViewInject(R.id.array_bottom_share)
	LinearLayout shareLayout;

	@ViewInject(R.id.array_bar_share_num)
	TextView shareCount;

	@ViewInject(R.id.array_bottom_comment)
	LinearLayout commentLayout;

	@ViewInject(R.id.array_bar_view_num)
	TextView viewCount;

	/**
	 * 四个底部按键
	 * */
	@ViewInject(R.id.array_shangzai_publish_follow)
	LinearLayout followLayout;
	
	@ViewInject(R.id.bottom_bar)
	View bottomView;
	
	@ViewInject(R.id.txb_bar_favorite)
	ImageView starIcon;
	
	@ViewInject(R.id.txb_bar_flag)
	ImageView flagIcon;
	
	@ViewInject(R.id.txb_bar_share)
	ImageView arrowIcon;
	
	@ViewInject(R.id.txb_bar_comment)
	ImageView dotIcon;
		
	
	/**
	 * 将dip或dp值转换为px值
	 */
	public static int dipToPx(Context context, float dipValue)
	{  
	    // Rounds to the nearest pixel by adding 0.5 before the int cast truncates: at density 1.5,
	    // 15dp gives 22.5 + 0.5 = 23.0, so 23 px; at density 2.0, 10dp gives 20.5, cast to 20.
	    final float scale = context.getResources().getDisplayMetrics().density;   
	    return (int) (dipValue * scale + 0.5f);   
	} 
	
	private void registerNetReceiver()
	{
		// The receiver is kept in a field so onDestroy can unregister this same instance.
		netReceiver = new NetReceiver();
		
		IntentFilter filter = new IntentFilter();  
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
        
        registerReceiver(netReceiver, filter);
	}
	
	private void loadTravels()
	{	
		// The task is kept in loadTask so onDestroy can cancel it; listeners are bound straight
		// after, without waiting for the request to finish.
		loadTask = new TravelsPreviewTask(this);
		loadTask.execute();
		bindListeners();
	}
	
	/**
	 * 异步请求数据
	 * */
	private TravelsPreviewTask loadTask;

	/**
	 * Needs tabView1, tabView2 and backView, which onCreate takes from the inflated header before
	 * loadTravels runs. It also creates scrollListener, which onDestroy releases.
	 */
	private void bindListeners()
	{
		listView.setOnItemClickListener(new TravelsPreviewItemClickListener(this));
		menuButton.setOnClickListener(new TravelsPreviewSoundToggleListener(this));
		((View) menuButton.getParent()).setOnClickListener(v -> menuButton.performClick()); // the word 举报投诉 too
		backView.setOnClickListener(new TravelsPreviewVipClickListener(this));
		scrollListener = new TravelsPreviewScrollListener(this);
		listView.setOnScrollListener(scrollListener);		
		// Which action each bottom layout triggers is set by the listener class passed here, not
		// by the layout's field name.
		favLayout.setOnClickListener(new CommentTabClickListener(this));
		shareLayout.setOnClickListener(new LikeClickListener3(this));
		followLayout.setOnClickListener(new SharePopupClickListener(this));
		commentLayout.setOnClickListener(new FavoriteClickListener(this));
		tabView1.setOnClickListener(new TravelsPreviewPlayClickListener(this));
		tabView2.setOnClickListener(new TravelsPreviewMapPlayClickListener(this));		
	}	
	
	public void setLoadingVisible(boolean visible)
	{
		if(loadingBar != null)
		{
			// true hides the bar and false shows it; every call attaches a new click listener in
			// place of the old one, and nothing happens while loadingBar is still null.
			int visibility = (visible ? View.GONE : View.VISIBLE);
			loadingBar.setVisibility(visibility);
			loadingBar.setOnClickListener(new TravelsPreviewActionClickListener(this));
		}
	}

	/**
	 * 分享游记
	 */
	@Override
	public void next(View v)
	{
		// On a fast repeat tap, no share dialog is shown and nothing else happens.
		if(NetworkUtils.isFastDoubleClick())
		{
			return;
		}
		// Share reads topical and its travel body, so it depends on the topic having been loaded
		// into topical first.
		OnekeyShare oks = new OnekeyShare();		
		// 关闭sso授权		
		oks.disableSSOWhenAuthorize();		
         // The title link, the page link and the site link all use the same preview address with
         // travelsIdText appended.
         oks.setTitle(topical.getTopical());
        oks.setTitleUrl("http://shared.travelnest.example/Treval/TrevalPreview/"+travelsIdText);
         oks.setText("旅巢-在陌生的国度，有熟悉的我们");
        oks.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
       // This call comes after the fixed image set just above, so the note's cover URL from the
       // loaded topic is the last image value passed.
       oks.setImageUrl(topical.getTrevalBody().getSurfaceImageUrl());
        oks.setUrl("http://shared.travelnest.example/Treval/TrevalPreview/"+travelsIdText);
         oks.setComment("在陌生的国度，有熟悉的我们");
         oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://shared.travelnest.example/Treval/TrevalPreview/"+travelsIdText);

		// Opens the share dialog over this activity.
		oks.show(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_preview);
		// Fills every @ViewInject field from the content view, so it must follow setContentView;
		// before it, listView, menuButton and the bottom bar views are null.
		ViewUtils.inject(this);
		registerNetReceiver();
		
		/**
		 * EventBus是个比较方便在不同Activity或者同个Activity不同fragment之间传递数据的框架
		 * 在使用eventBus的activity的destroy中需要执行unregister
		 */
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "TravelsPreviewActivity");
		
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// Passing listView as parent with attachToRoot false gives the header list layout params
		// without attaching it; addHeaderView below inserts it.
		View view = inflater.inflate(R.layout.activity_travels_preview_header, listView, false);
		
		tabView1 = (ImageView)view.findViewById(R.id.activity_travels_preview_tab1_text);
		avatarView = (ImageView)view.findViewById(R.id.activity_travels_preview_photo);
		tabView2 = (ImageView)view.findViewById(R.id.activity_travels_preview_tab2_text);
		photoView = (ImageView)view.findViewById(R.id.activity_travels_preview_item_frontcover);
		backView = (ImageView)view.findViewById(R.id.activity_travels_preview_back);
		titleView = (TextView)view.findViewById(R.id.activity_travels_preview_title_text);
		dateView = (TextView)view.findViewById(R.id.activity_travels_preview_title_date);
		nameView = (TextView)view.findViewById(R.id.activity_travels_preview_name);
		countView = (TextView)view.findViewById(R.id.activity_travels_preview_count);
		priceView = (TextView)view.findViewById(R.id.activity_travels_preview_price);
		descView = (TextView)view.findViewById(R.id.activity_travels_preview_desc);
		timeView = (TextView)view.findViewById(R.id.activity_travels_preview_title_time);
		headerView = view.findViewById(R.id.my_track_browse_header_bg);
		// On older Android versions a header must be added before setAdapter is called on the
		// list.
		listView.addHeaderView(view);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// screenWidth and displayWidth both hold the display width in pixels, one from
		// DisplayMetrics and one from the deprecated Display.getWidth.
		screenWidth = dm.widthPixels;
		WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
	    displayWidth = wm.getDefaultDisplay().getWidth();
		userId = AppPreferences.getInt(this, "userId");
		
		Intent intent = getIntent();
		// The intent must carry extras, or getExtras returns null and this line throws; a missing
		// "travelsid" gives 0 and a missing "rull" gives false.
		travelsId = intent.getExtras().getInt("travelsid");
		imageUrl = intent.getStringExtra("ImageUrl");
		showRules = intent.getExtras().getBoolean("rull");
		
		// The string form goes into the share links, so id 57 becomes "57".
		travelsIdText = String.valueOf(travelsId);
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		timeFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
		
		// State starts as loaded, not favourite, not followed, not busy and on its first load,
		// before the first request starts.
		loaded = true;
		isFavorite = false;
		isFollowed = false;
		busy = false;
		firstLoad = true;
		
		// Comes last because it binds listeners to the header views and uses the values read
		// above.
		loadTravels();
	}

	@Override
	protected void onDestroy()
	{
		if(loadTask != null)
		{
			loadTask.cancel(true);
		}
		// This pairs with registerNetReceiver in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		// The footprint sound started by the list's scroll listener ends with the screen.
		scrollListener.release();
		super.onDestroy();
	}

	/**
	 * EventBus calls methods named onEventMainThread on the main thread, so this may touch views;
	 * it runs for each BooleanFlag posted while the activity is registered.
	 */
	public void onEventMainThread(BooleanFlag event)
	{
		setLoadingVisible(event.getEnabled());
	}

	@Override
	protected void onPause()
	{
		MobclickAgent.onPageEnd("TravelsPreviewActivity");
		MobclickAgent.onPause(this);		
		
		// cancel(true) may interrupt the running request. A cancelled AsyncTask skips
		// onPostExecute and calls onCancelled instead. The first load runs on until onDestroy.
		if(refreshTask != null)
		{
			refreshTask.cancel(true);
		}
		
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();		
		// Read again on every resume, so later requests from this screen use a session key stored
		// while another screen was in front.
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		
		MobclickAgent.onPageStart("TravelsPreviewActivity");
		MobclickAgent.onResume(this);
	}	
}
