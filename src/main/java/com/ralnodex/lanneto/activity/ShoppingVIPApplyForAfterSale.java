/*
 * Screen for applying for after-sales service on one order: it loads the order data through
 * RefundSubmitTask, lets the user pick sub-orders and counts, and shows a suggested refund amount.
 * The per-position lists quantities, tieSelections and selectedSubOrders must stay aligned by
 * sub-order index. The reset methods rebuild the first two from one sub-order list, setQuantity
 * edits them, and calculateRefund and checkSelections read them. onCreate stops early when no
 * session key is stored and opens LoginActivity instead. The loading layer is hidden or shown by
 * BooleanFlag events posted on EventBus.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanneto.http.rq.RefundVerification;
import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradeTie;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请售后
 */
@SuppressWarnings({ "unused" })
public class ShoppingVIPApplyForAfterSale extends Activity {

	@ViewInject(R.id.loading_layer)
	private LinearLayout loadingLayer;
	@ViewInject(R.id.title_text)
	private TextView titleText;
	@ViewInject(R.id.back_image)
	private ImageView backImage;

	@ViewInject(R.id.scroll_view)
	ScrollView scrollView;// 最外层的滚动视图
	@ViewInject(R.id.apply_for_refund)
	Button applyRefundButton;// 申请退款的按钮
	@ViewInject(R.id.apply_for_return)
	Button applyReturnButton;// 申请退款退货的按钮
	@ViewInject(R.id.apply_for_exchange)
	Button applyExchangeButton;// 申请换货的按钮
	@ViewInject(R.id.refund_line_LList)
	ListView refundList;// 子订单列表
	@ViewInject(R.id.refund_hint)
	TextView refundHintText;// 选择退款商品后动态提示退款金额
	@ViewInject(R.id.edittext_description)
	EditText remarkEdit;// 申请售后描述
	@ViewInject(R.id.edittext_amount)
	EditText amountEdit;// 退款金额
	@ViewInject(R.id.apply_refund)
	private Button applyRepairButton;// 提交按钮

	private Intent intent;

	private boolean netConnected;// 网络连接的bool判断；
	private RefundSubmitTask refundLoadTask;// 加载申请售后数据的异步任务
	private NetReceiver netReceiver;
	RefundSubmitTask submitTask;
	ImageLoader imageLoader;// 加载图片用
	DisplayImageOptions imageOptions;// 加载图片用
	String sessionKey, tradeMessage;

	Trade trade;// 主订单
	List<SubOrder> subOrders;// 主订单里的子订单集合
	ArrayList<String> selectedPositions;// 用户选择的子订单位置集合
	// Indexed by the same sub-order position as quantities and tieSelections; calculateRefund and
	// checkSelections read price, bought count and ties here by that position.
	List<SubOrder> selectedSubOrders = new ArrayList<SubOrder>();// 用于计算退款金额的子订单集合
	List<SubOrder> tieSubOrders = new ArrayList<SubOrder>();// 退款可选的子订单集合
	List<SubOrder> exchangeSubOrders = new ArrayList<SubOrder>();
	List<SubOrder> repairSubOrders = new ArrayList<SubOrder>();

	// checkSelections treats these positions as the full set: allSelected is true only when
	// selectedPositions contains every entry here, and an empty list makes it true.
	List<String> checkedPositions = new ArrayList<String>();// 需要校验的子订单位置集合
	protected String orderNo;
	SubOrderAdapter refundAdapter = new SubOrderAdapter(ShoppingVIPApplyForAfterSale.this);
	List<String> quantities = new ArrayList<String>();// 子订单已申请数量集合
	// Sub-orders without ties get no entry, so get() returns null for them; each list holds one
	// count per tie, in the order of getTradeTies().
	Map<Integer, List<String>> tieSelections = new HashMap<Integer, List<String>>();// 各子订单装帧已申请数量，以子订单位置为key
	List<String> selectOptions;// 当前已申请数量对应的可选装帧数值
	List<String> tieNumList;// 单个子订单的装帧已申请数量集合
	private int applyNum;// 当前子订单已申请数量
	String contactPhone, contactName, returnAddress, refundType,
			refundMethod, refundRemark, refundReason, refundAmount, fromAction;
	List<RefundVerification> refundVerifications;// 售后数量校验信息
	// Only mode 0 runs checkSelections and may add the express fee in calculateRefund.
	int applyMode;// 售后类型，0为退款
	Float refundTotal = 0f;// 推荐退款金额
	private boolean allSelected;// 记录用户是否选择了所有子订单，如果是，还需要他们的件数都相等，装帧的件数也都要相等，这俩满足了才行；
	private boolean countsMatch;// 用户选择的每一个子订单件数是否等于子订单本身的购买件数；
	boolean tieNumsValid;// 用户选择的每一个子订单装帧件数是否等于子订单本身的购买装帧件数；
	List<Integer> pendingIndexes = new ArrayList<Integer>();
	boolean canSubmit = true;
	String currentCount;// 当前子订单已申请数量（文本）
	String orderId;// 装帧选择器当前选中的数量
	// 提交售后时拼好的参数
	String subOrderIdsText, applyCountsText, tieIdsText, tieSelectionsText,
			suggestedRefundText, refundAmountText, selectedTabText, description;

	/**
	 * 监听事件；
	 */
	private TextWatcher remarkWatcher = new AfterSaleAmountWatcher(this);

	/**
	 * 注册广播
	 */
	private void registerNetReceiver() {
		// Registered before the session check and unregistered in onDestroy, so the pair still
		// matches when onCreate returns early and finishes.
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
	}

	/**
	 * 
	 * 描述:选择退款商品后动态提示退款金额的语句逻辑
	 */
	void calculateRefund(int position) {
		/************
		 * 如果有子订单被选中，则首先计算子订单价格
		 ***********/
		if (selectedPositions != null && selectedPositions.size() != 0) {

			/*********
			 * 当前位置属于已选择的子订单时，重新计算退款总金额
			 *********/
			if (selectedPositions.contains(String.valueOf(position))) {
				// The total is rebuilt from scratch only when the changed position is itself
				// selected; otherwise the previous refundTotal is kept and only the mode-0 checks
				// below run.
				refundTotal = 0f;

				/**************
				 * 遍历已选择的子订单，累加每个子订单的退款金额
				 *************/
				for (String string : selectedPositions) {
					// Each entry is a position string that indexes selectedSubOrders, quantities
					// and tieSelections alike.
					Integer i = Integer.parseInt(string);

					/*****************
					 * 取得可退款金额（此处未使用）
					 *****************/
					selectedSubOrders.get(i).getCanApplyRefundMoneys();

					/******************
					 * 单件金额 = 实付单价 + 押金
					 *******************/
					int num = selectedSubOrders.get(i).getNum();
					// Example: a payment total of 100 for num 2 gives 50 per piece. A deposit of
					// 10 makes the piece 60, and an applied count of 1 gives 60. One tie priced 5
					// and applied twice adds 10, so the sub-order refund is 70.00.
					Double paymentTotals_fee_single = selectedSubOrders.get(i)
							.getPaymentTotals_fee() / num;
					Double foregift_fee_single = selectedSubOrders.get(i)
							.getForegift_fee();
					Double singleTotal = paymentTotals_fee_single
							+ foregift_fee_single;

					/******************
					 * 该子订单已申请数量
					 *******************/
					applyNum = Integer.parseInt(quantities.get(i));

					/******************
					 * 子订单金额 = 单件金额 * 申请件数
					 *******************/
					Double singleTotal_num = singleTotal * applyNum;

					/******************
					 * 取得该子订单所有装帧
					 *******************/
					List<TradeTie> tieList = selectedSubOrders.get(i).getTradeTies();

					/******************
					 * 单一子订单装帧总金额，初始为0
					 *******************/
					Double tieTotalPrice_num = 0.0;

					/*******************
					 * 取得每个装帧已申请数量，用于计算金额
					 *******************/
					List<String> tieNums = tieSelections.get(i);

					/*******************
					 * 遍历子订单的所有装帧，计算该订单装帧总金额
					 ******************/
					for (int j = 0; tieList != null && j < tieList.size(); j++) {

						/****************
						 * 获得单一子订单下的单一装帧的 已申请数量
						 **************/
						int tieNum_num = Integer.parseInt(tieNums.get(j));

						/******************
						 * 获得单一子订单下的单一装帧的 价格
						 *******************/
						Double tiePrice_num = tieList.get(j).getTiePrice();

						/******************
						 * 单一子订单装帧总金额 + 已申请数量 * 单一装帧的 价格
						 *******************/
						tieTotalPrice_num += tiePrice_num * tieNum_num;
					}

					/******************
					 * 计算这个子订单要退的钱总和，保留两位小数
					 *******************/
					Float singleBlance = Math.round((singleTotal_num
							+ tieTotalPrice_num) * 100)
							/ 100.0F;

					// Each sub-order amount is rounded to cents before it is added, so the total
					// is a sum of rounded amounts.
					refundTotal += singleBlance;
				}
			}

		} else {
			// With nothing selected the total is zero; the mode-0 branch below still runs.
			refundTotal = 0f;
		}

		/**************
		 * 处理仅仅是退款状态的逻辑
		 *************/
		if (0 == applyMode) {

			/*****************
			 * 对已选择的子订单位置排序，再验证选择的数量
			 *******************/
			Collections.sort(selectedPositions);
			// checkSelections sets allSelected, countsMatch and tieNumsValid, which the next
			// condition reads.
			checkSelections();

			/*****************
			 * 选择了所有子订单且件数、装帧数都正确时，加上快递费
			 *******************/
			if (allSelected && countsMatch && tieNumsValid) {
				// The express fee is added only when every checked sub-order is selected with its
				// full bought count and full tie counts. For example, 70.00 with an express fee of
				// 8 becomes 78.00.
				Double express_fee = trade.getExpress_fee();
				refundTotal = (float) (express_fee + refundTotal);
			}

		}

		/******************
		 * 显示推荐退款金额
		 ****************/
		String refundTotalString = PriceFormatter.formatPrice(refundTotal);
		// The hint is rewritten on every call, so it always shows the latest total.
		refundHintText.setText("推荐退款金额为：" + refundTotalString + "元");

	}

	/**
	 * 
	 * 描述:调用滚轮后的逻辑
	 */
	void setQuantity(int position, int num) {
		// The chosen count is stored as text and then read back as the key for finding the
		// matching verification entry.
		quantities.set(position, String.valueOf(num));

		/*******************
		 * 根据已申请数量查找对应的可选装帧数值
		 ******************/
		int index = Integer.parseInt(quantities.get(position));
		// Without verification data the tie counts are left unchanged; the list is still refreshed
		// below.
		if (refundVerifications == null || refundVerifications.size() == 0) {

			/***************
			 * 不处理就好
			 **************/
		} else {
			for (RefundVerification refundVerification : refundVerifications) {
				int applyNum = refundVerification.getApplyNum();
				// The first verification whose applyNum equals the new count supplies the allowed
				// tie values; if none matches, selectOptions keeps the value an earlier call set.
				if (index == applyNum) {
					selectOptions = refundVerification.getSelects();
					break;
				}
			}

			List<String> tieNums = tieSelections.get(position);
			// Every tie of this sub-order is set to the last allowed value; for example, selects
			// [0, 1, 2] set each tie count to "2". Sub-orders without ties have no list and are
			// skipped.
			for (int i = 0; tieNums != null && i < tieNums.size(); i++) {

				/*****************
				 * 将该子订单各装帧的已申请数量设为可选数值的最后一项
				 *****************/
				tieNums.set(i, selectOptions.get(selectOptions.size() - 1));

			}
		}

		// Refreshes the rows so they show the new counts.
		refundAdapter.notifyDataSetChanged();// 刷新列表

	}

	/**
	 * 初始化view
	 */
	private void initView() {
		titleText.setText("申请售后");
		backImage.setVisibility(View.GONE);

		// Runs after onCreate has stored intent, because loadRefundData reads its extra from that
		// field.
		loadRefundData();

		bindListeners();
	}

	/**
	 * 请求数据
	 */
	private void loadRefundData() {

		// The order message is stored in a field before the task is started.
		tradeMessage = intent
				.getStringExtra("trade_message_to_apply_for_after_sale_trade");

		// Loading uses the same task class as submitting; onPause cancels this instance.
		refundLoadTask = new RefundSubmitTask(ShoppingVIPApplyForAfterSale.this);
		refundLoadTask.execute();

	}

	/**
	 * 绑定点击监听
	 */
	private void bindListeners() {
		remarkEdit.addTextChangedListener(remarkWatcher);
		applyRefundButton.setOnClickListener(new AllTabClickListener(this));
		applyReturnButton.setOnClickListener(new PendingTabClickListener(this));
		applyExchangeButton.setOnClickListener(new RefundTabClickListener(this));
		applyRepairButton.setOnClickListener(new SubmitRefundClickListener(
				this));
	}

	/**
	 * 
	 * 描述:退款数量重置
	 */
	final void resetRefundSelections() {
		// The three reset methods clear and rebuild quantities and tieSelections from one
		// sub-order list each. Whichever ran last decides what the positions in those collections
		// refer to.
		if (quantities != null) {
			quantities.clear();
		}
		if (tieSelections != null) {
			tieSelections.clear();
		}

		// One "0" count is added per sub-order. Sub-orders with ties also get a fresh list of "0"
		// per tie, keyed by position, so no two positions share a list.
		for (int i = 0; i < tieSubOrders.size(); i++) {
			quantities.add("0");

			List<TradeTie> tradeTies = tieSubOrders.get(i).getTradeTies();

			if (tradeTies == null || tradeTies.size() == 0) {

			} else {

				tieNumList = new ArrayList<String>();
				for (TradeTie tradeTie : tradeTies) {
					tieNumList.add("0");
				}

				tieSelections.put(i, tieNumList);
			}

		}

	}

	/**
	 * 
	 * 描述:换货数量重置
	 */
	final void resetExchangeSelections() {
		if (quantities != null) {
			quantities.clear();
		}
		if (tieSelections != null) {
			tieSelections.clear();
		}

		// Same rebuild as resetRefundSelections, driven by exchangeSubOrders.
		for (int i = 0; i < exchangeSubOrders.size(); i++) {
			quantities.add("0");

			List<TradeTie> tradeTies = exchangeSubOrders.get(i).getTradeTies();

			if (tradeTies == null || tradeTies.size() == 0) {

			} else {

				tieNumList = new ArrayList<String>();
				for (TradeTie tradeTie : tradeTies) {
					tieNumList.add("0");
				}

				tieSelections.put(i, tieNumList);
			}

		}
	}

	/**
	 * 
	 * 描述:维修数量重置
	 */
	final void resetRepairSelections() {
		if (quantities != null) {
			quantities.clear();
		}
		if (tieSelections != null) {
			tieSelections.clear();
		}

		// Same rebuild as resetRefundSelections, driven by repairSubOrders.
		for (int i = 0; i < repairSubOrders.size(); i++) {
			quantities.add("0");

			List<TradeTie> tradeTies = repairSubOrders.get(i).getTradeTies();

			if (tradeTies == null || tradeTies.size() == 0) {

			} else {

				tieNumList = new ArrayList<String>();
				for (TradeTie tradeTie : tradeTies) {
					tieNumList.add("0");
				}

				tieSelections.put(i, tieNumList);
			}

		}
	}

	/******************
	 * 1.验证选择的子订单子订单数和装帧的正确性
	 *******************/
	private void checkSelections() {

		/*************************
		 * 1.判断是否选择了所有子订单
		 ***********************/
		if (selectedPositions.containsAll(checkedPositions)) {
			// containsAll is also true for an empty checkedPositions.
			allSelected = true;
		} else {
			allSelected = false;
		}

		/*****************
		 * 2.只要有一个子订单的已申请数量与购买数量不同，即为false；
		 ****************/
		for (int i = 0; i < checkedPositions.size(); i++) {
			// countsMatch ends false at the first position whose applied count differs from
			// getNum(), and true when all of them match. With no checked positions it keeps its
			// previous value.
			int index = Integer.parseInt(checkedPositions.get(i));
			int selectSubOrderNum = selectedSubOrders.get(index).getNum();
			int applySubOrderNum = Integer.parseInt(quantities.get(index));

			if (applySubOrderNum != selectSubOrderNum) {

				countsMatch = false;
				break;
			} else {
				countsMatch = true;
				continue;
			}

		}

		/********************
		 * 3.遍历装帧，验证已申请的装帧数是否等于购买的装帧数；
		 ******************/

		tieLoop:
		for (int i = 0; i < checkedPositions.size(); i++) {

			/*************
			 * 获取当前的子订单位置
			 ************/
			int index = Integer.parseInt(checkedPositions.get(i));

			// When there are no tie counts or no sub-orders, the tie check passes for this
			// position.
			if (tieSelections == null || tieSelections.size() == 0
					|| selectedSubOrders.size() == 0) {

				tieNumsValid = true;
			} else {
				/***********
				 * 该子订单下的所有装帧已申请数
				 **********/
				List<String> applyTieNums = tieSelections.get(index);

				/**********
				 * 该子订单下的所有装帧集合
				 **********/
				List<TradeTie> subOrderTieList = selectedSubOrders.get(index)
						.getTradeTies();

				// Sub-orders without ties are skipped and leave tieNumsValid as it was.
				if (subOrderTieList != null && subOrderTieList.size() != 0
						&& applyTieNums.size() != 0) {

					// 历遍该子订单下的所有装帧集合，与已申请的装帧数量集合分别比较；
					for (int j = 0; j < subOrderTieList.size(); j++) {

						// Counts are compared in getTradeTies() order and a null tie is skipped.
						// The first mismatch sets false and leaves both loops through the tieLoop
						// label.
						int applyTieNum = Integer.parseInt(applyTieNums.get(j));
						TradeTie tie = subOrderTieList.get(j);
						if (tie == null) {

						} else {
							int affordTieNum = tie.getTieNum();
							if (applyTieNum != affordTieNum) {
								tieNumsValid = false;
								break tieLoop;
							} else {
								tieNumsValid = true;
							}

						}

					}

				}

			}

		}

	}

	/**
	 * 
	 * 描述:滚轮中与所选文字相同的项放大显示，其余项恢复正常字号
	 * 
	 * @param text
	 * @param adapter
	 */
	public void updateTabStyles(String text,
			StringWheelAdapter2 adapter) {

		// Every item view of the wheel adapter is cast to TextView. The one whose text equals the
		// chosen value gets size 24 and the rest get 14, so choosing "3" enlarges only the row
		// that reads "3".
		ArrayList<View> arrayList = adapter.getItemViews();
		int childCount = arrayList.size();

		for (int i = 0; i < childCount; ++i) {
			TextView tv = (TextView) arrayList.get(i);
			if (text.equals(tv.getText().toString())) {
				tv.setTextSize(24);
			} else {
				tv.setTextSize(14);
			}
		}

	}

	public void setLoadingVisible(boolean visible) {
		if (loadingLayer != null) {
			// A true argument hides the layer (GONE) and false shows it; the click listener is
			// attached again on each call.
			loadingLayer.setVisibility(visible ? View.GONE : View.VISIBLE);
			loadingLayer.setOnClickListener(new AfterSaleBackClickListener(this));
		}
	}

	/****************************************
	 * 生命周期
	 ****************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_for_after_sale);

		// Injection must come before initView, which uses the injected views.
		ViewUtils.inject(this);

		registerNetReceiver();

		// Paired with the unregister in onDestroy, so BooleanFlag events reach onEventMainThread
		// only while the screen exists.
		EventBus.getDefault().register(this);

		StatisticsRecorder.recordEvent(this, "ShoppingVIPApplyForAfterSale");

		// 获取sessionKey
		sessionKey = AppPreferences.getString(this, "mSessionKey");
		// A missing or empty session key ends setup before any data loads: the login screen opens
		// and this one finishes.
		if (sessionKey != null && !sessionKey.isEmpty()) {

		} else {
			ToastUtil.show(this, "你还没有登陆，请先登录哦");
			MobclickAgent.onEvent(this, "LoginViewController");
			startActivity(new Intent(this, LoginActivity.class));

			finish();
			return;
		}

		netConnected = NetworkUtils.isNetworkAvailable(this);

		// 加载图片的工具和参数
		imageLoader = LanneToApplication.getInstance().getImageLoader();
		imageOptions = LanneToApplication.getInstance().createLoadingOptions();

		intent = getIntent();
		// Selection state starts empty and all three check flags start false, before loading
		// begins.
		selectedPositions = new ArrayList<String>();
		allSelected = false;
		tieNumsValid = false;
		countsMatch = false;

		initView();

	}

	@Override
	protected void onDestroy() {

		unregisterReceiver(netReceiver);

		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	// EventBus calls this on the main thread for each posted BooleanFlag; getEnabled() true hides
	// the loading layer.
	public void onEventMainThread(BooleanFlag flag) {
		setLoadingVisible(flag.getEnabled());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both tasks are cancelled when the screen pauses; onResume only resumes analytics and
		// does not restart loading.
		if (refundLoadTask != null) {
			refundLoadTask.cancel(true);
		}

		if (submitTask != null) {
			submitTask.cancel(true);
		}

		MobclickAgent.onPageEnd("ShoppingVIPApplyForAfterSale");
		MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onPageStart("ShoppingVIPApplyForAfterSale");
		MobclickAgent.onResume(this);

	}

	/**
	 * 返回上一界面
	 * 
	 * @param v
	 */
	public void pre(View v) {
		finish();
	}

}
