package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanneto.http.rq.BuyCar;
import com.lidroid.xutils.DbUtils;
import com.ralnodex.lanneto.entity.DBBuyCarInfo;
import com.ralnodex.lanneto.utils.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A25 the cart (guest and logged in), A26 the way to checkout. */
@RunWith(RobolectricTestRunner.class)
public class MallCartTest extends MallTestBase {

	static final String CART = "{'BuyCarDatas':{'express_fee':10.0,'foregiftTotals_fee':0.0,'paymentTotals_fee':250.0,'PriceTotals_fee':240.0,"
			+ "'SubOrders':[{'Key':'k1','ProductID':41,'Num':2,'SkuName':'1:Colour:11:Red','Title':'Tent for two','Price_fee':120.0,'foregift_fee':0.0,"
			+ "'paymentTotals_fee':240.0,'ExpressSupport':1,'ExpressSupportValue':'Hainan','Ties':[],'Gives':[],'DisInfos':[]}],'errBuyCarItems':[]}}";

	void guestRow() throws Exception {
		DbUtils db = DbHelper.createDbUtils(RuntimeEnvironment.getApplication());
		db.createTableIfNotExist(DBBuyCarInfo.class);
		DBBuyCarInfo row = new DBBuyCarInfo();
		row.setProductID("41");
		row.setSkuName("1:Colour:11:Red");
		row.setNum("2");
		row.setExpressSupport("1");
		row.setExpressSupportValue("Hainan");
		db.save(row);
	}

	@Test
	public void guestCartIsPricedByTheServerAndCheckoutAsksForLogin() throws Exception {
		guestRow();
		answer("Trades.BuyCarListGet", "[{'when':{'ProductIDs':'41','Nums':'2','SkuNames':'1:Colour:11:Red','ExpressSupportValues':'Hainan'},'answer':" + CART + "}]");
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));
		assertEquals("结算(1)", cart.checkoutButton.getText().toString());
		assertEquals("¥250.00", cart.totalPriceText.getText().toString());

		tap(cart.checkoutButton);
		assertEquals("你还没有登陆，请先登录哦", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void loginPushesTheGuestCartThenCheckoutCarriesIt() throws Exception {
		guestRow();
		login("s-1");
		answer("Trades.BuyCarListGet", CART);
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> "结算(1)".equals(cart.checkoutButton.getText().toString()));
		assertEquals("41", sent("Trades.BuyCarUpdate", "ProductIDs"));
		assertEquals("s-1", writes("Trades.BuyCarUpdate").get(0).get("SessionKey"));
		assertTrue(DbHelper.createDbUtils(cart).findAll(DBBuyCarInfo.class).isEmpty());

		tap(cart.checkoutButton);
		Intent started = nextStarted();
		assertEquals(ShoppingConfirmIndentaActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, ((BuyCar) started.getSerializableExtra("shopping_car_data")).getSubOrders().size());
	}

	@Test
	public void emptyServerCartSaysSo() throws Exception {
		login("s-1");
		answer("Trades.BuyCarListGet", "{'ErrCode':'buycar_no_items','ErrMsg':'empty'}");
		ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("购物车是空的哦，快去为伦家选几件宝贝吧", ShadowToast.getTextOfLatestToast());
		tap(cart.checkoutButton);
		assertEquals("伦家还是空的哦，大人快去为伦家选几件宝贝吧", ShadowToast.getTextOfLatestToast());
	}
}
