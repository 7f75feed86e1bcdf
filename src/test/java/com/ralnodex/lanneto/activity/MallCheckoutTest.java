/*
 * Drives the order-confirmation activity under Robolectric with a cart parsed from JSON. Each test
 * logs in, opens ShoppingConfirmIndentaActivity with the cart as the shopping_car_data extra, and
 * taps through the address row, the pay-method popup and the submit button. It then checks the
 * toasts, the fields written for Trades.BuyCarSubmitTrade and whether the page finishes. cart and
 * confirmPage are the shared setup. Their province argument decides whether the only address
 * matches the sub-order's ExpressSupportValue of Hainan, which is what the province test turns on.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanneto.http.rq.BuyCar;
import com.lanneto.http.rq.BuyCarSubOrder;
import com.lanneto.http.rq.CallBackTemplet;
import com.ralnodex.lanneto.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Confirm the order and pay with WeChat (the pay stand-in leaves it unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MallCheckoutTest extends MallTestBase {

	static BuyCar cart(String province) {
		// The JSON is written with single quotes and every one is swapped for a double quote
		// before parsing, so no value here may hold an apostrophe. The totals agree: 2 × 120.0 =
		// 240.0 for the item, plus 10.0 express, gives 250.0 to pay. The one address has ID 9 and
		// the one bank has ID 3; the submit test expects these back as UserAddressID and
		// PayServiceID.
		String json = "{'express_fee':10.0,'foregiftTotals_fee':0.0,'paymentTotals_fee':250.0,'PriceTotals_fee':240.0,'discountTotals_fee':0.0,"
				+ "'hasAddressAddButton':true,'SupportPayOptions':2,"
				+ "'AddressList':[{'ID':9,'receiver_name':'Li','receiver_province':'" + province + "','receiver_city':'Haikou','receiver_address':'1 Road','receiver_mobile':'13800000000'}],"
				+ "'SupportPayBanks':[{'ID':3,'ServiceName':'WeChat','IsSupportMergePay':true,'IsSupportGuaranty':false}],'Coupons':[],'Gives':[],'DisInfos':[],"
				+ "'SubOrders':[{'Key':'k1','ProductID':41,'Num':2,'SkuName':'1:Colour:11:Red','Title':'Tent for two','Price_fee':120.0,'foregift_fee':0.0,"
				+ "'paymentTotals_fee':240.0,'ExpressSupport':1,'ExpressSupportValue':'Hainan','ExpressSupportValueText':'Hainan','Ties':[],'Gives':[],'DisInfos':[]}]}";
		return new Gson().fromJson(json.replace('\'', '"'), BuyCar.class);
	}

	/**
	 * Logs in before opening, so the page sees a signed-in user, and returns the activity whose
	 * only address lies in the given province.
	 */
	ShoppingConfirmIndentaActivity confirmPage(String province) {
		login("s-1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingConfirmIndentaActivity.class);
		intent.putExtra("shopping_car_data", cart(province));
		return open(ShoppingConfirmIndentaActivity.class, intent);
	}

	@Test
	public void choosePayThenSubmitSendsTheTradeAndCallsWeChat() throws Exception {
		// The third AppPayDatas entry, prepay-1, is the one that later appears as the WeChat
		// request's prepayId.
		answer("Trades.BuyCarSubmitTrade", "{'PayDetails':{'TradeID':'T77','AppPayDatas':['0','partner','prepay-1','pkg','nonce','1700000000','sig']}}");
		ShoppingConfirmIndentaActivity page = confirmPage("Hainan");
		assertFalse(page.findViewById(R.id.footerLayout).isShown()); // the network bar waits for the network event
		tap(page.submitButton);
		// Submitting before a pay method is chosen is stopped here with a toast, and the page
		// stays open.
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

		// The pay choice is made in a popup opened from the address row: merge pay, then the first
		// bank in the grid, then confirm.
		tap(page.addressRow);
		tap(popupView(R.id.merge_pay_btn));
		advance();
		GridView banks = (GridView) popupView(R.id.pay_bank_list);
		banks.performItemClick(null, 0, 0);
		tap(popupView(R.id.confirm_btn));
		tap(page.submitButton);
		// The submit is answered asynchronously, and the page finishes only after the trade reply
		// has started WeChat pay.
		waitFor(() -> page.isFinishing());

		assertEquals("9", sent("Trades.BuyCarSubmitTrade", "UserAddressID"));
		// SupportPayOption 1 comes from choosing merge pay; it is not the cart's SupportPayOptions
		// value of 2.
		assertEquals("1", sent("Trades.BuyCarSubmitTrade", "SupportPayOption"));
		assertEquals("3", sent("Trades.BuyCarSubmitTrade", "PayServiceID"));
		assertEquals("正在调起支付,请稍候", ShadowToast.getTextOfLatestToast());
		// The last entry in WXAPIFactory.SENT is the request made by this submit.
		PayReq req = (PayReq) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1);
		assertEquals("prepay-1", req.prepayId);
		assertTrue(page.isFinishing());
	}

	@Test
	public void addressInAnotherProvinceIsRefused() throws Exception {
		ShoppingConfirmIndentaActivity page = confirmPage("Yunnan");
		// The coupon and remark are filled in directly, so the check that stops the submit is the
		// province one. The only address is in Yunnan, while the item ships within Hainan.
		page.couponCode = "1";
		page.remark = "3";
		tap(page.submitButton);
		assertEquals("请选择和快递相同省份的收货地址", ShadowToast.getTextOfLatestToast());
		// No trade request is written when the address is refused.
		assertTrue(writes("Trades.BuyCarSubmitTrade").isEmpty());
	}

	@Test
	public void twoCheckedBoxesAreBothSentAsChecked() throws Exception {
		answer("Trades.BuyCarSubmitTrade", "{'PayDetails':{'TradeID':'T77','AppPayDatas':['0','partner','prepay-1','pkg','nonce','1700000000','sig']}}");
		login("s-1");
		BuyCar cart = cart("Hainan");
		// Both controls are ControlType 3 with IsPostValue true, keyed a and b. Their values go
		// out together under the sub-order key.
		cart.getSubOrders().get(0).setCBTemplet(new Gson().fromJson(("{'ID':1,'PanelList':[{'Title':'Extras','ViewType':0,'ControlList':["
				+ "{'ControlType':3,'Colspan':2,'Title':'Insurance','ControlKey':'a','IsPostValue':true},"
				+ "{'ControlType':3,'Colspan':2,'Title':'Towel','ControlKey':'b','IsPostValue':true}]}]}").replace('\'', '"'), CallBackTemplet.class));
		ShoppingConfirmIndentaActivity page = open(ShoppingConfirmIndentaActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShoppingConfirmIndentaActivity.class).putExtra("shopping_car_data", cart));
		// The first data row comes right after the header views, and its pop_face_title group
		// holds one child per control, in template order.
		ViewGroup extras = page.orderList.getChildAt(page.orderList.getHeaderViewsCount()).findViewById(R.id.pop_face_title);
		tap(extras.getChildAt(0).findViewById(R.id.checkbox_image));
		tap(extras.getChildAt(1).findViewById(R.id.checkbox_image));

		tap(page.addressRow);
		tap(popupView(R.id.merge_pay_btn));
		advance();
		((GridView) popupView(R.id.pay_bank_list)).performItemClick(null, 0, 0);
		tap(popupView(R.id.confirm_btn));
		tap(page.submitButton);
		waitFor(() -> !writes("Trades.BuyCarSubmitTrade").isEmpty());
		// Traced format: the sub-order key k1, then {:}, then each control as key{=}value followed
		// by {&}. Two checked boxes therefore give k1{:}a{=}true{&}b{=}true{&}.
		assertEquals("k1{:}a{=}true{&}b{=}true{&}", sent("Trades.BuyCarSubmitTrade", "ProductCallbackValus"));
	}

	@Test
	public void theGiftAndExtraTogglesOfTheFirstOfTwoItemsFoldItsOwnNames() throws Exception {
		login("s-1");
		BuyCar cart = cart("Hainan");
		cart.getSubOrders().clear();
		// Each item gets its own Key, two ties and two gives, named after the item so that row a's
		// names can be told from row b's.
		for (String n : new String[] {"A", "B"}) { // two items, each with two gifts and two extra items
			cart.getSubOrders().add(new Gson().fromJson(("{'Key':'k" + n + "','ProductID':41,'Num':1,'Title':'Tent " + n + "','Price_fee':120.0,'foregift_fee':0.0,"
					+ "'Ties':[{'Tie':{'TieName':'" + n + "t1'}},{'Tie':{'TieName':'" + n + "t2'}}],'Gives':[{'Title':'" + n + "g1'},{'Title':'" + n + "g2'}]}")
					.replace('\'', '"'), BuyCarSubOrder.class));
		}
		ShoppingConfirmIndentaActivity page = open(ShoppingConfirmIndentaActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShoppingConfirmIndentaActivity.class).putExtra("shopping_car_data", cart));
		// Rows are built straight from the wrapped adapter, outside the list, so each getView call
		// here returns a separate row view.
		ListAdapter rows = ((HeaderViewListAdapter) page.orderList.getAdapter()).getWrappedAdapter();
		View a = rows.getView(0, null, page.orderList);
		View b = rows.getView(1, null, page.orderList); // the row bound last
		// Each pair is a toggle view and the name group it folds. One pair covers the tie names
		// and the other the gift names.
		for (int[] ids : new int[][] {{R.id.pop_store_content_invoce_layout, R.id.pop_store_content_remark_layout}, {R.id.pop_store_content_layout, R.id.pop_store_content}}) {
			ViewGroup names = a.findViewById(ids[1]);
			tap(a.findViewById(ids[0]));
			// Opening shows the second name, and closing hides it again. The first name is left
			// ellipsized at the end, while the same view in row b has no ellipsis set, so a toggle
			// acts on its own row only.
			assertEquals(View.VISIBLE, names.getChildAt(1).getVisibility());
			tap(a.findViewById(ids[0]));
			assertEquals(View.GONE, names.getChildAt(1).getVisibility());
			assertEquals(TextUtils.TruncateAt.END, ((TextView) names.getChildAt(0).findViewById(R.id.name_value)).getEllipsize());
			assertNull(((TextView) ((ViewGroup) b.findViewById(ids[1])).getChildAt(0).findViewById(R.id.name_value)).getEllipsize());
		}
	}

	@Test
	public void aSubmitTheServerNeverAnswersShowsAFailure() throws Exception {
		ShoppingConfirmIndentaActivity page = confirmPage("Hainan");
		page.couponCode = "1";
		page.remark = "3";
		// With the server stopped the submit request fails. The page must show the failure toast
		// and stay open rather than finish.
		server.stop();
		tap(page.submitButton);
		waitFor(() -> "提交订单失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(page.isFinishing());
	}
}
