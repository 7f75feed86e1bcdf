/*
 * Opens the main screen on its fifth navigation icon and checks the user-centre fragment against
 * the server answers given through data(): the nickname, the counts, the favourites grid, and
 * which activity each entry starts when someone is logged in or logged out. A second group goes on
 * from that tab into the message centre and its system and private screens, and checks their
 * popups, mark-all-read and paging by pull gestures. Answers meant for the tab's first load must
 * be given before myTab(), because the tab reads them as it opens. mainScreen keeps the controller
 * so a test can run the main screen's lifecycle again after myTab().
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The "My" dashboard (the main screen's last tab) shows the
 * server's profile, counts and favourites, and its entries open their screens, or the login
 * screen when nobody is logged in. From its 消息 entry: the message centre's lists and their
 * 全部标为已读 / 全部删除 popups.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends AccountTestSupport {

	/**
	 * Set by myTab() and used afterwards to take the main screen through stop and restart.
	 */
	private ActivityController<MainActivity> mainScreen;

	private FragmentActivity myTab() throws Exception {
		// Five identical navigation buttons fill the main screen's tab bar, and IndexNavButtons
		// stays empty, since these tests do not look at the home shortcuts.
		String tab = "{\"IconDownloadUrl\":\"{base}/files/t.png\",\"highlightIconLink\":\"{base}/files/on.png\"}";
		data("Platform.AppIconsListGet", "{\"appIconSettings\":{\"IndexNavButtons\":[],\"NavigationButtons\":["
				+ tab + "," + tab + "," + tab + "," + tab + "," + tab + "]}}");
		mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainScreen.get();
		// Lets the screen's pending loads finish before the tab is tapped.
		settle();
		tap(main, R.id.main_icon4);
		// Fails early, rather than letting later view lookups run against the wrong fragment.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontent) instanceof UserCenterFragment);
		return main;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees only the start
	 * caused by its own tap; a tap that starts nothing fails here with a NullPointerException.
	 */
	private String opened(FragmentActivity host, int entry) {
		tap(host, entry);
		Intent next = shadowOf(host).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void profileCountsAndFavouritesThenTheEntries() throws Exception {
		loggedIn();
		data("User.UserGet", "{\"User\":{\"ID\":7,\"CustomNick\":\"Ann\"}}");
		// Each stat goes to its own view: Asks to question_count, TrevalNodes to pic_count,
		// Teamups to yue_count, UnReadMessages to message_count.
		data("User.UserActionStatGet", "{\"UserStat\":{\"Asks\":3,\"TrevalNodes\":4,\"Teamups\":5,\"UnReadMessages\":2}}");
		data("Products.FavsListGet", "{\"Totals\":1,\"Favs\":[{\"ID\":1,\"ProductID\":11,"
				+ "\"ProductInfo\":{\"ID\":11,\"Title\":\"Tent\",\"Price\":199,\"Image\":[\"{base}/files/t.png\"]}}]}");
		// Only the total matters here: Totals 1 becomes the order count "1".
		data("Trades.TradesListGetV2", "{\"Totals\":1}");
		FragmentActivity host = myTab();

		assertEquals("Ann", text(host, R.id.nickname));
		// The stat counts are shown in parentheses (Asks 3 shows as "(3)"), while the unread
		// messages and the orders are shown bare, as "2" and "1".
		assertEquals("(3)", text(host, R.id.question_count));
		assertEquals("(4)", text(host, R.id.pic_count));
		assertEquals("(5)", text(host, R.id.yue_count));
		assertEquals("2", text(host, R.id.message_count));
		assertEquals("1", text(host, R.id.order_count));
		// The favourites total shows here, and the grid holds the one returned product.
		assertEquals("(1)", text(host, R.id.collection_count));
		GridView favs = host.findViewById(R.id.fav_grid);
		assertEquals(View.VISIBLE, favs.getVisibility());
		assertEquals(1, favs.getAdapter().getCount());

		assertEquals(SettingActivity.class.getName(), opened(host, R.id.settings));
		tap(host, R.id.share_tip);
		Intent profile = shadowOf(host).getNextStartedActivity();
		assertEquals(ShoppingVipPersonalSettingsActivity.class.getName(), profile.getComponent().getClassName());
		// The profile screen gets the user's ID 7 from User.UserGet as the string extra "7".
		assertEquals("7", profile.getStringExtra("userID"));
		// The first order-type entry starts an intent whose action is "From_NoPay", not a
		// component.
		assertEquals("From_NoPay", (tapped(host, R.id.order_type_1)).getAction());
	}

	@Test
	public void favouritesAsManyAsBeforeShowTheNewOnesOnReturn() throws Exception {
		loggedIn();
		data("Products.FavsListGet", "{\"Totals\":1,\"Favs\":[{\"ID\":1,\"ProductID\":11,\"ProductInfo\":{\"ID\":11,\"Title\":\"Tent\",\"Price\":199,\"Image\":[\"{base}/files/t.png\"]}}]}");
		FragmentActivity host = myTab();
		// The total stays 1 but the item is different, so "Lamp" can only appear if the tab loads
		// again on its return; an unchanged count must not skip the refresh.
		data("Products.FavsListGet", "{\"Totals\":1,\"Favs\":[{\"ID\":2,\"ProductID\":12,\"ProductInfo\":{\"ID\":12,\"Title\":\"Lamp\",\"Price\":20,\"Image\":[\"{base}/files/t.png\"]}}]}");
		mainScreen.pause().stop().restart().start().resume(); // another screen, then back to the My tab
		settle();
		GridView favs = host.findViewById(R.id.fav_grid);
		View first = favs.getAdapter().getView(0, null, favs);
		assertEquals("Lamp", ((android.widget.TextView) first.findViewById(R.id.tv_title)).getText().toString());
	}

	/**
	 * Like opened(), but returns the whole intent so that its action and extras can be checked.
	 */
	private Intent tapped(FragmentActivity host, int entry) {
		tap(host, entry);
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void loggedOutTheEntriesAskForALoginButSettingsOpen() throws Exception {
		// No loggedIn() call here, so there is no session.
		FragmentActivity host = myTab();
		assertEquals(LoginActivity.class.getName(), opened(host, R.id.head_img));
		assertEquals(LoginActivity.class.getName(), opened(host, R.id.my_collection));
		assertEquals(LoginActivity.class.getName(), opened(host, R.id.order));
		assertEquals(SettingActivity.class.getName(), opened(host, R.id.settings));
		// With nothing logged in, the question count falls back to "(0)".
		assertEquals("(0)", text(host, R.id.question_count));
	}

	/** Two messages, from the system and from a user, on every list of the message centre. */
	private static final String MESSAGES = "{\"UserMessages\":[{\"ID\":1,\"Message_Title\":\"系统\",\"Message_Content\":\"欢迎\","
			+ "\"Message_Time\":\"2026/12/01 09:00:00\",\"User\":{\"ID\":9,\"CustomNick\":\"阿泽\"}},{\"ID\":2,\"Message_Title\":\"订单\","
			+ "\"Message_Content\":\"已发货\",\"Message_Time\":\"2026/12/02 10:00:00\",\"User\":{\"ID\":9,\"CustomNick\":\"阿泽\"}}]}";

	/** The message centre, opened from the My tab's 消息 by a logged-in user. */
	private ShoppingVipMessageActivity messageCentre() throws Exception {
		// Logs in and supplies MESSAGES before myTab(), so every message list in the centre loads
		// the same two messages.
		loggedIn();
		data("Messages.UserMessageListGet", MESSAGES);
		FragmentActivity host = myTab();
		tap(host, R.id.message);
		return follow(host, ShoppingVipMessageActivity.class);
	}

	/**
	 * Taps one of the centre's entries and returns the screen that tap starts; a test may call it
	 * more than once on the same centre.
	 */
	private <T extends FragmentActivity> T entry(FragmentActivity centre, int id, Class<T> screen) {
		tap(centre, id);
		return follow(centre, screen);
	}

	/** The colour of the panel of the popup shown now (0 when it has none of its own). */
	private static int panel() {
		// Asserting that a popup is showing first stops a dismissed popup's panel from passing the
		// colour check.
		assertTrue(popup().isShowing());
		Drawable bg = popup().getContentView().getBackground();
		// Any background that is not a plain colour, or a missing one, gives 0. Color.WHITE is
		// 0xFFFFFFFF (fully opaque), so both 0 and a translucent white such as 0x80FFFFFF fail the
		// equality check.
		return bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0;
	}

	@Test
	public void theMessagePopupsLieOnAnOpaqueWhitePanel() throws Exception {
		ShoppingVipMessageActivity centre = messageCentre();
		FragmentActivity system = entry(centre, R.id.vipmsg_system_message_entry, ShoppingVipSystemMessageActivity.class);
		tap(system, R.id.layout_list_system_content);
		assertEquals(Color.WHITE, panel());
		// Each popup is dismissed before the next is opened, so panel() always reads the newest
		// one.
		tap(popupView(R.id.label_popup_cancel));
		// Switches to the system screen's other tab, whose rows open a different popup with its
		// own cancel button.
		tap(system, R.id.bnb_activity_shopping_vip_system_message_other);
		tap(system, R.id.content);
		assertEquals(Color.WHITE, panel());
		tap(popupView(R.id.cancel));

		FragmentActivity personal = entry(centre, R.id.vipmsg_private_message_entry, ShoppingVipPrivateMessageActivity.class);
		tap(personal, R.id.layout_delete);
		assertEquals(Color.WHITE, panel());
		tap(popupView(R.id.view_delete_cancel));
		// The private screen's notice tab has its own list, and its rows open another popup.
		tap(personal, R.id.shopping_private_message_tab_notice);
		tap(personal, R.id.layout_list_read_content);
		assertEquals(Color.WHITE, panel());
	}

	@Test
	public void markAllReadOnTheUnreadSystemMessagesReloadsTheList() throws Exception {
		FragmentActivity system = entry(messageCentre(), R.id.vipmsg_system_message_entry, ShoppingVipSystemMessageActivity.class);
		// Both messages in MESSAGES are listed.
		assertEquals(2, rows(system, R.id.share_list_view).getCount());
		tap(system, R.id.layout_list_system_content);
		// The answer is swapped before the mark-all tap, so the reload that follows the marking
		// gets no rows.
		data("Messages.UserMessageListGet", "{\"UserMessages\":[]}"); // the server's unread list once they are read
		tap(popupView(R.id.label_popup_mark_all));
		// The IDs are joined by commas in list order: messages 1 and 2 give "1,2".
		assertEquals("1,2", lastValues("Messages.UserMessageSetReads").get("MessageIDs"));
		// An empty reload shows the empty layout in place of the list.
		assertEquals(View.VISIBLE, system.findViewById(R.id.layout_list_empty).getVisibility());
		assertEquals(View.GONE, system.findViewById(R.id.share_list_view).getVisibility());
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "h1000dp") // the three rows fit, so a pull down starts at the top
	public void aPageOfShownMessagesStopsNoLaterPageAndTheListsChangeOnTheMainThread() throws Exception {
		// With page 1 answered by the entry that has no "when", a list first shows IDs 1 and 2.
		// The first pull up asks for page 2, whose rows are all shown already and add nothing. The
		// second pull up still asks for page 3, which adds ID 3, for 3 rows. A pull down loads
		// page 1 again, back to 2 rows.
		ShoppingVipMessageActivity centre = messageCentre();
		// page 2 repeats the shown messages, page 3 brings a new one
		data("Messages.UserMessageListGet", "[{\"when\":{\"page_no\":\"3\"},\"answer\":{\"UserMessages\":[{\"ID\":3,\"User\":{\"ID\":9}}]}},"
				+ "{\"when\":{\"page_no\":\"2\"},\"answer\":" + MESSAGES + "},{\"answer\":" + MESSAGES + "}]");
		FragmentActivity system = entry(centre, R.id.vipmsg_system_message_entry, ShoppingVipSystemMessageActivity.class);
		FragmentActivity personal = entry(centre, R.id.vipmsg_private_message_entry, ShoppingVipPrivateMessageActivity.class);
		// Three lists: the system screen's list and the private screen's two lists, one on each of
		// its tabs.
		PullToRefreshListView[] lists = {system.findViewById(R.id.share_list_view), personal.findViewById(R.id.listview_message),
				personal.findViewById(R.id.share_list_view)};
		// The expected result at the end is nine trues, matching three pulls on each of the three
		// lists.
		List<Boolean> unchanged = rowsKeptByBackgroundWork(Arrays.stream(lists).map(PullToRefreshListView::getRefreshableView).toArray(ListView[]::new));
		for (PullToRefreshListView list : lists) {
			for (int pull = 0; pull < 2; pull++) {
				// Dragging from y 500 up to y 100 pulls the list up.
				drag(list, 500, 100); // a pull up: the next page
				settle();
			}
			// The ListView wraps its adapter in a HeaderViewListAdapter, whose count would include
			// the header and footer views, so the wrapped adapter is counted instead.
			assertEquals(3, ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
			drag(list, 100, 500); // a pull down: page 1 again
			settle();
			assertEquals(2, ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
		}
		assertEquals(Collections.nCopies(9, true), unchanged);
	}
}
