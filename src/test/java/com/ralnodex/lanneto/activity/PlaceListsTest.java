/*
 * Drives a destination page's four place screens (spots, hotels, restaurants and plays) against
 * scripted JSON replies queued with answer or pages. Each test opens the destination page, taps
 * one category button and follows the screen it starts. It then waits for the first page, pulls up
 * for the next page and checks the row count, and taps a row to check the ID extra passed to the
 * detail screen. Other tests check that text fits on a measured phone screen, that a pull made
 * with no network ends, and that a load outlives a pause and resume made while the server lock is
 * held.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A destination's spots, hotels, restaurants and plays, a page more on a pull up, a row opens the place. */
@RunWith(RobolectricTestRunner.class)
public class PlaceListsTest extends GuidesBase {

	/** Two pages of one item type: page 1 two rows, page 2 one more. */
	private void pages(String method, String list, String item1, String item2, String item3) throws Exception {
		// Builds two reply rules for one method: the rule whose when matches page_no "2" returns
		// item3 alone, and the rule with no when carries item1 and item2. The items are pasted in
		// as raw text, so each must already be JSON. item3 may hold several objects joined by
		// commas, as the spots test passes.
		answer(method, "[{\"when\":{\"page_no\":\"2\"},\"answer\":{\"" + list + "\":[" + item3 + "]}},{\"answer\":{\"" + list + "\":[" + item1 + "," + item2 + "]}}]");
	}

	@Test
	public void spots() throws Exception {
		// DALI is the destination reply each test here queues before destinationPage opens the
		// page that holds the category buttons.
		answer("Strategy.DestinationsSearch", DALI);
		StringBuilder page2 = new StringBuilder("{\"ID\":13,\"SpotName\":\"苍山\",\"SpotPic\":\"c.jpg\"}"); // and 7 more: 10 spots, three rows
		// Adds IDs 14 to 20, seven spots, so page 2 holds 8 with ID 13, and the two pages together
		// hold 2 + 8 = 10, the count awaited after the pull.
		for (int id = 14; id < 21; id++) {
			page2.append(",{\"ID\":").append(id).append(",\"SpotName\":\"景点").append(id).append("\",\"SpotPic\":\"c.jpg\"}");
		}
		pages("Strategy.SpotsSearch", "Spots", "{\"ID\":11,\"SpotName\":\"崇圣寺\",\"SpotPic\":\"a.jpg\"}",
				"{\"ID\":12,\"SpotName\":\"洱海\",\"SpotPic\":\"b.jpg\"}", page2.toString());
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.shine_btn));
		PackTravelsSceneryActivity spots = follow(page, PackTravelsSceneryActivity.class);
		// The adapter is null until the first page is in, so the wait must come before its count
		// is read.
		until(() -> spots.gridView.getAdapter() != null);
		assertEquals(2, spots.gridView.getAdapter().getCount());
		assertFalse(spots.findViewById(R.id.emptyListView).isShown()); // the offline bar waits for the network event
		pullUp(spots.listView);
		// Waits on the data list rather than the adapter, so the count check after it sees the
		// appended page.
		until(() -> spots.spots.size() == 10);
		assertEquals(10, spots.gridView.getAdapter().getCount());
		// All 10 cells must be laid out before child 9, the last spot, can be checked for being in
		// reach.
		until(() -> spots.gridView.getChildCount() == 10);
		// the spots scroll under the banner, and the pull-up strip stays on screen under them
		assertTrue(reachable(spots.gridView.getChildAt(9)) && reachable(spots.topPager) && reachable(spots.listView));
		// Grid position 1 is the second spot of page 1, ID 12; the grid has no row before the
		// data, unlike the lists below, where the same item sits at position 2.
		tapRow(spots.gridView, 1);
		assertEquals("12", started(spots, PackTravelsSceneryDetailsActivity.class).getStringExtra("mSceneryId"));
	}

	@Test
	@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a phone does, so the name wraps
	public void aSpotsNameOfTwoLinesShowsWhole() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		answer("Strategy.SpotsSearch", "{\"Spots\":[{\"ID\":11,\"SpotName\":\"洱海\",\"SpotPic\":\"a.jpg\"},"
				+ "{\"ID\":12,\"SpotName\":\"崇圣寺\",\"SpotPic\":\"b.jpg\"},{\"ID\":13,\"SpotName\":\"苍山\",\"SpotPic\":\"c.jpg\"},"
				+ "{\"ID\":14,\"SpotName\":\"喜洲\",\"SpotPic\":\"c.jpg\"},{\"ID\":15,\"SpotName\":\"鸣沙山月牙泉\",\"SpotPic\":\"c.jpg\"}]}");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.shine_btn));
		PackTravelsSceneryActivity spots = follow(page, PackTravelsSceneryActivity.class);
		// Five children means every spot is laid out; child 4 is the fifth, the long-named one.
		until(() -> spots.gridView.getChildCount() == 5);
		TextView name = (TextView) withText(spots.gridView.getChildAt(4), "鸣沙山月牙泉");
		assertEquals(2, name.getLineCount());
		assertTrue(name.getLayout().getHeight() <= name.getHeight()); // both lines in the name's own height
		Rect seen = new Rect(); // and on screen, not cut by the grid's foot
		// getGlobalVisibleRect clips to what is on screen, so a visible height equal to the view's
		// full height means no part of the two lines is cut.
		assertTrue(name.getGlobalVisibleRect(seen) && seen.height() == name.getHeight());
	}

	@Test
	public void hotels() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		pages("Strategy.HotelsSearch", "Hotels", "{\"ID\":21,\"HotelName\":\"古城客栈\",\"HotelAbout\":\"近古城\",\"HotelAddress\":\"大理\",\"Grades\":4.5,\"HotelPic\":[\"a.jpg\"]}",
				"{\"ID\":22,\"HotelName\":\"洱海酒店\",\"HotelAbout\":\"海景\",\"HotelAddress\":\"大理\",\"Grades\":4.0,\"HotelPic\":[\"b.jpg\"]}", "{\"ID\":23,\"HotelName\":\"苍山酒店\",\"HotelAbout\":\"山景\",\"HotelAddress\":\"大理\",\"Grades\":3.0,\"HotelPic\":[\"c.jpg\"]}");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.stay_btn));
		PackTravelsStayActivity stay = follow(page, PackTravelsStayActivity.class);
		// hotelAdapter is only set once the first page has been handled, so waiting for it to be
		// non-null is the load signal.
		until(() -> stay.hotelAdapter != null);
		// Rows are tapped on the ListView inside the pull-to-refresh wrapper, not on the wrapper.
		ListView list = stay.hotelListView.getRefreshableView();
		assertEquals(2, stay.hotelAdapter.getCount());
		assertFalse(stay.findViewById(R.id.ll_packTravels_loading).isShown());
		pullUp(stay.hotelListView);
		// 3 = 2 hotels from page 1 + 1 from page 2.
		until(() -> stay.hotels.size() == 3);
		assertEquals(3, stay.hotelAdapter.getCount());
		// Position 2 yields ID 22, the second hotel, so this list counts one row ahead of its
		// data.
		tapRow(list, 2);
		assertEquals("22", started(stay, PackTravelsStayDetailsActivity.class).getStringExtra("stay_id"));
	}

	@Test
	public void anOfflinePullOnTheHotelsEnds() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		answer("Strategy.HotelsSearch", "{\"Hotels\":[{\"ID\":21,\"HotelName\":\"古城客栈\",\"HotelAbout\":\"近古城\",\"HotelAddress\":\"大理\",\"Grades\":4.5,\"HotelPic\":[\"a.jpg\"]}]}");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.stay_btn));
		// The network goes between the tap and follow, so the hotel screen is created with no
		// active network and the pull-up below is made in that state.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null); // the phone loses its network
		PackTravelsStayActivity stay = follow(page, PackTravelsStayActivity.class);
		until(() -> stay.hotelAdapter != null);
		pullUp(stay.hotelListView);
		assertFalse(stay.hotelListView.isFooterShown()); // the pull ends, so the list can be pulled again
	}

	@Test
	public void restaurants() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		pages("Strategy.RestaurantsSearch", "Restaurants", "{\"ID\":31,\"restaurantName\":\"米线\",\"restaurantPic\":[\"a.jpg\"]}",
				"{\"ID\":32,\"restaurantName\":\"烤乳扇\",\"restaurantPic\":[\"b.jpg\"]}", "{\"ID\":33,\"restaurantName\":\"砂锅鱼\",\"restaurantPic\":[\"c.jpg\"]}");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.cooking_btn));
		PackTravelsCookingActivity cooking = follow(page, PackTravelsCookingActivity.class);
		// Both are awaited because the test reads each: restaurants for the size, and the inner
		// adapter's rows for the name on screen.
		until(() -> cooking.restaurants != null && cooking.listView.getRefreshableView().getAdapter() != null);
		ListView list = cooking.listView.getRefreshableView();
		assertEquals(2, cooking.restaurants.size());
		// Child 1 holds 米线, the first restaurant, so at least two children must exist before it is
		// read.
		until(() -> list.getChildCount() > 1);
		View name = withText(list.getChildAt(1), "米线"); // a row shows its restaurant's name on screen
		Rect seen = new Rect();
		// A visible height equal to the full height means the name is drawn whole and not clipped
		// by the row.
		assertTrue(name.getGlobalVisibleRect(seen) && seen.height() == name.getHeight());
		pullUp(cooking.listView);
		until(() -> cooking.restaurants.size() == 3);
		// As with hotels, position 2 is the second restaurant of page 1, ID 32.
		tapRow(list, 2);
		assertEquals("32", started(cooking, PackTravelsCookingDetailsActivity.class).getStringExtra("cookingId"));
	}

	@Test
	public void plays() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		pages("Strategy.PlaysSearch", "Plays", "{\"ID\":41,\"PlayName\":\"骑行\",\"PlayPic\":[\"a.jpg\"]}",
				"{\"ID\":42,\"PlayName\":\"游船\",\"PlayPic\":[\"b.jpg\"]}", "{\"ID\":43,\"PlayName\":\"徒步\",\"PlayPic\":[\"c.jpg\"]}");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.recreation_btn));
		PackTravelsRecreationActivity plays = follow(page, PackTravelsRecreationActivity.class);
		until(() -> plays.adapter != null);
		ListView list = plays.listView.getRefreshableView();
		assertEquals(2, plays.adapter.getCount());
		assertFalse(plays.findViewById(R.id.emptyListView).isShown());
		pullUp(plays.listView);
		// The adapter count reaches 3 once page 2's one play is added to page 1's two.
		until(() -> plays.adapter.getCount() == 3);
		tapRow(list, 2);
		// Position 2 is the second play, ID 42, passed under the extra mId.
		assertEquals("42", started(plays, PackTravelsRecreationDetailsActivity.class).getStringExtra("mId"));
	}

	@Test
	public void restaurantsShowAfterTheUserLeavesWhileTheyLoad() throws Exception {
		answer("Strategy.DestinationsSearch", DALI);
		answer("Strategy.RestaurantsSearch", "{\"Restaurants\":[{\"ID\":31,\"restaurantName\":\"米线\",\"restaurantPic\":[\"a.jpg\"]},"
				+ "{\"ID\":32,\"restaurantName\":\"烤乳扇\",\"restaurantPic\":[\"b.jpg\"]}]}");
		PackTravelsActivity page = destinationPage();
		tap(page.findViewById(R.id.cooking_btn));
		// started only reads the intent the page asked to start, so the test can build the screen
		// itself inside the lock.
		Intent next = started(page, PackTravelsCookingActivity.class);
		ActivityController<PackTravelsCookingActivity> screen;
		synchronized (server) { // the stand-in answers only after the user has left and come back
			// setup takes the screen through create, start and resume while the lock is held, so
			// the reply cannot come before the pause, stop, restart and resume below.
			screen = Robolectric.buildActivity(PackTravelsCookingActivity.class, next).setup();
			screen.pause().stop().restart().start().resume(); // the home key, then back to the app
		}
		PackTravelsCookingActivity cooking = screen.get();
		until(() -> cooking.restaurants != null);
		// settle is called after the data arrives so the dialog check below runs on the screen's
		// final state.
		settle();
		assertEquals(2, cooking.restaurants.size());
		// Every dialog shown in the test is checked, and any one still showing fails it.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing()); // no loading dialog is left over the list
		}
	}
}
