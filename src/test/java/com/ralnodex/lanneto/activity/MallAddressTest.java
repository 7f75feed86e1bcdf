/*
 * Checks the mall's shipping-address screens as a logged-in user with session s-1. The list
 * screen, when opened from the order confirmation, picks an address for the order. The form checks
 * its input and fills its region from a three-level wheel of province, city and district. It saves
 * through Trades.UserAddressAdd and deletes through Trades.UserAddressDelete. New addresses are
 * sent with AddressID 0 and edits with the address's own ID, and the region wheel does not open
 * offline.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choose, add, edit or delete a shipping address. */
@RunWith(RobolectricTestRunner.class)
public class MallAddressTest extends MallTestBase {

	@Test
	public void chooseAnAddressForTheOrder() throws Exception {
		login("s-1");
		answer("Trades.UserAddressListGet", "{'UserAddresses':[{'ID':9,'receiver_name':'Li','receiver_province':'Hainan','receiver_address':'1 Road'},"
				+ "{'ID':10,'receiver_name':'Wang','receiver_province':'Yunnan','receiver_address':'2 Street'}]}");
		Intent order = new Intent(RuntimeEnvironment.getApplication(), ShoppingConfirmIndentaActivity.class);
		// The confirmation screen is opened first, since the chosen address is read back from its
		// static selectedAddress field.
		order.putExtra("shopping_car_data", MallCheckoutTest.cart("Hainan"));
		open(ShoppingConfirmIndentaActivity.class, order);
		// This action marks the list as opened from the order confirmation, where tapping a row
		// chooses the address and closes the list.
		Intent intent = new Intent("From_Confirm_Indenta_To_Shipping");
		intent.setClassName(RuntimeEnvironment.getApplication(), ShoppingShippingAddressActivity.class.getName());
		ShoppingShippingAddressActivity page = open(ShoppingShippingAddressActivity.class, intent);
		waitFor(() -> page.addressList.getAdapter() != null && page.addressList.getAdapter().getCount() == 2);
		assertFalse(page.findViewById(R.id.loading_layout).isShown()); // the network bar waits for the network event
		advance();
		// Position 1 is the second address, ID 10.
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
		// Only name and mobile are set. Without region, zip and address, the save stops with a
		// toast and sends nothing.
		tap(form.saveButton);
		assertEquals("亲，你填写的资料不完整哦，宝贝会走失的", ShadowToast.getTextOfLatestToast());
		assertTrue(writes("Trades.UserAddressAdd").isEmpty());
	}

	/**
	 * Two provinces, each with one city that holds one district, so picking a province fixes the
	 * whole region.
	 */
	static final String REGIONS = "{'Districts':[{'ID':'1','Name':'广东','SubDistricts':[{'ID':'2','Name':'深圳','SubDistricts':[{'ID':'3','Name':'南山'}]}]},"
			+ "{'ID':'4','Name':'海南','SubDistricts':[{'ID':'5','Name':'海口','SubDistricts':[{'ID':'6','Name':'龙华'}]}]}]}";

	@Test
	public void addAnAddressWithTheRegionWheel() throws Exception {
		login("s-1");
		answer("Trades.UserAddressListGet", "{'UserAddresses':[]}");
		answer("Platform.DistrictsGet", REGIONS);
		ShoppingShippingAddressActivity list = open(ShoppingShippingAddressActivity.class, new Intent());
		tap(list.addButton);
		ShoppingManageAddressActivity form = open(ShoppingManageAddressActivity.class, nextStarted());
		// A new address has nothing to delete, so the delete button is hidden.
		assertEquals(View.GONE, form.deleteButton.getVisibility());

		tap(form.regionLayout);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		WheelView provinces = (WheelView) popupView(R.id.province_wheel);
		assertWheelWhole(provinces, 5);
		// Item 1 is 海南. Its only city 海口 and district 龙华 make the region text 海南海口龙华.
		provinces.setCurrentItem(1);
		tap(popupView(R.id.confirm_button));
		assertEquals("海南海口龙华", form.regionText.getText().toString());

		form.receiverNameInput.setText("Li");
		form.mobileInput.setText("13800000000");
		form.zipInput.setText("570000");
		form.addressInput.setText("1 Road");
		tap(form.saveButton);
		waitFor(() -> form.isFinishing());
		// AddressID 0 marks a new address.
		assertEquals("0", sent("Trades.UserAddressAdd", "AddressID"));
		assertEquals("海南", sent("Trades.UserAddressAdd", "receiver_province"));
		assertEquals("海口", sent("Trades.UserAddressAdd", "receiver_city"));
		assertEquals("龙华", sent("Trades.UserAddressAdd", "receiver_district"));
		assertEquals("1 Road", sent("Trades.UserAddressAdd", "receiver_address"));
		assertEquals("570000", sent("Trades.UserAddressAdd", "receiver_zip"));
		assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
		// Result code 20 is set on a successful save.
		assertEquals(20, shadowOf(form).getResultCode());
	}

	@Test
	public void editThenDeleteAnAddress() throws Exception {
		login("s-1");
		answer("Trades.UserAddressListGet", "{'UserAddresses':[{'ID':9,'receiver_name':'Li','receiver_mobile':'13800000000','receiver_province':'海南',"
				+ "'receiver_city':'海口','receiver_district':'龙华','receiver_address':'1 Road','receiver_zip':'570000'}]}");
		ShoppingShippingAddressActivity list = open(ShoppingShippingAddressActivity.class, new Intent());
		waitFor(() -> list.addressList.getAdapter() != null);
		// populateItems lays out the list rows, so the first row's edit button can be found.
		shadowOf(list.addressList).populateItems();
		tap(list.addressList.getChildAt(0).findViewById(R.id.edit_button_01f3));
		Intent edit = nextStarted();
		// The edit button starts the form with action Update_Address, and the form opens with the
		// row's region already filled in.
		assertEquals("Update_Address", edit.getAction());

		ShoppingManageAddressActivity form = open(ShoppingManageAddressActivity.class, edit);
		assertEquals("海南海口龙华", form.regionText.getText().toString());
		form.mobileInput.setText("13900000000");
		tap(form.saveButton);
		waitFor(() -> form.isFinishing());
		// The edit keeps the address's ID 9, and the fields that were not touched are sent as
		// loaded.
		assertEquals("9", sent("Trades.UserAddressAdd", "AddressID"));
		assertEquals("13900000000", sent("Trades.UserAddressAdd", "receiver_mobile"));
		assertEquals("1 Road", sent("Trades.UserAddressAdd", "receiver_address"));
		assertEquals("570000", sent("Trades.UserAddressAdd", "receiver_zip"));

		// The same edit intent opens a fresh form, this time for deletion.
		ShoppingManageAddressActivity again = open(ShoppingManageAddressActivity.class, edit);
		tap(again.deleteButton);
		waitFor(() -> again.isFinishing());
		assertEquals("9", sent("Trades.UserAddressDelete", "AddressID"));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void regionWheelNeedsTheNetwork() throws Exception {
		login("s-1");
		ShoppingManageAddressActivity form = open(ShoppingManageAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingManageAddressActivity.class));
		// With no active network, the region tap gives the network toast and opens no popup.
		shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(form.regionLayout);
		assertEquals("亲，你的网络不给力哦", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}
}
