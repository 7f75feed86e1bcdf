/*
 * Shows the detail page of one trade that arrives as a serializable extra on the launching intent.
 * onCreate first checks for a stored session key; without one it opens LoginActivity and finishes,
 * otherwise it prepares image loading and calls bindTradeData. bindTradeData fills the injected
 * views from the Trade: it merges gifts, collects action keys into the actions list behind the
 * action grid, fills address, memo, invoice, time and fee rows, and then starts a background task.
 * A connectivity receiver and the EventBus are registered in onCreate and released in onDestroy,
 * and BooleanFlag events toggle the network tip.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanneto.http.rq.ControlItem;
import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradeExpAddr;
import com.lanneto.http.rq.TradeGive;
import com.lanneto.http.rq.TradePayOptionsGetResponse;
import com.lanneto.http.rq.TradeTie;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.receiver.NetReceiver;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.BooleanFlag;
import com.ralnodex.lanneto.utils.ListViewHeightUtils;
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
import java.util.List;

public class ShoppingVIPTradeMessage extends Activity {
	@ViewInject(R.id.ll_actionGrid)
	GridView actionGrid;

	@ViewInject(R.id.scrollView)
	ScrollView detailScrollView;

	@ViewInject(R.id.ll_giftInfo)
	LinearLayout giftLayout;

	@ViewInject(R.id.tv_giftCount)
	TextView giftCountText;
	@ViewInject(R.id.ll_giftItems)
	LinearLayout giftListLayout;

	@ViewInject(R.id.fl_actionGrid)
	FrameLayout actionContainer;

	/**
	 * loadTask, refreshTask and detailTask are cancelled in onPause; searchTask is not.
	 */
	protected SubmitPayTask loadTask;
	protected String pendingTag;
	public String[] suggestions;
	String sessionKey;
	Dialog dialog;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	private Intent launchIntent;
	Trade trade;
	List<SubOrder> subOrders;
	List<TradeTie> tradeTies;
	private LayoutInflater inflater;
	EditText searchInput;
	private RelativeLayout dialogLayout;

	@ViewInject(R.id.txt_title)
	TextView titleText;
	String tradeId;
	TradePayOptionsGetResponse payOptions;
	SubmitPayTask refreshTask;
	String remarkValue, extraText;
	private SubmitPayTask detailTask;
	boolean showTips = true;
	boolean pendingRefresh; // confirm receipt requested
	boolean dataReady; // a pay service was picked
	Boolean hasPayButton;
	ListView suggestionList;
	TabAdapter suggestionAdapter = new TabAdapter(this);
	SubmitPayTask searchTask;
	/**
	 * bindTradeData only ever appends to this list and never clears it, so the trade data must be
	 * bound once per activity instance or the keys repeat.
	 */
	List<String> actions = new ArrayList<String>();
	private TradeActionAdapter actionAdapter = new TradeActionAdapter(this);
	private boolean networkAvailable;
	TextView giftNameText;
	TextView firstGiftNameText;
	ArrayList<TradeGive> gifts;

	@ViewInject(R.id.ll_network_tip)
	private LinearLayout networkTipLayout;// 网络错误提示

	private NetReceiver networkReceiver;

	/**
	 * onDestroy unregisters this same receiver instance. Registration happens before the login
	 * check in onCreate, so the receiver exists even when the activity finishes at once.
	 */
	private void registerNetReceiver() {
		networkReceiver = new NetReceiver();// 初始化广播接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);// 注册广播
	}

	/**
	 * 动态添加行
	 * 
	 * @param isInput
	 *            是否填写数据
	 */
	void addInfoRows(List<ControlItem> rows, LinearLayout layout,
			boolean isInput) {
		// Builds two-text rows from the items. In input mode, items with a null or empty input
		// value are skipped; otherwise only keynote items are kept. Items with colspan 2 get a
		// title/value row. Items with colspan 1 are paired with the next item when that item also
		// has colspan 1, and their two input values share one row. For colspans [1,1,2] this gives
		// one paired row for items 0 and 1, then a title row for item 2. A colspan-1 item with no
		// colspan-1 follower, and any other colspan, adds nothing.
		for (int i = 0; i < rows.size(); i++) {
			ControlItem item = rows.get(i);

			if (item == null) {
				continue;
			}

			if (isInput) {
				String inputValue = item.getInputValue();
				if (inputValue == null || inputValue.isEmpty()) {
					continue;
				}

				int colspan = item.getColspan();

				// 生成分行布局
				View rowView = LayoutInflater.from(this).inflate(
						R.layout.layout_twotextrow, null, false);

				TextView leftText = (TextView) rowView
						.findViewById(R.id.leftText);
				TextView rightText = (TextView) rowView
						.findViewById(R.id.rightText);

				if (colspan == 2) {
					leftText.setText(item.getTitle());
					rightText.setText(item.getInputValue());
					layout.addView(rowView);
				} else if (colspan == 1) {
					if (i < rows.size() - 1) {
						ControlItem item2 = rows.get(i + 1);
						if (item2 != null && item2.getColspan() == 1) {
							// The partner item's input value is not checked for emptiness before
							// it is shown.
							leftText.setText(item.getInputValue());

							rightText.setText(item2.getInputValue());

							layout.addView(rowView);
							// Skips the partner item so the loop does not process it again.
							i++;
						}
					}
				}

			} else {

				// Display mode keeps only items marked as keynote; their input value is not
				// checked.
				if (!item.getIsKeynote()) {
					continue;
				}

				int colspan = item.getColspan();

				// 生成分行布局
				View rowView = LayoutInflater.from(this).inflate(
						R.layout.layout_twotextrow, null, false);

				TextView leftText = (TextView) rowView
						.findViewById(R.id.leftText);
				TextView rightText = (TextView) rowView
						.findViewById(R.id.rightText);

				if (colspan == 2) {
					leftText.setText(item.getTitle());
					rightText.setText(item.getInputValue());
					layout.addView(rowView);
				} else if (colspan == 1) {
					if (i < rows.size() - 1) {
						ControlItem item2 = rows.get(i + 1);
						if (item2 != null && item2.getColspan() == 1) {
							leftText.setText(item.getInputValue());

							rightText.setText(item2.getInputValue());

							layout.addView(rowView);
							i++;
						}
					}
				}
			}
		}

	}

	/**
	 * 绑定数据
	 */
	private void bindTradeData() {
		// Reads the trade from the "Trade_message_trade" extra, so launchIntent must be set first,
		// as onCreate does. The button and trace listeners at the end are attached even when no
		// trade is present.
		titleText.setText("订单详情");
		statusIcon.setVisibility(View.GONE);
		trade = (Trade) launchIntent.getExtras().getSerializable(
				"Trade_message_trade");
		if (trade != null) {
			tradeId = trade.getTradeID();
			orderNumberText.setText("订单号：" + tradeId);
			trade.getTradeStatus();
			String statusTxt = trade.getTradeStatusTxt();
			statusText.setText(statusTxt);

			// Gifts are collected from each sub-order in order, then the trade-level gifts are
			// appended. With two sub-order gifts and one trade gift, the header reads "赠品*3".
			gifts = new ArrayList<TradeGive>();

			List<SubOrder> subOrders = trade.getSubOrders();
			for (int i = 0; i < subOrders.size(); i++) {
				List<TradeGive> giveList = subOrders.get(i).getTradeGives();
				for (int j = 0; j < giveList.size(); j++) {
					gifts.add(giveList.get(j));
				}
			}
			List<TradeGive> tradeGives = trade.getTradeGives();
			for (int i = 0; i < tradeGives.size(); i++) {
				gifts.add(tradeGives.get(i));
			}

			// gifts was just created, so only its size decides here.
			if (gifts == null || gifts.size() == 0) {
				giftLayout.setVisibility(View.GONE);
			} else {
				giftLayout.setVisibility(View.VISIBLE);
				giftListLayout.removeAllViews();

				int giftCount = this.gifts.size();
				giftCountText.setText("赠品*" + giftCount);
				// 添加赠品
				for (int i = 0; i < this.gifts.size(); i++) {
					String tGiveName = this.gifts.get(i).getGiveName();

					View giftItemLayout = LayoutInflater.from(this).inflate(
							R.layout.hnw_gift_item, null, false);

					giftNameText = (TextView) giftItemLayout
							.findViewById(R.id.tv_giftName);

					giftNameText.setText(tGiveName);
					giftListLayout.addView(giftItemLayout);
				}

				// Only the first gift row stays visible, so the list starts collapsed, matching
				// giftListExpanded being false. The click listener on the gift block receives this
				// activity to switch between states.
				firstGiftNameText = (TextView) giftListLayout.getChildAt(0)
						.findViewById(R.id.tv_giftName);

				// 设置赠品展开||收起
				for (int i = 0; i < this.gifts.size(); i++) {
					if (i != 0) {
						giftListLayout.getChildAt(i).setVisibility(View.GONE);
					}
				}
				
				giftLayout.setOnClickListener(new ExpandCollapseClickListener(
						this));

			}

			// Keys are appended in a fixed order: comment, confirm receipt, return, buy again,
			// cancel, after-sale, rent, and pay last.
			if (trade.getHasNewRateLink()) {
				actions.add("trade_comment");
			}
			if (trade.getHasConfirmReceivingButton()) {
				actions.add("trade_istake");
			}
			if (trade.getHasRestoreGoodsButton()) {
				actions.add("trade_return_product");
			}
			if (trade.getHasBuyAgainButton()) {
				actions.add("trade_by_again");
			}
			if (trade.getHasCancelButton()) {
				actions.add("trade_cancel");
			}
			if (trade.getHasApplyRefundLink()) {
				actions.add("trade_apple_after_sale");
			}
			if (trade.getHasSubTractsLink()) {
				actions.add("trade_rent");
			}
			if (trade.getHasExpressTraceLink()) {
				expressTraceLayout.setVisibility(View.VISIBLE);
			} else {
				expressTraceLayout.setVisibility(View.GONE);
			}
			// The Boolean is kept as a field and unboxed by the if below.
			hasPayButton = trade.getHasPayButtons();
			if (hasPayButton) {
				actions.add("trade_pay");
			}
			// actions is never null here, so only an empty list hides the button bar and the grid.
			if (actions == null || actions.size() == 0) {
				actionContainer.setVisibility(View.GONE);
				buttonBar.setVisibility(View.GONE);
			} else {
				buttonBar.setVisibility(View.VISIBLE);
				actionGrid.setAdapter(actionAdapter);
				actionContainer.setVisibility(View.VISIBLE);
			}

			// 填充子订单
			this.subOrders = trade.getSubOrders();
			if (this.subOrders != null) {
				subOrderList.setAdapter(subOrderAdapter);
				ListViewHeightUtils.setListViewHeightBasedOnChildren(subOrderList);
				detailScrollView.smoothScrollTo(0, 20);
			}

			// 收货人信息
			TradeExpAddr tradeReceiveAddr = trade.getTradeReceiveAddr();
			if (tradeReceiveAddr != null) {
				addressLayout.setVisibility(View.VISIBLE);
				String receiver_name = tradeReceiveAddr.getReceiver_name();
				String receiver_mobile = tradeReceiveAddr.getReceiver_mobile();
				// The mobile number is preferred, and the landline phone is shown when the mobile
				// is null or empty.
				if (receiver_mobile == null || receiver_mobile.isEmpty()) {
					this.receiverPhoneText.setText(tradeReceiveAddr.getReceiver_phone());
				} else {
					this.receiverPhoneText.setText(receiver_mobile);
				}
				this.receiverNameText.setText(receiver_name);
				// The address parts are joined with no separator: province, city, district, then
				// street.
				this.addressText.setText(tradeReceiveAddr
						.getReceiver_province()
						+ tradeReceiveAddr.getReceiver_city()
						+ tradeReceiveAddr.getReceiver_district()
						+ tradeReceiveAddr.getReceiver_address());
			} else {
				addressLayout.setVisibility(View.GONE);
			}

			// buyer_Memo 买家备注
			String buyer_Memo = trade.getBuyer_Memo();
			if (buyer_Memo == null || buyer_Memo.isEmpty()) {
				remarkLayout.setVisibility(View.GONE);
			} else {
				remarkLayout.setVisibility(View.VISIBLE);
				remarkText.setText(buyer_Memo);
			}

			// 目的地信息
			String destinationName = trade.getDestinationName();
			if (destinationName == null || destinationName.isEmpty()) {
				destinationLayout.setVisibility(View.GONE);
			} else {
				destinationLayout.setVisibility(View.VISIBLE);
				destinationText.setText(destinationName);
			}

			// 发票信息
			int is_invoice = trade.getIsInvoice();
			// 0 means no invoice, 1 a personal title and 2 a company title; any other value leaves
			// both texts as they are.
			if (is_invoice == 0) {
				invoiceTypeText.setText("发票抬头：不开发票");
				invoiceDetailText.setText("发票明细：无");
			} else if (is_invoice == 1) {
				String invoiceTitle = trade.getInvoiceTitle();
				invoiceTypeText.setText("发票抬头：个人");
				invoiceDetailText.setText("发票明细：" + invoiceTitle);
			} else if (is_invoice == 2) {
				String invoiceTitle = trade.getInvoiceTitle();
				invoiceTypeText.setText("发票抬头：公司");
				invoiceDetailText.setText("发票明细：" + invoiceTitle);
			}

			// 创建时间
			String created_time = trade.getCreated_time();
			if (created_time != null) {
				createdTimeText.setText("创建时间：" + created_time);
			}

			// 付款 时间
			String pay_time = trade.getPay_time();
			int tradeStatus = trade.getTradeStatus();
			// Status 0 or 9 hides the pay time. The else branch below never makes the view visible
			// again, so a pay time under these statuses stays hidden.
			if (tradeStatus == 0 || tradeStatus == 9) {
				this.payTimeText.setVisibility(View.GONE);
			}
			if (pay_time == null || pay_time.isEmpty()) {
				this.payTimeText.setVisibility(View.GONE);
			} else {
				this.payTimeText.setText("付款时间：" + pay_time);
			}

			// 商品总额
			Double priceTotalDouble = trade.getPriceTotals_fee(); // 商品总金额
			String priceTotalStr = PriceFormatter.formatPrice(priceTotalDouble);
			priceTotalText.setText("\u00a5" + priceTotalStr);
			// 押金总额
			Double foregiftTotals_fee = trade.getForegiftTotals_fee();
			String foregiftTotals_fee_tr = PriceFormatter
					.formatPrice(foregiftTotals_fee);
			// The Double is unboxed for the comparison. An amount of zero shows "无押金" instead of a
			// price.
			if (foregiftTotals_fee != 0) {
				foregiftText.setText("\u00a5" + foregiftTotals_fee_tr);
			} else {
				foregiftText.setText("无押金");
			}

			// 快递费用
			Double express_fee = trade.getExpress_fee();
			// A zero express fee shows "包邮" instead of a price.
			if (express_fee != 0) {
				String express_fee_tr = PriceFormatter
						.formatPrice(express_fee);
				expressFeeText.setText("\u00a5" + express_fee_tr);
			} else {
				expressFeeText.setText("包邮");
			}

			// 隐藏加载布局
			loadingLayout.setVisibility(View.GONE);

			// 实付款
			String paymentTotals_fee_t = PriceFormatter
					.formatPrice(trade.getPaymentTotals_fee());
			paymentTotalText.setText("\u00a5" + paymentTotals_fee_t);

			// Kept in a field so onPause can cancel it.
			detailTask = new SubmitPayTask(this);
			detailTask.execute();
		}
		payButton.setOnClickListener(new CustomerServiceClickListener(this));
		confirmButton.setOnClickListener(new TradeLogClickListener(this));
		expressTraceLayout.setOnClickListener(new LogisticsClickListener(this));
	}

	/**
	 * 拒接理由对话框
	 */
	public Dialog showSuggestionDialog(Context context, int status,
			int position) {
		// The inflater is created only while no dialog exists yet. Each call still inflates a new
		// view and builds a new Dialog, which replaces the dialog field. status and position are
		// passed unchanged to the submit listener.
		if (null == dialog) {
			inflater = LayoutInflater.from(context);
		}
		View view = inflater.inflate(R.layout.hnw_address_dialog, null);
		searchInput = (EditText) view.findViewById(R.id.et_search_inputExtra);

		dialogLayout = (RelativeLayout) view.findViewById(R.id.rl_dialog);

		suggestionList = (ListView) view.findViewById(R.id.lv_addressList);

		Button yesButton = (Button) view
				.findViewById(R.id.bt_reason_not_refund);
		Button noButton = (Button) view
				.findViewById(R.id.bt_reason_submit_refund);

		searchInput.addTextChangedListener(new CharLimitTextWatcher(this));

		// The adapter is attached only when suggestions holds at least one entry.
		if (suggestions != null && suggestions.length != 0) {
			suggestionList.setAdapter(suggestionAdapter);
		}

		suggestionList.setOnItemClickListener(new ReasonItemClickListener(this));
		dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
		dialog.setCancelable(true);
		dialog.setContentView(view);
		dialog.show();
		yesButton.setOnClickListener(new DismissClickListener2(this));
		noButton.setOnClickListener(new CancelReasonSubmitListener(this,
				status, position));
		dialogLayout.setOnClickListener(new ToggleVisibilityClickListener(this));
		return dialog;
	}

	/**
	 * 是否显示或隐藏网络错误提示
	 */
	public void setNetworkTipVisible(boolean isShow) {
		// The flag is inverted: true hides the tip and false shows it. A BooleanFlag with
		// enabled=true therefore leaves the tip GONE.
		if (networkTipLayout != null) {
			networkTipLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
			networkTipLayout
					.setOnClickListener(new TradeMessageClickListener(this));
		}
	}

	boolean loaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.hnw_activity_order_detail_new);
		// 注入控件
		ViewUtils.inject(this);
		// 注册网络连接广播
		registerNetReceiver();
		// 注册事件总线
		EventBus.getDefault().register(this);
		StatisticsRecorder.recordEvent(this, "ShoppingVIPTradeMessage");
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// A null or empty session key counts as logged out.
		if (sessionKey == null || sessionKey.isEmpty()) {
			ToastUtil.show(this, "你还没有登陆，请先登录哦");
			MobclickAgent.onEvent(ShoppingVIPTradeMessage.this,
					"LoginViewController");
			Intent intent = new Intent(ShoppingVIPTradeMessage.this,
					LoginActivity.class);
			MobclickAgent.onEvent(getApplicationContext(),
					"LoginViewController");
			startActivity(intent);
			finish();
		} else {

			// Network availability is read once here and is not refreshed by later events.
			networkAvailable = NetworkUtils.isNetworkAvailable(this);
			imageOptions = LanneToApplication.getInstance()
					.createLoadingOptions();// 初始化图片
			imageLoader = LanneToApplication.getInstance().getImageLoader();

			launchIntent = this.getIntent();

			bindTradeData();
		}
	}

	/**
	 * 销毁状态的处理
	 */
	@Override
	protected void onDestroy() {
		// Unregisters what onCreate registered, which also runs on the login-redirect path.
		unregisterReceiver(networkReceiver);
		// 注销事件总线
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 事件总线
	 */
	public void onEventMainThread(BooleanFlag flag) {
		// greenrobot EventBus calls onEventMainThread methods on the main thread, so the view can
		// be changed directly.
		setNetworkTipVisible(flag.getEnabled());
	}

	/**
	 * 在onPause()方法中统计页面的结束，并取消未完成的任务
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ShoppingVIPTradeMessage");
		MobclickAgent.onPause(this);
		// cancel(true) is requested on each task that was created.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		if (detailTask != null) {
			detailTask.cancel(true);
		}
	}

	/**
	 * 在onResume()方法中统计页面的开始
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ShoppingVIPTradeMessage");
		MobclickAgent.onResume(this);
	}

	public void pre(View view) {
		finish();
	}

	public void next(View view) {
	}

	@ViewInject(R.id.ll_dest_info)
	LinearLayout destinationLayout;

	@ViewInject(R.id.tv_destination)
	TextView destinationText;
	int selectedIndex = -1;

	public String extraInfo1 = "";
	public String extraInfo2 = "";
	public String extraInfo3 = "";
	public String extraInfo4 = "";

	@ViewInject(R.id.iv_statusIcon)
	ImageView statusIcon;

	@ViewInject(R.id.tv_orderNumber)
	TextView orderNumberText;

	@ViewInject(R.id.tv_statusText)
	TextView statusText;

	@ViewInject(R.id.rl_expressTrace)
	RelativeLayout expressTraceLayout;

	@ViewInject(R.id.lv_subOrders)
	ListView subOrderList;

	@ViewInject(R.id.rl_button_bar)
	View buttonBar;

	@ViewInject(R.id.ll_addressInfo)
	LinearLayout addressLayout;

	@ViewInject(R.id.tv_receiverName)
	TextView receiverNameText;

	@ViewInject(R.id.tv_receiverPhone)
	TextView receiverPhoneText;

	@ViewInject(R.id.tv_address)
	TextView addressText;

	@ViewInject(R.id.ll_buyer_memo)
	LinearLayout remarkLayout;

	@ViewInject(R.id.tv_buyer_group_memo)
	TextView remarkText;

	@ViewInject(R.id.bt_customer_service)
	Button payButton;

	@ViewInject(R.id.bt_transaction_log)
	Button confirmButton;

	@ViewInject(R.id.tv_invoice_type)
	TextView invoiceTypeText;

	@ViewInject(R.id.tv_invoice_title)
	TextView invoiceDetailText;

	@ViewInject(R.id.tv_create_time)
	TextView createdTimeText;

	@ViewInject(R.id.tv_pay_time)
	TextView payTimeText;
	@ViewInject(R.id.tv_total_fee)
	TextView priceTotalText;

	@ViewInject(R.id.tv_foregift_fee)
	TextView foregiftText;

	@ViewInject(R.id.rl_loading_mask)
	RelativeLayout loadingLayout;
	@ViewInject(R.id.tv_post_fee)
	TextView expressFeeText;

	@ViewInject(R.id.tv_payment_fee_total)
	TextView paymentTotalText;

	SubOrderAdapter2 subOrderAdapter = new SubOrderAdapter2(this);

	boolean refreshing = false;
	boolean finishing = false;
	private boolean requestPending = false;
	/**
	 * Starts false, matching the collapsed gift list that bindTradeData sets up.
	 */
	boolean giftListExpanded = false;
}
