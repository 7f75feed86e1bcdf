/*
 * Checks the shopping cart screen for a guest, whose cart lives in local DBBuyCarInfo rows, and
 * for a logged-in user with session s-1, whose cart is on the server. After login, opening the
 * cart first uploads the local rows with Trades.BuyCarUpdate and deletes them on success. The cart
 * is then priced by Trades.BuyCarListGet. Row buttons change quantities, extra items and
 * favourites: they call the server for a logged-in user and change the local rows for a guest.
 * Checkout asks a guest to log in; otherwise it passes the BuyCar to the order confirmation
 * screen.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanneto.http.rq.BuyCar;
import com.ralnodex.lanneto.R;
import com.lidroid.xutils.DbUtils;
import com.ralnodex.lanneto.entity.DBBuyCarInfo;
import com.ralnodex.lanneto.utils.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart (guest and logged in: quantity, removal, extra items, favourites) and the way to checkout. */
@RunWith(RobolectricTestRunner.class)
public class MallCartTest extends MallTestBase {

	/**
	 * One sub-order of 2 at 120.0 gives PriceTotals_fee 240.0. Adding express_fee 10.0 gives
	 * paymentTotals_fee 250.0, shown as ¥250.00.
	 */
	static final String CART = "{'BuyCarDatas':{'express_fee':10.0,'foregiftTotals_fee':0.0,'paymentTotals_fee':250.0,'PriceTotals_fee':240.0,"
			+ "'SubOrders':[{'Key':'k1','ProductID':41,'Num':2,'SkuName':'1:Colour:11:Red','Title':'Tent for two','Price_fee':120.0,'foregift_fee':0.0,"
			+ "'paymentTotals_fee':240.0,'ExpressSupport':1,'ExpressSupportValue':'Hainan','Ties':[],'Gives':[],'DisInfos':[]}],'errBuyCarItems':[]}}";

	/**
	 * Saves one local cart row for product 41 with quantity 2 and the given ties string, which may
	 * be null. The table is created first if it does not exist.
	 */
	void guestRow(String ties) throws Exception {
		DbUtils db = DbHelper.createDbUtils(RuntimeEnvironment.getApplication());
		db.createTableIfNotExist(DBBuyCarInfo.class);
		DBBuyCarInfo row = new DBBuyCarInfo();
		row.setProductID("41");
		row.setSkuName("1:Colour:11:Red");
		row.setNum("2");
		row.setExpressSupport("1");
		row.setExpressSupportValue("Hainan");
		row.setTies(ties);
		db.save(row);
	}

	@Test
	public void guestCartIsPricedByTheServerAndCheckoutAsksForLogin() throws Exception {
		guestRow(null);
		// The when fields match what the guest row produces: product 41, quantity 2, its SKU and
		// Hainan.
		answer("Trades.BuyCarListGet", "[{'when':{'ProductIDs':'41','Nums':'2','SkuNames':'1:Colour:11:Red','ExpressSupportValues':'Hainan'},'answer':" + CART + "}]");
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));
		assertEquals("结算(1)", cart.checkoutButton.getText().toString());
		assertEquals("¥250.00", cart.totalPriceText.getText().toString());

		tap(cart.checkoutButton);
		// A guest checkout stops with a login toast and starts LoginActivity.
		assertEquals("你还没有登陆，请先登录哦", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void loginPushesTheGuestCartThenCheckoutCarriesIt() throws Exception {
		guestRow(null);
		login("s-1");
		answer("Trades.BuyCarListGet", CART);
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));
		// The guest row was uploaded with the session key before the server cart was read.
		assertEquals("41", sent("Trades.BuyCarUpdate", "ProductIDs"));
		assertEquals("s-1", writes("Trades.BuyCarUpdate").get(0).get("SessionKey"));
		// A successful upload deletes the local rows.
		assertTrue(DbHelper.createDbUtils(cart).findAll(DBBuyCarInfo.class).isEmpty());

		tap(cart.checkoutButton);
		Intent started = nextStarted();
		assertEquals(ShoppingConfirmIndentaActivity.class.getName(), started.getComponent().getClassName());
		// The confirmation screen gets the whole BuyCar, here with its one sub-order.
		assertEquals(1, ((BuyCar) started.getSerializableExtra("shopping_car_data")).getSubOrders().size());
	}

	@Test
	public void emptyServerCartSaysSo() throws Exception {
		login("s-1");
		// The server reports an empty cart with this error code. The screen shows its empty-cart
		// toast, and checkout then gives a different toast.
		answer("Trades.BuyCarListGet", "{'ErrCode':'buycar_no_items','ErrMsg':'empty'}");
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("购物车是空的哦，快去为伦家选几件宝贝吧", ShadowToast.getTextOfLatestToast());
		tap(cart.checkoutButton);
		assertEquals("伦家还是空的哦，大人快去为伦家选几件宝贝吧", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * CART with one extra item: tie 7 at quantity 1.
	 */
	static final String TIE_CART = CART.replace("'Ties':[]", "'Ties':[{'TieID':7,'TieNum':1,'Tie':{'TieName':'Pegs','ProductName':'Pegs','ProductPrice':5.0,'IsSyncAdd':0,'TieType':0}}]");

	/** The cart's first product row (the list's own header comes first). */
	View row(ShoppingCarActivity cart) {
		ListView list = cart.listView.getRefreshableView();
		// Rows are not laid out until populateItems runs; without it, getChildAt returns null.
		shadowOf(list).populateItems();
		return list.getChildAt(1);
	}

	/** The extra items popup of the first row, with its first item's row. */
	View tieRow(ShoppingCarActivity cart) {
		// Tapping this layout opens the extra-items popup, whose list is read from the popup
		// window.
		tap(row(cart).findViewById(R.id.shopping_car_buy_car_show_gap_layout));
		ListView ties = (ListView) popupView(R.id.shopping_car_list);
		shadowOf(ties).populateItems();
		return ties.getChildAt(0);
	}

	@Test
	public void favouriteQuantityAndRemovalReachTheServerCart() throws Exception {
		login("s-1");
		answer("Trades.BuyCarListGet", CART.replace("'Gives':[]", "'Gives':[{'Title':'Pegs'},{'Title':'Rope'}]"));
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));
		assertFalse(cart.findViewById(R.id.ll_empty).isShown());
		View gifts = cart.listView.getRefreshableView().getChildAt(1).findViewById(R.id.shooping_car_total_llayout);
		tap(gifts);
		// The row's gift list expands on tap, so the second gift title becomes visible.
		assertTrue(withText(gifts, "Rope").isShown());

		// This view adds the product to favourites, sending ProductID 41.
		tap(row(cart).findViewById(R.id.shopping_car_footer_total_tv));
		waitFor(() -> writes("Products.FavAdd").size() == 1);
		assertEquals("41", sent("Products.FavAdd", "ProductID"));
		waitFor(() -> "恭喜你，宝贝收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("恭喜你，宝贝收藏成功", ShadowToast.getTextOfLatestToast());

		// This view raises the quantity by one, from 2 to 3, sent with the row's key k1.
		tap(row(cart).findViewById(R.id.shopping_car_item_checkout_bt));
		waitFor(() -> writes("Trades.BuyCarItemQuantityChange").size() == 1);
		assertEquals("k1", sent("Trades.BuyCarItemQuantityChange", "key"));
		assertEquals("3", sent("Trades.BuyCarItemQuantityChange", "newQuantity"));

		// This view removes the row from the server cart by its key.
		tap(row(cart).findViewById(R.id.shopping_car_item_left_layout));
		waitFor(() -> writes("Trades.BuyCarItemRemove").size() == 1);
		assertEquals("k1", sent("Trades.BuyCarItemRemove", "Key"));
		settle();
		// There is still one FavAdd write, so removing the row triggered no second favourite.
		assertEquals(1, writes("Products.FavAdd").size());
	}

	@Test
	public void extraItemsOfAServerCartChangeAndGo() throws Exception {
		login("s-1");
		answer("Trades.BuyCarListGet", TIE_CART);
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));

		// The add button raises tie 7 from 1 to 2. The change is sent only after the popup's
		// affirm button is tapped.
		tap(tieRow(cart).findViewById(R.id.add_button));
		tap(popupView(R.id.shopping_car_affirm));
		waitFor(() -> writes("Trades.BuyCarTieQuantityChange").size() == 1);
		assertEquals("k1", sent("Trades.BuyCarTieQuantityChange", "key"));
		assertEquals("7", sent("Trades.BuyCarTieQuantityChange", "tieID"));
		assertEquals("2", sent("Trades.BuyCarTieQuantityChange", "newQuantity"));
		waitFor(() -> "搭配商品数量已更改".equals(ShadowToast.getTextOfLatestToast()));

		// The thumb view marks the tie for removal, which is again sent on affirm.
		tap(tieRow(cart).findViewById(R.id.thumb_view));
		tap(popupView(R.id.shopping_car_affirm));
		waitFor(() -> writes("Trades.BuyCarTieRemove").size() == 1);
		assertEquals("7", sent("Trades.BuyCarTieRemove", "tieID"));
		waitFor(() -> "已移除搭配商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已移除搭配商品", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestCartChangesTheLocalRows() throws Exception {
		// The ties string 7:1 holds tie ID 7 and quantity 1, the local form of TIE_CART's one tie.
		guestRow("7:1");
		answer("Trades.BuyCarListGet", TIE_CART);
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));
		DbUtils db = DbHelper.createDbUtils(cart);

		tap(row(cart).findViewById(R.id.shopping_car_item_checkout_bt));
		// A guest's quantity change rewrites the local row, from 2 to 3.
		assertEquals("3", db.findAll(DBBuyCarInfo.class).get(0).getNum());

		tap(tieRow(cart).findViewById(R.id.add_button));
		tap(popupView(R.id.shopping_car_affirm));
		// The tie quantity is rewritten inside the ties string, from 7:1 to 7:2.
		assertEquals("7:2", db.findAll(DBBuyCarInfo.class).get(0).getTies());

		tap(row(cart).findViewById(R.id.shopping_car_item_left_layout));
		// Removing the only row empties the table and sets the checkout count to 0.
		assertTrue(db.findAll(DBBuyCarInfo.class).isEmpty());
		assertEquals("结算(0)", cart.checkoutButton.getText().toString());
	}

	@Test
	public void typedQuantityIsSentAndZeroAsksTwiceBeforeRemoving() throws Exception {
		login("s-1");
		answer("Trades.BuyCarListGet", CART);
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));

		tap(row(cart).findViewById(R.id.shopping_car_item_note_tv));
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ed_editext_input)).setText("");
		tap(dialog.findViewById(R.id.bt_editext_ok));
		assertTrue(dialog.isShowing()); // an empty quantity is ignored
		assertTrue(writes("Trades.BuyCarItemQuantityChange").isEmpty());
		((EditText) dialog.findViewById(R.id.ed_editext_input)).setText("5");
		tap(dialog.findViewById(R.id.bt_editext_ok));
		waitFor(() -> writes("Trades.BuyCarItemQuantityChange").size() == 1);
		assertEquals("5", sent("Trades.BuyCarItemQuantityChange", "newQuantity"));

		tap(row(cart).findViewById(R.id.shopping_car_item_note_tv));
		android.app.Dialog zero = ShadowDialog.getLatestDialog();
		((EditText) zero.findViewById(R.id.ed_editext_input)).setText("0");
		tap(zero.findViewById(R.id.bt_editext_ok));
		assertEquals("你确定要删除子订单吗，再次确认删除", ShadowToast.getTextOfLatestToast());
		assertTrue(writes("Trades.BuyCarItemRemove").isEmpty());
		tap(zero.findViewById(R.id.bt_editext_ok));
		waitFor(() -> writes("Trades.BuyCarItemRemove").size() == 1);
		assertEquals("k1", sent("Trades.BuyCarItemRemove", "Key"));
	}

	@Test
	public void aFailedGuestCartUploadKeepsTheLocalRows() throws Exception {
		guestRow(null);
		login("s-1");
		// UpdateStatus false makes the upload fail. The local row is kept, and the cart still
		// loads from the server.
		answer("Trades.BuyCarUpdate", "{'UpdateStatus':false}");
		answer("Trades.BuyCarListGet", CART);
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));
		assertEquals(1, DbHelper.createDbUtils(cart).findAll(DBBuyCarInfo.class).size());
		assertEquals("服务器开了点小差，本地购物车数据没有更新成功哦，请反馈我们哦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCartOfOnlyUnavailableItemsListsThemAndOpensTheirCategory() throws Exception {
		login("s-1");
		answer("Trades.BuyCarListGet", "{'BuyCarDatas':{'express_fee':0.0,'foregiftTotals_fee':0.0,'paymentTotals_fee':0.0,'PriceTotals_fee':0.0,"
				+ "'errBuyCarItems':[{'Key':'e1','ProductID':42,'Cid':7,'Title':'Old lamp'}]}}");
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> cart.errorItems != null);
		View row = row(cart);
		assertEquals("Old lamp", ((android.widget.TextView) row.findViewById(R.id.shopping_car_item_ll)).getText().toString());
		// The clear view opens the product list for the item's category: Cid 7, passed as the
		// string 7.
		tap(row.findViewById(R.id.shopping_car_clear_tv));
		Intent started = nextStarted();
		assertEquals(ShopPingProductListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("7", started.getStringExtra("CategoryID"));
	}
}
