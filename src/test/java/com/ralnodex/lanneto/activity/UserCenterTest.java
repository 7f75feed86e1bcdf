package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job A14: the "My" dashboard (the main screen's last tab) shows the
 * server's profile, counts and favourites, and its entries open their screens, or the login
 * screen when nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends AccountTestSupport {

	private FragmentActivity myTab() throws Exception {
		String tab = "{\"IconDownloadUrl\":\"{base}/files/t.png\",\"highlightIconLink\":\"{base}/files/on.png\"}";
		data("Platform.AppIconsListGet", "{\"appIconSettings\":{\"IndexNavButtons\":[],\"NavigationButtons\":["
				+ tab + "," + tab + "," + tab + "," + tab + "," + tab + "]}}");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		tap(main, R.id.main_icon4);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent) instanceof UserCenterFragment);
		return main;
	}

	private String opened(FragmentActivity host, int entry) {
		tap(host, entry);
		Intent next = shadowOf(host).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void profileCountsAndFavouritesThenTheEntries() throws Exception {
		loggedIn();
		data("User.UserGet", "{\"User\":{\"ID\":7,\"CustomNick\":\"Ann\"}}");
		data("User.UserActionStatGet", "{\"UserStat\":{\"Asks\":3,\"TrevalNodes\":4,\"Teamups\":5,\"UnReadMessages\":2}}");
		data("Products.FavsListGet", "{\"Totals\":1,\"Favs\":[{\"ID\":1,\"ProductID\":11,"
				+ "\"ProductInfo\":{\"ID\":11,\"Title\":\"Tent\",\"Price\":199,\"Image\":[\"{base}/files/t.png\"]}}]}");
		data("Trades.TradesListGetV2", "{\"Totals\":1}");
		FragmentActivity host = myTab();

		assertEquals("Ann", text(host, R.id.nickname));
		assertEquals("(3)", text(host, R.id.question_count));
		assertEquals("(4)", text(host, R.id.pic_count));
		assertEquals("(5)", text(host, R.id.yue_count));
		assertEquals("2", text(host, R.id.message_count));
		assertEquals("1", text(host, R.id.order_count));
		assertEquals("(1)", text(host, R.id.collection_count));
		GridView favs = host.findViewById(R.id.fav_grid);
		assertEquals(View.VISIBLE, favs.getVisibility());
		assertEquals(1, favs.getAdapter().getCount());

		assertEquals(SettingActivity.class.getName(), opened(host, R.id.settings));
		tap(host, R.id.share_tip);
		Intent profile = shadowOf(host).getNextStartedActivity();
		assertEquals(ShoppingVipPersonalSettingsActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("7", profile.getStringExtra("userID"));
		assertEquals("From_NoPay", (tapped(host, R.id.order_type_1)).getAction());
	}

	private Intent tapped(FragmentActivity host, int entry) {
		tap(host, entry);
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void loggedOutTheEntriesAskForALoginButSettingsOpen() throws Exception {
		FragmentActivity host = myTab();
		assertEquals(LoginActivity.class.getName(), opened(host, R.id.head_img));
		assertEquals(LoginActivity.class.getName(), opened(host, R.id.my_collection));
		assertEquals(LoginActivity.class.getName(), opened(host, R.id.order));
		assertEquals(SettingActivity.class.getName(), opened(host, R.id.settings));
		assertEquals("(0)", text(host, R.id.question_count));
	}
}
