/*
 * Robolectric checks of the my orders screen. They cover the six tabs in a pager, paging by pull
 * up and refresh by pull down, the gift rows, row reuse and the product strip, and pay, cancel and
 * confirm receipt on a row. Each test registers server answers, opens the screen through myOrders
 * or by building it, and then reaches a tab's list with tab(orders, i). Tabs are indexed in the
 * order tabButtons returns: all, awaiting confirmation, awaiting payment, awaiting shipment,
 * awaiting receipt, completed. allTab and twoSubOrders build the shared fixtures for the row
 * actions and the multi-order rows.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.app.Dialog;
import android.os.AsyncTask;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My orders: the six tabs and paging, then pay, cancel and confirm receipt on a row. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrdersTestBase {

	@Test
	public void meTabUnpaidOpensTabTwoAndEachTabListsItsStatus() throws Exception {
		// A logged-in session is needed; without one the screen goes to login, as the last test
		// shows.
		login("s-1");
		MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		tap(main.findViewById(R.id.main_icon4));
		// The unpaid entry of the me tab starts my orders with the From_NoPay action.
		tap(main.findViewById(R.id.order_type_1));
		Intent started = nextStarted();
		assertEquals("From_NoPay", started.getAction());
		ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0);
		assertEquals(ShoppingVIPMyOrder.class.getName(), screen.activityInfo.name);

		// Tabs 1 to 5 send these TradeStatus values; the all tab sends none and so reaches the
		// final catch-all answer.
		String[] status = {"8", "0", "2", "5", "6"};
		// The page-2 rules come before the per-status rules, because a page-2 request also carries
		// a TradeStatus. Status 0 gets T1 on page 2, and any other tab gets T9.
		StringBuilder rules = new StringBuilder("[{'when':{'TradeStatus':'0','page_no':'2'},'answer':" + trades(trade("T1", 0, "")) + "},");
		rules.append("{'when':{'page_no':'2'},'answer':" + trades(trade("T9", 6, "")) + "},");
		for (String s : status) {
			rules.append("{'when':{'TradeStatus':'" + s + "'},'answer':" + trades(trade("T" + s, Integer.parseInt(s), "")) + "},");
		}
		// The catch-all answer lists T0 and T6, so the all tab's first row is T0.
		rules.append("{'answer':" + trades(trade("T0", 0, ""), trade("T6", 6, "")) + "}]");
		answer("Trades.TradesListGetV2", rules.toString());
		ShoppingVIPMyOrder orders = myOrders("From_NoPay");
		// From_NoPay selects tab 2, the awaiting payment tab.
		assertEquals(2, orders.orderPager.getCurrentItem());
		assertFalse(orders.findViewById(R.id.loading_layer).isShown());

		// Worked through the rules above: tab 0 takes the catch-all answer and shows T0 first;
		// tabs 1 to 5 match statuses 8, 0, 2, 5 and 6 and show T8, T0, T2, T5 and T6.
		String[] shown = {"T0", "T8", "T0", "T2", "T5", "T6"};
		for (int i = 0; i < 6; i++) {
			ListView list = list(tab(orders, i).getView());
			assertTrue(i + ": " + texts(row(list, 0)), texts(row(list, 0)).contains(shown[i]));
		}
		// a page more on a pull up in each tab: a load's background work leaves the rows the lists know as they were
		ListView[] lists = new ListView[6];
		for (int i = 0; i < 6; i++) {
			lists[i] = list(tab(orders, i).getView());
		}
		ListView all = lists[0];
		// One flag is gathered per load, and seven loads follow: five tab pull-ups and two
		// pull-ups on the all tab.
		List<Boolean> unchanged = rowsKeptByBackgroundWork(lists);
		View[] tabs = {orders.tabAll, orders.tabAwaitingConfirm, orders.tabAwaitingPayment, orders.tabAwaitingShipment, orders.tabAwaitingReceipt, orders.tabCompleted};
		// Each tab is made current before its pull-up. Page 2 adds one trade, T1 for tab 2 and T9
		// for the others, giving 2 rows.
		for (int i = 5; i > 0; i--) {
			tap(tabs[i]);
			pullUp((PullToRefreshBase<?>) lists[i].getParent());
			assertEquals("tab " + i, 2, rows(lists[i]).getCount());
		}
		tap(orders.tabAll);
		assertEquals(0, orders.orderPager.getCurrentItem());
		assertEquals(2, rows(all).getCount());
		pullUp((PullToRefreshBase<?>) all.getParent());
		// Page 2 adds T9 to T0 and T6, making 3 rows.
		assertEquals(3, rows(all).getCount());
		// Page 3 falls to the catch-all answer, T0 and T6, which are already listed, so the count
		// stays 3 and the no-more-data toast shows.
		pullUp((PullToRefreshBase<?>) all.getParent());
		assertEquals(3, rows(all).getCount());
		assertEquals("亲，已经没有新数据了~~", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.nCopies(7, true), unchanged);
	}

	@Test
	public void giftRowsOfTheToReceiveTabExpandAndCollapse() throws Exception {
		// one sub-order with three gifts (of the trade and of the sub-order), then two sub-orders with a gift each
		String one = trade("T5", 5, "").replace("'TradeGives':[],'SubOrders'", "'TradeGives':[{'GiveName':'手电'}],'SubOrders'")
				.replace("'TradeGives':[],'TradeTies'", "'TradeGives':[{'GiveName':'水壶'},{'GiveName':'雨衣'}],'TradeTies'");
		String several = trade("T7", 5, "").replace("'TradeGives':[],'TradeTies'", "'TradeGives':[{'GiveName':'头灯'}],'TradeTies'");
		// This cuts out the one sub-order object, from its opening brace up to the closing array
		// and object brackets at the end.
		String sub = several.substring(several.indexOf("{'SubOrderID'"), several.length() - 2);
		// Only the awaiting receipt request, with status 5, gets both trades.
		answer("Trades.TradesListGetV2", "[{'when':{'TradeStatus':'5'},'answer':" + trades(one, several.replace(sub, sub + "," + sub)) + "},{'answer':" + trades() + "}]");
		ShoppingVIPMyOrder orders = myOrders(null);
		tap(orders.tabAwaitingReceipt);
		ListView list = list(tab(orders, 4).getView());
		for (int i = 0; i < 2; i++) {
			list.setSelection(list.getHeaderViewsCount() + i); // scrolled to the row
			settle();
			// getChildAt counts only the visible children, so the first visible position is
			// subtracted.
			View row = list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
			ViewGroup gifts = row.findViewById(R.id.action_layout);
			// The first row shows three gift views and the second, with one gift per sub-order,
			// shows two.
			assertEquals(3 - i, gifts.getChildCount());
			// The first tap expands the gifts so the last one shows; the second tap collapses
			// them, hiding the second gift again.
			tap(row.findViewById(R.id.comment_layout));
			assertTrue(gifts.getChildAt(2 - i).isShown());
			tap(row.findViewById(R.id.comment_layout));
			assertFalse(gifts.getChildAt(1).isShown());
		}
	}

	@Test
	public void aGiftToggleFoldsTheNamesOfItsOwnRow() throws Exception {
		// a one-product and a several-product trade with two gifts each, then a row bound after them
		String gifts = "'TradeGives':[{'GiveName':'#1'},{'GiveName':'#2'}],'SubOrders'";
		// The gift names become A1 and A2, and likewise B1, B2, C1 and C2 for the other trades.
		String a = trade("TA", 2, "").replace("'TradeGives':[],'SubOrders'", gifts.replace("#", "A"));
		String b = twoSubOrders(trade("TB", 2, "").replace("'TradeGives':[],'SubOrders'", gifts.replace("#", "B")));
		answer("Trades.TradesListGetV2", trades(a, b, trade("TC", 2, "").replace("'TradeGives':[],'SubOrders'", gifts.replace("#", "C"))));
		ShoppingVIPMyOrder orders = myOrders(null);
		// The answer has no conditions, so every tab lists the same three trades.
		for (int t = 0; t < 6; t++) {
			ListView list = list(tab(orders, t).getView());
			View[] rows = {row(list, 0), row(list, 1), row(list, 2)};
			for (int r = 0; r < 2; r++) {
				// The toggle is the nearest ancestor of the first gift's text that has a click
				// listener.
				TextView first = (TextView) withText(rows[r], "AB".charAt(r) + "1");
				View toggle = first;
				do {
					toggle = (View) toggle.getParent();
				} while (!toggle.hasOnClickListeners());
				tap(toggle); // open, then fold again
				tap(toggle);
				assertEquals("tab " + t + " row " + r, TextUtils.TruncateAt.END, first.getEllipsize());
			}
			// Row C is bound from the same adapter but is never toggled, and it keeps no
			// ellipsize, so folding A and B did not carry over onto it.
			assertNull("tab " + t, ((TextView) withText(rows[2], "C1")).getEllipsize());
		}
	}

	/** A trade with its one sub-order listed twice (the rows' multi-order layout). */
	static String twoSubOrders(String trade) {
		// This relies on the sub-order array ending the trade JSON; the last two characters it
		// drops are the array and object closers.
		String sub = trade.substring(trade.indexOf("{'SubOrderID'"), trade.length() - 2);
		return trade.replace(sub, sub + "," + sub);
	}

	/** The tab buttons of my orders, in the pager's order. */
	static View[] tabButtons(ShoppingVIPMyOrder o) {
		return new View[] {o.tabAll, o.tabAwaitingConfirm, o.tabAwaitingPayment, o.tabAwaitingShipment, o.tabAwaitingReceipt, o.tabCompleted};
	}

	@Test
	public void aRowReusedForAnotherTradeShowsOnlyThatTrade() throws Exception {
		// B: quantity 0 and no product info; D: no sub-orders
		String b = trade("TB", 2, "").replace("'Num':2", "'Num':0").replace("'ProductInfo':{'ID':41,'Title':'Tent TB','Image':['{base}/files/t.png']},", "");
		String c = twoSubOrders(trade("TC", 2, ""));
		// D is C renamed, with an empty SubOrders array.
		answer("Trades.TradesListGetV2", trades(trade("TA", 2, ""), b, c, c.replace(c.substring(c.indexOf("'SubOrders'")), "'SubOrders':[]}").replace("TC", "TD")));
		ShoppingVIPMyOrder orders = myOrders(null);
		for (int t = 0; t < 6; t++) {
			ListView list = list(tab(orders, t).getView());
			// Row A's view is passed as the convertView for B; B must show neither A's x2 quantity
			// nor a product title.
			View row = rows(list).getView(1, row(list, 0), list);
			assertTrue(t + ": " + texts(row), texts(row).contains("TB") && !texts(row).contains("x2") && !texts(row).contains("Tent"));
			// Row C's view is reused for D, which has no sub-orders, so any product strip must
			// have no adapter or no items.
			row = rows(list).getView(3, row(list, 2), list);
			for (View v : children(row)) {
				RecyclerView.Adapter<?> strip = v instanceof RecyclerView ? ((RecyclerView) v).getAdapter() : null;
				assertTrue(t + ": the strip keeps TC's items", strip == null || strip.getItemCount() == 0);
			}
		}
	}

	@Test
	public void swipingARowsProductStripDoesNotOpenTheOrder() throws Exception {
		answer("Trades.TradesListGetV2", trades(twoSubOrders(trade("TC", 2, ""))));
		ShoppingVIPMyOrder orders = myOrders(null);
		for (int t = 0; t < 6; t++) {
			View strip = null;
			for (View v : children(row(list(tab(orders, t).getView()), 0))) {
				// The strip is the RecyclerView that holds the trade's two sub-orders.
				if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() == 2) {
					strip = v;
				}
			}
			long at = SystemClock.uptimeMillis();
			// A horizontal drag from x 300 to 60 along y 20 must start nothing.
			strip.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 300, 20, 0));
			strip.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_MOVE, 180, 20, 0));
			strip.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, 60, 20, 0));
			assertNull("tab " + t, nextStarted());
			// A plain touch on the strip opens the order's details, which carry the Trade as a
			// serializable extra.
			fingerAt(strip, 60, 20);
			assertEquals("tab " + t, "TC", ((com.lanneto.http.rq.Trade) nextStarted().getSerializableExtra("Trade_message_trade")).getTradeID());
		}
	}

	@Test
	public void ordersFoundByAPullDownHideTheNoOrdersNote() throws Exception {
		answer("Trades.TradesListGetV2", trades());
		ShoppingVIPMyOrder orders = myOrders(null);
		// This second answer is registered after the first load, so only a pull-down receives T1.
		answer("Trades.TradesListGetV2", trades(trade("T1", 2, "")));
		for (int t : new int[] {0, 1, 2, 3, 4, 5}) {
			View page = tab(orders, t).getView();
			// The empty note has a different id on different tabs: tab 3 uses one id, tabs 0, 4
			// and 5 share another, and tabs 1 and 2 use a third.
			View note = page.findViewById(t == 3 ? R.id.trade_list_empty : t == 0 || t == 4 || t == 5 ? R.id.empty : R.id.empty_view);
			assertTrue("tab " + t, note.isShown());
			tap(tabButtons(orders)[t]);
			// Dragging from y 100 down to 500 is a pull-down refresh.
			drag((View) list(page).getParent(), 100, 500);
			settle();
			assertEquals("tab " + t, 1, rows(list(page)).getCount());
			assertFalse("tab " + t, note.isShown());
		}
	}

	@Test
	public void aPullUpThatBringsOnlyListedOrdersEnds() throws Exception {
		answer("Trades.TradesListGetV2", trades(trade("T1", 2, "")));
		ShoppingVIPMyOrder orders = myOrders(null);
		// In each of these tabs page 2 returns the already listed T1, which ends the pull with a
		// toast and hides the footer.
		for (int t : new int[] {1, 2, 5}) {
			tap(tabButtons(orders)[t]);
			PullToRefreshBase<?> pull = (PullToRefreshBase<?>) list(tab(orders, t).getView()).getParent();
			pullUp(pull);
			assertEquals("亲，别划得太快哦，已经没有新数据了~~", ShadowToast.getTextOfLatestToast());
			assertFalse("tab " + t + " still loading", pull.isFooterShown());
		}
	}

	/** The "all" tab of my orders, listing one trade; the cancel reasons come from the stand-in. */
	ListView allTab(String trade) throws Exception {
		answer("Trades.TradesListGetV2", trades(trade));
		answer("Platform.KeyValueGet", "[{'when':{'key':'Order_Cancel_Whys'},'answer':{'KeyValue':'不想买了|买错了'}}]");
		return list(tab(myOrders(null), 0).getView());
	}

	@Test
	public void payAnUnpaidOrderThroughWeChatWhichLeavesItUnpaid() throws Exception {
		// Merged pay is supported here, so the pay-data rule expects SupportPayOption 1.
		answer("Trades.TradePayOptionsGet", "[{'when':{'TradeID':'T0'},'answer':{'PayMoneys':99.0,'SupportPayBanks':[{'ID':3,'ServiceName':'WeChat','IsSupportMergePay':true}]}}]");
		answer("Pay.TradePayDataGet", "[{'when':{'TradeID':'T0','PayServiceID':'3','SupportPayOption':'1'},"
				+ "'answer':{'PayData':{'TradeID':'T0','AppPayDatas':['0','partner','prepay-9','pkg','nonce','1700000000','sig']}}}]");
		ListView list = allTab(trade("T0", 0, "'HasPayButtons':true"));
		int sent = WXAPIFactory.SENT.size();
		tap(withText(row(list, 0), "马上付款"));
		// This popup shows the total with two decimals.
		assertEquals("99.00元", ((TextView) popup().getContentView().findViewById(R.id.order_total)).getText().toString());
		ListView banks = (ListView) popup().getContentView().findViewById(R.id.pay_service_list);
		banks.performItemClick(null, 0, 0);
		settle();
		assertEquals("正在调起支付", ShadowToast.getTextOfLatestToast());
		assertEquals(sent + 1, WXAPIFactory.SENT.size());
		assertEquals("prepay-9", ((PayReq) WXAPIFactory.SENT.get(sent)).prepayId);
		// The paid trade id is kept in the preferences under this key.
		assertEquals("T0", AppPreferences.getString(list.getContext(), "shopping_trade_id_statistics"));
		// WeChat answered unpaid: the reloaded list still offers to pay
		assertTrue(texts(row(list, 0)).contains("马上付款"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theUnpaidTabsPayChoiceIsAWhitePanel() throws Exception {
		// IsSupportMergePay is left out here.
		answer("Trades.TradePayOptionsGet", "{'PayMoneys':99.0,'SupportPayBanks':[{'ID':3,'ServiceName':'WeChat'}]}");
		answer("Trades.TradesListGetV2", trades(trade("T0", 0, "'HasPayButtons':true")));
		tap(withText(row(list(tab(myOrders("From_NoPay"), 2).getView()), 0), "马上付款"));
		TextView money = (TextView) popupView(R.id.payMoney);
		assertEquals("99.0元", money.getText().toString());
		// The pixel at x 2, at mid-height of the amount text, must be white, meaning a white panel
		// lies under it.
		assertEquals(Color.WHITE, drawnAt(money, 2, money.getHeight() / 2));
	}

	@Test
	public void cancelWithAReasonPickedFromTheServersList() throws Exception {
		ListView list = allTab(trade("T0", 0, "'HasCancelButton':true"));
		tap(withText(row(list, 0), "取消订单"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView reasons = (ListView) dialog.findViewById(R.id.dialog_destination_listView);
		// Two reasons come from splitting the server's value.
		assertEquals(2, reasons.getAdapter().getCount());
		reasons.performItemClick(null, 1, 0);
		// Picking a reason copies it into the dialog's text field, and that text is what is sent.
		assertEquals("买错了", ((TextView) dialog.findViewById(R.id.dialog_destination_search)).getText().toString());
		tap(dialog.findViewById(R.id.dialog_destination_cancel));
		assertEquals("T0", sent("Trades.BuyerCancelTrade", "TradeID"));
		assertEquals("买错了", sent("Trades.BuyerCancelTrade", "CancelCause"));
		assertEquals("已成功取消订单", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void confirmReceipt() throws Exception {
		ListView list = allTab(trade("T5", 5, "'HasConfirmReceivingButton':true"));
		tap(withText(row(list, 0), "确认收货"));
		assertEquals("T5", sent("Trades.BuyerConfirmGoods", "TradeID"));
		assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelRulesEmptyReasonOfflineAndARefusal() throws Exception {
		// ErrMsg is empty, so the refusal toast is the app's own text for trade_status_error.
		answer("Trades.BuyerCancelTrade", "{'ErrCode':'trade_status_error','ErrMsg':'','CancelStatus':false}");
		ListView list = allTab(trade("T0", 0, "'HasCancelButton':true,'HasPayButtons':true"));
		tap(withText(row(list, 0), "取消订单"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Submitting an empty reason sends nothing and only raises a toast.
		tap(dialog.findViewById(R.id.dialog_destination_cancel));
		assertEquals("请填写取消原因哦，亲", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.dialog_destination_search)).setText("late");
		tap(dialog.findViewById(R.id.dialog_destination_cancel));
		assertEquals("当前订单状态下不允许取消订单", ShadowToast.getTextOfLatestToast());

		// With no active network, pay stops with a network toast before any request is made.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		tap(withText(row(list, 0), "马上付款"));
		assertEquals("请检查你的网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payRefusedByTheServerIsExplained() throws Exception {
		// Pay options fail with an empty ErrMsg, so the app's own text for the error code is
		// shown.
		answer("Trades.TradePayOptionsGet", "{'ErrCode':'trade_status_error','ErrMsg':''}");
		ListView list = allTab(trade("T0", 0, "'HasPayButtons':true"));
		tap(withText(row(list, 0), "马上付款"));
		assertEquals("订单状态错误，此订单不需要进行付款", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFirstLoadCutShortByAPauseRunsAgainOnResume() throws Exception {
		// Status 2 gets T2, status 5 gets T5, and every other request gets an empty list.
		answer("Trades.TradesListGetV2", "[{'when':{'TradeStatus':'2'},'answer':" + trades(trade("T2", 2, "")) + "},"
				+ "{'when':{'TradeStatus':'5'},'answer':" + trades(trade("T5", 5, "")) + "},{'answer':" + trades() + "}]");
		// The executor drops every task, so the first loads never run before the pause.
		ShadowPausedAsyncTask.overrideExecutor(background -> { }); // the first loads are still waiting when the screen pauses
		login("s-1");
		ActivityController<ShoppingVIPMyOrder> screen = Robolectric.buildActivity(ShoppingVIPMyOrder.class,
				new Intent(RuntimeEnvironment.getApplication(), ShoppingVIPMyOrder.class)).setup();
		screen.pause();
		// The real executor is put back before resume, so the loads that are run again actually
		// execute.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		screen.resume();
		settle();
		ShoppingVIPMyOrder orders = screen.get();
		assertTrue(texts(row(list(tab(orders, 3).getView()), 0)).contains("T2"));
		assertTrue(texts(row(list(tab(orders, 4).getView()), 0)).contains("T5"));
		// a load that had ended is not run again by the next pause and resume
		answer("Trades.TradesListGetV2", trades(trade("T7", 5, "")));
		screen.pause().resume();
		settle();
		assertTrue(texts(row(list(tab(orders, 4).getView()), 0)).contains("T5"));
	}

	@Test
	public void aPageOfShownOrdersEndsThePullSoTheNextPullLoads() throws Exception {
		// The page-3 rule comes first, so only a third page returns T8.
		answer("Trades.TradesListGetV2", "[{'when':{'page_no':'3'},'answer':" + trades(trade("T8", 5, "")) + "},"
				+ "{'when':{'TradeStatus':'2'},'answer':" + trades(trade("T2", 2, "")) + "},{'answer':" + trades(trade("T5", 5, "")) + "}]");
		ShoppingVIPMyOrder orders = myOrders(null);
		View[] tabs = {orders.tabAwaitingShipment, orders.tabAwaitingReceipt};
		for (int i = 0; i < 2; i++) {
			tap(tabs[i]);
			ListView list = list(tab(orders, 3 + i).getView());
			// Page 2 answers with the tab's first trade again, which ends the pull. A second pull
			// then asks for page 3, gets T8 and reaches 2 rows, so the page count moved on after
			// the repeated page.
			pullUp((PullToRefreshBase<?>) list.getParent());
			assertEquals("亲，别划得太快哦，已经没有新数据了~~", ShadowToast.getTextOfLatestToast());
			pullUp((PullToRefreshBase<?>) list.getParent());
			assertEquals("tab " + (3 + i), 2, rows(list).getCount());
		}
	}

	@Test
	public void notLoggedInGoesToLogin() {
		// No login was made, so the screen shows a toast, starts login and finishes.
		ShoppingVIPMyOrder orders = open(ShoppingVIPMyOrder.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingVIPMyOrder.class));
		assertEquals("你还没有登陆，请先登录哦", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(orders.isFinishing());
	}
}
