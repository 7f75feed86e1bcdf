package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A28 choose, add or edit a shipping address. */
@RunWith(RobolectricTestRunner.class)
public class MallAddressTest extends MallTestBase {

	@Test
	public void chooseAnAddressForTheOrder() throws Exception {
		login("s-1");
		answer("Trades.UserAddressListGet", "{'UserAddresses':[{'ID':9,'receiver_name':'Li','receiver_province':'Hainan','receiver_address':'1 Road'},"
				+ "{'ID':10,'receiver_name':'Wang','receiver_province':'Yunnan','receiver_address':'2 Street'}]}");
		Intent order = new Intent(RuntimeEnvironment.getApplication(), ShoppingConfirmIndentaActivity.class);
		order.putExtra("shopping_car_data", MallCheckoutTest.cart("Hainan"));
		open(ShoppingConfirmIndentaActivity.class, order);
		Intent intent = new Intent("From_Confirm_Indenta_To_Shipping");
		intent.setClassName(RuntimeEnvironment.getApplication(), ShoppingShippingAddressActivity.class.getName());
		ShoppingShippingAddressActivity page = open(ShoppingShippingAddressActivity.class, intent);
		waitFor(() -> page.addressList.getAdapter() != null && page.addressList.getAdapter().getCount() == 2);
		advance();
		page.addressList.performItemClick(null, 1, 1);
		assertEquals(10, ShoppingConfirmIndentaActivity.selectedAddress.getID());
		assertTrue(page.isFinishing());
	}

	@Test
	public void incompleteAddressIsNotSent() throws Exception {
		login("s-1");
		ShoppingManageAddressActivity form = open(ShoppingManageAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingManageAddressActivity.class));
		form.receiverNameInput.setText("Li");
		form.mobileInput.setText("13800000000");
		tap(form.saveButton);
		assertEquals("亲，你填写的资料不完整哦，宝贝会走失的", ShadowToast.getTextOfLatestToast());
		assertTrue(writes("Trades.UserAddressAdd").isEmpty());
	}
}
