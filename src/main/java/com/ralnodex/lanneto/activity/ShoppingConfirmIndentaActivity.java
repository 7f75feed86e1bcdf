/*
 * Shows an order-confirmation screen for the cart passed in the launch intent. onCreate checks for
 * a stored session key, then inflates a header (receiver address) and a footer (prices, coupon,
 * invoice and note rows) into the order list. initViews and fillOrderInfo fill these from the
 * BuyCar and bind the click listeners. Per-sub-order template data is kept in templetsByIndex,
 * keyed by sub-order position, and createControlView builds one view per template control from its
 * numeric type. A child screen returning code 201 replaces a map entry and refreshes the list, and
 * an EventBus flag shows or hides the footer.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneto.http.rq.BuyCar;
import com.lanneto.http.rq.BuyCarSubOrder;
import com.lanneto.http.rq.CallBackTemplet;
import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.Coupon;
import com.lanneto.http.rq.PayDetails;
import com.lanneto.http.rq.UserAddress;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.PriceFormatter;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页
 */
public class ShoppingConfirmIndentaActivity extends Activity {

	@ViewInject(R.id.title_text)
	TextView titleText;
	@ViewInject(R.id.top_icon)
	ImageView topIcon;
	@ViewInject(R.id.orderList)
	ListView orderList;
	@ViewInject(R.id.payAmountText)
	TextView payAmountText;
	@ViewInject(R.id.submit_button)
	Button submitButton;
	@ViewInject(R.id.footerLayout)
	private LinearLayout footerLayout;
	
	/**
	 * Cancelled in onPause when set. Nothing shown here assigns it.
	 */
	SubmitOrderTask loadTask;
	int loadState;
	/**
	 * Read from the "mSessionKey" preference. A null or empty value sends the user to login before
	 * any order data is read.
	 */
	String sessionKey;
	private NetReceiver netReceiver;
	private boolean hasNetwork;
	
	/* 订单确认的其他数据 */
	private Intent launchIntent;
	/**
	 * Compared with "From_Choice_Address" in fillOrderInfo to decide whether an address position
	 * comes from the intent extras.
	 */
	private String launchAction;
	public List<UserAddress> addressList;
	public List<BuyCarSubOrder> subOrders;
	protected List<Coupon> coupons;
	public PayDetails payDetails;
	
	/* 基础数据源 */
	BuyCar buyCar;
	/**
	 * Boxed value copied from the BuyCar. fillOrderInfo unboxes it, so it must be non-null there.
	 */
	Boolean hasAddressAddButton;
	/**
	 * Keys are positions in buyCar.getSubOrders(). Only sub-orders with a non-null template get an
	 * entry, and onActivityResult may overwrite an entry.
	 */
	Map<Integer, CallBackTemplet> templetsByIndex;

	/* 提交信息 */
	public static UserAddress selectedAddress;
	private int choiceAddressPosition;
	String couponCode = null;
	String remark = null;
	String integralUsed = "0";
	String couponUsed = "0";
	String discountUsed = "0";
	String invoiceType = "";
	String invoiceContent = "";
	double paymentTotal;
	double discountFee = 0;
	double foregiftTotal;
	double expressFee = 0;
	public String buyerMessage = "";
	protected String shippingType;
	protected String invoiceTitle;
	protected boolean isCashOnDelivery;
	protected String orderNo;
	public String pendingText;

	/* 特殊控件 showNoAddress,showAddress */
	static LinearLayout noAddressLayout;
	static LinearLayout addressLayout;
	static TextView nameText;
	private static TextView mobileText;
	private static TextView addressText;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;

	/* 头部及尾部控件 */
	RelativeLayout addressRow;
	TextView contactText;
	TextView regionText;
	EditText noteInput;
	ImageView actionIcon;
	RelativeLayout couponRow;
	RelativeLayout couponLayout;
	RelativeLayout invoiceLayout;
	TextView discountRowText;
	TextView integralRowText;
	TextView infoText;
	TextView noteText;
	private TextView priceTotalText;
	private TextView expressFeeText;
	TextView discountText;
	TextView couponAmountText;
	private TextView foregiftText;
	private TextView integralText;
	TextView remarkText;

	/* 回传数据保存 */
	private CallBackTemplet otherMessageResult;
	private int otherMessagePosition;
	boolean checkedFlag;
	ArrayList<String> tipList;
	ArrayList<String> selectedList;

	/**
	 * 添加没有地址的布局
	 * */
	public static void showNoAddress(){
		noAddressLayout.setVisibility(View.VISIBLE);
		addressLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示地址布局
	 * @param addr
	 */
	public static void showAddress(UserAddress addr) {
		// The address is stored in the static field first, so later readers see the one being
		// shown.
		selectedAddress=addr;
		String receiver_address = selectedAddress.getReceiver_address();
		String receiver_province = selectedAddress.getReceiver_province();
		addressLayout.setVisibility(View.VISIBLE);
		noAddressLayout.setVisibility(View.GONE);
		nameText.setText("收货人："+selectedAddress.getReceiver_name());
		addressText.setText("地址："+selectedAddress.getReceiver_province()
				+selectedAddress.getReceiver_city()
				+selectedAddress.getReceiver_district()
				+selectedAddress.getReceiver_address());
		String mobile=null;
		mobile= selectedAddress.getReceiver_mobile();
		// Mobile wins when present. For example, a mobile of "" falls back to the receiver phone.
		if (null != mobile && !mobile.isEmpty()) {
			mobileText.setText(mobile);
		}else{
			mobileText.setText(selectedAddress.getReceiver_phone());
		}
	}

	/**
	 * Built at field initialisation, but the list only receives it in fillOrderInfo, after
	 * templetsByIndex is filled.
	 */
	private BaseAdapter orderAdapter = new OrderItemAdapter(this);

	/**
	 * 注册网络监听
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered in onCreate before the login check, so the unregister in onDestroy also
		// succeeds when the activity finishes early.
		registerReceiver(netReceiver, filter);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		topIcon.setVisibility(View.GONE);
		titleText.setText("确认订单");
		// A missing "shopping_car_data" extra leaves the header and footer unfilled and no
		// listeners bound.
		if (buyCar != null) {
			hasAddressAddButton = buyCar.getHasAddressAddButton();
			fillOrderInfo();
		}
	}

	/**
	 * 设置相关参数值，绑定点击事件
	 */
	private void fillOrderInfo() {
		// 是否有收获地址
		addressList = buyCar.getAddressList();
		String destinationTip = buyCar.getDestinationName_Tip();
		// destinationInput is taken from the footer in onCreate before initViews runs, so it is
		// set here.
		destinationInput.setHint(destinationTip);

		// There are three header states: with no add-address button both layouts are hidden, with
		// an empty list the no-address prompt shows, and otherwise the chosen address is rendered.
		if (!hasAddressAddButton) {
			addressLayout.setVisibility(View.GONE);
			noAddressLayout.setVisibility(View.GONE);
		} else {
			if (addressList == null || addressList.size() == 0) {
				noAddressLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.GONE);
			} else {
				// For example, a position of 2 with three addresses selects the third one. A
				// position outside the list makes get throw an IndexOutOfBoundsException.
				if ("From_Choice_Address".equals(launchAction)) {
					choiceAddressPosition = launchIntent.getExtras().getInt(
							"choice_address_position");
				} else {
					choiceAddressPosition = 0;
				}
				//确认订单中选中所选位置，默认为第一个
				selectedAddress = addressList.get(choiceAddressPosition);
				String receiver_address = selectedAddress.getReceiver_address();
				noAddressLayout.setVisibility(View.GONE);
				nameText.setText("收货人："+selectedAddress.getReceiver_name());
				addressText.setText("地址："+selectedAddress.getReceiver_province()
						+selectedAddress.getReceiver_city()
						+selectedAddress.getReceiver_district()
						+selectedAddress.getReceiver_address());
				String mobile=null;
				mobile= selectedAddress.getReceiver_mobile();
				if (null != mobile && !mobile.isEmpty()) {
					mobileText.setText(mobile);
				}else{
					mobileText.setText(selectedAddress.getReceiver_phone());
				}
			}
		}
		// 商品信息
		subOrders = buyCar.getSubOrders();
		// 加载特殊模板数据
		for (int i = 0; i < subOrders.size(); i++) {
			CallBackTemplet callBack = subOrders.get(i).getCBTemplet();
			if (callBack != null) {
				templetsByIndex.put(i, callBack);
			}
		}
		// Set after the map is filled and after the header and footer were added in onCreate.
		orderList.setAdapter(orderAdapter);
		// 积分明细
		int integrals = buyCar.getIntegrals();
		integralText.setText("(本单可使用积分"+integrals+"分)");
		// Each amount goes through PriceFormatter and gets a "¥" prefix. Only the foregift and
		// payment totals are kept in fields for later use.
		String discountTotals_fee = PriceFormatter.formatPrice(buyCar.getDiscountTotals_fee());
		discountText.setText("¥"+discountTotals_fee);
		String express_fee = PriceFormatter.formatPrice(buyCar.getExpress_fee());
		expressFeeText.setText("¥"+express_fee);
		foregiftTotal = buyCar.getForegiftTotals_fee();
		String foregiftTotals_fee = PriceFormatter.formatPrice(foregiftTotal);
		foregiftText.setText("¥"+foregiftTotals_fee);
		paymentTotal = buyCar.getPaymentTotals_fee();
		String paymentTotals_fee = PriceFormatter.formatPrice(paymentTotal);
		payAmountText.setText("实付金额：¥"+paymentTotals_fee);
		String priceTotals_fee = PriceFormatter.formatPrice(buyCar.getPriceTotals_fee());
		priceTotalText.setText("¥"+priceTotals_fee);
		// 积分提示
		String integralTips = buyCar.getIntegralTips();

		// 绑定监听
		noAddressLayout.setOnClickListener(new AddAddressListener(this));
		addressLayout.setOnClickListener(new AddressListener(this));
		addressRow.setOnClickListener(new PayOptionsPopupListener(this));
		couponRow.setOnClickListener(new InvoicePopupListener(this));
		couponLayout.setOnClickListener(new CouponListener(this));
		invoiceLayout.setOnClickListener(new IntegralPopupListener(this));
		actionIcon.setOnClickListener(new ClearInputListener(this));
		submitButton.setOnClickListener(new SubmitOrderClickListener(this));

	}

	/**
	 * 创建特殊模板布局
	 * 
	 * @param context
	 * @param controlType
	 * @param controlItem
	 * @param subOrderIndex
	 * @param panelIndex
	 * @param controlIndex
	 * @return
	 */
	public View createControlView(Context context, Integer controlType,
			ControlItem controlItem, int subOrderIndex, int panelIndex,
			int controlIndex) {
		// Returns null when controlType matches no branch, or when type 2 has a colspan other than
		// 1 or 2. controlType is unboxed by ==, so a null type throws.
		View view = null;
		if (controlType == 1) {// 输入类型
			int colspan = controlItem.getColspan();
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_type1, null, false);
			TextView titleText = (TextView) view.findViewById(R.id.titleText);
			EditText inputText = (EditText) view.findViewById(R.id.inputText);
			View doubleLine = view.findViewById(R.id.doubleLine);
			View singleLine = view.findViewById(R.id.singleLine);
			// colspan 2 shows the title and the double rule. colspan 1 hides the title and shows
			// the single rule. Any other value keeps the layout defaults.
			if (colspan == 2) {
				titleText.setText(controlItem.getTitle());
				doubleLine.setVisibility(View.VISIBLE);
			} else if (colspan == 1) {
				titleText.setVisibility(View.GONE);
				singleLine.setVisibility(View.VISIBLE);
			}
			//样式及占位文字
			String inputValue = controlItem.getInputValue();
			// A stored input value is shown as text. Only when it is null or empty does the tip
			// become a hint.
			if (inputValue != null && !inputValue.isEmpty()) {
				inputText.setText(inputValue);
			} else {
				inputText.setHint(controlItem.getTips());
			}
			// The three indices let the watcher find which control of which panel of which
			// sub-order changed.
			inputText.addTextChangedListener(new ControlInputWatcher(this, controlIndex, panelIndex, subOrderIndex));
			
		} else if (controlType == 2) {// 文字类型,标题及样式
			int colspan = controlItem.getColspan();
			if (colspan == 1) {
				view = LayoutInflater.from(context).inflate(
						R.layout.shopping_item_sercontrol_title, null, false);
				TextView inputText = (TextView) view
						.findViewById(R.id.titleOnlyText);
				String inputValue = controlItem.getInputValue();
				if (inputValue != null && !inputValue.isEmpty()) {
					inputText.setText(inputValue);
				} else {
					inputText.setText(controlItem.getTitle());
				}
			} else if (colspan == 2) {
				// colspan 2 reuses the same layout and view ids as controlType 9.
				view = LayoutInflater.from(context).inflate(
						R.layout.shopping_item_sercontrol_type9, null, false);
				TextView titleText = (TextView) view
						.findViewById(R.id.twoTitlesTitleText);
				TextView inputText = (TextView) view
						.findViewById(R.id.twoTitlesInputText);
				titleText.setText(controlItem.getTitle());

				String inputValue = controlItem.getInputValue();
				if (inputValue != null && !inputValue.isEmpty()) {
					inputText.setText(inputValue);
				} else {
					inputText.setHint(controlItem.getTips());
				}
			}
		} else if (controlType == 6) {
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_type11, null, false);
			TextView titleText = (TextView)view.findViewById(R.id.otherWriteTitleText);
			titleText.setText(controlItem.getTitle());
			// The listener receives both this activity and the passed context, along with the
			// control item.
			view.setOnClickListener(new InsuranceClickListener(ShoppingConfirmIndentaActivity.this,context,controlItem));
			
		} else if (controlType == 7) {// 输入类型，输入框无边框
			int colspan = controlItem.getColspan();
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_type13, null, false);
			TextView titleText = (TextView) view.findViewById(R.id.noBorderTitleText);
			EditText inputText = (EditText) view.findViewById(R.id.noBorderInputText);
			View doubleLine = view.findViewById(R.id.noBorderDoubleLine);
			View singleLine = view.findViewById(R.id.noBorderSingleLine);
			if (colspan == 2) {
				titleText.setText(controlItem.getTitle());
				doubleLine.setVisibility(View.VISIBLE);
			} else if (colspan == 1) {
				titleText.setVisibility(View.GONE);
				singleLine.setVisibility(View.VISIBLE);
			}
			// 样式及占位文字
			String inputValue = controlItem.getInputValue();
			if (inputValue != null && !inputValue.isEmpty()) {
				inputText.setText(inputValue);
			} else {
				inputText.setHint(controlItem.getTips());
			}
			// 输入监听
			inputText.addTextChangedListener(new ControlInputWatcher2(this, controlIndex, panelIndex, subOrderIndex));
		} else if (controlType == 5) {
			// Type 5 only inflates a border layout and binds no data.
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_border, null, false);
		} else if (controlType == 3) {// checkbox
			// checkedFlag is one field shared by all checkboxes. Each call resets it, so after the
			// list is built it holds the state of the last checkbox created.
			checkedFlag = false;
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_type2, null, false);
			final ImageView checkImage = (ImageView) view
					.findViewById(R.id.checkbox_image);
			TextView checkText = (TextView) view
					.findViewById(R.id.checkbox_text);
			checkText.setText(controlItem.getTitle());

			String inputValue = controlItem.getInputValue();
			// 选中状态
			if (inputValue != null && !inputValue.isEmpty()) {
				if ("true".equals(inputValue)) {
					checkedFlag = true;
					checkImage.setImageResource(R.drawable.jiesuan_selected);
				} else if ("false".equals(inputValue)) {
					checkedFlag = false;
					checkImage.setImageResource(R.drawable.jiesuan_normal);
				}
			} else {
				checkedFlag = false;
				checkImage.setImageResource(R.drawable.jiesuan_normal);
			}
			// 选中事件
			checkImage.setOnClickListener(new CheckBoxToggleListener(this, checkImage,
					controlIndex, panelIndex, subOrderIndex));
			
		} else if (controlType == 4) {
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_type3, null, false);
			TextView titleText = (TextView) view
					.findViewById(R.id.choiceTitleText);
			TextView inputText = (TextView) view
					.findViewById(R.id.choiceInputText);
			titleText.setText(controlItem.getTitle());

			String inputValue = controlItem.getInputValue();
			if (inputValue != null && !inputValue.isEmpty()) {
				inputText.setText(inputValue);
			} else {
				inputText.setHint(controlItem.getTips());
			}
		} else if (controlType == 8) {
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_type8, null, false);
			TextView titleText = (TextView) view
					.findViewById(R.id.halfTitleText);
			TextView inputText = (TextView) view
					.findViewById(R.id.halfInputText);
			titleText.setText(controlItem.getTitle());

			String inputValue = controlItem.getInputValue();
			if (inputValue != null && !inputValue.isEmpty()) {
				inputText.setText(inputValue);
			} else {
				inputText.setHint(controlItem.getTips());
			}
		} else if (controlType == 9) {
			view = LayoutInflater.from(context).inflate(
					R.layout.shopping_item_sercontrol_type9, null, false);
			TextView titleText = (TextView) view
					.findViewById(R.id.twoTitlesTitleText);
			TextView inputText = (TextView) view
					.findViewById(R.id.twoTitlesInputText);
			titleText.setText(controlItem.getTitle());

			String inputValue = controlItem.getInputValue();
			if (inputValue != null && !inputValue.isEmpty()) {
				inputText.setText(inputValue);
			} else {
				inputText.setHint(controlItem.getTips());
			}

		}

		return view;
	}
	
	
	/**
	 * 隐藏或显示Footer
	 * @param enable
	 */
	public void setFooterVisible(boolean enable){
		// A true flag hides the footer and a false flag shows it. A new dismiss listener replaces
		// the previous one on each call.
		if (footerLayout!=null) {
			footerLayout.setVisibility(enable?View.GONE:View.VISIBLE);
			footerLayout.setOnClickListener(new KeyboardDismissListener(this));
		}
	}

	/**
	 * Assigned from the footer view in onCreate.
	 */
	EditText destinationInput;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		// When cancelled, nothing is updated and super is not called.
		if (resultCode != Activity.RESULT_CANCELED) {
			// Only result code 201 changes data. The returned template replaces the entry at the
			// returned sub-order position; for example, position 1 replaces sub-order 1's
			// template. The list is then redrawn so rows rebuild from the map.
			if (resultCode==201) {
				otherMessageResult = (CallBackTemplet) returnedIntent.getExtras().getSerializable("shopping_other_message_result_map");
				otherMessagePosition = returnedIntent.getExtras().getInt("shopping_other_message_position_result");
				templetsByIndex.put(otherMessagePosition, otherMessageResult);
				orderAdapter.notifyDataSetChanged();
			}
			super.onActivityResult(requestCode, resultCode, returnedIntent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 软键盘弹出时平移窗口
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_shopping_confirm_indenta);
		// Must run before any injected view, such as orderList, is used below.
		ViewUtils.inject(this);
		this.registerNetReceiver();
		// Registered before the login check so onDestroy's unregister is balanced on every path.
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShoppingConfirmIndentaActivity");
		// 鉴权
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// When not logged in, the activity shows a toast, opens login and finishes. The return
		// skips the rest, so no cart data or views are set up.
		if (sessionKey == null || sessionKey.isEmpty()) {
			ToastUtil.show(this, "你还没有登陆，请先登录哦");
			//友盟统计点击事件
			MobclickAgent.onEvent(this, "LoginViewController");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return;
		} 
		loadState = 0;

		imageOptions = LanneToApplication.getInstance().createLoadingOptions();
		imageLoader = LanneToApplication.getInstance().getImageLoader();

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		hasNetwork = NetworkUtils.isNetworkAvailable(this);
		// Inflated against orderList without attaching, so the views get list layout params before
		// being added as header and footer.
		View headView = inflater.inflate(R.layout.shopping_confirm_indenta_head, orderList, false);
		View footView = inflater.inflate(R.layout.shopping_confirm_indenta_foot, orderList, false);

		/* 头部红框 */
		noAddressLayout = (LinearLayout) headView.findViewById(R.id.noAddressLayout);
		/*有收货地址*/
		nameText = (TextView) headView.findViewById(R.id.nameText);
		mobileText = (TextView) headView.findViewById(R.id.mobileText);
		addressText = (TextView) headView.findViewById(R.id.addressText);
		addressLayout = (LinearLayout) headView.findViewById(R.id.addressLayout);
		addressRow = (RelativeLayout) headView.findViewById(R.id.addressRow);
		contactText = (TextView) headView.findViewById(R.id.contactText);
		regionText = (TextView) headView.findViewById(R.id.regionText);

		/* 尾部信息 */
		noteInput = (EditText) footView.findViewById(R.id.noteInput);
		actionIcon = (ImageView) footView.findViewById(R.id.actionIcon);
		couponRow = (RelativeLayout) footView.findViewById(R.id.couponRow);
		couponLayout = (RelativeLayout) footView
				.findViewById(R.id.couponLayout);
		invoiceLayout = (RelativeLayout) footView
				.findViewById(R.id.invoiceLayout);
		discountRowText = (TextView) footView.findViewById(R.id.discountRowText);
		integralRowText = (TextView) footView.findViewById(R.id.integralRowText);
		noteText = (TextView) footView.findViewById(R.id.noteText);
		priceTotalText = (TextView) footView.findViewById(R.id.priceTotalText);
		expressFeeText = (TextView) footView.findViewById(R.id.expressFeeText);
		discountText = (TextView) footView.findViewById(R.id.discountText);
		couponAmountText = (TextView) footView.findViewById(R.id.couponAmountText);
		foregiftText = (TextView) footView.findViewById(R.id.foregiftText);
		integralText = (TextView) footView.findViewById(R.id.integralText);
		remarkText = (TextView) footView.findViewById(R.id.remarkText);
		destinationInput = (EditText) footView.findViewById(R.id.destinationInput);
		// Header and footer are added before fillOrderInfo sets the adapter; older Android
		// ListView versions require that order.
		orderList.addHeaderView(headView);
		orderList.addFooterView(footView);

		// 获取数据源
		launchIntent = this.getIntent();
		launchAction = launchIntent.getAction();
		buyCar = (BuyCar) launchIntent.getSerializableExtra("shopping_car_data");
		// Created before initViews, because fillOrderInfo writes into it.
		templetsByIndex = new HashMap<Integer, CallBackTemplet>();

		this.initViews();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(netReceiver);// 注销网络监听
		EventBus.getDefault().unregister(this);
		// The static views are cleared only if they came from this instance, so destroying an
		// older instance does not wipe views that a newer one installed.
		if (noAddressLayout != null && noAddressLayout.getContext() == this) {
			noAddressLayout = null;
			addressLayout = null;
			nameText = null;
			mobileText = null;
			addressText = null;
		}
		super.onDestroy();
	}
	
	/**
	 * EventBus delivers BooleanFlag posts here on the main thread, where touching views is
	 * allowed.
	 */
	public void onEventMainThread(BooleanFlag event){
		setFooterVisible(event.getEnabled());
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (loadTask != null) {
			// Passing true interrupts the task if it is running, so no submit result arrives after
			// the screen leaves the foreground.
			loadTask.cancel(true);
		}
		// 友盟
		MobclickAgent.onPageEnd("ShoppingConfirmIndentaActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 友盟
		MobclickAgent.onPageStart("ShoppingConfirmIndentaActivity");
		MobclickAgent.onResume(this);
	}

	/**
	 * back 返回
	 * 
	 * @param view
	 */
	public void pre(View view) {
		// Closes the screen without setting a result.
		finish();
	}

}
