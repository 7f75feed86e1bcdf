/*
 * Checks the Q&A screens' refusal paths: input checks on the ask and answer forms, login prompts
 * when no session is stored, offline toasts, server error replies, a failed lookup during paging
 * and a quick double tap. Each test queues JSON replies, opens a screen directly or through the
 * main screen's Q&A tab, acts by taps and typed text, and checks the latest toast, the next
 * started screen and the requests the server recorded, read through writes and lastValues. An
 * empty or unchanged count of recorded writes is how a test proves that a refused action never
 * reached the server.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The rules and error paths the Q&A screens rest on: the ask form's checks, login, offline, no data, server refusals. */
@RunWith(RobolectricTestRunner.class)
public class QaRulesTest extends QaBase {

	/**
	 * Used by the helpers below for intents and for the connectivity service.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * main_icon3 switches the main screen to its Q&A tab, where the helpers below look up the
	 * question lists.
	 */
	private MainActivity qaTab() {
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		tap(main.findViewById(R.id.main_icon3));
		return main;
	}

	/**
	 * With no active network info set, the app's network checks see no connection for the rest of
	 * the test.
	 */
	private void offline() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Checks both the login toast and that LoginActivity was the next screen started;
	 * getNextStartedActivity removes the intent it returns, so each call checks a new start.
	 */
	private static void expectLogin(Activity from) {
		assertEquals("请先登录", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Waits for the first question's title so the list has rows, then returns the inner ListView,
	 * where rows are tapped.
	 */
	private static ListView hotList(MainActivity main) throws InterruptedException {
		View hot = main.findViewById(R.id.ask_list);
		until(() -> texts(hot).contains("Where to eat in Dali?"));
		return ((PullToRefreshListView) hot).getRefreshableView();
	}

	/**
	 * The asker argument decides whether the logged-in user owns ask 1; the wait is for the
	 * question's text inside the detail list.
	 */
	private WenDaXiangQingYe detail(int asker) throws Exception {
		answer("Ask.AsksListGet", asks(ask(1, asker, "Where to eat in Dali?", "")));
		WenDaXiangQingYe d = open(WenDaXiangQingYe.class, new Intent(app, WenDaXiangQingYe.class).putExtra("XiangQingID", "1"));
		until(() -> texts(d.listView).contains("about Where to eat in Dali?"));
		return d;
	}

	@Test
	public void aCustomRewardOverTheUsersPointsIsRefused() throws Exception {
		// The reward check needs the user's points, which the IntegralsListGet reply sets to 20.
		login(9);
		answer("Ask.AskTypesListGet", "{\"AskTypes\":[{\"ID\":3,\"TypeName\":\"美食\"}]}");
		answer("Ask.HotsDestinationListGet", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\"}]}");
		answer("User.IntegralsListGet", "{\"IntegralData\":{\"Integrals\":20}}");
		WenDaWoYaoWen form = open(WenDaWoYaoWen.class, new Intent(app, WenDaWoYaoWen.class).putExtra("type", 1));
		ViewGroup places = form.findViewById(R.id.id_destination_flowlayout);
		until(() -> places.getChildCount() > 0);
		tap(places.getChildAt(0));
		tap(((ViewGroup) form.findViewById(R.id.id_askType_flowlayout)).getChildAt(0));
		ViewGroup rewards = form.findViewById(R.id.choose_reward);
		tap(rewards.getChildAt(rewards.getChildCount() - 1)); // 自定义
		((EditText) popupView(R.id.edt_popup_wdwyw_pop)).setText("99999999999");
		// 99999999999 is far over 20 points and also over the int range; the refusal must still
		// come, and the popup stays open for another amount.
		tap(popupView(R.id.tv_back));
		assertEquals("悬赏分不足", toast());
		assertTrue(popup().isShowing());
	}

	@Test
	public void askFormChecksEachFieldInOrderAndShowsTheServersRefusal() throws Exception {
		login(9);
		answer("Ask.AskTypesListGet", "{\"AskTypes\":[{\"ID\":3,\"TypeName\":\"美食\"}]}");
		answer("Ask.HotsDestinationListGet", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\"}]}");
		answer("Ask.AskAdd", "{\"ErrCode\":\"1\",\"ErrMsg\":\"问题已存在\"}");
		WenDaWoYaoWen form = open(WenDaWoYaoWen.class, new Intent(app, WenDaWoYaoWen.class).putExtra("type", 1));
		ViewGroup places = form.findViewById(R.id.id_destination_flowlayout);
		until(() -> places.getChildCount() > 0);
		View send = form.findViewById(R.id.btn_send);
		// Nothing is chosen yet, so the first check, the destination, is the one reported.
		tap(send);
		assertEquals("请选择目的地", toast());
		tap(places.getChildAt(0));
		tap(send);
		assertEquals("请选择分类", toast());
		tap(((ViewGroup) form.findViewById(R.id.id_askType_flowlayout)).getChildAt(0));
		tap(send);
		assertEquals("请输入悬赏分", toast());
		tap(((ViewGroup) form.findViewById(R.id.choose_reward)).getChildAt(0));
		tap(send);
		assertEquals("标题不能为空", toast());
		EditText title = form.findViewById(R.id.edt_woyaowen_f1_title);
		EditText content = form.findViewById(R.id.edt_wdwyw_f2_content);
		// "Dali food" has 9 characters, one short of the 10-character minimum for the title.
		title.setText("Dali food");
		tap(send);
		assertEquals("标题至少10个字", toast());
		title.setText("Where to eat in Dali?");
		tap(send);
		assertEquals("内容不能为空", toast());
		// "Food?" has 5 characters, under the same 10-character minimum, now checked on the
		// content.
		content.setText("Food?");
		tap(send);
		assertEquals("内容至少10个字", toast());
		content.setText("Looking for local food near the old town");
		tap(send);
		// The AskAdd reply is an error, so the form must show its ErrMsg and stay open.
		until(() -> !writes("Ask.AskAdd").isEmpty());
		settle();
		assertEquals("问题已存在", toast());
		assertFalse(form.isFinishing());
		// With the session key gone, the next send stops at the login check before any request,
		// which the unchanged count of 1 AskAdd write proves.
		AppPreferences.remove(app, "mSessionKey");
		tap(send);
		expectLogin(form);
		assertEquals(1, writes("Ask.AskAdd").size());
	}

	@Test
	public void withoutLoginAskingAnsweringAndMyQaLeadToLogin() throws Exception {
		answer("Ask.AsksListGet", asks(ask(1, 8, "Where to eat in Dali?", "")));
		MainActivity main = qaTab();
		// in_menu_button opens the drop-down; without a session both its ask entry and its menu1
		// entry lead to login.
		tap(main.findViewById(R.id.in_menu_button));
		tap(popupView(R.id.wenda_dropdown_ask));
		expectLogin(main);
		tap(main.findViewById(R.id.in_menu_button));
		tap(popupView(R.id.wenda_dropdown_menu1));
		expectLogin(main);
		// hotList waits for the rows first because iv_reply sits inside the first question row.
		hotList(main);
		tap(main.findViewById(R.id.iv_reply));
		expectLogin(main);
		// Asker 8 is not the viewer, so like_button here is the answer button, which also needs
		// login.
		WenDaXiangQingYe d = detail(8);
		tap(d.findViewById(R.id.like_button));
		expectLogin(d);
		// None of the four attempts sent a reply to the server.
		assertTrue(writes("Ask.AskReplyAdd").isEmpty());
	}

	@Test
	public void answerRulesInTheListAndOnTheQuestion() throws Exception {
		login(9);
		answer("Ask.AsksListGet", asks(ask(1, 8, "Where to eat in Dali?", "")));
		MainActivity main = qaTab();
		hotList(main);
		tap(main.findViewById(R.id.iv_reply));
		EditText box = (EditText) popupView(R.id.comment);
		// Empty, then "Too short" at 9 characters, then a longer text: each check is met in turn
		// before anything is sent.
		tap(popupView(R.id.btn));
		assertEquals("回复不能为空", toast());
		box.setText("Too short");
		tap(popupView(R.id.btn));
		assertEquals("回复内容必须大于10个字", toast());
		box.setText("Try the market at the south gate");
		tap(popupView(R.id.btn));
		assertEquals("感谢您的回答", toast());
		until(() -> !writes("Ask.AskReplyAdd").isEmpty());
		// The inline reply carries the row's question ID, 1.
		assertEquals("1", lastValues("Ask.AskReplyAdd").get("AskID"));

		// On another user's question, like_button opens the answer popup, whose own like_button
		// sends; an empty box is refused there.
		WenDaXiangQingYe other = detail(8);
		tap(other.findViewById(R.id.like_button));
		tap(popupView(R.id.like_button));
		assertEquals("回复不能为空", toast());
		// On the user's own question (asker 9) the answer button is refused outright, while
		// reply_button opens the supplement popup with its own length check.
		WenDaXiangQingYe mine = detail(9);
		tap(mine.findViewById(R.id.like_button));
		assertEquals("不能回答自已的提问", toast());
		tap(mine.findViewById(R.id.reply_button));
		((EditText) popupView(R.id.reply_editText)).setText("Short");
		tap(popupView(R.id.like_button));
		assertEquals("内容必须大于10个字", toast());
		// Only the list reply reached the server; neither popup on the detail screens sent
		// anything.
		assertEquals(1, writes("Ask.AskReplyAdd").size());
		assertTrue(writes("Ask.AskAppendAdd").isEmpty());
	}

	@Test
	public void offlineAndNoDataAreTold() throws Exception {
		login(9);
		// Only the request for AskID 2 gets an error; every other list request gets the one
		// question.
		answer("Ask.AsksListGet", "[{\"when\":{\"AskID\":\"2\"},\"answer\":{\"ErrCode\":\"1\",\"ErrMsg\":\"gone\"}},{\"answer\":"
				+ asks(ask(1, 8, "Where to eat in Dali?", "")) + "}]");
		MainActivity main = qaTab();
		ListView hot = hotList(main);
		// a question the server no longer has
		WenDaXiangQingYe gone = open(WenDaXiangQingYe.class, new Intent(app, WenDaXiangQingYe.class).putExtra("XiangQingID", "2"));
		// The toast is polled, since it shows only once the error reply has been handled.
		until(() -> "暂无数据".equals(toast()));
		assertEquals("暂无数据", toast());

		// From here on each action runs with no network, and each must stop before making a
		// request.
		offline();
		tapRow(hot, 1);
		assertEquals("当前网络不可用", toast());
		// The row tap started no screen.
		assertNull(shadowOf(main).getNextStartedActivity());
		tap(main.findViewById(R.id.in_menu_button));
		tap(popupView(R.id.wenda_dropdown_ask));
		assertEquals("当前网络不可用", toast());
		WenDaFenLeiActivity filter = open(WenDaFenLeiActivity.class, new Intent(app, WenDaFenLeiActivity.class));
		assertEquals("当前网络不可用", toast());
		// The filter screen made no destination tags.
		assertEquals(0, ((ViewGroup) filter.findViewById(R.id.destination_tag_layout)).getChildCount());
		// a report screen opened offline sends nothing
		Bundle b = new Bundle();
		b.putInt("deptnumber", 0);
		b.putString("mId", "31");
		b.putString("ContentTypeID", "2");
		YueBanReportActivity report = open(YueBanReportActivity.class, new Intent(app, YueBanReportActivity.class).putExtras(b));
		tap(report.findViewById(R.id.report_publish));
		assertEquals("网络不可用", toast());
		// settle comes before the count so that a send made offline would show up in writes.
		settle();
		assertTrue(writes("Platform.ComplainSubmit").isEmpty());
	}

	@Test
	public void reportRefusedByTheServerStaysOpen() throws Exception {
		answer("Platform.ComplainSubmit", "{\"ErrCode\":\"1\",\"ErrMsg\":\"已经举报过了\"}");
		Bundle b = new Bundle();
		b.putInt("deptnumber", 0);
		b.putString("mContent", "Where to eat in Dali?");
		b.putString("mId", "1");
		b.putString("ContentTypeID", "0");
		YueBanReportActivity report = open(YueBanReportActivity.class, new Intent(app, YueBanReportActivity.class).putExtras(b));
		// The report screen shows its 举报 text before anything is sent.
		assertTrue(texts(report.getWindow().getDecorView()).contains("举报"));
		tap(report.findViewById(R.id.report_publish));
		until(() -> !writes("Platform.ComplainSubmit").isEmpty());
		settle();
		assertEquals("已经举报过了", toast());
		assertFalse(report.isFinishing());
		// ContentComplainType is "0" for this set of extras; the answer complaint in QaTest,
		// picked from a sheet, sends "1".
		assertEquals("0", lastValues("Platform.ComplainSubmit").get("ContentComplainType"));
	}

	@Test
	public void aRefusedDestinationLookupLeavesTheHotListAsItWas() throws Exception {
		// Looking up destination 6 fails, while every other lookup returns 大理.
		answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"6\"},\"answer\":{\"ErrCode\":\"1\",\"ErrMsg\":\"busy\"}},"
				+ "{\"answer\":{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\"}]}}]");
		// Page 2 holds one question in destination 5 and one in destination 6, whose lookup fails.
		answer("Ask.AsksListGet", "[{\"when\":{\"page_no\":\"2\"},\"answer\":" + asks(ask(12, 8, "Second page in Dali", ""),
				ask(13, 8, "Second page in Lijiang", "").replace("\"DestinationID\":5", "\"DestinationID\":6"))
				+ "},{\"answer\":" + asks(ask(1, 8, "Where to eat in Dali?", "")) + "}]");
		MainActivity main = qaTab();
		hotList(main);
		PullToRefreshListView hot = main.findViewById(R.id.ask_list);
		pullUp(hot);
		assertFalse(hot.isFooterShown()); // the pull-up ended
		// One row: the page-2 question in destination 5 is dropped as well, so a failed lookup
		// discards the whole page.
		assertEquals(1, rows(main, R.id.ask_list).getCount());
		assertTrue(texts(hot).contains("Where to eat in Dali?"));
	}

	@Test
	public void aQuickSecondTapOnMyQuestionOpensItOnce() throws Exception {
		login(9);
		answer("Ask.AsksListGet", asks(ask(6, 9, "My own question here", "")));
		WenDaCaiDanActivity mine = open(WenDaCaiDanActivity.class, new Intent(app, WenDaCaiDanActivity.class));
		ListView list = ((PullToRefreshListView) mine.findViewById(R.id.fragment_wenda_list)).getRefreshableView();
		until(() -> texts(list).contains("My own question here"));
		tapRow(list, 1);
		// The clock moves 100 ms between the two taps, so the second counts as a quick repeat.
		ShadowSystemClock.advanceBy(Duration.ofMillis(100));
		// A direct item click at position 1 with no view stands for the second tap.
		list.performItemClick(null, 1, 0);
		settle();
		// One browse count and one started detail screen; the second getNextStartedActivity finds
		// nothing left.
		assertEquals(1, writes("Ask.AskBrowsersAdd").size());
		assertEquals(WenDaXiangQingYe.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(mine).getNextStartedActivity());
	}
}
