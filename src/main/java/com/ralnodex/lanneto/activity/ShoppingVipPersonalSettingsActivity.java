/*
 * Edits a shopping VIP member's profile. Each row either opens a child screen or shows a bottom
 * picker popup, and the save button starts a SaveProfileTask. The screen shares one
 * VipSettingsInfo through BitmapLoader.profiles: onCreate clears that list and puts a fresh entry
 * at index 0, and child screens such as the email editor write their results into that entry.
 * onResume then copies the entry back into the row texts and value fields on every resume after
 * the first. A PersonalInfoLoadTask is started in onCreate and cancelled in onDestroy, and
 * BooleanFlag events posted on EventBus toggle pickerOverlay.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.Timewheelview.TimeWheelListener;
import com.ralnodex.lanneto.Timewheelview.TimeWheelView;
import com.ralnodex.lanneto.Timewheelview.adapters.NumericWheelAdapter;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.entity.VipSettingsInfo;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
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

import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for the back button, every row and the save button; onClick
 * dispatches on the view id.
 */
public class ShoppingVipPersonalSettingsActivity extends FragmentActivity implements
		OnClickListener {
	@ViewInject(R.id.back_btn)
	private ImageView backButton;

	@ViewInject(R.id.relativelayout_personal_icon)
	private RelativeLayout iconLayout;

	@ViewInject(R.id.relativelayout_personal_name)
	private RelativeLayout nameLayout;

	@ViewInject(R.id.relativelayout_personal_sex)
	private RelativeLayout sexLayout;

	@ViewInject(R.id.relativelayout_personal_birthday)
	private RelativeLayout birthdayLayout;

	@ViewInject(R.id.relativelayout_personal_email)
	private RelativeLayout emailLayout;

	@ViewInject(R.id.relativelayout_personal_income)
	private RelativeLayout incomeLayout;

	@ViewInject(R.id.relativelayout_personal_education)
	private RelativeLayout educationLayout;

	@ViewInject(R.id.relativelayout_personal_marital)
	private RelativeLayout maritalLayout;

	@ViewInject(R.id.relativelayout_personal_interests)
	private RelativeLayout interestsLayout;

	@ViewInject(R.id.relativelayout_personal_address)
	private RelativeLayout addressLayout;
	@ViewInject(R.id.imageview_personal_icon)
	ImageView avatarImage;

	@ViewInject(R.id.textview_personal_name)
	TextView nameText;

	@ViewInject(R.id.textview_personal_sex)
	TextView sexText;

	@ViewInject(R.id.textview_personal_birthday)
	TextView birthdayText;

	@ViewInject(R.id.textview_personal_email)
	TextView emailText;

	@ViewInject(R.id.textview_personal_income)
	TextView incomeText;

	@ViewInject(R.id.textview_personal_education)
	TextView educationText;

	@ViewInject(R.id.textview_personal_marital)
	TextView maritalText;

	// 头部保存按钮
	@ViewInject(R.id.save_button)
	private TextView saveButton;

	@ViewInject(R.id.textview_personal_interests_count)
	TextView interestsCountText;

	int pendingIndex = 0;

	private int resumeCount = 0;
	int loadingCount;

	LayoutInflater layoutInflater;
	DisplayImageOptions imageOptions;
	private NetReceiver netReceiver;
	/**
	 * Listens for CONNECTIVITY_ACTION broadcasts; the receiver kept in netReceiver must be
	 * unregistered in onDestroy, or it leaks with the activity.
	 */
	private void registerNetReceiver() {
		
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
		
	
	}
	
	ApiService apiService;
	
	//用户信息数据
	User user;
	
	String emptyValue = "";
	
	//当前用户ID和SESSIONKEY
	String userId;
	String sessionKey;
	
	/**
	 * Kept in a field so onDestroy can cancel the task if it is still running.
	 */
	private PersonalInfoLoadTask loadTask;
	
	// ---------------------性别--------------------------------
	ArrayList<String> sexOptions;
	/**
	 * The picker opens with sexSelected reset to defaultSex each time.
	 */
	String sexSelected;
	String defaultSex = "男";
	int sexCode;
	

	// -----------------------头像---------------------------------
	String localIconPath;
	String lastIconPath;
	String netIconUrl;
	
	// -----------------------生日--------------------------------
	Date birthdayDate;
	String birthdayValue;
	/**
	 * Seed date for the birthday picker; the birthday case in onClick decides when it is refreshed
	 * from the user record.
	 */
	String birthdayDefault;
	int yearIndex;
	int monthIndex;
	int dayIndex;
	TimeWheelView yearWheel;
	TimeWheelView monthWheel;
	TimeWheelView dayWheel;
	/**
	 * The wheel listener is created once with this activity and shared by the birthday wheels.
	 */
	TimeWheelListener wheelListener = new BirthdayWheelListener(this);
	View popupView = null;
	boolean wheelLoaded = false;
	boolean wheelShowing = false;	
	
	// -----------------------昵称、邮件--------------------------------
	String nameValue;
	String emailValue;
	
	//-----------------------收入--------------------------------
	ArrayList<String> incomeOptions;
	String incomeSelected;
	String defaultIncome = "10000";
	String incomeValue;
	
	//-----------------------学历--------------------------------
	ArrayList<String> educationOptions;
	String educationSelected;
	String defaultEducation = "本科";
	int educationCode;
	
	//-----------------------感情状况--------------------------------
	ArrayList<String> maritalOptions;
	String maritalSelected;
	String defaultMarital = "未婚";
	int maritalCode;
	
	// ----------------------接触选择层--------------------------------
	@ViewInject(R.id.linearlayout_overlay)
	private LinearLayout pickerOverlay;
	
	// ----------------------感兴趣的------------------------------------
	String interestsValue;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_vip_activity_personal_edit);

		// Fills every @ViewInject field, so it must run before any listener below is attached to
		// those views.
		ViewUtils.inject(this);
		registerNetReceiver();
		//注册到EventBus
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(this, "ShoppingVipPersonalSettingsActivity");	
		
		//获取当前用户
		userId = getIntent().getStringExtra("userID");
		
		//获得SESSIONKEY
		sessionKey = AppPreferences.getString(getApplicationContext(),"mSessionKey");
		
		// 获取图片加载项配置
		imageOptions = LanneToApplication.getInstance()
				.createRoundedLoadingOptions();

		// 获取布局管理器
		layoutInflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);

		//清除本次请求所缓存的数据
		BitmapLoader.profiles.clear();
		
		//新建VipSettingsInfo并加入到缓存中
		VipSettingsInfo profile = new VipSettingsInfo();
		// Index 0 of this shared list is the entry that every later get(0) in this screen and in
		// the email screen reads or writes. Clearing first puts the new entry at index 0.
		BitmapLoader.profiles.add(profile);
		
		// 返回
		backButton.setOnClickListener(this);

		// 修改头像
		iconLayout.setOnClickListener(this);

		// 修改名字
		nameLayout.setOnClickListener(this);

		// 修改性别
		sexLayout.setOnClickListener(this);

		// 修改生日
		birthdayLayout.setOnClickListener(this);

		// 修改邮箱
		emailLayout.setOnClickListener(this);

		// 修改收入
		incomeLayout.setOnClickListener(this);

		// 修改学历
		educationLayout.setOnClickListener(this);

		// 修改婚姻状况
		maritalLayout.setOnClickListener(this);

		// 修改感兴趣的
		interestsLayout.setOnClickListener(this);

		// 修改收货地址
		addressLayout.setOnClickListener(this);

		// 保存
		saveButton.setOnClickListener(this);
		
		
		// 执行读取数据的后台任务
		loadTask = new PersonalInfoLoadTask(this);
		// Started last, once the views and the shared cache entry exist.
		loadTask.execute();
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Drops a click that comes too soon after the previous one, so a double tap cannot open
		// two screens or start two saves.
		if(NetworkUtils.isFastDoubleClick()){
			return;
		}
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		case R.id.relativelayout_personal_icon:
			// Here the network avatar URL is preferred and the local path is the fallback, the
			// reverse of onResume's order. The extra is omitted when both are empty.
			Intent iconIntent = new Intent(ShoppingVipPersonalSettingsActivity.this,ShoppingVipPersonalSettingsIconActivity.class);	
			//优先取网络头像
			String iconImage = BitmapLoader.profiles.get(0).getIconNet();
			//没有则取本地头像
			if(iconImage == null || "".equals(iconImage)){
				iconImage = BitmapLoader.profiles.get(0).getIcon();
			}
			if (iconImage != null && !iconImage.equals("")) {
				iconIntent.putExtra("IconImage",
						iconImage);
				
			}
			startActivity(iconIntent);
			break;

		case R.id.relativelayout_personal_name:
			Intent nameIntent = new Intent(
					ShoppingVipPersonalSettingsActivity.this,
					ShoppingVipPersonalSettingsNameActivity.class);
			nameIntent.putExtra("Name", user.getCustomNick());
			startActivity(nameIntent);
			 break;
			
		case R.id.relativelayout_personal_sex:
			// The option order fixes each label's index: 保密 0, 男 1, 女 2. These are the same codes
			// onResume maps from getSex().
			sexSelected = defaultSex;
			sexOptions = new ArrayList<String>();

			sexOptions.add("保密");
			sexOptions.add("男");
			sexOptions.add("女");
            
			

			// Every picker is shown at the window bottom; maritalText only supplies a view to
			// attach the popup to.
			new SexPickerPopup(
					ShoppingVipPersonalSettingsActivity.this,
					ShoppingVipPersonalSettingsActivity.this).showAtLocation(
					maritalText, Gravity.BOTTOM, 0, 0);

			break;

		// 生日
		case R.id.relativelayout_personal_birthday:
			// The seed is refreshed from the user record only when none is held yet or it still
			// equals the saved birthday. For example, a saved "1990-05-06" becomes the seed, and
			// an empty one gives "1996-01-01". Any other value already held is kept, so the popup
			// reopens on it.
			if (null==this.birthdayDefault || this.birthdayDefault.equals(user.getBirthdayDay())) {
				//如果存在值
				if (null!=user.getBirthdayDay() && !"".equals(user.getBirthdayDay())) {
					//那么就按照上次保存值为准
					this.birthdayDefault= user.getBirthdayDay();
				}else {
					//否则使用默认日期
					this.birthdayDefault = "1996-01-01";
				}
			}
			new BirthdayPickerPopup(ShoppingVipPersonalSettingsActivity.this,
					ShoppingVipPersonalSettingsActivity.this).showAtLocation(
					maritalText, Gravity.BOTTOM, 0, 0);
			break;

		// 邮箱
		case R.id.relativelayout_personal_email:
			Intent emailIntent = new Intent(
					ShoppingVipPersonalSettingsActivity.this,					
					ShoppingVipPersonalSettingsEmailActivity.class);
			emailIntent.putExtra("Email", user.getEmail());
			startActivity(emailIntent);
			 break;

		// 收入
		case R.id.relativelayout_personal_income:
			// The picker starts at defaultIncome, "10000", which is index 3 in the list built
			// below.
			incomeSelected = defaultIncome;
			incomeOptions = new ArrayList<String>();

			incomeOptions.add("3000");
			incomeOptions.add("5000");
			incomeOptions.add("8000");
			incomeOptions.add("10000");
			incomeOptions.add("12000");
			incomeOptions.add("15000");
			incomeOptions.add("20000");
			incomeOptions.add("50000");
			incomeOptions.add("100000");

			new IncomePickerPopup(
					ShoppingVipPersonalSettingsActivity.this,
					ShoppingVipPersonalSettingsActivity.this).showAtLocation(
					maritalText, Gravity.BOTTOM, 0, 0);

			break;

		// 学历
		case R.id.relativelayout_personal_education:
			// Indices 0 to 8 of this list match the education codes onResume maps; for example, 本科
			// is 5.
			educationSelected = defaultEducation;
			educationOptions = new ArrayList<String>();

			educationOptions.add("保密");
			educationOptions.add("初中");
			educationOptions.add("高中");
			educationOptions.add("中专");
			educationOptions.add("大专");
			educationOptions.add("本科");
			educationOptions.add("硕士");
			educationOptions.add("博士");
			educationOptions.add("其他");

			new EducationPickerPopup(
					ShoppingVipPersonalSettingsActivity.this,
					ShoppingVipPersonalSettingsActivity.this).showAtLocation(
					maritalText, Gravity.BOTTOM, 0, 0);

			break;

		// 婚姻状况
		case R.id.relativelayout_personal_marital:
			// Indices match getState() codes in onResume: 保密 0, 未婚 1, 已婚 2.
			maritalSelected = defaultMarital;
			maritalOptions = new ArrayList<String>();
			maritalOptions.add("保密");
			maritalOptions.add("未婚");
			maritalOptions.add("已婚");
			new MaritalStatusPickerPopup(
					ShoppingVipPersonalSettingsActivity.this,
					ShoppingVipPersonalSettingsActivity.this).showAtLocation(
					maritalText, Gravity.BOTTOM, 0, 0);

			break;

		// 爱好兴趣
		case R.id.relativelayout_personal_interests:
			Intent interestsIntent = new Intent(
					ShoppingVipPersonalSettingsActivity.this,
					ShoppingVipPersonalSettingsInterestsActivity.class);
			// Sends only a non-empty interests string, as last read from the cache in onResume.
			if (interestsValue != null && !interestsValue.equals("")) {
				interestsIntent.putExtra("Interests", interestsValue);
			}
			startActivity(interestsIntent);
			break;

		// 收货地址
		case R.id.relativelayout_personal_address:
			MobclickAgent.onEvent(this, "AddressViewController");
			Intent addressIntent = new Intent(
					ShoppingVipPersonalSettingsActivity.this,
					ShoppingShippingAddressActivity.class);
			startActivity(addressIntent);
			break;

		// 保存按钮
		case R.id.save_button:
			// A new SaveProfileTask is started on each accepted tap; the fast-click guard above
			// blocks rapid repeats.
			new SaveProfileTask(this).execute();
			break;
		}
	}
	
	/**
	 * Rebuilds the day wheel with days 1 to daysInMonth(year, month), shown as two digits with the
	 * 日 label. For example, (2023, 4) gives 01 to 30. dayWheel must already exist.
	 */
	void updateDayWheel(int year,int month)
	{
		
		int count = daysInMonth(year, month);
		NumericWheelAdapter adapter = new NumericWheelAdapter(this, 1, count, "%02d");
        adapter.setLabel("日");
        dayWheel.setViewAdapter(adapter);
    }
	
	/**
	 * February has 29 days when year is divisible by 4, otherwise 28. Months 1, 3, 5, 7, 8, 10 and
	 * 12 have 31, and any other value, including one outside 1 to 12, gives 30. For example,
	 * (2024, 2) gives 29.
	 */
	private int daysInMonth(int year,int month){
		boolean leapYear = (year%4==0);
		
		int days;
		switch(month) {
        case 2:
            days = leapYear ? 29 : 28;
            break;
        case 1: case 3: case 5:
        case 7: case 8: case 10:
        case 12:
            days = 31;
            break;
        default:
            days = 30;
            break;
		}
		
		return days;
	}
	
	/**
	 * Linear search for the first option equal to income; index always equals i. incomeOptions
	 * must already be built by the income row's click, and income must be non-null. On a miss,
	 * defaultIncome is set back to "10000" and 0 is returned, so "7000" gives 0.
	 */
	public int indexOfIncome(String income){
		int index = 0;
		
		for(int i=0,cnt=incomeOptions.size();i<cnt;i++){
			if(income.equals(incomeOptions.get(i))){
				return index;
			}
			index++;
		}
		
		// 未找到时恢复默认值并返回第一项
		defaultIncome = "10000";
		index = 0;
		return index;
	}
	/**
	 * Writes alpha into the window's layout params, where 1 is opaque and lower values fade the
	 * whole window.
	 */
	public void setWindowAlpha(float alpha){
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}
	
	/**
	 * 设置被选中的进行高亮显示。
	 * @param property Property Text in <code>adapter</code>
	 * @param adapter Adapter
	 * */
	public void highlightSelected(String property,StringWheelAdapter3 adapter){
		// Each item view is cast to TextView, so the adapter must hold only TextViews. The one
		// whose text equals property gets size 16 and all others get 10, which clears a previous
		// highlight in the same pass.
		ArrayList<View> views = adapter.getItemViews();
		TextView text;
		for(int i=0,cnt=views.size();i<cnt;i++){
			text = (TextView) views.get(i);
			
			if(property.equals(text.getText().toString())){
				text.setTextSize(16);
			}else{
				text.setTextSize(10);
			}
		}
	}
	/**
	 * true sets the overlay GONE and false makes it VISIBLE. Each call attaches a new click
	 * listener, replacing the previous one.
	 */
	public void setOverlayVisible(boolean visible){
		if(pickerOverlay!=null){
			pickerOverlay.setVisibility(visible ? View.GONE:View.VISIBLE );
			
			pickerOverlay.setOnClickListener(
					new PersonalSettingsClickListener(
							ShoppingVipPersonalSettingsActivity.this));
		}
	}
	
	/**
	 * Same search as indexOfIncome over maritalOptions; a miss restores "未婚" as the default and
	 * returns 0.
	 */
	public int indexOfMarital(String marital){
		int index = 0;
		
		for(int i=0,cnt=maritalOptions.size();i<cnt;i++){
			if(marital.equals(maritalOptions.get(i))){
				return index;
			}
			index++;
		}
		defaultMarital = "未婚";
		index = 0;
		return index;
	}
	/**
	 * Same search over sexOptions; a miss restores "男" as the default and returns 0.
	 */
	public int indexOfSex(String sex){
		int index = 0;
		
		for(int i=0,cnt=sexOptions.size();i<cnt;i++){
			if(sex.equals(sexOptions.get(i))){
				return index;
			}
			index++;
		}
		
		defaultSex = "男";
		index = 0;
		return index;
	}
	/**
	 * Same search over educationOptions; a miss restores "本科" as the default and returns 0.
	 */
	public int indexOfEducation(String education){
		int index = 0;
		
		for(int i=0,cnt=educationOptions.size();i<cnt;i++){
			if(education.equals(educationOptions.get(i))){
				return index;
			}
			index++;
		}
		
		defaultEducation = "本科";
		index = 0;
		return index;
	}
	
	@Override
	protected void onDestroy() {
		// Asks a running load task to stop, with interruption allowed. The receiver and EventBus
		// registrations made in onCreate are then undone, once each.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * EventBus delivers each posted BooleanFlag here on the main thread; an enabled flag hides the
	 * overlay through setOverlayVisible.
	 */
	public void onEventMainThread(BooleanFlag hide){
		setOverlayVisible(hide.getEnabled());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The first resume, right after onCreate, only bumps the counter. Later resumes, such as a
		// return from a child screen, refresh every row from profiles.get(0).
		if(resumeCount!=0){
			//第一次不加载 ，只有在下一次返回时才会进入方法
			Log.d("ShoppingVipPersonalSettingsActivity", "走了onResume");
			// 加载头像图片
		
			String iconPath = BitmapLoader.profiles.get(0).getIcon();
			String iconUrl = BitmapLoader.profiles.get(0).getIconNet();

			// 如果此存在本地图片，则优先
			if (iconPath != null && !iconPath.equals("")) {
				Bitmap iconImage = BitmapFactory.decodeFile(iconPath);

				avatarImage.setImageBitmap(iconImage);
				localIconPath = iconPath;
				netIconUrl = null;
				Log.d("ShoppingVipPersonalSettingsActivity", "走了本地图片" + iconPath);
			} else if (iconUrl != null && !iconUrl.equals("")) {
				// 从网络加载
				ImageLoader.getInstance().displayImage(iconUrl, avatarImage,
						imageOptions);
				Log.d("ShoppingVipPersonalSettingsActivity", "走了网络图片" + iconUrl);
				netIconUrl = iconUrl;
				localIconPath = null;
			} else {
				avatarImage.setImageResource(R.drawable.shopping_vip_avatar);
				Log.d("ShoppingVipPersonalSettingsActivity", "两个都没走");
				netIconUrl = null;
				localIconPath = null;
			}

			// 加载保存在缓存里的昵称
			String nameText2 = BitmapLoader.profiles.get(0).getName();
			// An empty cached name blanks the row but leaves nameValue unchanged.
			if (nameText2 != null && !nameText2.equals("")) {
				nameText.setText(nameText2);
				nameValue = nameText2;
			} else {
				nameText.setText("");
			}

			// 加载保存在缓存里的性别
			int sex = BitmapLoader.profiles.get(0).getSex();
			// Codes 0, 1 and 2 follow the picker order; any other code shows a blank row.
			if (sex == 0) {
				sexText.setText("保密");
			} else if (sex == 1) {
				sexText.setText("男");
			} else if (sex == 2) {
				sexText.setText("女");
			} else {
				sexText.setText("");
			}

			// 加载保存在缓存里的出生日期
			String time = BitmapLoader.profiles.get(0).getTime();
			// Without a cached date the row shows "1900-1-1", and birthdayValue keeps its old
			// value.
			if (time != null && !time.equals("")) {
				birthdayText.setText(time);
				birthdayValue = time;
			} else {
				birthdayText.setText("1900-1-1");
			}

			// 加载保存在缓存里的邮箱
			String email = BitmapLoader.profiles.get(0).getMial();
			// Copied before the check, so emailValue becomes null when the cache holds none.
			emailValue = email;
			if (email != null && !email.equals("")) {
				emailText.setText(email);
			} else {
				emailText.setText("");
			}

			// 加载保存在缓存里的收入
			String income = BitmapLoader.profiles.get(0).getIncome();
			incomeValue = income;	
			// Both null and "0" display as "0".
			if(income != null && !income.equals("0")) {
				incomeText.setText("" + income);
				
			} else {
				incomeText.setText("0");
			}


			// 加载保存在缓存里的学历
			int education = BitmapLoader.profiles.get(0).getEducation();
			// Codes 0 to 8 follow the picker list. Any other code blanks the row and leaves
			// educationCode as it was.
			if (education == 0) {
				educationText.setText("保密");
				educationCode = 0;
			} else if (education == 1) {
				educationText.setText("初中");
				educationCode = 1;
			} else if (education == 2) {
				educationText.setText("高中");
				educationCode = 2;
			} else if (education == 3) {
				educationText.setText("中专");
				educationCode = 3;
			} else if (education == 4) {
				educationText.setText("大专");
				educationCode = 4;
			} else if (education == 5) {
				educationText.setText("本科");
				educationCode = 5;
			} else if (education == 6) {
				educationText.setText("硕士");
				educationCode = 6;
			} else if (education == 7) {
				educationText.setText("博士");
				educationCode = 7;
			} else if (education == 8) {
				educationText.setText("其他");
				educationCode = 8;
			} else {
				educationText.setText("");
			}

			// 加载保存在缓存里的婚姻状况
			int marital = BitmapLoader.profiles.get(0).getState();
			// Unlike education, an unknown code falls back to 保密 and resets maritalCode to 0.
			if (marital == 0) {
				maritalText.setText("保密");
				maritalCode = 0;
			} else if (marital == 1) {
				maritalText.setText("未婚");
				maritalCode = 1;
			} else if (marital == 2) {
				maritalText.setText("已婚");
				maritalCode = 2;
			} else {
				maritalText.setText("保密");
				maritalCode = 0;
			}

			// 加载保存在缓存里的感兴趣的事
			interestsValue = BitmapLoader.profiles.get(0).getInterest();
			// The count is the number of comma-separated items: "a,b,c" shows 3. split drops
			// trailing empty pieces, so "a,b," shows 2.
			if(interestsValue != null && !"".equals(interestsValue)){
				BitmapLoader.profiles.get(0).setInterest(interestsValue);
				//设置数目
				String[] value = interestsValue.split(",");
				interestsCountText.setText("" + value.length);
			}else{
				interestsCountText.setText("0");
			}
		}
		// Incremented on every resume, so only the very first one skips the refresh.
		resumeCount++;
		super.onResume();
	}
}
