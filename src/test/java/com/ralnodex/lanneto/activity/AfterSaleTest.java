/*
 * Drives the after-sale flows of the rented-gear order T6 through the screens the app opens: the
 * after-sale form reached from the order details, the return-gear form, and the after-sale list
 * and request details reached from the Me tab. Each test registers canned server answers with
 * answer, walks the UI with tap and follow, then checks the screens, the toasts and the fields
 * recorded by sent or writes. The helpers form, returnForm and refundDetails register their own
 * answers before opening a screen, and tests add their extra answers before calling them. T6 and
 * R1 are single-quoted JSON texts that tests vary with String.replace.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Apply for after-sale, return rented gear, follow after-sale requests. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends OrdersTestBase {

	/**
	 * T6 carries the flags for the after-sale link, the return button and refund amounts; both the
	 * form and the return tests reach their screens from its details.
	 */
	static final String T6 = trade("T6", 6, "'HasApplyRefundLink':true,'HasRestoreGoodsButton':true,'HasRefundMoneysOption':true,'CanApplyRefundMoneys':true");

	/**
	 * Answers the refund form request only when TradeID is T6, opens T6's details, taps the
	 * after-sale action and follows the started intent to the form.
	 */
	ShoppingVIPApplyForAfterSale form() throws Exception {
		// A list of when/answer pairs: the answer is given only to a request whose fields match
		// the when object.
		answer("Trades.TradeRefundFormGet", "[{'when':{'TradeID':'T6'},'answer':{'tradeInfo':" + T6 + "}}]");
		ShoppingVIPTradeMessage d = details(T6);
		tap(action(d, "申请售后"));
		return follow(nextStarted(), ShoppingVIPApplyForAfterSale.class);
	}

	@Test
	public void refundOneOfTwoItemsWithAnAmountAndADescription() throws Exception {
		// Registered before the form opens; the RefundTip text comes back as a toast at submit.
		answer("Refunds.RefundsSubmitV2", "{'RefundApplyStatus':true,'RefundTip':'已受理'}");
		ShoppingVIPApplyForAfterSale form = form();
		ListView rows = form.refundList;
		View row = rows.getAdapter().getView(0, null, rows);
		// The row text is also the failure message, so a failing check prints what the row shows.
		assertTrue(texts(row), texts(row).contains("您申请的数量最多为2个"));
		assertFalse(form.findViewById(R.id.loading_layer).isShown());
		// Selecting the row comes before the increase tap; after one tap the count reads 1, the
		// value later sent as SubOrderIDNums.
		tap(row.findViewById(R.id.lauout_item_layout_membership_orders));
		tap(row.findViewById(R.id.tv_increase));
		assertEquals("1", ((TextView) row.findViewById(R.id.lw_text_membership_orders_count)).getText().toString());
		// Typed as 49.5 but sent as 49.50, so the amount is formatted to two decimals before
		// submit.
		form.amountEdit.setText("49.5");
		form.remarkEdit.setText("pole broken");
		tap(form.findViewById(R.id.apply_refund));
		// Submitting is asynchronous; the checks below wait until the form finishes after a
		// successful answer.
		waitFor(form::isFinishing);
		assertEquals("T6", sent("Refunds.RefundsSubmitV2", "TradeID"));
		// Only the selected first sub-order is sent, not both.
		assertEquals("T6-1", sent("Refunds.RefundsSubmitV2", "SubOrderIDs"));
		assertEquals("1", sent("Refunds.RefundsSubmitV2", "SubOrderIDNums"));
		assertEquals("49.50", sent("Refunds.RefundsSubmitV2", "ApplyRefundMoneys"));
		assertEquals("0", sent("Refunds.RefundsSubmitV2", "RefundType"));
		assertEquals("pole broken", sent("Refunds.RefundsSubmitV2", "RefundDesc"));
		// Two toasts appear: the server's RefundTip, then the app's own success text, which is the
		// latest.
		assertTrue(ShadowToast.showedToast("已受理"));
		assertEquals("已成功提交售后申请", ShadowToast.getTextOfLatestToast());
		// A successful submit opens the order list screen next.
		assertEquals(ShoppingVIPMyOrder.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void theGiftArrowOfTheFirstOfTwoItemsOpensItsOwnGifts() throws Exception {
		// Swaps the empty gift list for two gifts; replace only matches while T6 holds that
		// fragment verbatim, otherwise the text passes unchanged and the gift checks fail.
		String t = OrderListTest.twoSubOrders(T6.replace("'TradeGives':[],'TradeTies'", "'TradeGives':[{'GiveName':'Cup'},{'GiveName':'Map'}],'TradeTies'"));
		// No when object here, so the form request is answered whatever its fields.
		answer("Trades.TradeRefundFormGet", "{'tradeInfo':" + t + "}");
		tap(action(details(t), "申请售后"));
		ListView rows = follow(nextStarted(), ShoppingVIPApplyForAfterSale.class).refundList;
		View first = rows.getAdapter().getView(0, null, rows);
		// Binding the second row after the first lets the check below show that opening the first
		// row's gifts does not open them on the row bound last.
		View second = rows.getAdapter().getView(1, null, rows); // the row bound last
		ViewGroup gifts0 = first.findViewById(R.id.ll_gift_items);
		tap(first.findViewById(R.id.ll_gift));
		// Child 1 is the second gift; it shows only after the arrow tap and hides again on the
		// next one.
		assertEquals(View.VISIBLE, gifts0.getChildAt(1).getVisibility());
		assertEquals(View.GONE, ((ViewGroup) second.findViewById(R.id.ll_gift_items)).getChildAt(1).getVisibility());
		tap(first.findViewById(R.id.ll_gift));
		assertEquals(View.GONE, gifts0.getChildAt(1).getVisibility());
		// The first gift's name is cut at the end rather than wrapped.
		assertEquals(TextUtils.TruncateAt.END, ((TextView) gifts0.getChildAt(0).findViewById(R.id.txt_give_item)).getEllipsize());
	}

	@Test
	public void afterSaleFormNeedsAnAmountAboveZeroAndADescription() throws Exception {
		ShoppingVIPApplyForAfterSale form = form();
		View submit = form.findViewById(R.id.apply_refund);
		// The checks run in order: empty amount, then an amount of zero, then a missing
		// description; each stops the submit before any request is sent.
		tap(submit);
		assertEquals("亲，您还没有填写退款金额呢", ShadowToast.getTextOfLatestToast());
		form.amountEdit.setText("0");
		tap(submit);
		assertEquals("亲，请填写正确的退款金额哦，请参照推荐金额", ShadowToast.getTextOfLatestToast());
		form.amountEdit.setText("10");
		tap(submit);
		assertEquals("亲，您还没有填写问题描述呢", ShadowToast.getTextOfLatestToast());
		assertTrue(writes("Refunds.RefundsSubmitV2").isEmpty());
	}

	ShoppingVIPReturnProductActivity returnForm() throws Exception {
		// Two couriers, SF with ID 7 first and EMS with ID 8.
		return returnForm("{'ID':7,'ExpressName':'SF'},{'ID':8,'ExpressName':'EMS'}");
	}

	ShoppingVIPReturnProductActivity returnForm(String expresses) throws Exception {
		answer("Trades.ExpressListGet", "{'Expresses':[" + expresses + "]}");
		// The restore address is answered only for AddressType restore and tid T6.
		answer("Refunds.RestoreGoodsAddrGet", "[{'when':{'AddressType':'restore','tid':'T6'},'answer':{'Address':{'receiver_name':'Shop',"
				+ "'receiver_province':'Hainan','receiver_city':'Haikou','receiver_district':'Longhua','receiver_address':'9 Pier'}}}]");
		ShoppingVIPTradeMessage d = details(T6);
		tap(action(d, "返还装备"));
		return follow(nextStarted(), ShoppingVIPReturnProductActivity.class);
	}

	@Test
	public void returnRentedGearByCourier() throws Exception {
		ShoppingVIPReturnProductActivity r = returnForm();
		// The receiver goes into priceText and the address into feeText; province, city, district
		// and street are joined with no separator.
		assertEquals("收件人：Shop", r.priceText.getText().toString());
		assertEquals("收货地址：HainanHaikouLonghua9 Pier", r.feeText.getText().toString());
		assertFalse(r.findViewById(R.id.retryLayout).isShown());
		// submitButton opens the courier wheel; confirming without scrolling picks the first
		// courier, SF, whose ID 7 is sent as Express_ID.
		tap(r.submitButton);
		tap(popup().getContentView().findViewById(R.id.express_picker_submit));
		assertEquals("SF", r.submitButton.getText().toString());
		r.reasonInput.setText("SF123");
		// cancelButton sends the return, with reasonInput holding the tracking number.
		tap(r.cancelButton);
		waitFor(r::isFinishing);
		assertEquals("T6", sent("Trades.BuyerRestoreGoods", "TradeID"));
		assertEquals("7", sent("Trades.BuyerRestoreGoods", "Express_ID"));
		assertEquals("SF123", sent("Trades.BuyerRestoreGoods", "Express_no"));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
	public void theCourierWheelOnAWhitePanelShowsItsRowsWholeTheFirstInTheMiddle() throws Exception {
		// Four couriers on a fixed xhdpi 360x640 screen with native drawing, so the wheel's rows
		// are really laid out and drawn.
		ShoppingVIPReturnProductActivity r = returnForm("{'ID':7,'ExpressName':'顺丰速运'},{'ID':8,'ExpressName':'邮政EMS'},"
				+ "{'ID':9,'ExpressName':'圆通速递'},{'ID':10,'ExpressName':'中通快递'}");
		tap(r.submitButton);
		// An alpha of 255 means the panel's background is fully opaque.
		assertEquals(255, popup().getContentView().getBackground().getAlpha());
		// Five rows: two empty rows above put the first courier in the middle row, with the next
		// two below it.
		assertWheelWhole(popupView(R.id.express_picker), 5); // two empty rows, 顺丰速运, 邮政EMS, 圆通速递
		tap(popupView(R.id.express_picker_submit));
		assertEquals("顺丰速运", r.submitButton.getText().toString());
	}

	@Test
	public void returnNeedsATrackingNumberAndIsRefusedTwice() throws Exception {
		// The server refuses with an empty ErrMsg; the app's own message for this error code is
		// the toast checked last.
		answer("Trades.BuyerRestoreGoods", "{'ErrCode':'trade_RestoreGoodsed','ErrMsg':'','RestoreSubmitStatus':false}");
		ShoppingVIPReturnProductActivity r = returnForm();
		tap(r.cancelButton);
		// Sending before a courier is picked stops with a toast; after picking one, a missing
		// tracking number stops it too.
		assertEquals("请选择快递方式", ShadowToast.getTextOfLatestToast());
		tap(r.submitButton);
		tap(popup().getContentView().findViewById(R.id.express_picker_submit));
		tap(r.cancelButton);
		assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
		r.reasonInput.setText("SF123");
		tap(r.cancelButton);
		assertEquals("此订单已返还装备，请勿重复发货", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Request R1 for T6: RefundStatus 1, RefundType 1, one sub-refund of one T6-1 item at 49.5,
	 * with no gifts or ties.
	 */
	static final String R1 = "{'ID':1,'RefundID':'R1','TradeID':'T6','RefundStatus':1,'RefundType':1,'Refund_fee':49.5,'RefundDesc':'pole broken',"
			+ "'HasCancelLink':true,'HasSendGoodsButton':true,'SubRefundGives':[],'SubRefunds':[{'ID':1,'RefundID':'R1','SubOrderID':'T6-1','refundNum':1,"
			+ "'refundMoneys':49.5,'refundPrice':49.5,'refundforegift':0.0,'SubRefundGives':[],'SubRefundTies':[],'SubOrder':"
			+ "{'SubOrderID':'T6-1','Num':2,'Price_fee':49.5,'foregift_fee':0.0,'ProductInfo':{'Title':'Tent T6','Price':49.5,'Image':['{base}/files/t.png']},'TradeGives':[],'TradeTies':[]}}]}";

	/** After-sale list from the Me tab, then the details of request R1. */
	ShoppingVipServiceDetailsActivity refundDetails() throws Exception {
		// Status 1 shows as this text in both the list row and the details.
		return refundDetails(R1, "等待买家发货");
	}

	/** After-sale list from the Me tab, its row showing this status, then the details of this request. */
	ShoppingVipServiceDetailsActivity refundDetails(String refund, String status) throws Exception {
		answer("Refunds.RefundsListGet", "{'Refunds':[" + refund + "]}");
		// The cancel reasons come back as one value split on '|', giving two reasons.
		answer("Platform.KeyValueGet", "[{'when':{'key':'Refund_Cancel_Whys'},'answer':{'KeyValue':'不退了|已协商'}}]");
		answer("Trades.ExpressListGet", "{'Expresses':[{'ID':7,'ExpressName':'顺丰速递'},{'ID':8,'ExpressName':'EMS'}]}");
		login("s-1");
		MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		// The Me tab, then its after-sale entry, opens the after-sale list.
		tap(main.findViewById(R.id.main_icon4));
		tap(main.findViewById(R.id.order_type_8));
		ShopPingVIPServiceActivity list = follow(nextStarted(), ShopPingVIPServiceActivity.class);
		ListView rows = list.listView.getRefreshableView();
		String row = texts(rows(rows).getView(0, null, rows));
		assertTrue(row, row.contains("R1") && row.contains(status) && row.contains("Tent T6"));
		assertFalse(list.findViewById(R.id.main_btn_progress_layout).isShown());
		advance();
		// Position 1 is R1's row; position 0 of the pull-to-refresh list belongs to its header.
		rows.performItemClick(null, 1, 0);
		Intent started = nextStarted();
		assertEquals("R1", started.getStringExtra("RefundID"));
		ShoppingVipServiceDetailsActivity d = follow(started, ShoppingVipServiceDetailsActivity.class);
		// The details load asynchronously, so the status text is empty until they arrive.
		waitFor(() -> d.refundStatusView.getText().length() > 0);
		return d;
	}

	@Test
	public void afterSaleListDetailsTrackingNumberAndLog() throws Exception {
		// Logs answered only for R1; row 0 of the log list shows the second entry, so the later
		// log comes first.
		answer("Refunds.RefundLogsListGet", "[{'when':{'RefundID':'R1'},'answer':{'RefundLogs':[{'ID':1,'RefundID':'R1','Logs':'申请售后','LogsTime':'2024-01-01'},"
				+ "{'ID':2,'RefundID':'R1','Logs':'卖家同意','LogsTime':'2024-01-02'}]}}]");
		ShoppingVipServiceDetailsActivity d = refundDetails();
		assertEquals("等待买家发货", d.refundStatusView.getText().toString());
		// With RefundType 1 the method line reads 退货.
		assertEquals("商品处理方式:退货", d.refundMethodView.getText().toString());
		assertEquals(View.VISIBLE, d.bottomBar.getVisibility());
		View submit = d.findViewById(R.id.bt_myservice_detail_activity_submit);
		assertTrue(reachable(submit));
		// the goods row without extra items keeps no room for their list
		View goods = d.orderList.getAdapter().getView(1, null, d.orderList);
		// A height spec of 0 is MeasureSpec.UNSPECIFIED, so the row measures at the list's exact
		// width with whatever height its content needs.
		goods.measure(View.MeasureSpec.makeMeasureSpec(d.orderList.getWidth(), View.MeasureSpec.EXACTLY), 0);
		assertEquals(0, goods.findViewById(R.id.rv_vip_service_details_item_tradetielist).getMeasuredHeight());

		tap(d.logisticsButton);
		// The courier wheel shows five whole rows; confirming at once picks the first courier, ID
		// 7, sent below as ExpressID.
		assertWheelWhole(popupView(R.id.wheelview), 5);
		tap(popup().getContentView().findViewById(R.id.btn_confirm));
		assertEquals("顺丰速递", d.logisticsButton.getText().toString());
		((TextView) d.findViewById(R.id.et_myservice_detail_activity_expressnumber)).setText("SF77");
		tap(submit);
		// Waits for both the request and the hidden bottom bar, since the bar goes only after the
		// answer arrives.
		waitFor(() -> !writes("Refunds.RefundsReturnGoods").isEmpty() && d.bottomBar.getVisibility() == View.GONE);
		assertFalse(submit.isShown());
		assertEquals("R1", sent("Refunds.RefundsReturnGoods", "RefundID"));
		assertEquals("7", sent("Refunds.RefundsReturnGoods", "ExpressID"));
		assertEquals("SF77", sent("Refunds.RefundsReturnGoods", "ExpressNo"));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		tap(d.findViewById(R.id.myservice_detail_logbutton_layout));
		ShoppingVipServiceLogActivity log = follow(nextStarted(), ShoppingVipServiceLogActivity.class);
		// The log list fills after its own request returns.
		waitFor(() -> log.listView.getAdapter() != null);
		assertEquals(2, rows(log.listView).getCount());
		String first = texts(rows(log.listView).getView(0, null, log.listView));
		assertTrue(first, first.contains("卖家同意"));
	}

	@Test
	public void aFinishedReturnOffersNoTrackingNumberSubmit() throws Exception {
		// Status 3 shows the finished text and hides the submit button, the courier button and the
		// tracking number field.
		ShoppingVipServiceDetailsActivity d = refundDetails(R1.replace("'RefundStatus':1", "'RefundStatus':3"), "售后成功完成");
		assertEquals("售后成功完成", d.refundStatusView.getText().toString());
		assertFalse(d.findViewById(R.id.bt_myservice_detail_activity_submit).isShown());
		assertFalse(d.logisticsButton.isShown());
		assertFalse(d.findViewById(R.id.et_myservice_detail_activity_expressnumber).isShown());
	}

	@Test
	public void cancelAnAfterSaleRequestWithAServerReason() throws Exception {
		ShoppingVipServiceDetailsActivity d = refundDetails();
		// selectExpressButton opens the cancel dialog with the server's reasons.
		tap(d.selectExpressButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Confirming without a reason only shows a toast.
		tap(dialog.findViewById(R.id.tv_popupwindow_select_cancel));
		assertEquals("请填写取消原因哦，亲", ShadowToast.getTextOfLatestToast());
		((ListView) dialog.findViewById(R.id.bnb_popupwindow_ListView)).performItemClick(null, 1, 0);
		// Item 1 picked above is the second reason, 已协商, and it is sent as strCause.
		tap(dialog.findViewById(R.id.tv_popupwindow_select_cancel));
		waitFor(d::isFinishing);
		assertEquals("R1", sent("Refunds.BuyerCancelRefund", "RefundID"));
		assertEquals("已协商", sent("Refunds.BuyerCancelRefund", "strCause"));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anAmountOfALoneDotIsRefused() throws Exception {
		ShoppingVIPApplyForAfterSale form = form();
		// A lone dot gets the same refusal as zero and sends nothing.
		form.amountEdit.setText(".");
		form.remarkEdit.setText("pole broken");
		tap(form.findViewById(R.id.apply_refund));
		assertEquals("亲，请填写正确的退款金额哦，请参照推荐金额", ShadowToast.getTextOfLatestToast());
		assertTrue(writes("Refunds.RefundsSubmitV2").isEmpty());
	}

	@Test
	public void aReturnedGiftIsNamedOnce() throws Exception {
		// One gift on the request; the tip then holds its name exactly once.
		ShoppingVipServiceDetailsActivity d = refundDetails(R1.replace("'SubRefundGives':[],'SubRefundTies'",
				"'SubRefundGives':[{'GiveName':'Rain cover'}],'SubRefundTies'"), "等待买家发货");
		View goods = d.orderList.getAdapter().getView(1, null, d.orderList);
		assertEquals("Rain cover", ((TextView) goods.findViewById(R.id.tv_vip_service_details_item_gift_tip)).getText().toString());
	}
}
