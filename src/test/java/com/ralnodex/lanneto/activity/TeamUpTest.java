/*
 * Robolectric tests drive the team-up detail page, the join form, the picture viewer, the report
 * screen and the owner's manage screen against JSON replies set per backend method, then check
 * toasts, started intents and the writes the server records. The @Before sets default replies, and
 * a test that needs other data calls answer again for that method before it opens a screen. Most
 * tests open the page through openDetail, act by performClick or tap, pick up the next activity
 * with buildActivity or follow, and assert on the values sent. login(8) makes the current user the
 * creator named in USER, and login(3) makes it someone else.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.teamup.TeamUpApplyFragment;
import com.ralnodex.lanneto.teamup.TeamUpApplysPanelFragment;
import com.ralnodex.lanneto.teamup.TeamupApplyFragment;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A team-up's page, commenting on it and joining it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeamUpTest extends com.ralnodex.lanneto.AppTestBase {

	/**
	 * Shared user JSON used as the team-up's creator, the commenter and each applicant; tests copy
	 * it with replace to change the nick, rename the key to TeamUpUser, add a face or blank
	 * contacts. Its UserID 8 is why login(8) counts as the owner.
	 */
	static final String USER = "\"teamupUser\":{\"UserID\":8,\"CustomNick\":\"Lin\",\"UserSex\":1,\"UserAge\":3,"
			+ "\"WxContact\":\"wx8\",\"QQContact\":\"\",\"MobileContact\":\"139\",\"EmailContact\":\"\"}";

	@Before
	public void startBackend() throws Exception {
		// One team-up with ID 11, whose DestinationID 5 matches the single destination below so
		// the page can name it; the 2099 StartTime keeps it open for joining, and each {base}
		// prefix becomes server.baseUrl(), as the photo test asserts.
		answer("TeamUp.TeamUpsListGet", "{\"TeamUps\":[{\"ID\":11,\"DestinationID\":5,\"Title\":\"Hike Tiger Leaping\","
				+ "\"Desc\":\"Three days on foot\",\"Days\":3,\"Applys\":2,\"Replys\":1,\"FromAddr\":\"Yunnan,Kunming\","
				+ "\"StartTime\":\"2099/12/20 08:00:00\",\"CreateTime\":\"2026/12/01 10:00:00\","
				+ "\"TeamupPics\":[\"{base}/files/p1.png\",\"{base}/files/p2.png\"],\"TeamupTags\":[\"walk\"]," + USER + "}]}");
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"Lijiang\"}]}");
		answer("User.UserGet", "{\"User\":{\"ID\":3,\"Email\":\"me@x\"}}");
		// One comment by USER, which the list must show under the detail header.
		answer("TeamUp.TeamUpCommentsListGet", "{\"TeamUpReplys\":[{\"ID\":1,\"ReplyContext\":\"Count me in soon\","
				+ "\"ReplyTime\":\"2026/12/02 10:00:00\"," + USER + "}]}");
		// No applications yet, and IsCurrentUserApply false says the current user has not applied.
		answer("TeamUp.TeamUpApplysListGet", "{\"IsCurrentUserApply\":false,\"TeamupApplys\":[]}");
	}

	YueBanXiangQingActivity openDetail() {
		// The "XiangQingID" extra "11" picks the team-up from the list reply.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), YueBanXiangQingActivity.class)
				.putExtra("XiangQingID", "11");
		YueBanXiangQingActivity page = Robolectric.buildActivity(YueBanXiangQingActivity.class, open).setup().get();
		// Waiting for all three lists and a non-empty title means every load has finished and the
		// header is filled; reading views earlier could see empty text.
		until(() -> page.teamUps != null && page.replies != null && page.applys != null
				&& page.titleView.getText().length() > 0);
		return page;
	}

	@Test
	public void detailShowsTheTeamUpItsCommentsAndPhotos() {
		YueBanXiangQingActivity page = openDetail();
		// The assertions show which view holds which field: provinceView the title, cityView the
		// description, remarkView the destination name and nameView the city.
		assertEquals("Hike Tiger Leaping", page.provinceView.getText().toString());
		assertEquals("Three days on foot", page.cityView.getText().toString());
		assertEquals("Lijiang", page.remarkView.getText().toString());
		// FromAddr "Yunnan,Kunming" shows as "Kunming", the part after the comma.
		assertEquals("Kunming", page.nameView.getText().toString());
		assertEquals("Lin", page.genderText.getText().toString());
		// Applys 2 gives the count text "2人申请".
		assertEquals("2人申请", page.countText.getText().toString());
		// Two TeamupPics give two grid cells.
		assertEquals(2, page.gridView.getAdapter().getCount());
		assertEquals("Count me in soon", page.replies.get(0).getReplyContext());
		// the details are the list's header, so the comments scroll up under them and show
		ListView list = page.refreshList.getRefreshableView();
		until(() -> withText(list, "Hike Tiger Leaping") != null);
		// Selecting the first position after the headers scrolls the details away, so the comment
		// row has to be laid out to be found.
		list.setSelection(list.getHeaderViewsCount());
		until(() -> withText(list, "Count me in soon") != null);
		assertTrue(withText(list, "Count me in soon").getHeight() > 0);
		// the comment and join buttons stay on screen
		int[] at = new int[2];
		for (int id : new int[] { R.id.yueban_details_comment, R.id.yueban_details_join }) {
			View button = page.findViewById(id);
			// The button's top in the window plus its height must not pass the decor view's
			// height, so it sits wholly inside the window.
			button.getLocationInWindow(at);
			assertTrue(button.isShown() && button.getHeight() > 0
					&& at[1] + button.getHeight() <= page.getWindow().getDecorView().getHeight());
		}
	}

	@Test
	public void loggedInUserCommentsOnTheTeamUp() {
		login(3);
		YueBanXiangQingActivity page = openDetail();
		pastClickGuard();
		page.findViewById(R.id.yueban_details_comment).performClick();
		// The padding is deliberate: the expected ReplyContext below has none, so submit trims the
		// text before sending.
		page.commentEdit.setText("  Shall we meet in Lijiang?  ");
		page.commentPopup.getContentView().findViewById(R.id.comment_submit).performClick();
		// The toast comes first, then the write is awaited separately, so neither check depends on
		// timing.
		until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())); // once the server took it
		until(() -> !server.writes("API.TeamUp.TeamUpCommentAdd").isEmpty());
		Map<String, Object> w = server.writes("API.TeamUp.TeamUpCommentAdd").get(0);
		// login(3) gives session key "s3".
		assertEquals("s3", w.get("SessionKey"));
		Map<?, ?> values = (Map<?, ?>) w.get("values");
		assertEquals("11", values.get("TeamupID"));
		assertEquals("Shall we meet in Lijiang?", values.get("ReplyContext"));
	}

	@Test
	public void aRefusedCommentOrReplySaysSoAndKeepsTheText() throws Exception {
		// ErrCode "fail" with CommentAddStatus false is a refusal, not a network error.
		answer("TeamUp.TeamUpCommentAdd", "{\"ErrCode\":\"fail\",\"ErrMsg\":\"fail\",\"CommentAddStatus\":false}");
		login(3);
		YueBanXiangQingActivity page = openDetail();
		tap(page.findViewById(R.id.yueban_details_comment));
		page.commentEdit.setText("Shall we meet in Lijiang?");
		tap(page.commentPopup.getContentView().findViewById(R.id.comment_submit));
		settle();
		// A refused comment shows the same toast as a failed connection, and the popup and its
		// text stay so the user can retry.
		assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
		assertTrue(page.commentPopup.isShowing());
		assertEquals("Shall we meet in Lijiang?", page.commentEdit.getText().toString());
		page.commentPopup.dismiss();

		// the reply to a comment
		ListView list = page.refreshList.getRefreshableView();
		until(() -> {
			list.setSelection(list.getHeaderViewsCount());
			return withText(list, "Count me in soon") != null;
		});
		View row = withText(list, "Count me in soon");
		// Climb from the text view to the list's direct child so the title lookup searches only
		// that comment's row.
		while (row.getParent() != list) {
			row = (View) row.getParent();
		}
		tap(row.findViewById(R.id.title));
		// Tapping a comment's title opens a reply popup; its input is prefilled below with an
		// @nick prefix as the user would type it.
		EditText reply = (EditText) popupView(R.id.et_input);
		reply.setText("@Lin:See you at the gate");
		tap(popupView(R.id.rl_send));
		settle();
		// Two writes: the refused comment and the reply both go through TeamUpCommentAdd.
		assertEquals(2, server.writes("API.TeamUp.TeamUpCommentAdd").size());
		assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
		assertTrue(popup().isShowing());
		assertEquals("@Lin:See you at the gate", reply.getText().toString());
	}

	@Test
	public void userJoinsTheTeamUpWithContactDetails() throws Exception {
		// TeamUpUserGet wraps the user under "TeamUpUser", so the key in USER is renamed.
		answer("TeamUp.TeamUpUserGet", "{" + USER.replace("\"teamupUser\"", "\"TeamUpUser\"") + "}");
		login(3);
		YueBanXiangQingActivity page = openDetail();
		pastClickGuard();
		page.findViewById(R.id.yueban_details_join).performClick();
		// Joining opens YueBanCommitActivity rather than sending an application at once.
		Intent join = shadowOf(page).getNextStartedActivity();
		assertEquals(YueBanCommitActivity.class.getName(), join.getComponent().getClassName());
		assertEquals(3, join.getIntExtra("deptnumber", 0));

		YueBanCommitActivity form = Robolectric.buildActivity(YueBanCommitActivity.class, join).setup().get();
		// The form fills its fields from TeamUpUserGet; WxContact "wx8" lands in nameEdit.
		until(() -> form.nameEdit.getText().length() > 0);
		assertEquals("wx8", form.nameEdit.getText().toString());
		// each of the four contact fields says which contact it takes (WeChat, mobile, QQ, e-mail)
		assertEquals("微信号 手机号码 QQ 邮箱", form.nameEdit.getHint() + " " + form.numberEdit.getHint() + " "
				+ form.countEdit.getHint() + " " + form.remarkEdit.getHint());
		// the form fills them, so each has its label beside it too; no network bar over the form
		String[] labels = { "微信：", "手机：", "QQ：", "邮箱：" };
		EditText[] fields = { form.nameEdit, form.numberEdit, form.countEdit, form.remarkEdit };
		for (int i = 0; i < labels.length; i++) {
			// Each field's parent layout holds its label, so the search starts at the parent.
			assertTrue(labels[i], withText((View) fields[i].getParent(), labels[i]) != null);
		}
		assertTrue(!form.findViewById(R.id.yueban_pop_layout).isShown());
		assertEquals("加入约伴", ((TextView) form.findViewById(R.id.yueban_title)).getText().toString());
		form.numberEdit.setText("13900000000");
		form.findViewById(R.id.yueban_grid_layout).performClick();
		// Publishing sends the contacts with sex and age as strings to TeamUpContactUpdate,
		// applies to team-up 11 with TeamUpApplyAdd, then finishes the form.
		form.findViewById(R.id.yueban_publish).performClick();
		until(() -> form.isFinishing());
		assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
		Map<?, ?> contact = (Map<?, ?>) server.writes("API.TeamUp.TeamUpContactUpdate").get(0).get("values");
		assertEquals("wx8", contact.get("WxContact"));
		assertEquals("13900000000", contact.get("MobileContact"));
		assertEquals("1", contact.get("UserSex"));
		assertEquals("3", contact.get("UserAge"));
		Map<?, ?> apply = (Map<?, ?>) server.writes("API.TeamUp.TeamUpApplyAdd").get(0).get("values");
		assertEquals("11", apply.get("TeamupID"));
	}

	@Test
	public void photoOfTheTeamUpOpensFullScreen() {
		YueBanXiangQingActivity page = openDetail();
		pastClickGuard();
		// Position 1 is the second photo; the indicator reads position plus one over the count,
		// "2/2".
		page.gridView.performItemClick(page.gridView, 1, 1);
		Intent big = shadowOf(page).getNextStartedActivity();
		YueBanBigPictureActivity pictures = Robolectric.buildActivity(YueBanBigPictureActivity.class, big).setup().get();
		assertEquals("2/2", ((TextView) pictures.findViewById(R.id.page_indicator)).getText().toString());
		assertEquals(server.baseUrl() + "/files/p2.png", pictures.imageUrls[1]);
		// the photo takes the screen's width, with no network bar under it
		ViewPager pager = (ViewPager) pictures.findViewById(R.id.pack_images_show);
		until(() -> pager.getWidth() > 0 && pager.findViewById(R.id.image_max).getWidth() > 0);
		// The image fills the pager's width.
		assertEquals(pager.getWidth(), pager.findViewById(R.id.image_max).getWidth());
		assertTrue(!pictures.findViewById(R.id.bottom_bar_over_viewpager).isShown());
		// The back button finishes the viewer.
		pictures.findViewById(R.id.packBigSearchBack).performClick();
		assertTrue(pictures.isFinishing());
	}

	@Test
	public void reportFromTheMenuReachesTheServer() {
		YueBanXiangQingActivity page = openDetail();
		// The "point" button opens pointPopup, whose report item starts the report screen for this
		// team-up.
		page.findViewById(R.id.point).performClick();
		page.pointPopup.getContentView().findViewById(R.id.ll_popup_report).performClick();
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(YueBanReportActivity.class.getName(), open.getComponent().getClassName());

		YueBanReportActivity report = Robolectric.buildActivity(YueBanReportActivity.class, open).setup().get();
		assertTrue(!report.findViewById(R.id.yueban_header_bar_loading_layout).isShown());
		report.reasonEdit.setText("Spam");
		report.findViewById(R.id.report_publish).performClick();
		until(() -> report.isFinishing());
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		Map<?, ?> sent = (Map<?, ?>) server.writes("API.Platform.ComplainSubmit").get(0).get("values");
		// ContentItemID is the team-up's ID; ContentTypeID and the typed reason go with it.
		assertEquals("11", sent.get("ContentItemID"));
		assertEquals("4", sent.get("ContentTypeID"));
		assertEquals("Spam", sent.get("ComplainDescribe"));
	}

	@Test
	@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
	public void moreMenuOpensOnScreenAndLeadsToShareAndReport() {
		YueBanActivity home = open(YueBanActivity.class, new Intent(app, YueBanActivity.class));
		tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // 要切换到当前城市吗？
		settle();
		View title = withText(home.getWindow().getDecorView(), "Hike Tiger Leaping");
		ListView list = (ListView) home.findViewById(R.id.listview);
		// Opening the detail by tapping the list row that holds the title, as a user would, rather
		// than by building the intent.
		tapRow(list, list.getPositionForView(title));
		YueBanXiangQingActivity page = follow(home, YueBanXiangQingActivity.class);
		View more = page.findViewById(R.id.point);
		int[] at = new int[2];
		more.getLocationInWindow(at);
		// Presses at the centre of the more button: x is at[0] plus half its width, y is at[1]
		// plus half its height.
		fingerAt(page.getWindow().getDecorView(), at[0] + more.getWidth() / 2, at[1] + more.getHeight() / 2);
		// the menu's window (分享/举报/举报/投诉) lies wholly on the screen
		View menu = popup().getContentView().getRootView();
		// The popup's top edge is the y of its window's layout params; top at least 0 and top plus
		// height within heightPixels keep the whole menu on screen.
		int top = ((WindowManager.LayoutParams) menu.getLayoutParams()).y;
		assertTrue(popup().isShowing() && top >= 0 && top + menu.getHeight() <= page.getResources().getDisplayMetrics().heightPixels);
		tap(popupView(R.id.ll_popup_link));
		assertTrue(!popup().isShowing()); // the share stand-in was shown, then the menu closed

		// The share item closed the menu, so it is opened again the same way.
		fingerAt(page.getWindow().getDecorView(), at[0] + more.getWidth() / 2, at[1] + more.getHeight() / 2);
		tap(popupView(R.id.ll_popup_report));
		YueBanReportActivity report = follow(page, YueBanReportActivity.class);
		// The report screen gets the team-up ID under "mId".
		assertEquals("11", report.getIntent().getStringExtra("mId"));
	}

	@Test
	public void ownerAcceptsAnApplicant() throws Exception {
		// Two applications: 41 by Wu still pending (ApplyStatus 0) and 42 by Zhao already accepted
		// (ApplyStatus 1).
		answer("TeamUp.TeamUpApplysListGet", "{\"IsCurrentUserApply\":false,\"TeamupApplys\":[{\"ID\":41,\"TeamupID\":11,"
				+ "\"ApplyTime\":\"2026/12/03 09:00:00\",\"ApplyStatus\":0," + USER.replace("Lin", "Wu") + "},{\"ID\":42,\"TeamupID\":11,"
				+ "\"ApplyTime\":\"2026/12/03 10:00:00\",\"ApplyStatus\":1," + USER.replace("Lin", "Zhao") + "}]}");
		login(8);
		YueBanXiangQingActivity page = openDetail();
		pastClickGuard();
		// The creator's tap on the header opens the manage screen with the ID under "XiangQinID",
		// spelled differently from the detail page's extra.
		page.findViewById(R.id.header_layout).performClick();
		Intent manage = shadowOf(page).getNextStartedActivity();
		assertEquals("11", manage.getStringExtra("XiangQinID"));

		YueBanManageActivity owner = Robolectric.buildActivity(YueBanManageActivity.class, manage).setup().get();
		ListView list = ((PullToRefreshListView) owner.findViewById(R.id.apply_list)).getRefreshableView();
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		// Position 0 of this adapter is a header, so 1 is Wu's row and 2 is Zhao's.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Wu", ((TextView) row.findViewById(R.id.nickname_text)).getText().toString());
		// an application already accepted offers no accept or refuse: they stand in the bar its row hides
		View accepted = list.getAdapter().getView(2, null, list).findViewById(R.id.item_agree_button);
		assertEquals(View.GONE, ((View) accepted.getParent()).getVisibility());
		row.findViewById(R.id.item_agree_button).performClick();
		until(() -> "同意成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("同意成功", ShadowToast.getTextOfLatestToast());
		Map<?, ?> accept = (Map<?, ?>) server.writes("API.TeamUp.TeamUpApplyAccept").get(0).get("values");
		// Accepting sends the application's ID, 41, not the team-up's.
		assertEquals("41", accept.get("TeamupApplyID"));
		settle(); // the list reloads after the decision

		// Menu items and the fragment each one puts in yueban_manage_panel, paired by index.
		int[] options = { R.id.teamup_detail_zh_member, R.id.teamup_detail_zh_apply, R.id.teamup_detail_zh_notice };
		Class<?>[] panels = { TeamUpApplysPanelFragment.class, TeamUpApplyFragment.class, TeamupApplyFragment.class };
		for (int i = 0; i < options.length; i++) {
			pastClickGuard();
			owner.findViewById(R.id.yueban_manage_select).performClick();
			owner.popupWindow.getContentView().findViewById(options[i]).performClick();
			// Idling the main looper lets the fragment transaction commit before the panel is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			Fragment shown = owner.getSupportFragmentManager().findFragmentById(R.id.yueban_manage_panel);
			assertEquals(panels[i], shown.getClass());
			until(() -> withText(shown.getView(), "Wu") != null);
			assertTrue(withText(shown.getView(), "Wu") != null);
		}
	}

	/**
	 * Indexed by tab; tab 0 shows on opening, so entry 0 is never tapped by manageTab and stands
	 * only to keep indexes aligned.
	 */
	static final int[] MANAGE_MENU = { 0, R.id.teamup_detail_zh_member, R.id.teamup_detail_zh_apply, R.id.teamup_detail_zh_notice };
	/**
	 * The list view's ID inside each tab's fragment; tabs 0 and 1 share apply_list.
	 */
	static final int[] MANAGE_LISTS = { R.id.apply_list, R.id.apply_list, R.id.team_up_apply_list_fragment_list, R.id.listView };

	/** The owner's manage screen for team-up 11, showing tab 0 (info) first. */
	YueBanManageActivity manage() {
		login(8);
		return Robolectric.buildActivity(YueBanManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), YueBanManageActivity.class).putExtra("XiangQinID", "11")).setup().get();
	}

	/** Shows a tab of the manage screen from its menu; the tab's list once its first page is in. */
	PullToRefreshListView manageTab(YueBanManageActivity owner, int tab) {
		if (tab > 0) {
			tap(owner.findViewById(R.id.yueban_manage_select));
			tap(owner.popupWindow.getContentView().findViewById(MANAGE_MENU[tab]));
		}
		View shown = owner.getSupportFragmentManager().findFragmentById(R.id.yueban_manage_panel).getView();
		// Looking the list up in the shown fragment's view, not the activity, keeps a hidden tab's
		// list from matching.
		PullToRefreshListView list = shown.findViewById(MANAGE_LISTS[tab]);
		// Two rows match the two applications these tests answer with.
		until(() -> list.getRefreshableView().getAdapter() != null && rows(shown, MANAGE_LISTS[tab]).getCount() == 2);
		return list;
	}

	@Test
	public void everyManageTabLoadsTheNextPageOfApplicants() throws Exception {
		String first = "{\"IsCurrentUserApply\":false,\"TeamupApplys\":[{\"ID\":41,\"ApplyStatus\":0," + USER.replace("Lin", "Wu")
				+ "},{\"ID\":42,\"ApplyStatus\":1," + USER.replace("Lin", "Zhao") + "}]}";
		// A request with page_no "2" gets Qian; any other gets the first page, Wu and Zhao.
		answer("TeamUp.TeamUpApplysListGet", "[{\"when\":{\"page_no\":\"2\"},\"answer\":{\"IsCurrentUserApply\":false,"
				+ "\"TeamupApplys\":[{\"ID\":43,\"ApplyStatus\":0," + USER.replace("Lin", "Qian") + "}]}},{\"answer\":" + first + "}]");
		YueBanManageActivity owner = manage();
		for (int tab = 0; tab < 4; tab++) {
			PullToRefreshListView list = manageTab(owner, tab);
			// Pulling up asks for page 2, so each tab grows from 2 rows to 3, with Qian at index
			// 2.
			pullUp(list);
			// Unwrapping drops header positions, so indexes count data rows only.
			android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
			assertEquals("tab " + tab, 3, rows.getCount());
			assertTrue("tab " + tab, withText(rows.getView(2, null, list.getRefreshableView()), "Qian") != null);
		}
	}

	@Test
	public void aPullUpOnEveryManageTabWithTheServerDownSaysSoAndKeepsTheRows() throws Exception {
		answer("TeamUp.TeamUpApplysListGet", "{\"IsCurrentUserApply\":false,\"TeamupApplys\":[{\"ID\":41,\"ApplyStatus\":0,"
				+ USER.replace("Lin", "Wu") + "},{\"ID\":42,\"ApplyStatus\":1," + USER.replace("Lin", "Zhao") + "}]}");
		YueBanManageActivity owner = manage();
		PullToRefreshListView[] lists = new PullToRefreshListView[4];
		for (int tab = 0; tab < 4; tab++) {
			lists[tab] = manageTab(owner, tab);
		}
		// Stopping the server only after all four tabs have loaded makes the pull-up the one
		// failing request.
		server.stop();
		for (int tab = 0; tab < 4; tab++) {
			tap(owner.findViewById(R.id.yueban_manage_select));
			// Tab 0 is reached through the info item, since MANAGE_MENU holds no menu ID for it.
			tap(owner.popupWindow.getContentView().findViewById(tab == 0 ? R.id.teamup_detail_zh_info : MANAGE_MENU[tab]));
			// Clearing toasts so an earlier one cannot pass the check.
			ShadowToast.reset();
			pullUp(lists[tab]);
			assertEquals("tab " + tab, "服务器连接失败", ShadowToast.getTextOfLatestToast());
			// A failed page keeps the two rows already shown.
			assertEquals("tab " + tab, 2, ((android.widget.HeaderViewListAdapter) lists[tab].getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
		}
	}

	@Test
	public void aRecycledApplicantRowShowsItsOwnAvatarAndContacts() throws Exception {
		// Wu has a face and no e-mail; Zhao has e-mail "z@x" and no face.
		answer("TeamUp.TeamUpApplysListGet", "{\"IsCurrentUserApply\":false,\"TeamupApplys\":[{\"ID\":41,\"ApplyStatus\":0,"
				+ USER.replace("Lin", "Wu").replace("\"UserSex\"", "\"Face\":\"{base}/files/wu.png\",\"UserSex\"") + "},{\"ID\":42,\"ApplyStatus\":1,"
				+ USER.replace("Lin", "Zhao").replace("\"EmailContact\":\"\"", "\"EmailContact\":\"z@x\"") + "}]}");
		YueBanManageActivity owner = manage();
		for (int tab = 0; tab < 4; tab++) {
			ListView list = manageTab(owner, tab).getRefreshableView();
			android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
			// Wu's row (a face, no e-mail) scrolled away and taken for Zhao (no face, an e-mail)
			View row = rows.getView(1, rows.getView(0, null, list), list);
			View email = withText(row, "z@x");
			// Every view from the e-mail up to the row must be visible, not only the text itself.
			for (View v = email; v != row; v = (View) v.getParent()) {
				assertEquals("tab " + tab, View.VISIBLE, v.getVisibility());
			}
			java.util.ArrayList<View> faces = new java.util.ArrayList<View>();
			// Avatar images are found by their content description, and each must be cleared for a
			// row with no face.
			row.findViewsWithText(faces, "头像", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
			for (View face : faces) {
				assertEquals("tab " + tab, null, ((android.widget.ImageView) face).getDrawable());
			}
		}
	}

	@Test
	public void leavingTheManageScreenBeforeItsListsArriveIsNoCrash() throws Exception {
		// a slow network: the tabs' list requests wait until the owner has left
		java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
		// This task holds the serial executor, so AsyncTasks submitted later queue behind it until
		// countDown; restoring the interrupt flag keeps an interrupt visible to the executor.
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				slow.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		login(8);
		org.robolectric.android.controller.ActivityController<YueBanManageActivity> screen = Robolectric.buildActivity(
				YueBanManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), YueBanManageActivity.class).putExtra("XiangQinID", "11")).setup();
		// Opening tabs 1 to 3 starts each tab's load, and each waits in the queue.
		for (int tab = 1; tab < 4; tab++) {
			tap(screen.get().findViewById(R.id.yueban_manage_select));
			tap(screen.get().popupWindow.getContentView().findViewById(MANAGE_MENU[tab]));
		}
		// The screen is destroyed before the latch is released.
		screen.pause().stop().destroy();
		slow.countDown();
		settle(); // the four lists arrive after the screen is gone
		// Reaching this line without an exception during settle is what the test checks.
		assertTrue(screen.get().isDestroyed());
	}

	@Test
	public void onlyTheOwnerManagesApplicants() {
		// User 3 is not the creator, 8.
		login(3);
		YueBanXiangQingActivity page = openDetail();
		page.findViewById(R.id.header_layout).performClick();
		assertEquals("只能进自己的约伴", ShadowToast.getTextOfLatestToast());
		// No manage screen starts for a non-owner.
		assertEquals(null, shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void commentNeedsALoginAndTenCharacters() {
		// Without a session key the user counts as logged out.
		AppPreferences.remove(RuntimeEnvironment.getApplication(), "mSessionKey");
		YueBanXiangQingActivity page = openDetail();
		pastClickGuard();
		page.findViewById(R.id.yueban_details_comment).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		login(3);
		pastClickGuard();
		page.findViewById(R.id.yueban_details_comment).performClick();
		View send = page.commentPopup.getContentView().findViewById(R.id.comment_submit);
		// Blank text trims to empty and gets the empty message; "too short" has 9 characters,
		// under the 10 required.
		page.commentEdit.setText("   ");
		send.performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		page.commentEdit.setText("too short");
		send.performClick();
		assertEquals("内容必须大于10个字", ShadowToast.getTextOfLatestToast());
		assertTrue(page.commentPopup.isShowing());
		// Neither refused attempt writes anything.
		assertTrue(server.writes().isEmpty());
	}

	@Test
	public void ownersAndLateComersCannotJoin() throws Exception {
		// User 8 created the team-up, so joining is refused.
		login(8);
		YueBanXiangQingActivity page = openDetail();
		pastClickGuard();
		page.findViewById(R.id.yueban_details_join).performClick();
		assertEquals("不能加入自己的约伴", ShadowToast.getTextOfLatestToast());

		// Reads the recorded team-up list from the data directory and moves the start date to
		// 2020, which has passed.
		answer("TeamUp.TeamUpsListGet", new String(Files.readAllBytes(new File(data, "TeamUp.TeamUpsListGet.json").toPath()),
				StandardCharsets.UTF_8).replace("2099/12/20", "2020/12/20"));
		login(3);
		YueBanXiangQingActivity started = openDetail();
		pastClickGuard();
		started.findViewById(R.id.yueban_details_join).performClick();
		assertEquals("已出发,无法加入", ShadowToast.getTextOfLatestToast());
		assertEquals("已  ", started.endTimeView.getText().toString());
		// A team-up that has already started opens no join form.
		assertEquals(null, shadowOf(started).getNextStartedActivity());
	}

	@Test
	public void refusedJoinShowsTheServersMessage() throws Exception {
		answer("TeamUp.TeamUpUserGet", "{" + USER.replace("\"teamupUser\"", "\"TeamUpUser\"") + "}");
		// A refusal carrying ErrMsg, which the form shows as its toast while staying open.
		answer("TeamUp.TeamUpApplyAdd", "{\"ErrCode\":\"full\",\"ErrMsg\":\"人数已满\",\"ApplyAddStatus\":false}");
		login(3);
		// The form is opened directly with the extras the detail page would send.
		Intent join = new Intent(RuntimeEnvironment.getApplication(), YueBanCommitActivity.class)
				.putExtra("XiangQinID", "11").putExtra("deptnumber", 3);
		YueBanCommitActivity form = Robolectric.buildActivity(YueBanCommitActivity.class, join).setup().get();
		until(() -> form.nameEdit.getText().length() > 0);
		form.findViewById(R.id.yueban_publish).performClick();
		until(() -> "人数已满".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("人数已满", ShadowToast.getTextOfLatestToast());
		assertTrue(!form.isFinishing());
	}

	@Test
	public void unreachableServerIsReportedOnThePage() {
		// With the server stopped before the page opens, its load fails and shows the network
		// toast.
		server.stop();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), YueBanXiangQingActivity.class)
				.putExtra("XiangQingID", "11");
		YueBanXiangQingActivity page = Robolectric.buildActivity(YueBanXiangQingActivity.class, open).setup().get();
		until(() -> "网络不可用".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineJoinFormSendsNothing() {
		login(3);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the form warns on create and again on publish, sending nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		Intent join = new Intent(RuntimeEnvironment.getApplication(), YueBanCommitActivity.class)
				.putExtra("XiangQinID", "11").putExtra("deptnumber", 3);
		YueBanCommitActivity form = Robolectric.buildActivity(YueBanCommitActivity.class, join).setup().get();
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		form.findViewById(R.id.yueban_publish).performClick();
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
		assertTrue(server.writes().isEmpty());
	}

	@Test
	public void emptyJoinFormAsksForOneContactAndSendsNothing() throws Exception {
		// Blanking "wx8" and "139" leaves every contact empty.
		answer("TeamUp.TeamUpUserGet", "{" + USER.replace("\"teamupUser\"", "\"TeamUpUser\"").replace("wx8", "").replace("139", "") + "}"); // no contacts saved
		login(3);
		YueBanXiangQingActivity page = openDetail();
		tap(page.findViewById(R.id.yueban_details_join));
		YueBanCommitActivity form = follow(page, YueBanCommitActivity.class);
		tap(form.findViewById(R.id.yueban_publish));
		settle();
		assertEquals("至少一个不为空", ShadowToast.getTextOfLatestToast());
		assertTrue(server.writes().isEmpty());
	}

	@Test
	public void aTeamUpWithoutPhotosShowsItsDestinationAndNoPhotoGrid() throws Exception {
		// No TeamupPics key, so the photo grid is hidden.
		answer("TeamUp.TeamUpsListGet", "{\"TeamUps\":[{\"ID\":11,\"DestinationID\":5,\"Title\":\"Hike Tiger Leaping\","
				+ "\"Desc\":\"Three days on foot\",\"Days\":3,\"Applys\":2,\"Replys\":1,\"FromAddr\":\"Yunnan,Kunming\","
				+ "\"StartTime\":\"2099/12/20 08:00:00\",\"CreateTime\":\"2026/12/01 10:00:00\",\"TeamupTags\":[\"walk\"]," + USER + "}]}");
		YueBanXiangQingActivity page = openDetail();
		assertEquals("Hike Tiger Leaping", page.provinceView.getText().toString());
		assertEquals("Lijiang", page.remarkView.getText().toString());
		assertEquals(View.GONE, page.gridView.getVisibility());
	}

	@Test
	public void aCommentWithoutItsUserStillShows() throws Exception {
		// No teamupUser key on the comment.
		answer("TeamUp.TeamUpCommentsListGet", "{\"TeamUpReplys\":[{\"ID\":2,\"ReplyContext\":\"Anyone from Dali?\","
				+ "\"ReplyTime\":\"2026/12/03 10:00:00\"}]}");
		YueBanXiangQingActivity page = openDetail();
		ListView list = page.refreshList.getRefreshableView();
		// the rows come with the adapter the load sets after its replies, and that resets the selection
		until(() -> {
			list.setSelection(list.getHeaderViewsCount());
			return withText(list, "Anyone from Dali?") != null;
		});
		assertTrue(withText(list, "Anyone from Dali?").getHeight() > 0);
	}

	@Test
	public void joinAfterTheTeamUpFailedToLoadDoesNothing() {
		login(3);
		// The server is stopped before the page opens, so no team-up loads and join must start
		// nothing.
		server.stop();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), YueBanXiangQingActivity.class)
				.putExtra("XiangQingID", "11");
		YueBanXiangQingActivity page = Robolectric.buildActivity(YueBanXiangQingActivity.class, open).setup().get();
		until(() -> "网络不可用".equals(ShadowToast.getTextOfLatestToast()));
		tap(page.findViewById(R.id.yueban_details_join));
		assertEquals(null, shadowOf(page).getNextStartedActivity());
	}
}
