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
				+ "'Skus':[{'properties':'1:11','price':120.0,'quantity':5},{'properties':'1:12','price':125.0,'quantity':0}]}}}]");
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
}
