package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A21-A24: the product page, favourite and share, SKU and delivery choice, add to cart. */
@RunWith(RobolectricTestRunner.class)
public class MallProductTest extends MallTestBase {

	void product() throws Exception {
		answer("Products.ProductGet", "[{'when':{'ProductID':'41'},'answer':{'Product':{'ID':41,'Title':'Tent for two','Price':120.0,'approve_status':1,'deliveryTemplate':{},"
				+ "'Image':['{base}/files/t.png'],'ExpressSupports':1,"
				+ "'UISaleProps':[{'PropID':1,'PropName':'Colour','PropValues':['11','12'],'AliasName':['Red','Blue']}],"
				+ "'Skus':[{'properties':'1:Colour:11:Red','price':120.0,'quantity':5},{'properties':'1:Colour:12:Blue','price':125.0,'quantity':2}]}}}]");
		answer("Products.ProductsSearch", "{'Products':[{'ID':50,'descTitle':'Lamp','Price':9.0,'Image':[]}]}");
		answer("Platform.DistrictsGet", "{'Districts':[{'ID':1,'Name':'Hainan'},{'ID':2,'Name':'Yunnan'}]}");
		answer("Products.ProductRatesGet", "{'ProductRates':[{'ID':3,'RateContext':'Dry all night','ProductRate':5,'RatePics':[],'User':{'ID':8,'Nick':'Ann'}}]}");
		answer("Platform.ShopsGet", "{'Shops':[]}");
		answer("Platform.AbroadListGet", "{'AbroadDistricts':[]}");
		answer("Products.ProductDetailsCallback", "{'hasStock':true,'IsAddButtonEnabled':true,'NewPrice':120.0,'StockTips':'','ExpressTips':''}");
	}

	ShopPingDetailsActivity openProduct() {
		Intent intent = new Intent();
		intent.putExtra("CommodityID", "41");
		return open(ShopPingDetailsActivity.class, intent);
	}

	@Test
	public void productPageShowsTheProduct() throws Exception {
		product();
		ShopPingDetailsActivity page = openProduct();
		TextView title = (TextView) page.findViewById(R.id.details_fragment_title);
		waitFor(() -> !"Product".equals(title.getText().toString()));
		assertEquals("Tent for two", title.getText().toString());
	}

	ShopPingDetailsActivity loadedProduct() throws Exception {
		product();
		ShopPingDetailsActivity page = openProduct();
		TextView title = (TextView) page.findViewById(R.id.details_fragment_title);
		waitFor(() -> "Tent for two".equals(title.getText().toString()));
		return page;
	}

	android.view.View popupView(int id) {
		return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	@Test
	public void favouriteNeedsLoginThenReachesTheStandIn() throws Exception {
		ShopPingDetailsActivity page = loadedProduct();
		tap(page.findViewById(R.id.details_activity_shopping_info_collect));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

		login("s-1");
		tap(page.findViewById(R.id.details_activity_shopping_info_collect));
		waitFor(() -> writes("Products.FavAdd").size() == 1);
		assertEquals("41", sent("Products.FavAdd", "ProductID"));
		assertEquals("s-1", writes("Products.FavAdd").get(0).get("SessionKey"));
	}

	@Test
	public void pickSkuAndDeliveryThenAddToTheServerCart() throws Exception {
		login("s-1");
		ShopPingDetailsActivity page = loadedProduct();
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		assertEquals("请选择物方式与地址", ShadowToast.getTextOfLatestToast());

		tap(page.findViewById(R.id.details_fragment_prop_layout));
		com.ralnodex.lanneto.view.TagFlowLayout colours = (com.ralnodex.lanneto.view.TagFlowLayout) popupView(R.id.flow_property1);
		tap(colours.getChildAt(1));
		tap(popupView(R.id.tv_choice_configuration_buy));
		assertEquals("Blue、1件", ((TextView) page.findViewById(R.id.details_fragment_sale_attr)).getText().toString());

		tap(page.findViewById(R.id.details_fragment_delivery_layout));
		tap(popupView(0x7f090586));
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		waitFor(() -> writes("Trades.BuyCarItemAdd").size() == 1);
		assertEquals("41", sent("Trades.BuyCarItemAdd", "ProductID"));
		assertEquals("1:Colour:12:Blue", sent("Trades.BuyCarItemAdd", "SkuName"));
		assertEquals("1", sent("Trades.BuyCarItemAdd", "ExpressSupport"));
		assertEquals("Hainan", sent("Trades.BuyCarItemAdd", "ExpressSupportValue"));
		waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestCartGoesToTheLocalDatabase() throws Exception {
		ShopPingDetailsActivity page = loadedProduct();
		tap(page.findViewById(R.id.details_fragment_delivery_layout));
		tap(popupView(0x7f090586));
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		tap(page.findViewById(R.id.details_activity_shopping_info_buy));
		assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
		java.util.List<com.ralnodex.lanneto.entity.DBBuyCarInfo> rows = com.ralnodex.lanneto.utils.DbHelper
				.createDbUtils(page).findAll(com.ralnodex.lanneto.entity.DBBuyCarInfo.class);
		assertEquals(1, rows.size());
		assertEquals("2", rows.get(0).getNum());
		assertEquals("1:Colour:11:Red", rows.get(0).getSkuName());
		assertTrue(writes("Trades.BuyCarItemAdd").isEmpty());
	}
}
