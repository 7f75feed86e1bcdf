/*
 * Form screen for entering or editing a receiver address. onCreate first requires a stored session
 * key, and without one it sends the user to login and finishes. With a key it reads the intent
 * action: "Update_Address" loads a UserAddress extra into the inputs and leaves the delete button
 * alone, while any other action hides delete. Save, delete and the region row hand off to listener
 * classes given this activity. The province, city and district fields and their lists hold the
 * region picker state, which the setX helpers refill and the indexOfX helpers search. A network
 * receiver and an EventBus subscription last from onCreate to onDestroy, and BooleanFlag events
 * toggle a mask layer.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.UserAddress;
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
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShoppingManageAddressActivity extends Activity {

	/**
	 * Launch intent, kept so initViews can read the address extra from it.
	 */
	private Intent intent;

	/**
	 * Intent action, compared with "Update_Address" to choose edit or add mode. It is set only on
	 * the logged-in path.
	 */
	String action;

	@ViewInject(R.id.page_address_backButton)
	ImageView backButton;

	@ViewInject(R.id.page_address_title)
	TextView titleText;

	@ViewInject(R.id.page_address_receiverNameInput)
	EditText receiverNameInput;

	@ViewInject(R.id.page_address_mobileInput)
	EditText mobileInput;

	@ViewInject(R.id.page_address_phoneInput)
	EditText phoneInput;

	@ViewInject(R.id.page_address_zipInput)
	EditText zipInput;

	@ViewInject(R.id.page_address_regionPicker)
	RelativeLayout regionLayout;

	@ViewInject(R.id.page_address_regionText)
	TextView regionText;

	@ViewInject(R.id.page_address_addressInput)
	EditText addressInput;

	@ViewInject(R.id.page_address_saveButton)
	Button saveButton;

	@ViewInject(R.id.page_address_deleteButton)
	Button deleteButton;

	@ViewInject(R.id.page_address_nameLabel)
	TextView nameLabel;

	@ViewInject(R.id.page_address_mobileLabel)
	TextView mobileLabel;

	@ViewInject(R.id.page_address_phoneLabel)
	TextView phoneLabel;

	@ViewInject(R.id.page_address_zipLabel)
	TextView zipLabel;

	@ViewInject(R.id.page_address_addressLabel)
	TextView addressLabel;

	@ViewInject(R.id.page_address_regionLabel)
	TextView regionLabel;

	/**
	 * Region lookups keyed by province name (cities) and by city name (districts). setCities and
	 * setDistricts fall back to the "广东" and "深圳" entries.
	 */
	Map<String, ArrayList<String>> cityMap = new HashMap<String, ArrayList<String>>();
	Map<String, ArrayList<String>> districtMap = new HashMap<String, ArrayList<String>>();

	ArrayList<String> provinceList = new ArrayList<String>();
	ArrayList<String> cityList = new ArrayList<String>();
	ArrayList<String> districtList = new ArrayList<String>();

	UserAddress address;
	boolean isDefaultAddress;

	/**
	 * Default region until an address or a picker choice replaces it. indexOfProvince and
	 * indexOfCity reset to these same names on a miss.
	 */
	String province = "广东";
	String city = "深圳";
	String district;

	protected String receiverName;
	protected String receiverMobile;
	protected String receiverPhone;
	protected String receiverAddress;
	protected String receiverZip;

	String sessionKey;
	boolean isLoading;

	AddressSubmitTask cityTask;
	AddressSubmitTask districtTask;

	@ViewInject(R.id.layout_page_address_mask)
	private LinearLayout maskLayout;

	private NetReceiver netReceiver;
	private boolean networkOk;

	/**
	 * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, or
	 * unregisterReceiver throws IllegalArgumentException.
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	private void initViews() {
		backButton.setVisibility(View.GONE);
		titleText.setText("管理地址");
		if ("Update_Address".equals(action)) {
			address = (UserAddress) intent.getSerializableExtra("address");
			fillForm();
		} else {
			deleteButton.setVisibility(View.GONE);
		}

		saveButton.setOnClickListener(new SaveAddressClickListener(this));
		deleteButton.setOnClickListener(new DeleteAddressClickListener(this));
		regionLayout.setOnClickListener(new OpenRegionPickerClickListener(this));
	}

	private void fillForm() {
		// These locals shadow the receiver fields of the same names, so filling the form leaves
		// those fields unchanged. Only province, city and district are copied into fields.
		String receiverName = address.getReceiver_name();
		String receiverMobile = address.getReceiver_mobile();
		String receiverPhone = address.getReceiver_phone();
		String receiverAddress = address.getReceiver_address();
		String receiverZip = address.getReceiver_zip();

		province = address.getReceiver_province();
		city = address.getReceiver_city();
		district = address.getReceiver_district();
		// Nulls count as empty: province "广东", city "深圳" and a null district give "广东深圳". When all
		// three are null, the region text keeps its layout value.
		String region = (province == null ? "" : province) + (city == null ? "" : city) + (district == null ? "" : district);

		if (address != null) {
			if (receiverName != null) {
				receiverNameInput.setText(address.getReceiver_name());
			}
			if (receiverMobile != null) {
				mobileInput.setText(address.getReceiver_mobile());
			}
			if (receiverPhone != null) {
				phoneInput.setText(receiverPhone);
			}
			if (receiverZip != null) {
				zipInput.setText(receiverZip);
			}
			if (receiverAddress != null) {
				addressInput.setText(receiverAddress);
			}
			if (region != null && !region.isEmpty()) {
				regionText.setText(region);
			}
		}
	}

	/**
	 * Linear search by equals on selectedProvince, which must be non-null. A miss also resets the
	 * province field before returning the fixed index below.
	 */
	public int indexOfProvince(String selectedProvince) {
		int size = provinceList.size();
		for (int i = 0; i < size; i++) {
			String province = provinceList.get(i);
			if (selectedProvince.equals(province)) {
				return i;
			}
		}
		// not found: fall back to the default province
		this.province = "广东";
		return 22;
	}

	/**
	 * 更新样式
	 */
	public void updateTabStyle(String text, AddressWheelAdapter wheelAdapter) {
		// Sets the entry whose text equals text to size 24 and every other entry to 14. Each item
		// view must be a TextView for the cast.
		ArrayList<View> items = wheelAdapter.getItemViews();
		int length = items.size();
		for (int i = 0; i < length; i++) {
			TextView tv = (TextView) items.get(i);
			if (text.equals(tv.getText().toString())) {
				tv.setTextSize(24);
			} else {
				tv.setTextSize(14);
			}
		}
	}

	/**
	 * Copies into the existing cityList instead of replacing it, so any holder of that list sees
	 * the new contents. A null argument loads the cities stored under "广东". The current city is
	 * then kept if listed; otherwise the first is chosen, so city "X" with list [A, B] becomes
	 * "A".
	 */
	public void setCities(ArrayList<String> cityList) {
		if (cityList != null) {
			this.cityList.clear();
			int size = cityList.size();
			for (int i = 0; i < size; i++) {
				this.cityList.add(cityList.get(i));
			}
		} else {
			ArrayList<String> cities = cityMap.get("广东");
			this.cityList.clear();
			int size = cities.size();
			for (int i = 0; i < size; i++) {
				this.cityList.add(cities.get(i));
			}
		}
		if (this.cityList != null && this.cityList.size() > 0) {
			if (!this.cityList.contains(this.city)) {
				this.city = this.cityList.get(0);
			}
		}
	}

	/**
	 * A true argument hides the mask and false shows it. A fresh click listener is attached on
	 * every call.
	 */
	public void setMaskVisible(boolean visible) {
		if (maskLayout != null) {
			maskLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
			maskLayout.setOnClickListener(new AddressUtilClickListener(this));
		}
	}

	/**
	 * Same search as indexOfProvince; a miss clears district to an empty string and returns 0.
	 */
	public int indexOfDistrict(String selectedDistrict) {
		int size = districtList.size();
		for (int i = 0; i < size; i++) {
			String district = districtList.get(i);
			if (selectedDistrict.equals(district)) {
				return i;
			}
		}
		this.district = "";
		return 0;
	}

	/**
	 * Same copy-in-place and keep-or-first rule as setCities, with the "深圳" districts as the null
	 * fallback.
	 */
	public void setDistricts(ArrayList<String> districtList) {
		if (districtList != null) {
			this.districtList.clear();
			int size = districtList.size();
			for (int i = 0; i < size; i++) {
				this.districtList.add(districtList.get(i));
			}
		} else {
			ArrayList<String> districts = districtMap.get("深圳");
			this.districtList.clear();
			int size = districts.size();
			for (int i = 0; i < size; i++) {
				this.districtList.add(districts.get(i));
			}
		}
		if (this.districtList != null && this.districtList.size() > 0) {
			if (!this.districtList.contains(this.district)) {
				this.district = this.districtList.get(0);
			}
		}
	}

	/**
	 * A miss resets city to "深圳" and returns 0.
	 */
	public int indexOfCity(String selectedCity) {
		int size = cityList.size();
		for (int i = 0; i < size; i++) {
			String city = cityList.get(i);
			if (selectedCity.equals(city)) {
				return i;
			}
		}
		this.city = "深圳";
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_PAN pans the window so the focused input stays visible above the keyboard,
		// instead of resizing the layout.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_page_shopping_address);
		ViewUtils.inject(this);
		// The receiver and EventBus are registered before the login check, so onDestroy can
		// unregister both even when finish() runs right away.
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this,
				"ShoppingManageAddressActivity");

		sessionKey = AppPreferences.getString(this, "mSessionKey");
		if (sessionKey == null || sessionKey.isEmpty()) {
			ToastUtil.show(this, "你还没有登陆，请先登录哦");
			MobclickAgent.onEvent(this, "LoginViewController");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} else {
			// networkOk is sampled only once, here.
			networkOk = NetworkUtils.isNetworkAvailable(this);
			// intent and action must be set before initViews, which reads both.
			intent = this.getIntent();
			action = this.intent.getAction();
			isLoading = false;
			initViews();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers posted BooleanFlag objects to this method on the main thread, where the
	 * mask view can be changed.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		setMaskVisible(flag.getEnabled());
	}

	@Override
	protected void onPause() {
		// Pending region tasks get cancel(true) whenever the screen leaves the foreground.
		if (cityTask != null) {
			cityTask.cancel(true);
		}
		if (districtTask != null) {
			districtTask.cancel(true);
		}
		// This page name must match the onPageStart call in onResume so the analytics agent can
		// pair the page start and end.
		MobclickAgent.onPageEnd("ShoppingManageAddressActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingManageAddressActivity");
		MobclickAgent.onResume(this);
	}

	public void pre(View v) {
		// Public with a single View argument, the signature used by an XML onClick handler. It has
		// the application finish its top activity, then finishes this one.
		LanneToApplication.finishTopActivity();
		this.finish();
	}
}
