/*
 * Shows the details of one refund, whose id arrives in the RefundID intent extra. Refund fields
 * and a return-shipping form sit in the header and footer of a goods list, and the user can send
 * back a courier company and tracking number from that form. onCreate binds the views, registers a
 * connectivity receiver and the EventBus subscriber, and starts RefundDetailTask; onDestroy
 * cancels that task and undoes both registrations. Taps go through one onClick switch that drops
 * fast repeats, and submitting runs RefundRequestTask on a new thread.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneto.http.rq.Express;
import com.lanneto.http.rq.Refund;
import com.lanneto.http.rq.SubRefund;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.ConfigPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the back, log, customer-service, logistics, submit and company
 * controls, and as the item listener for orderList.
 */
public class ShoppingVipServiceDetailsActivity extends FragmentActivity implements OnClickListener, OnItemClickListener {

	VipServiceDetailsAdapter adapter;
	DisplayImageOptions imageOptions;
	LayoutInflater inflater;
	ApiService helper;

	List<Refund> refunds;
	List<SubRefund> subRefunds;

	private RefundDetailTask loadTask;

	Dialog expressDialog;
	private LayoutInflater dialogInflater;
	EditText searchEdit;
	private RelativeLayout dialogRoot;
	ListView expressList;

	public String[] expressNames;

	@ViewInject(R.id.bnb_include_network_layout) 
	private LinearLayout networkBar;
	private NetReceiver netReceiver;

	/**
	 * Set by the submit branch of onClick: true once any loaded Express has a name equal to
	 * selectExpressHint.
	 */
	private boolean expressFound;

	@ViewInject(R.id.tv_myservice_goodslist) ListView orderList;
	@ViewInject(R.id.iv_myservice_detail_activity_backicon) private ImageView backButton;

	@ViewInject(R.id.tv_myservice_refundstatus) TextView refundStatusView;
	@ViewInject(R.id.tv_myservice_canceltime) TextView refundTimeView;
	@ViewInject(R.id.tv_myservice_canceltime2) TextView refundAmountView;
	@ViewInject(R.id.tv_myservice_type) TextView refundReasonView;
	@ViewInject(R.id.tv_myservice_detail_servicecode) TextView refundNumberView;
	@ViewInject(R.id.tv_myservice_detail_refundtype) TextView refundTypeView;
	@ViewInject(R.id.tv_myservice_detail_refundpriceview) TextView refundMethodView;
	@ViewInject(R.id.tv_myservice_detail_refundaddressview) TextView refundAddressView;
	@ViewInject(R.id.tv_myservice_detail_refundname) TextView refundContactView;
	@ViewInject(R.id.tv_myservice_detail_refundphone) TextView refundPhoneView;
	@ViewInject(R.id.tv_myservice_detail_refundreason) TextView refundNoteView;

	@ViewInject(R.id.tv_myservice_viewlogistics) TextView logisticsButton;
	@ViewInject(R.id.et_myservice_detail_activity_expressnumber) private EditText expressNumberEdit;
	@ViewInject(R.id.bt_myservice_detail_activity_submit) private TextView submitButton;
	@ViewInject(R.id.et_myservice_detail_activity_expresscommpany) TextView selectExpressButton;
	@ViewInject(R.id.iv_myservice_customerservice) private TextView serviceButton;

	@ViewInject(R.id.myservice_detail_bottom_layout) LinearLayout bottomBar;
	@ViewInject(R.id.myservice_detail_logbutton_layout) private RelativeLayout logButtonLayout;

	/**
	 * ID of the last Express whose name matched in the submit branch; it keeps its previous value
	 * when nothing matches.
	 */
	int expressId;
	String refundId;
	String expressNumber; // 物流码
	List<Express> expresses;
	String sessionKey;
	/**
	 * Reset to 0 in onPause, together with removal of the VIPServiceDetails0 to
	 * VIPServiceDetails19 preference keys.
	 */
	int cacheIndex = 0;

	/**
	 * Starts empty rather than null; when it is empty the logistics button shows the no-logistics
	 * toast instead of the picker.
	 */
	ArrayList<String> expressNameList = new ArrayList<String>();
	String defaultExpressName = "顺丰速递";
	/**
	 * Text that the submit branch compares with each Express name to choose expressId.
	 */
	String selectExpressHint = "选择快递公司";
	int selectedIndex = -1;

	/**
	 * Created once with the activity, so every dialog built by showExpressDialog shows this same
	 * adapter instance.
	 */
	ServiceTabAdapter listAdapter = new ServiceTabAdapter(this);

	HashMap<Integer, ImageView> imageViews = new HashMap<Integer, ImageView>();
	HashMap<Integer, LinearLayout> linearLayouts = new HashMap<Integer, LinearLayout>();

	/**
	 * Registers NetReceiver for connectivity broadcasts; the instance is kept in a field because
	 * onDestroy must unregister that same object.
	 */
	private void registerNetReceiver() {
		netReceiver = new NetReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, intentFilter);
	}

	/**
	 * Linear search of expressNameList that returns the position of the first equal name. When
	 * nothing matches, it resets defaultExpressName and returns 0, so an unknown name maps to the
	 * first entry; e.g. list [A, B] gives 1 for B and 0 for C. A null argument throws
	 * NullPointerException at equals unless the list is empty.
	 */
	public int findExpressIndex(String expressNameGet) {
		int index = 0;
		for (String eachExpressName : expressNameList) {
			if (expressNameGet.equals(eachExpressName)) {
				return index;
			} else {
				index++;
			}
		}
		defaultExpressName = "顺丰速递";
		return 0;
	}

	/**
	 * Builds a fresh dialog view and Dialog on every call, replacing expressDialog and the
	 * searchEdit, dialogRoot and expressList fields. Only the inflater is created once, on the
	 * first call, while expressDialog is still null. All listener objects receive this activity.
	 */
	public Dialog showExpressDialog(Context context)
	{
		if (expressDialog == null) {
			dialogInflater = LayoutInflater.from(context);
		}
		View view = dialogInflater.inflate(R.layout.express_select_dialog, null);

		searchEdit = (EditText) view.findViewById(R.id.ed_search_search);
		dialogRoot = (RelativeLayout) view.findViewById(R.id.rl_popupwindow_select_root);
		expressList = (ListView) view.findViewById(R.id.bnb_popupwindow_ListView);
		Button submitButton = (Button) view.findViewById(R.id.tv_popupwindow_select_submit);
		Button cancelButton = (Button) view.findViewById(R.id.tv_popupwindow_select_cancel);

		searchEdit.addTextChangedListener(new LengthLimitWatcher(this));
		expressList.setAdapter(listAdapter);
		expressList.setOnItemClickListener(new ItemClickListener2(this));

		expressDialog = new Dialog(context, R.style.TranslucentTheme);							
		expressDialog.setCancelable(true);
		expressDialog.setContentView(view); 
		expressDialog.show();

		submitButton.setOnClickListener(new DismissClickListener3(this));
		cancelButton.setOnClickListener(new CancelClickListener2(this));
		dialogRoot.setOnClickListener(new ToggleClickListener(this));

		return expressDialog;
	}

	/**
	 * Sets the tab whose text equals the given name to text size 16 and every other tab to 10.
	 * Every item view from the adapter must be a TextView, or the cast fails.
	 */
	public void updateTabSizes(String expressNameGet, StringWheelAdapter4 adapterGet)
	{
		ArrayList<View> views = adapterGet.getItemViews();
		int size = views.size();
		for (int i = 0; i < size; i++) {
			TextView view = (TextView) views.get(i);
			String tabName = view.getText().toString();
			if (expressNameGet.equals(tabName)) {
				view.setTextSize(16);
			} else {
				view.setTextSize(10);
			}
		}
	}

	/**
	 * true hides the network bar and false shows it, and the click listener is reattached on each
	 * call. Nothing happens until ViewUtils.inject has bound networkBar.
	 */
	public void setBottomBarVisible(boolean status)
	{
		if(networkBar != null)
		{
			networkBar.setVisibility(status ? View.GONE : View.VISIBLE);
			networkBar.setOnClickListener(new ServiceDetailsClickListener(this));
		}
	}

	@Override
	public void onClick(View view)
	{
		// Taps that NetworkUtils reports as too fast a repeat are dropped entirely.
		if(!NetworkUtils.isFastDoubleClick())
		{
			switch (view.getId())
			{
			case R.id.iv_myservice_detail_activity_backicon:
				finish();
				break;
			case R.id.myservice_detail_logbutton_layout: // 跳入日志页面
				Intent intent = new Intent(ShoppingVipServiceDetailsActivity.this, ShoppingVipServiceLogActivity.class);
				// ShoppingVipServiceLogActivity reads this list and takes its first Refund, so
				// refunds must hold at least one element when the log is opened.
				intent.putExtra("refundsListGet", (Serializable)refunds);
				intent.putExtra("RefundID", refundId);
				MobclickAgent.onEvent(getApplicationContext(), "MyRefundLogViewController");
				startActivity(intent);
				break;
			case R.id.iv_myservice_customerservice: // 在线客服
				// Network availability is checked at tap time; without a network, the user gets a
				// toast and no chat screen opens.
				if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
					Intent intent1 = new Intent(ShoppingVipServiceDetailsActivity.this, ShoppingVipPcustomerServiceActivity.class);
					intent1.putExtra("mCommodityID", refundId);
					intent1.putExtra("MessageType", "5");
					MobclickAgent.onEvent(getApplicationContext(), "ChatViewController");
					startActivity(intent1);
				} else {
					Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
				}	
				break;
			case R.id.tv_myservice_viewlogistics: 
				// The picker popup is anchored to the bottom of orderList and opens only when
				// there are express names to show.
				if (expressNameList != null && expressNameList.size() > 0) {
					CompanyPickerPopup popup = new CompanyPickerPopup(this,this);
					popup.showAtLocation(orderList, Gravity.BOTTOM, 0, 0);
				} else {
					Toast.makeText(getApplicationContext(), "无物流", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.bt_myservice_detail_activity_submit: // 寄回物流单号
				expressFound = false;
				// Scans all loaded expresses without breaking, so if several share the matching
				// name, the last one's ID wins. expresses must be loaded before submit is tapped.
				for (int i = 0; i < expresses.size(); i++) {
					if (selectExpressHint.equals(expresses.get(i).getExpressName())) {
						expressId =  expresses.get(i).getID();
						expressFound = true;
					}
				}
				if (!expressFound) {
					Toast.makeText(getApplicationContext(), "请选择快递公司", Toast.LENGTH_SHORT).show();
				} else {
					expressNumber = expressNumberEdit.getText().toString();
					if (expressNumber == null || expressNumber.isEmpty() || expressNumber.equals("")) {
						Toast.makeText(getApplicationContext(), "请填写单号", Toast.LENGTH_SHORT).show();
					} else {
						// The refund request runs on a new background thread, not on the main
						// thread.
						new Thread(new RefundRequestTask(ShoppingVipServiceDetailsActivity.this)).start();
					}
				}
				break;
			case R.id.et_myservice_detail_activity_expresscommpany:
				// Each tap builds and shows a new dialog; see showExpressDialog.
				showExpressDialog(ShoppingVipServiceDetailsActivity.this);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_myservice_detail_activity);

		// The first inject pass binds fields in the activity layout, including orderList, which
		// the header and footer steps below need.
		ViewUtils.inject(this);
		registerNetReceiver();
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShoppingVipServiceDetailsActivity");

		View headView = View.inflate(this, R.layout.head_myservice_detail, null);
		// Header and footer are separate inflated views, so each gets its own inject pass to bind
		// the annotated fields whose ids live inside it.
		ViewUtils.inject(this, headView);
		orderList.addHeaderView(headView);
		View bottomView = View.inflate(this, R.layout.bottom_myservice_detail, null);
		ViewUtils.inject(this, bottomView);
		orderList.addFooterView(bottomView);

		refundId = getIntent().getStringExtra("RefundID");
		sessionKey = AppPreferences.getString(getApplicationContext(), "mSessionKey");
		imageOptions = LanneToApplication.getInstance().createRoundedLoadingOptions();
		inflater = LayoutInflater.from(getApplicationContext());
		adapter = new VipServiceDetailsAdapter(this);
		// The task is given this activity, and the reference is kept so onDestroy can cancel it.
		loadTask = new RefundDetailTask(this);
		loadTask.execute();

		backButton.setOnClickListener(this);
		logisticsButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		logButtonLayout.setOnClickListener(this);
		selectExpressButton.setOnClickListener(this);
		serviceButton.setOnClickListener(this);
		orderList.setOnItemClickListener(this);	
	}

	@Override
	protected void onDestroy() {
		// Cancels the detail load with interruption allowed, then undoes the receiver and EventBus
		// registrations made in onCreate.
		if(loadTask != null) 
		{
			loadTask.cancel(true);
		}

		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus calls this on the main thread for each posted BooleanFlag, which lets it change
	 * view visibility.
	 */
	public void onEventMainThread(BooleanFlag flag)
	{
		setBottomBarVisible(flag.getEnabled());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if(!NetworkUtils.isFastDoubleClick()) 
		{
			// List positions count header rows, so only positions from head to head plus
			// subRefunds.size() minus one are goods rows. e.g. one header and three goods give
			// positions 1 to 3, mapping to subRefunds 0 to 2, while position 0 (header) and 4
			// (footer) are ignored.
			int head = orderList.getHeaderViewsCount();
			int end = head + subRefunds.size();

			if (head - 1 < position && position < end) 
			{
				int commodityId = subRefunds.get(position - head).getSubOrder().getProductInfo().getID();
				Intent intent = new Intent(ShoppingVipServiceDetailsActivity.this, ShopPingDetailsActivity.class);
				intent.putExtra("CommodityID", commodityId+"");			
				MobclickAgent.onEvent(getApplicationContext(), "CommodityDetailsViewController");
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onPause()
	{
		MobclickAgent.onPause(this);
		// Removes the fixed range of keys VIPServiceDetails0 to VIPServiceDetails19 on every
		// pause; a key with a higher index would remain.
		for (int index = 0; index < 20; index++) 
		{
			ConfigPreferences.remove(getApplicationContext(), "VIPServiceDetails" + index);
		}
		cacheIndex = 0;
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
