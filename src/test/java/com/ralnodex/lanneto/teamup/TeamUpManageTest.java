/*
 * Tests the my-team-ups screen and its three tabs, posted, joined and commented, which are fed
 * from one list call told apart by TeamupType. It also covers the edit form, deletion and later
 * pages. The @Before replies, plus a saved session key and user ID 8, make the screens act for a
 * logged-in user. Tests override single calls with answer before opening an activity, and myPages
 * swaps the posted list's page replies mid-test. Checks read fragment fields, adapter views,
 * toasts and the writes the server recorded.
 */
package com.ralnodex.lanneto.teamup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.activity.MainActivity;
import com.ralnodex.lanneto.activity.YueBanCommitActivity;
import com.ralnodex.lanneto.activity.YueBanMyYueBanActivity;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My team-ups: the list, editing one, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class TeamUpManageTest extends com.ralnodex.lanneto.AppTestBase {

	@Before
	public void startBackend() throws Exception {
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Lijiang\"}]}");
		// TeamupType 0 feeds the posted tab, 1 the joined tab and 2 the commented tab, as the
		// titles each fragment shows confirm. Team-up 31's Days 2 and its two tags come back later
		// as the edit intent's extras. For type 2, replacing "}}" inserts a MyReply object after
		// teamupUser.
		answer("TeamUp.MyTeamupListGet", "[{\"when\":{\"TeamupType\":\"0\"},\"answer\":{\"Teamups\":["
				+ "{\"ID\":31,\"DestinationID\":5,\"Title\":\"Mine\",\"Desc\":\"d\",\"Days\":2,\"Applys\":1,"
				+ "\"FromAddr\":\"Yunnan,Kunming\",\"StartTime\":\"2099/12/20 08:00:00\",\"EndTime\":\"2099/12/22 08:00:00\","
				+ "\"TeamupTags\":[\"walk\",\"food\"],\"TeamupPics\":[]}]}},{\"when\":{\"TeamupType\":\"1\"},\"answer\":"
				+ "{\"Teamups\":[" + TeamUpListTest.teamUp(32, "Joined") + "]}},{\"when\":{\"TeamupType\":\"2\"},\"answer\":"
				+ "{\"Teamups\":[" + TeamUpListTest.teamUp(33, "Commented").replace("}}", "},\"MyReply\":{\"ReplyContext\":\"me too\","
				+ "\"ReplyTime\":\"2026/12/02 10:00:00\"}}") + "]}}]");
		answer("TeamUp.TeamUpUserGet", "{\"TeamUpUser\":{\"UserID\":8,\"WxContact\":\"wx8\",\"QQContact\":\"\","
				+ "\"MobileContact\":\"\",\"EmailContact\":\"\"}}");
		// The user ID stays set in every test; the login test removes only the session key.
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", "s8");
		AppPreferences.putInt(RuntimeEnvironment.getApplication(), "userId", 8);
	}

	@Test
	public void myTeamUpIsListedEditedAndDeleted() throws Exception {
		// Empty button lists for the main screen's icon call.
		answer("Platform.AppIconsListGet", "{\"appIconSettings\":{\"IndexNavButtons\":[],\"NavigationButtons\":[]}}");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		pastClickGuard();
		// The my_yue entry only exists after main_icon4 is tapped, so until waits for it before
		// clicking.
		main.findViewById(R.id.main_icon4).performClick();
		until(() -> main.findViewById(R.id.my_yue) != null);
		pastClickGuard();
		main.findViewById(R.id.my_yue).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(YueBanMyYueBanActivity.class.getName(), opened.getComponent().getClassName());
		YueBanMyYueBanActivity mine = Robolectric.buildActivity(YueBanMyYueBanActivity.class, opened).setup().get();
		// Keeps the last MyTeamUpFragment found, not the first.
		MyTeamUpFragment tab = null;
		for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
			if (f instanceof MyTeamUpFragment) {
				tab = (MyTeamUpFragment) f;
			}
		}
		MyTeamUpFragment list = tab;
		// Joined and commented are taken by index 1 and 2, so these lines depend on the order in
		// which the tabs were added.
		TeamUpFragment joined = (TeamUpFragment) mine.getSupportFragmentManager().getFragments().get(1);
		TeamUpListFragment2 commented = (TeamUpListFragment2) mine.getSupportFragmentManager().getFragments().get(2);
		// One destinationNames entry shows that the posted row's destination lookup has finished.
		until(() -> list.teamUps != null && list.destinationNames.size() == 1 && joined.teamUps != null
				&& commented.teamUps != null);
		assertTrue(!mine.findViewById(R.id.id_yueban_tip_layout_show).isShown());
		assertEquals("Joined", joined.teamUps.get(0).getTitle());
		assertEquals("Commented", commented.teamUps.get(0).getTitle());
		View row = list.adapter.getView(0, null, null);
		assertEquals("Mine", ((TextView) row.findViewById(R.id.yueban_list_item_title)).getText().toString());
		assertEquals("Lijiang", ((TextView) row.findViewById(R.id.yueban_list_item_destination)).getText().toString());

		row.findViewById(R.id.yueban_myyueban_listview_item_edit).performClick();
		Intent edit = shadowOf(mine).getNextStartedActivity();
		assertEquals(YueBanCommitActivity.class.getName(), edit.getComponent().getClassName());
		// deptnumber carries Days (2), XiangQinID carries the ID as a string, and tags joins
		// TeamupTags with commas.
		assertEquals(2, edit.getIntExtra("deptnumber", 0));
		assertEquals("31", edit.getStringExtra("XiangQinID"));
		assertEquals("walk,food", edit.getStringExtra("tags"));
		YueBanCommitActivity form = Robolectric.buildActivity(YueBanCommitActivity.class, edit).setup().get();
		until(() -> form.findViewById(R.id.yueban_body_nickname) != null
				&& ((TextView) form.findViewById(R.id.yueban_body_nickname)).getText().length() > 0);
		form.findViewById(R.id.yueban_publish).performClick();
		until(() -> form.isFinishing());
		// Editing sends TeamUpAdd with TeamupID 31 and keeps destination 5 and the title it was
		// given.
		Map<?, ?> saved = (Map<?, ?>) server.writes("API.TeamUp.TeamUpAdd").get(0).get("values");
		assertEquals("31", saved.get("TeamupID"));
		assertEquals("5", saved.get("DestinationID"));
		assertEquals("Mine", saved.get("Title"));

		// Reuses the row built before the edit. Confirming sends TeamUpDelete with the session key
		// and team-up 31.
		row.findViewById(R.id.yueban_myyueban_listview_item_delete).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		withText(confirm.getWindow().getDecorView(), "确定").performClick();
		until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		Map<String, Object> w = server.writes("API.TeamUp.TeamUpDelete").get(0);
		assertEquals("s8", w.get("SessionKey"));
		assertEquals("31", ((Map<?, ?>) w.get("values")).get("TeamupID"));
	}

	@Test
	public void refusedDeleteIsReported() throws Exception {
		// A reply with DeleteStatus false and an error code must produce the toast 删除失败 and leave
		// the row in the list.
		answer("TeamUp.TeamUpDelete", "{\"ErrCode\":\"no\",\"ErrMsg\":\"no\",\"DeleteStatus\":false}");
		YueBanMyYueBanActivity mine = Robolectric.buildActivity(YueBanMyYueBanActivity.class).setup().get();
		MyTeamUpFragment list = (MyTeamUpFragment) mine.getSupportFragmentManager().getFragments().get(0);
		until(() -> list.teamUps != null && list.destinationNames.size() == 1);
		list.adapter.getView(0, null, null).findViewById(R.id.yueban_myyueban_listview_item_delete).performClick();
		withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		until(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.teamUps.size());
	}

	@Test
	public void withoutALoginTheListAsksForOneOnlyWhenDeleteIsTapped() throws Exception {
		// The user ID is still set. Opening the list must start nothing, and only the delete tap
		// leads to login with 请先登录.
		AppPreferences.remove(RuntimeEnvironment.getApplication(), "mSessionKey");
		YueBanMyYueBanActivity mine = open(YueBanMyYueBanActivity.class, new Intent(app, YueBanMyYueBanActivity.class));
		MyTeamUpFragment list = (MyTeamUpFragment) mine.getSupportFragmentManager().getFragments().get(0);
		until(() -> withText(list.listView, "Mine") != null);
		assertEquals(null, shadowOf(mine).getNextStartedActivity());
		// getRootView climbs from the title to the top of the hierarchy, so findViewById returns
		// the first delete button there, which is Mine's because Mine is the only row.
		tap(withText(list.listView, "Mine").getRootView().findViewById(R.id.yueban_myyueban_listview_item_delete));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void joinedAndCommentedTeamUpsWithoutTheirUserStillShow() throws Exception {
		// This is the exact teamupUser text that teamUp appends. Joined loses it outright, and
		// commented has it swapped for a MyReply object.
		String user = ",\"teamupUser\":{\"UserID\":8,\"CustomNick\":\"Lin\"}";
		answer("TeamUp.MyTeamupListGet", "[{\"when\":{\"TeamupType\":\"1\"},\"answer\":{\"Teamups\":["
				+ TeamUpListTest.teamUp(32, "Joined").replace(user, "") + "]}},{\"when\":{\"TeamupType\":\"2\"},\"answer\":{\"Teamups\":["
				+ TeamUpListTest.teamUp(33, "Commented").replace(user, ",\"MyReply\":{\"ReplyContext\":\"me too\",\"ReplyTime\":\"2026/12/02 10:00:00\"}")
				+ "]}},{\"answer\":{\"Teamups\":[]}}]");
		YueBanMyYueBanActivity mine = open(YueBanMyYueBanActivity.class, new Intent(app, YueBanMyYueBanActivity.class));
		TeamUpFragment joined = (TeamUpFragment) mine.getSupportFragmentManager().getFragments().get(1);
		TeamUpListFragment2 commented = (TeamUpListFragment2) mine.getSupportFragmentManager().getFragments().get(2);
		assertTrue(withText(joined.adapter.getView(0, null, null), "Joined") != null);
		assertTrue(withText(commented.adapter.getView(0, null, null), "Commented") != null);
	}

	/** My posted team-ups: rules by page number, the other tabs empty. */
	private void myPages(String page2, String page3, String others) throws Exception {
		// Rules apply in this order: posted page 2, posted page 3, any other posted request (page
		// 1), then anything else returns empty. For example, myPages("", "", x) gives empty pages
		// 2 and 3 and page 1 = x.
		answer("TeamUp.MyTeamupListGet", "[{\"when\":{\"TeamupType\":\"0\",\"page_no\":\"2\"},\"answer\":{\"Teamups\":[" + page2 + "]}},"
				+ "{\"when\":{\"TeamupType\":\"0\",\"page_no\":\"3\"},\"answer\":{\"Teamups\":[" + page3 + "]}},"
				+ "{\"when\":{\"TeamupType\":\"0\"},\"answer\":{\"Teamups\":[" + others + "]}},{\"answer\":{\"Teamups\":[]}}]");
	}

	@Test
	public void aPageAfterARepeatedOneIsAddedWhereTheListShowsIt() throws Exception {
		// Pages 1 and 2 both hold team-up 31, and page 3 holds 34. Two rows after two pulls, with
		// Third second, means the repeat was dropped and the second pull asked for page 3.
		myPages(TeamUpListTest.teamUp(31, "Mine"), TeamUpListTest.teamUp(34, "Third"), TeamUpListTest.teamUp(31, "Mine"));
		YueBanMyYueBanActivity mine = open(YueBanMyYueBanActivity.class, new Intent(app, YueBanMyYueBanActivity.class));
		MyTeamUpFragment list = (MyTeamUpFragment) mine.getSupportFragmentManager().getFragments().get(0);
		List<Boolean> unchanged = rowsKeptByBackgroundWork(list.listView.getRefreshableView());
		pullUp(list.listView); // page 2 repeats the listed team-up and is left out
		pullUp(list.listView);
		assertEquals(2, list.adapter.getCount());
		assertEquals("Third", ((TextView) list.adapter.getView(1, null, null).findViewById(R.id.yueban_list_item_title)).getText().toString());
		assertFalse(unchanged.contains(false));
	}

	@Test
	public void afterADeleteTheRowsKeepTheirDestinationsAndTheNextPageFollows() throws Exception {
		answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"6\"},\"answer\":{\"Destinations\":[{\"ID\":6,\"DestinationName\":\"Dali\"}]}},"
				+ "{\"answer\":{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Lijiang\"}]}}]");
		// Destination 6 makes this row show Dali, unlike Mine's Lijiang.
		String other = TeamUpListTest.teamUp(32, "Other").replace("\"DestinationID\":5", "\"DestinationID\":6");
		// Page 1 holds Mine and then Other; pages 2 and 3 are empty.
		myPages("", "", TeamUpListTest.teamUp(31, "Mine") + "," + other);
		YueBanMyYueBanActivity mine = open(YueBanMyYueBanActivity.class, new Intent(app, YueBanMyYueBanActivity.class));
		MyTeamUpFragment list = (MyTeamUpFragment) mine.getSupportFragmentManager().getFragments().get(0);
		myPages(TeamUpListTest.teamUp(33, "Later"), "", other); // the server once "Mine" is deleted
		tap(list.adapter.getView(0, null, null).findViewById(R.id.yueban_myyueban_listview_item_delete));
		tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
		settle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Other moves to row 0 and must still show Dali, not the Lijiang that row 0 showed for
		// Mine.
		assertEquals(1, list.adapter.getCount());
		assertEquals("Dali", ((TextView) list.adapter.getView(0, null, null).findViewById(R.id.yueban_list_item_destination)).getText().toString());
		// Page 2 now answers Later, which must be appended after Other, giving two rows.
		pullUp(list.listView);
		assertEquals(2, list.adapter.getCount());
		assertEquals("Later", ((TextView) list.adapter.getView(1, null, null).findViewById(R.id.yueban_list_item_title)).getText().toString());
	}

	@Test
	public void aLaterPageThatFailedIsReportedAndComesWithTheNextPull() throws Exception {
		// The page-2 rule names no TeamupType, so any tab's page 2 fails with ErrCode
		// server_error, which is reported as 服务器连接失败.
		answer("TeamUp.MyTeamupListGet", "[{\"when\":{\"page_no\":\"2\"},\"answer\":{\"ErrCode\":\"server_error\",\"ErrMsg\":\"x\"}},"
				+ "{\"when\":{\"TeamupType\":\"0\"},\"answer\":{\"Teamups\":[" + TeamUpListTest.teamUp(31, "Mine") + "]}},{\"answer\":{\"Teamups\":[]}}]");
		YueBanMyYueBanActivity mine = open(YueBanMyYueBanActivity.class, new Intent(app, YueBanMyYueBanActivity.class));
		MyTeamUpFragment list = (MyTeamUpFragment) mine.getSupportFragmentManager().getFragments().get(0);
		pullUp(list.listView);
		assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
		// Page 3 stays empty. The count can reach 2 only if the next pull asks for page 2 again
		// and gets Second.
		myPages(TeamUpListTest.teamUp(34, "Second"), "", TeamUpListTest.teamUp(31, "Mine"));
		pullUp(list.listView); // page 2 again, not page 3
		assertEquals(2, list.adapter.getCount());
	}
}
