/*
 * Opens another user's page, VIPCenterActivity, for the ID passed as
 * "travels_face_to_vip_center_userid", with User.UserGet answered by pageOf(). It checks the
 * nickname, the four-page tab pager, the travel-note and team-up lists, and the message button's
 * intent to VIPCenterSendMessage. Other tests cover ID 7 (the test's own page, with no message
 * button), a logged-out tap, a recreated screen, and a pause while the lists are still loading.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Another user's centre page (as avatars open it), and its message button (VIPCenterSendMessageTest's way in). */
@RunWith(RobolectricTestRunner.class)
public class VIPCenterTest extends AccountTestSupport {

	private VIPCenterActivity pageOf(String userId) throws Exception {
		// The ID is put into the JSON as a number, so only numeric IDs work here.
		data("User.UserGet", "{\"User\":{\"ID\":" + userId + ",\"CustomNick\":\"Bob\"}}");
		Intent intent = new Intent();
		intent.putExtra("travels_face_to_vip_center_userid", userId);
		return open(VIPCenterActivity.class, intent);
	}

	@Test
	public void theUsersPageShowsTheNickAndTabsAndOpensAMessage() throws Exception {
		loggedIn();
		data("BBS.TrevalByUserIDListGet", "{\"TrevalNodes\":[{\"ID\":1,\"UserID\":9,\"Topical\":\"洱海骑行\",\"ForumName\":\"大理\","
				+ "\"CreateTime\":\"2025/04/05 10:00:00\",\"User\":{\"ID\":9,\"CustomNick\":\"Bob\"},\"TrevalBody\":{\"TrevalPres\":[]}}]}");
		VIPCenterActivity page = pageOf("9");
		assertEquals("Bob", text(page, R.id.vip_center_dongtai_tv));
		// Once the page has loaded, its loading view is hidden.
		assertFalse(page.findViewById(R.id.load_view).isShown());
		// the user's travel notes are listed, without the "no notes yet" words under them
		assertEquals(1, rows(page, R.id.pulltorefresh_list).getCount());
		assertFalse(page.findViewById(R.id.textview_empty).isShown());
		ViewPager tabs = page.findViewById(R.id.vp);
		// The pager has four pages, and tapping the wenda label selects page index 1.
		assertEquals(4, tabs.getAdapter().getCount());
		tap(page, R.id.vip_center_wenda_tv);
		assertEquals(1, tabs.getCurrentItem());

		tap(page, R.id.vip_center_gerenrenji_tv);
		Intent send = shadowOf(page).getNextStartedActivity();
		assertEquals(VIPCenterSendMessage.class.getName(), send.getComponent().getClassName());
		// The message screen gets the ID as the string "9".
		assertEquals("9", send.getStringExtra("send_message_to"));
	}

	@Test
	public void ownPageHasNoMessageButtonAndLoggedOutItAsksForALogin() throws Exception {
		loggedIn();
		// ID 7 is treated as the test's own page, so its message button is gone.
		assertEquals(View.GONE, pageOf("7").findViewById(R.id.vip_center_gerenrenji_tv).getVisibility());

		// Removing the session key logs the test out. The tap then shows a toast, starts the login
		// screen and finishes the page.
		AppPreferences.remove(app, "mSessionKey");
		VIPCenterActivity page = pageOf("9");
		tap(page, R.id.vip_center_gerenrenji_tv);
		assertEquals("你还没有登陆，请先登录哦", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void theUsersTeamUpsListOneLeavingLaterTodayAndOneWithAnUnknownDestination() throws Exception {
		loggedIn();
		// Three hours after now, in the yyyy/MM/dd HH:mm:ss form the server uses, so this team-up
		// leaves later the same day.
		String today = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3 * 3600 * 1000L));
		// Only the lookup for DestinationID 5 finds Dali; every other lookup gets an empty list.
		data("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"5\"},\"answer\":{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Dali\"}]}},"
				+ "{\"answer\":{\"Destinations\":[]}}]");
		String teamUp = "{\"ID\":51,\"DestinationID\":5,\"Title\":\"Tonight\",\"Desc\":\"d\",\"Days\":1,\"FromAddr\":\"Yunnan,Kunming\","
				+ "\"StartTime\":\"" + today + "\",\"CreateTime\":\"2026/12/01 10:00:00\",\"TeamupPics\":[],\"teamupUser\":{\"UserID\":9,\"CustomNick\":\"Bob\"}}";
		// The second team-up has ID 52, unknown DestinationID 99 and the title "Somewhere".
		data("TeamUp.TeamUpByUserIDListGet", "{\"TeamUps\":[" + teamUp + "," + teamUp.replace("51", "52").replace("\"DestinationID\":5", "\"DestinationID\":99")
				.replace("Tonight", "Somewhere") + "]}");
		VIPCenterActivity page = pageOf("9");
		ListAdapter teamUps = rows(page, R.id.team_up_view);
		assertEquals(2, teamUps.getCount());
		View tonight = teamUps.getView(0, null, null);
		// For a team-up leaving the same day, the two text views read 当天出发 together.
		assertEquals("当天出发", ((TextView) tonight.findViewById(R.id.share_item_list_fragment)).getText().toString()
				+ ((TextView) tonight.findViewById(R.id.more_item_list_fragment)).getText());
		// The team-up whose destination lookup found nothing is still listed under its own title.
		assertEquals("Somewhere", ((TextView) teamUps.getView(1, null, null).findViewById(R.id.title_item_list_fragment)).getText().toString());
	}

	@Test
	public void theUsersPageKeepsItsTabsWhenTheScreenIsRecreated() throws Exception {
		loggedIn();
		data("User.UserGet", "{\"User\":{\"ID\":9,\"CustomNick\":\"Bob\",\"Email\":\"bob@x.cn\"}}");
		// Only user 9 has notes, so the one listed row must belong to user 9.
		data("BBS.TrevalByUserIDListGet", "[{\"when\":{\"UserID\":\"9\"},\"answer\":{\"TrevalNodes\":[{\"ID\":1,\"UserID\":9,\"Topical\":\"洱海骑行\",\"CreateTime\":\"2025/04/05 10:00:00\","
				+ "\"User\":{\"ID\":9,\"CustomNick\":\"Bob\"},\"TrevalBody\":{\"TrevalPres\":[]}}]}},{\"answer\":{\"TrevalNodes\":[]}}]");
		// Built directly, rather than through open(), so the controller stays available for
		// recreate().
		ActivityController<VIPCenterActivity> screen = Robolectric.buildActivity(VIPCenterActivity.class,
				new Intent().putExtra("travels_face_to_vip_center_userid", "9")).setup();
		settle();
		screen.recreate(); // as a rotation does
		settle();
		VIPCenterActivity page = screen.get();
		assertEquals(1, rows(page, R.id.pulltorefresh_list).getCount());
		// The email from User.UserGet still shows on the information tab after the screen is
		// recreated.
		assertEquals("bob@x.cn", text(page, R.id.email_text_fragment_my_information));
	}

	@Test
	public void theUsersNotesAndTeamUpsStillShowWhenThePageIsLeftWhileTheyLoad() throws Exception {
		loggedIn();
		data("User.UserGet", "{\"User\":{\"ID\":9,\"CustomNick\":\"Bob\"}}");
		data("BBS.TrevalByUserIDListGet", "{\"TrevalNodes\":[{\"ID\":1,\"UserID\":9,\"Topical\":\"洱海骑行\",\"CreateTime\":\"2025/04/05 10:00:00\","
				+ "\"User\":{\"ID\":9,\"CustomNick\":\"Bob\"},\"TrevalBody\":{\"TrevalPres\":[]}}]}");
		data("TeamUp.TeamUpByUserIDListGet", "{\"TeamUps\":[{\"ID\":51,\"DestinationID\":5,\"Title\":\"Erhai\",\"Desc\":\"d\",\"Days\":1,"
				+ "\"FromAddr\":\"Yunnan,Kunming\",\"StartTime\":\"2099/12/20 08:00:00\",\"CreateTime\":\"2026/12/01 10:00:00\",\"TeamupPics\":[],\"teamupUser\":{\"UserID\":9}}]}");
		data("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Dali\"}]}");
		// Only create() runs here, before the executor is swapped, so the user's own load is not
		// held back.
		ActivityController<VIPCenterActivity> screen = Robolectric.buildActivity(VIPCenterActivity.class,
				new Intent().putExtra("travels_face_to_vip_center_userid", "9")).create(); // the user comes at once
		List<Runnable> loading = new ArrayList<Runnable>();
		// From here on, AsyncTasks are collected in loading instead of running.
		ShadowPausedAsyncTask.overrideExecutor(loading::add); // the lists are slower
		screen.start().postCreate(null).resume().visible();
		// The pause and resume happen while every list load is still held.
		screen.pause().resume(); // the user switches away while the lists load, then comes back
		// The executor is restored before the held tasks run, so anything they start runs at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Runs the held loads on a copy of the list, after the pause and resume.
		new ArrayList<Runnable>(loading).forEach(Runnable::run);
		settle();
		assertEquals(1, rows(screen.get(), R.id.pulltorefresh_list).getCount());
		assertEquals(1, rows(screen.get(), R.id.team_up_view).getCount());
	}
}
