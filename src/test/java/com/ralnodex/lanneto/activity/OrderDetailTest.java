/*
 * Robolectric checks of the trade details screen opened from my orders, and of the log, logistics
 * and rental charge screens it leads to. Each test first primes server answers with answer(...)
 * and then opens a screen, either through the list or with details(...). It then drives taps and
 * checks toasts, the parameters of outgoing requests read back with sent(...), and the next
 * started intent. Every test calls payOptionsAndReasons first, so pay options and cancel reasons
 * are registered whenever an action asks for them. Actions that end on the server finish the
 * details screen asynchronously, so those tests wait on isFinishing before asserting.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order details and its actions: pay, cancel or refund, confirm receipt, log, logistics, rental charges. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrdersTestBase {

	/**
	 * A status-5 trade whose five flags turn on the four actions confirm, cancel, rental charges
	 * and pay, plus the logistics link reached through expressTraceLayout; the rental charges
	 * action comes from HasSubTractsLink.
	 */
	static final String T5 = trade("T5", 5, "'HasConfirmReceivingButton':true,'HasCancelButton':true,'HasPayButtons':true,"
			+ "'HasSubTractsLink':true,'HasExpressTraceLink':true");

	/**
	 * Pay options give a total of 99.0 and a single bank with ID 3 that does not support merged
	 * pay; the pay test's data rule expects PayServiceID 3 and SupportPayOption 0 to match this.
	 * The cancel reasons arrive as one '|'-separated value that the dialogs split into two
	 * entries, picked below by index 0 or 1.
	 */
	void payOptionsAndReasons() throws Exception {
		answer("Trades.TradePayOptionsGet", "{'PayMoneys':99.0,'SupportPayBanks':[{'ID':3,'ServiceName':'WeChat','IsSupportMergePay':false}]}");
		answer("Platform.KeyValueGet", "[{'when':{'key':'Order_Cancel_Whys'},'answer':{'KeyValue':'不想买了|买错了'}}]");
	}

	@Test
	public void aRowOpensItsDetailsWithFeesAndTheTradesActions() throws Exception {
		payOptionsAndReasons();
		answer("Trades.TradesListGetV2", trades(T5));
		// ListView positions count header views, so the one listed trade is clicked at position 1
		// rather than 0.
		ListView list = list(tab(myOrders(null), 0).getView());
		list.performItemClick(null, 1, 0);
		ShoppingVIPTradeMessage d = follow(nextStarted(), ShoppingVIPTradeMessage.class);
		assertEquals("订单号：T5", d.orderNumberText.getText().toString());
		assertEquals("status5", d.statusText.getText().toString());
		assertEquals("包邮", d.expressFeeText.getText().toString());
		assertEquals("无押金", d.foregiftText.getText().toString());
		assertEquals("¥99.00", d.paymentTotalText.getText().toString());
		// The adapter count and the laid-out child count must both be 4, so every action is drawn
		// and not only held by the adapter.
		assertEquals(4, d.actionGrid.getAdapter().getCount());
		assertTrue(reachable(d.actionGrid));
		assertEquals(4, d.actionGrid.getChildCount());
		assertTrue(texts(d.subOrderList.getAdapter().getView(0, null, d.subOrderList)).contains("Tent T5"));
		// T5 does not set CanCancelSubOrder, so the per-sub-order refund link stays hidden; the
		// refund test sets that flag to show it.
		assertFalse(d.subOrderList.getChildAt(0).findViewById(R.id.trade_message_cancel_text).isShown());
		// Each call looks a button up by its label; here only that all four labels are found
		// matters.
		action(d, "确认收货");
		action(d, "取消订单");
		action(d, "租赁补扣");
		action(d, "付款");
	}

	@Test
	public void payFromTheDetailsCallsWeChatAndLeaves() throws Exception {
		payOptionsAndReasons();
		// The pay-data rule answers only for T5 with service 3 and option 0, and the prepay id
		// sits third in AppPayDatas.
		answer("Pay.TradePayDataGet", "[{'when':{'TradeID':'T5','PayServiceID':'3','SupportPayOption':'0'},"
				+ "'answer':{'PayData':{'TradeID':'T5','AppPayDatas':['0','partner','prepay-5','pkg','nonce','1700000000','sig']}}}]");
		ShoppingVIPTradeMessage d = details(T5);
		// Recording the queue size first locates this test's request even when earlier tests have
		// already queued others.
		int sent = WXAPIFactory.SENT.size();
		tap(action(d, "付款"));
		// The popup shows the 99.0 total with one decimal, unlike the list row's pay popup, which
		// shows two.
		assertEquals("99.0元", ((TextView) popup().getContentView().findViewById(R.id.pay_total)).getText().toString());
		((ListView) popup().getContentView().findViewById(R.id.pay_popup_window_pay_list)).performItemClick(null, 0, 0);
		// The pay data arrives asynchronously, and the screen finishes once it has handed the
		// request on.
		waitFor(d::isFinishing);
		assertEquals("prepay-5", ((PayReq) WXAPIFactory.SENT.get(sent)).prepayId);
		assertEquals("正在调起支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelFromTheDetailsWithAServerReasonThenBackToMyOrders() throws Exception {
		payOptionsAndReasons();
		ShoppingVIPTradeMessage d = details(T5);
		tap(action(d, "取消订单"));
		// The reason dialog lists the server's reasons; item 0 becomes the CancelCause sent below.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ListView) dialog.findViewById(R.id.lv_addressList)).performItemClick(null, 0, 0);
		tap(dialog.findViewById(R.id.bt_reason_submit_refund));
		waitFor(d::isFinishing);
		assertEquals("T5", sent("Trades.BuyerCancelTrade", "TradeID"));
		assertEquals("不想买了", sent("Trades.BuyerCancelTrade", "CancelCause"));
		assertTrue(ShadowToast.showedToast("订单已取消~"));
		assertEquals(ShoppingVIPMyOrder.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void refundAnUnshippedSubOrderWithAReason() throws Exception {
		payOptionsAndReasons();
		answer("Refunds.RefundsSubmitV2", "{'RefundApplyStatus':true,'RefundTip':'退款已受理'}");
		// Sub-order refunds are offered only when the trade sets CanCancelSubOrder; here a
		// status-2 trade sets it.
		ShoppingVIPTradeMessage d = details(trade("T2", 2, "'CanCancelSubOrder':true"));
		android.view.View refund = d.subOrderList.getChildAt(0).findViewById(R.id.trade_message_cancel_text);
		assertTrue(reachable(refund));
		tap(refund);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ListView) dialog.findViewById(R.id.lv_addressList)).performItemClick(null, 1, 0);
		tap(dialog.findViewById(R.id.bt_reason_submit_refund));
		waitFor(d::isFinishing);
		assertEquals("T2", sent("Refunds.RefundsSubmitV2", "TradeID"));
		// The sub-order id comes from the shared trade fixture, and SubOrderIDNums carries its
		// quantity of 2.
		assertEquals("T2-1", sent("Refunds.RefundsSubmitV2", "SubOrderIDs"));
		assertEquals("2", sent("Refunds.RefundsSubmitV2", "SubOrderIDNums"));
		assertEquals("2", sent("Refunds.RefundsSubmitV2", "RefundType"));
		assertEquals("买错了", sent("Refunds.RefundsSubmitV2", "RefundDesc"));
		// The toast repeats the server's RefundTip.
		assertEquals("退款已受理", ShadowToast.getTextOfLatestToast());
		assertEquals(ShoppingVIPMyOrder.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void confirmReceiptFromTheDetails() throws Exception {
		payOptionsAndReasons();
		ShoppingVIPTradeMessage d = details(T5);
		tap(action(d, "确认收货"));
		waitFor(d::isFinishing);
		assertEquals("T5", sent("Trades.BuyerConfirmGoods", "TradeID"));
		assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
		assertEquals(ShoppingVIPMyOrder.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void orderLogNewestFirstAndAnUnknownTradeReported() throws Exception {
		payOptionsAndReasons();
		// Only T5 gets the two log entries; any other trade id falls to the last rule, which
		// returns the Trade_not_exists error.
		answer("Trades.OrderLogsListGet", "[{'when':{'TradeID':'T5'},'answer':{'OrderLogs':[{'ID':1,'TradeID':'T5','Logs':'下单','LogsTime':'2024-01-01'},"
				+ "{'ID':2,'TradeID':'T5','Logs':'已发货','LogsTime':'2024-01-02'}]}},{'answer':{'ErrCode':'Trade_not_exists','ErrMsg':''}}]");
		ShoppingVIPTradeMessage d = details(T5);
		// On this screen payButton holds customer service and confirmButton the order log.
		assertTrue("customer service", reachable(d.payButton));
		assertTrue("order log", reachable(d.confirmButton));
		tap(d.confirmButton);
		ShoppingVIPTradeLog log = follow(nextStarted(), ShoppingVIPTradeLog.class);
		// The log loads in the background, so the adapter is only set once the answer has arrived.
		waitFor(() -> log.logList.getAdapter() != null);
		assertEquals("订单编号：T5", log.orderNoText.getText().toString());
		assertFalse(log.findViewById(R.id.retryLayout).isShown());
		assertEquals(2, log.logList.getAdapter().getCount());
		// Row 0 shows the entry with ID 2, the later of the two, so the log lists the newest
		// first.
		assertTrue(texts(log.logList.getAdapter().getView(0, null, log.logList)).contains("已发货"));

		// The log screen reads the trade id from this extra; T9 misses the T5 rule and hits the
		// error rule.
		ShoppingVIPTradeLog unknown = open(ShoppingVIPTradeLog.class, new Intent(log, ShoppingVIPTradeLog.class).putExtra("trade_message_to_log_trade_id", "T9"));
		// ErrMsg is empty, so the toast text is the app's own for that error code; the adapter
		// stays unset.
		waitFor(() -> "交易订单不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, unknown.logList.getAdapter());
		assertEquals("交易订单不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logisticsOnePagePerShipmentType() throws Exception {
		payOptionsAndReasons();
		answer("Trades.LogisticsListGet", "[{'when':{'TradeID':'T5'},'answer':{'Logistics':[{'LogisticsTypeName':'快递','Logistics':[{'TradeID':'T5',"
				+ "'ExpressName':'SF','ExpressNo':'SF100','ExpressDetailsList':[{'ExpressContent':'已揽收','ExpressTime':'2024-01-02'}]}]}]}}]");
		ShoppingVIPTradeMessage d = details(T5);
		tap(d.expressTraceLayout);
		ShoppingVIPPhysicalDistribution p = follow(nextStarted(), ShoppingVIPPhysicalDistribution.class);
		// One LogisticsTypeName gives one pager page, titled with that name.
		assertEquals(1, p.viewPager.getAdapter().getCount());
		assertEquals("快递", p.viewPager.getAdapter().getPageTitle(0));
		assertFalse(p.findViewById(R.id.loading_layer).isShown());
		ListView rows = (ListView) p.fragments.get(0).getView().findViewById(R.id.lv_logistics);
		// Shipments start at row 1, so row 1 is the first shipment.
		String shown = texts(rows.getAdapter().getView(1, null, rows));
		assertTrue(shown, shown.contains("SF") && shown.contains("快递单号：SF100"));
	}

	@Test
	public void aShipmentsTrackingStaysNewestFirstWhenItsRowIsDrawnAgain() throws Exception {
		payOptionsAndReasons();
		answer("Trades.LogisticsListGet", "{'Logistics':[{'LogisticsTypeName':'快递','Logistics':[{'TradeID':'T5','ExpressName':'SF','ExpressNo':'SF100',"
				+ "'ExpressDetailsList':[{'ExpressContent':'已揽收','ExpressTime':'2024-01-02'},{'ExpressContent':'已签收','ExpressTime':'2024-01-03'}]}]}]}");
		tap(details(T5).expressTraceLayout);
		ShoppingVIPPhysicalDistribution p = follow(nextStarted(), ShoppingVIPPhysicalDistribution.class);
		ListView rows = (ListView) p.fragments.get(0).getView().findViewById(R.id.lv_logistics);
		// Each draw rebuilds the row with no convertView. An order that reversed its shared list
		// in place would flip on every draw, and three draws make that show.
		for (int drawn = 0; drawn < 3; drawn++) { // as scrolling the row out and back draws it again
			ListView tracking = rows.getAdapter().getView(1, null, rows).findViewById(R.id.express_list_view);
			assertTrue(texts(tracking.getAdapter().getView(0, null, tracking)).startsWith("已签收"));
		}
	}

	@Test
	public void eachShipmentShowsItsOwnTracking() throws Exception {
		payOptionsAndReasons();
		answer("Trades.LogisticsListGet", "{'Logistics':[{'LogisticsTypeName':'快递','Logistics':["
				+ "{'TradeID':'T5','ExpressName':'SF','ExpressNo':'SF100','ExpressDetailsList':[{'ExpressContent':'SF已签收','ExpressTime':'2024-01-03'}]},"
				+ "{'TradeID':'T5','ExpressName':'YT','ExpressNo':'YT200','ExpressDetailsList':[{'ExpressContent':'YT已揽收','ExpressTime':'2024-01-04'}]}]}]}");
		tap(details(T5).expressTraceLayout);
		ShoppingVIPPhysicalDistribution p = follow(nextStarted(), ShoppingVIPPhysicalDistribution.class);
		ListView rows = (ListView) p.fragments.get(0).getView().findViewById(R.id.lv_logistics);
		ListView first = rows.getAdapter().getView(1, null, rows).findViewById(R.id.express_list_view);
		// Drawing row 2 after row 1 checks that row 1's tracking adapter is not overwritten by the
		// next shipment's data.
		rows.getAdapter().getView(2, null, rows); // the next shipment's row is drawn after it
		assertTrue(texts(first.getAdapter().getView(0, null, first)).startsWith("SF已签收"));
	}

	@Test
	public void theLogisticsPageKeepsItsShipmentsWhenTheScreenIsRecreated() throws Exception {
		payOptionsAndReasons();
		answer("Trades.LogisticsListGet", "{'Logistics':[{'LogisticsTypeName':'快递','Logistics':[{'TradeID':'T5','ExpressName':'SF','ExpressNo':'SF100'}]}]}");
		tap(details(T5).expressTraceLayout);
		// The activity is built from the started intent with a controller, so that it can be
		// recreated.
		ActivityController<ShoppingVIPPhysicalDistribution> screen = Robolectric.buildActivity(ShoppingVIPPhysicalDistribution.class, nextStarted()).setup();
		settle();
		screen.recreate(); // as a rotation does
		settle();
		// After recreate the view is looked up through the new activity instance.
		ListView rows = screen.get().findViewById(R.id.lv_logistics);
		assertTrue(texts(rows.getAdapter().getView(1, null, rows)).contains("快递单号：SF100"));
	}

	@Test
	public void rentalChargesListedWithTheirTotal() throws Exception {
		payOptionsAndReasons();
		// One charge of type 3 for 12.5; the summary shows it as 12.50 with two decimals and the
		// row as 12.5.
		answer("Trades.TradeSubTractsListGet", "[{'when':{'TradeID':'T5'},'answer':{'SubTracts':[{'SubOrderID':'T5-1','SubTractType':3,'SubTractMoneys':12.5,"
				+ "'SubTractRemark':'two days late','Num':1,'subOrder':{'ProductInfo':{'Title':'Tent T5'}}}]}}]");
		ShoppingVIPTradeMessage d = details(T5);
		tap(action(d, "租赁补扣"));
		Intent started = nextStarted();
		assertEquals("T5", started.getStringExtra("trade_message_to_rent"));
		ShoppingVIPRentActivity rent = follow(started, ShoppingVIPRentActivity.class);
		assertEquals("¥12.50", rent.summaryText.getText().toString());
		assertFalse(rent.findViewById(R.id.retryLayout).isShown());
		String row = texts(rent.subTractList.getAdapter().getView(0, null, rent.subTractList));
		assertTrue(row, row.contains("超期归还") && row.contains("two days late") && row.contains("¥12.5"));
	}

	@Test
	public void refusedCancelShowsTheServersMessageAndStays() throws Exception {
		payOptionsAndReasons();
		// The server refuses the cancel with its own ErrMsg.
		answer("Trades.BuyerCancelTrade", "{'ErrCode':'trade_status_error','ErrMsg':'当前订单状态下不允许取消订单','CancelStatus':false}");
		ShoppingVIPTradeMessage d = details(T5);
		tap(action(d, "取消订单"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Submitting with no reason chosen or typed only raises the reason-required toast.
		tap(dialog.findViewById(R.id.bt_reason_submit_refund));
		assertEquals("请填写取消原因哦，亲", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.et_search_inputExtra)).setText("late");
		tap(dialog.findViewById(R.id.bt_reason_submit_refund));
		// The server's message is shown, and the screen is not expected to finish.
		assertTrue(ShadowToast.showedToast("当前订单状态下不允许取消订单"));
	}
}
