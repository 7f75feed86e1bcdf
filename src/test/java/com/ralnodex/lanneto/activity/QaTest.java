/*
 * Walks the Q&A screens' main flows against queued JSON replies: browsing the tabs, filtering by
 * destination, asking with a picture, reading and answering questions, supplements, follow-ups,
 * adopting, likes, complaints, editing and deleting one's own question, and paging each list. Most
 * tests open the main screen on its Q&A tab with qaTab, or reach a question's detail with
 * question, then tap, type into popups and check toasts, the next started screen and the requests
 * recorded by writes and lastValues. Replies given as arrays of when/answer rules let one method
 * answer differently by page, order field, destination or the IsBestOnly flag.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Q&A tab and its screens, from the app's main screen, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class QaTest extends QaBase {

	private final Application app = RuntimeEnvironment.getApplication();

	private MainActivity qaTab() throws Exception {
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		tap(main.findViewById(R.id.main_icon3));
		return main;
	}

	/**
	 * Accepts either the pull-to-refresh view itself or a root that contains it, and returns its
	 * inner ListView; with neither, the lookup is null and the call throws.
	 */
	private static ListView list(View root, int id) {
		return ((PullToRefreshListView) (root.getId() == id ? root : root.findViewById(id))).getRefreshableView();
	}

	/**
	 * Finds the EditText by id under root and sets its text; a wrong id or a view of another type
	 * throws.
	 */
	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	@Test
	public void browseByTabAndOpenAQuestion() throws Exception {
		// The rule on OrderField Rewards/desc answers only the reward tab's request, so "Reward
		// question" can appear only in that tab.
		answer("Ask.AsksListGet", "[{\"when\":{\"OrderField\":\"Rewards/desc\"},\"answer\":" + asks(ask(2, 8, "Reward question", ""))
				+ "},{\"answer\":" + asks(ask(1, 8, "Where to eat in Dali?", "")) + "}]");
		MainActivity main = qaTab();
		View hot = main.findViewById(R.id.ask_list);
		until(() -> texts(hot).contains("Where to eat in Dali?"));
		// 大理 is the name the base's destination reply gives DestinationID 5, and 3分 comes from the
		// question's Rewards of 3.
		assertTrue(texts(hot).contains("大理"));
		assertTrue(texts(hot).contains("3分"));
		tap(main.findViewById(R.id.tv_team5));
		View rewards = main.findViewById(R.id.yjj_listview);
		until(() -> texts(rewards).contains("Reward question"));

		// the first open of a question counts a browse on the server
		tapRow(list(hot, R.id.ask_list), 1);
		until(() -> !writes("Ask.AskBrowsersAdd").isEmpty());
		assertEquals("1", lastValues("Ask.AskBrowsersAdd").get("AskID"));
		// peek leaves the started intent in place for follow to take, and the wait allows the
		// start to come after the browse request.
		until(() -> shadowOf(main).peekNextStartedActivity() != null);
		WenDaXiangQingYe detail = follow(main, WenDaXiangQingYe.class);
		until(() -> texts(detail.listView).contains("about Where to eat in Dali?"));
	}

	/**
	 * One type, ID 3, and one destination, ID 5; these are the IDs AskAdd is expected to send.
	 */
	private static final String TYPES = "{\"AskTypes\":[{\"ID\":3,\"TypeName\":\"美食\"}]}";
	private static final String DESTINATIONS = "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\"}]}";

	@Test
	public void filterByDestination() throws Exception {
		answer("Ask.AskTypesListGet", TYPES);
		answer("Ask.HotsDestinationListGet", DESTINATIONS);
		// Requests carrying DestinationID 5 get the Dali-only question; every other request gets
		// the anywhere question.
		answer("Ask.AsksListGet", "[{\"when\":{\"DestinationID\":\"5\"},\"answer\":" + asks(ask(4, 8, "Dali only question", ""))
				+ "},{\"answer\":" + asks(ask(1, 8, "Anywhere question", "")) + "}]");
		MainActivity main = qaTab();
		tap(main.findViewById(R.id.in_dest_selection));
		WenDaFenLeiActivity filter = follow(main, WenDaFenLeiActivity.class);
		ViewGroup places = filter.findViewById(R.id.destination_tag_layout);
		// Two tags: the one destination plus the trailing 全部目的地 choice.
		until(() -> places.getChildCount() == 2);
		assertEquals(Arrays.asList("大理", "全部目的地"), texts(places));
		assertEquals(Arrays.asList("美食", "全部分类"), texts(filter.findViewById(R.id.school_tag_layout)));
		assertFalse(filter.findViewById(R.id.loading_layout).isShown()); // the network bar, online
		tap(places.getChildAt(0));
		// Picking a tag finishes both the filter screen and the old main screen and starts a new
		// main screen, which the test opens from that intent.
		assertTrue(filter.isFinishing());
		assertTrue(main.isFinishing());
		Intent back = shadowOf(filter).getNextStartedActivity();
		MainActivity filtered = open(MainActivity.class, back);
		View hot = filtered.findViewById(R.id.ask_list);
		until(() -> texts(hot).contains("Dali only question"));
		assertEquals("大理 - 问答", ((TextView) filtered.findViewById(R.id.team_toptitle)).getText().toString());
	}

	@Test
	public void askWithDestinationCategoryRewardAndPicture() throws Exception {
		login(9);
		answer("Ask.AskTypesListGet", TYPES);
		answer("Ask.HotsDestinationListGet", DESTINATIONS);
		answer("User.IntegralsListGet", "{\"IntegralData\":{\"Integrals\":20}}");
		MainActivity main = qaTab();
		tap(main.findViewById(R.id.in_menu_button));
		tap(popup().getContentView().findViewById(R.id.wenda_dropdown_ask));
		WenDaWoYaoWen form = follow(main, WenDaWoYaoWen.class);
		ViewGroup places = form.findViewById(R.id.id_destination_flowlayout);
		// Waits for both the tags and the points line, since the reward taps below are judged
		// against the 20 points.
		until(() -> places.getChildCount() > 0 && texts(form.findViewById(R.id.user_total_integral)).contains("(您目前拥有20分)"));
		tap(places.getChildAt(0));
		tap(((ViewGroup) form.findViewById(R.id.id_askType_flowlayout)).getChildAt(0));
		ViewGroup rewards = form.findViewById(R.id.choose_reward);
		// Child 5 is a reward over 20 points and is refused; child 1 is the one later sent as
		// Rewards "5".
		tap(rewards.getChildAt(5));
		assertEquals("悬赏分不足", ShadowToast.getTextOfLatestToast());
		tap(rewards.getChildAt(1));
		type(form.getWindow().getDecorView(), R.id.edt_woyaowen_f1_title, "Where to eat in Dali?");
		type(form.getWindow().getDecorView(), R.id.edt_wdwyw_f2_content, "Looking for local food near the old town");

		// A real 4x4 PNG is written so that the path handed back by the picker names a file that
		// exists.
		File picture = tmp.newFile("dish.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		tap(form.findViewById(R.id.iv_wdwyw_add_photo));
		// The add-photo tap starts the image picker for a result; the test answers that request
		// with the file's path under select_result.
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", pick.getComponent().getClassName());
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));

		tap(form.findViewById(R.id.btn_send));
		// The form finishes only once the server has taken the question.
		until(form::isFinishing);
		assertEquals("提交成功。", ShadowToast.getTextOfLatestToast());
		Map<String, String> v = lastValues("Ask.AskAdd");
		assertEquals("5", v.get("DestinationID"));
		assertEquals("3", v.get("TypeID"));
		assertEquals("5", v.get("Rewards"));
		assertEquals("Where to eat in Dali?", v.get("Title"));
		assertEquals("Looking for local food near the old town", v.get("askContext"));
		// One file is sent with the question, and the session key sent matches s9 for user 9.
		assertEquals(1, ((java.util.List<?>) writes("Ask.AskAdd").get(0).get("files")).size());
		assertEquals("s9", writes("Ask.AskAdd").get(0).get("SessionKey"));
	}

	/**
	 * Two answers to ask 1: 31 by ann with 2 likes, and 32 by joe with 5, the one the supplement
	 * test names as BestReply.
	 */
	private static final String REPLIES = "{\"Replys\":[{\"ID\":31,\"AskID\":1,\"ReplyContext\":\"Try the old town\",\"ReplyTime\":\"2020/01/02\",\"Bests\":2,\"User\":{\"CustomNick\":\"ann\"}},"
			+ "{\"ID\":32,\"AskID\":1,\"ReplyContext\":\"The best one\",\"ReplyTime\":\"2020/01/04\",\"Bests\":5,\"User\":{\"CustomNick\":\"joe\"}}]}";

	/** The question detail of ask 1 (by user 'asker'), opened from the hot tab of the Q&A tab. */
	private WenDaXiangQingYe question(int asker, String extra) throws Exception {
		String ask = ask(1, asker, "Where to eat in Dali?", "\"{base}/files/a.png\",\"{base}/files/b.png\"");
		// extra is spliced in before the object's closing brace by dropping the last character and
		// adding "," + extra + "}", so its fields join the question; its AskAppends follows the
		// empty one already there.
		answer("Ask.AsksListGet", asks(extra == null ? ask : ask.substring(0, ask.length() - 1) + "," + extra + "}"));
		answer("Ask.AskReplysListGet", REPLIES);
		MainActivity main = qaTab();
		View hot = main.findViewById(R.id.ask_list);
		until(() -> texts(hot).contains("Where to eat in Dali?"));
		com.ralnodex.lanneto.utils.AppPreferences.putString(app, "1", "1");
		tapRow(list(hot, R.id.ask_list), 1);
		WenDaXiangQingYe detail = follow(main, WenDaXiangQingYe.class);
		settle(); // the question and its answers load (the answers' rows are below the screen's end)
		return detail;
	}

	@Test
	public void readQuestionWithAnswersAndSupplements() throws Exception {
		WenDaXiangQingYe detail = question(8, "\"AskAppends\":[{\"AppendContext\":\"Cheap places please\",\"AppendTime\":\"2020/01/03\"},"
				+ "{\"AppendContext\":\"@ann where exactly?\",\"AppendTime\":\"2020/01/05\"}],"
				+ "\"BestReply\":{\"ID\":32,\"ReplyContext\":\"The best one\",\"ReplyTime\":\"2020/01/04\",\"Bests\":5,\"User\":{\"CustomNick\":\"joe\"}}");
		// The asker's supplement and follow-up show with their labels and dates, and the best
		// answer with its nick and like count.
		assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("美食", "3分", "Where to eat in Dali?",
				"about Where to eat in Dali?", "补充(2020/01/03):", "Cheap places please", "追问(2020/01/05):", "@ann where exactly?",
				"最佳答案", "joe", "The best one", "5")));
		// the best answer shows in its own bar, the others in the list below
		ListView answers = detail.listView.getRefreshableView();
		// Each poll scrolls the answers list by 100 pixels, since their rows start below the
		// screen's end and are laid out only when scrolled into view.
		until(() -> {
			answers.scrollListBy(100);
			return texts(answers).contains("Try the old town");
		});
		assertTrue(texts(answers).contains("ann"));
		// Counting over the whole window shows that "The best one" is drawn once.
		assertEquals(1, java.util.Collections.frequency(texts(detail.getWindow().getDecorView()), "The best one"));
	}

	@Test
	public void answerAQuestion() throws Exception {
		login(9);
		WenDaXiangQingYe detail = question(8, null);
		// For a question by user 8 viewed by user 9, like_button is labelled 我来回答 and opens the
		// answer popup, whose own like_button sends.
		assertEquals(Arrays.asList("我来回答"), texts(detail.findViewById(R.id.like_button)));
		tap(detail.findViewById(R.id.like_button));
		((EditText) popupView(R.id.reply_editText)).setText("Too short");
		tap(popupView(R.id.like_button));
		// "Too short" has 9 characters and is refused before any request.
		assertEquals("回复内容必须大于10个字", ShadowToast.getTextOfLatestToast());
		((EditText) popupView(R.id.reply_editText)).setText("Go to the market at the south gate");
		tap(popupView(R.id.like_button));
		assertEquals("感谢您的回答", ShadowToast.getTextOfLatestToast());
		until(() -> !writes("Ask.AskReplyAdd").isEmpty());
		assertEquals("1", lastValues("Ask.AskReplyAdd").get("AskID"));
		assertEquals("Go to the market at the south gate", lastValues("Ask.AskReplyAdd").get("ReplyContext"));
		assertEquals("s9", writes("Ask.AskReplyAdd").get(0).get("SessionKey"));
	}

	@Test
	public void askerSupplementsFollowsUpAndAdopts() throws Exception {
		login(9);
		// Asker 9 is the viewer, so reply_button is the supplement button.
		WenDaXiangQingYe detail = question(9, null);
		// supplement
		assertEquals(Arrays.asList("补充问题"), texts(detail.findViewById(R.id.reply_button)));
		tap(detail.findViewById(R.id.reply_button));
		((EditText) popupView(R.id.reply_editText)).setText("Cheap places please, near the lake");
		tap(popupView(R.id.like_button));
		// The toast is awaited because it shows only after the server's reply.
		until(() -> "补充成功".equals(ShadowToast.getTextOfLatestToast())); // once the server took it
		until(() -> !writes("Ask.AskAppendAdd").isEmpty());
		assertEquals("Cheap places please, near the lake", lastValues("Ask.AskAppendAdd").get("AppendContext"));
		// follow-up on an answer
		settle();
		// findViewById on the list returns the first rl_dolove in the view tree, the one in the
		// first answer row.
		tap(detail.listView.findViewById(R.id.rl_dolove));
		((EditText) popupView(R.id.et_ask_other_input)).setText("Which street exactly?");
		tap(popupView(R.id.ask_other_submit));
		until(() -> "追问成功".equals(ShadowToast.getTextOfLatestToast()));
		until(() -> writes("Ask.AskAppendAdd").size() == 2);
		// The follow-up is sent as a supplement whose text starts with @ and ends with what was
		// typed.
		assertTrue(lastValues("Ask.AskAppendAdd").get("AppendContext").startsWith("@"));
		assertTrue(lastValues("Ask.AskAppendAdd").get("AppendContext").endsWith("Which street exactly?"));
		// adopt
		settle();
		// rl_doreply on the first answer row adopts reply 31 for ask 1.
		tap(detail.listView.findViewById(R.id.rl_doreply));
		assertEquals("采纳成功。", ShadowToast.getTextOfLatestToast());
		until(() -> !writes("Ask.AskAcceptSet").isEmpty());
		assertEquals("1", lastValues("Ask.AskAcceptSet").get("AskID"));
		assertEquals("31", lastValues("Ask.AskAcceptSet").get("AcceptReplyID"));
	}

	@Test
	public void aRefusedSupplementOrFollowUpSaysSoAndKeepsTheText() throws Exception {
		login(9);
		// Every supplement and follow-up gets an error with AppendStatus false.
		answer("Ask.AskAppendAdd", "{\"ErrCode\":\"fail\",\"ErrMsg\":\"fail\",\"AppendStatus\":false}");
		WenDaXiangQingYe detail = question(9, null);
		tap(detail.findViewById(R.id.reply_button));
		EditText supplement = (EditText) popupView(R.id.reply_editText);
		supplement.setText("Cheap places please, near the lake");
		tap(popupView(R.id.like_button));
		settle();
		assertEquals(1, writes("Ask.AskAppendAdd").size());
		assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
		// The popup stays open and keeps the typed text, so the user can send it again.
		assertTrue(detail.replyPopup.isShowing());
		assertEquals("Cheap places please, near the lake", supplement.getText().toString());
		// Closed by hand so the follow-up popup can open; the checks at the end show that the
		// follow-up popup is held in the same replyPopup field.
		detail.replyPopup.dismiss();
		// a follow-up on an answer
		tap(detail.listView.findViewById(R.id.rl_dolove));
		EditText followUp = (EditText) popupView(R.id.et_ask_other_input);
		followUp.setText("Which street exactly?");
		tap(popupView(R.id.ask_other_submit));
		settle();
		assertEquals(2, writes("Ask.AskAppendAdd").size());
		assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.replyPopup.isShowing());
		assertEquals("Which street exactly?", followUp.getText().toString());
	}

	@Test
	public void likeAnAnswerOnce() throws Exception {
		WenDaXiangQingYe detail = question(8, null);
		// No login here: the like on the first answer, reply 31, is sent without one.
		tap(detail.listView.findViewById(R.id.rl_answer));
		until(() -> !writes("Ask.AskBestsAdd").isEmpty());
		assertEquals("31", lastValues("Ask.AskBestsAdd").get("ReplyID"));
		settle();
		tap(detail.listView.findViewById(R.id.rl_answer));
		// The second tap on the same answer is refused on the device, and the write count stays at
		// 1.
		assertEquals("已经赞过啦！", ShadowToast.getTextOfLatestToast());
		settle();
		assertEquals(1, writes("Ask.AskBestsAdd").size());
	}

	@Test
	public void questionPicturesFullScreen() throws Exception {
		WenDaXiangQingYe detail = question(8, null);
		android.widget.GridView grid = detail.findViewById(R.id.image_grid);
		// performItemClick on position 1 opens the second picture directly, with no touch needed.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		WendaImageMaxActivity pictures = follow(detail, WendaImageMaxActivity.class);
		assertEquals("2/2", ((TextView) pictures.findViewById(R.id.images_counter)).getText().toString());
		android.support.v4.view.ViewPager pager = pictures.findViewById(R.id.image_pager);
		assertEquals(pager.getHeight(), pager.findViewById(R.id.imageView).getHeight()); // full screen, not a thumbnail
		// Moving the pager back to page 0 changes the counter to 1/2.
		pager.setCurrentItem(0);
		assertEquals("1/2", ((TextView) pictures.findViewById(R.id.images_counter)).getText().toString());
	}

	@Test
	public void complainAboutAnAnswer() throws Exception {
		WenDaXiangQingYe detail = question(8, null);
		// The report icon on the first answer opens a sheet; the button labelled 投诉 is found by
		// its text among the dialog's touchables, and if none matches, complain stays null.
		tap(detail.listView.findViewById(R.id.im_da_an_ju_bao));
		Dialog sheet = ShadowDialog.getLatestDialog();
		android.widget.Button complain = null;
		for (View b : sheet.getWindow().getDecorView().getTouchables()) {
			if (b instanceof android.widget.Button && "投诉".equals(((TextView) b).getText().toString())) {
				complain = (android.widget.Button) b;
			}
		}
		tap(complain);
		YueBanReportActivity report = follow(detail, YueBanReportActivity.class);
		assertTrue(texts(report.getWindow().getDecorView()).contains("Try the old town"));
		assertFalse(report.findViewById(R.id.yueban_header_bar_loading_layout).isShown()); // the network bar, online
		type(report.getWindow().getDecorView(), R.id.yueban_report_reason, "Advertising");
		tap(report.findViewById(R.id.report_publish));
		until(report::isFinishing);
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		Map<String, String> v = lastValues("Platform.ComplainSubmit");
		// ContentTypeID 2 and ContentItemID 31 name the first answer as the item complained about.
		assertEquals("2", v.get("ContentTypeID"));
		assertEquals("31", v.get("ContentItemID"));
		assertEquals("1", v.get("ContentComplainType"));
		assertEquals("Advertising", v.get("ComplainDescribe"));
	}

	@Test
	public void myQuestionsAnswersAndAdopted() throws Exception {
		login(9);
		// Replys set to 0 gives the own question the no-reply row parts that the edit and delete
		// steps below tap.
		answer("Ask.AsksListGet", asks(ask(6, 9, "My own question here", "").replace("\"Replys\":1", "\"Replys\":0")));
		// The IsBestOnly "true" rule answers the adopted list; every other request gets the
		// answered list.
		answer("Ask.AskMyReplysListGet", "[{\"when\":{\"IsBestOnly\":\"true\"},\"answer\":" + asks(ask(7, 8, "Adopted answer question", ""))
				+ "},{\"answer\":" + asks(ask(8, 8, "Answered question", "")) + "}]");
		MainActivity main = qaTab();
		tap(main.findViewById(R.id.in_menu_button));
		tap(popupView(R.id.wenda_dropdown_menu1));
		WenDaCaiDanActivity mine = follow(main, WenDaCaiDanActivity.class);
		View screen = mine.getWindow().getDecorView();
		until(() -> texts(screen).containsAll(Arrays.asList("My own question here", "Answered question")));
		assertFalse(mine.findViewById(R.id.loading_layout).isShown()); // the network bar, online
		tap(mine.findViewById(R.id.right));
		settle();
		tap(mine.findViewById(R.id.left));

		// edit my question (it has no answers yet)
		tap(screen.findViewById(R.id.ask_item_no_reply_layout));
		WenDaWoYaoWen edit = follow(mine, WenDaWoYaoWen.class);
		EditText title = edit.findViewById(R.id.edt_woyaowen_f1_title);
		// The edit form opens already filled with the question's title.
		assertEquals("My own question here", title.getText().toString());
		title.setText("My own question, edited");
		tap(edit.findViewById(R.id.btn_send));
		until(edit::isFinishing);
		Map<String, String> v = lastValues("Ask.AskUpdate");
		assertEquals("6", v.get("AskID"));
		assertEquals("My own question, edited", v.get("Title"));
		// DestinationID 5 comes from the question being edited, not from any choice made on the
		// form.
		assertEquals("5", v.get("DestinationID"));

		// delete it
		tap(screen.findViewById(R.id.ask_item_no_reply_hint));
		// The delete choice in the popup sends AskDelete for ask 6 with the session key.
		tap(popupView(R.id.check_word_delete));
		until(() -> !writes("Ask.AskDelete").isEmpty());
		assertEquals("6", lastValues("Ask.AskDelete").get("AskID"));
		assertEquals("s9", writes("Ask.AskDelete").get(0).get("SessionKey"));
	}

	@Test
	public void aRefusedEditOfMyQuestionSaysSoAndKeepsTheForm() throws Exception {
		login(9);
		answer("Ask.AsksListGet", asks(ask(6, 9, "My own question here", "").replace("\"Replys\":1", "\"Replys\":0")));
		// The update reply is an error with UpdateStatus false.
		answer("Ask.AskUpdate", "{\"ErrCode\":\"fail\",\"ErrMsg\":\"fail\",\"UpdateStatus\":false}");
		WenDaCaiDanActivity mine = open(WenDaCaiDanActivity.class, new Intent(app, WenDaCaiDanActivity.class));
		View screen = mine.getWindow().getDecorView();
		until(() -> texts(screen).contains("My own question here"));
		tap(screen.findViewById(R.id.ask_item_no_reply_layout));
		WenDaWoYaoWen edit = follow(mine, WenDaWoYaoWen.class);
		((EditText) edit.findViewById(R.id.edt_woyaowen_f1_title)).setText("My own question, edited");
		tap(edit.findViewById(R.id.btn_send));
		settle();
		assertEquals(1, writes("Ask.AskUpdate").size());
		assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
		// The edit form stays open, so the edited text is not lost.
		assertFalse(edit.isFinishing());
	}

	@Test
	public void aNewQuestionTheServerNeverGetsSaysSoAndKeepsTheForm() throws Exception {
		login(9);
		answer("Ask.AskTypesListGet", TYPES);
		answer("Ask.HotsDestinationListGet", DESTINATIONS);
		WenDaWoYaoWen form = open(WenDaWoYaoWen.class, new Intent(app, WenDaWoYaoWen.class));
		ViewGroup places = form.findViewById(R.id.id_destination_flowlayout);
		until(() -> places.getChildCount() > 0);
		tap(places.getChildAt(0));
		tap(((ViewGroup) form.findViewById(R.id.id_askType_flowlayout)).getChildAt(0));
		tap(((ViewGroup) form.findViewById(R.id.choose_reward)).getChildAt(0));
		type(form.getWindow().getDecorView(), R.id.edt_woyaowen_f1_title, "Where to eat in Dali?");
		type(form.getWindow().getDecorView(), R.id.edt_wdwyw_f2_content, "Looking for local food near the old town");
		// Stopping the server makes the send fail to connect at all, unlike the error replies
		// elsewhere; the form must still show the connection toast and stay open.
		server.stop();
		tap(form.findViewById(R.id.btn_send));
		settle();
		assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void answerInlineFromTheListTabs() throws Exception {
		login(9);
		answer("Ask.AsksListGet", asks(ask(1, 8, "Where to eat in Dali?", "")));
		MainActivity main = qaTab();
		until(() -> texts(main.findViewById(R.id.ask_list_view)).contains("Where to eat in Dali?"));
		// Each row holds the tab to show, the reply button in its first row, the popup's text box
		// and the popup's send view; the four tabs use different ids for the same steps.
		int[][] tabs = {{R.id.tv_team1, R.id.iv_reply, R.id.comment, R.id.btn},
				{R.id.tv_team2, R.id.replyImageView, R.id.replyEditText, R.id.replyPostButton},
				{R.id.tv_team3, R.id.reply_layout, R.id.reply_input, R.id.submit_layout},
				{R.id.tv_team4, R.id.wenda_itemjiehuawenti, R.id.reply_content, R.id.eina}};
		for (int[] tab : tabs) {
			tap(main.findViewById(tab[0]));
			// the tab's list loads on its own thread: its row's reply button is there once it has
			until(() -> main.findViewById(tab[1]) != null && main.findViewById(tab[1]).isShown());
			tap(main.findViewById(tab[1]));
			((EditText) popupView(tab[2])).setText("Answer from the list, tab " + tab[0]);
			tap(popupView(tab[3]));
			assertEquals("感谢您的回答", ShadowToast.getTextOfLatestToast());
			// The loop index + 1 is the number of replies sent so far: 1 after the first tab, 4
			// after the last.
			until(() -> writes("Ask.AskReplyAdd").size() == java.util.Arrays.asList(tabs).indexOf(tab) + 1);
			assertEquals("Answer from the list, tab " + tab[0], lastValues("Ask.AskReplyAdd").get("ReplyContext"));
			assertEquals("1", lastValues("Ask.AskReplyAdd").get("AskID"));
		}
	}

	@Test
	public void answerOnTheAskersPage() throws Exception {
		login(9);
		WenDaXiangQingYe detail = question(8, null);
		// btn_back on the detail screen starts VIPCenterActivity for the asker, whose ID 8 rides
		// in the extra.
		tap(detail.findViewById(R.id.btn_back));
		VIPCenterActivity member = follow(detail, VIPCenterActivity.class);
		assertEquals("8", member.getIntent().getStringExtra("travels_face_to_vip_center_userid"));
		// the page's 问答 tab (vip_center_wenda_tv opens its team-ups)
		tap(member.findViewById(R.id.vip_center_huati_tv));
		View screen = member.getWindow().getDecorView();
		// The member's question rows load after the tab tap, so the answer layout is awaited
		// before it is used.
		until(() -> screen.findViewById(R.id.replyLayout) != null && screen.findViewById(R.id.replyLayout).isShown());
		// the member's question row is laid out on the default screen, its answer button in reach
		// (the host draws no frames, so the pager's scroll to the tapped tab is stepped here)
		android.support.v4.view.ViewPager tabs = member.findViewById(R.id.vp);
		until(() -> {
			tabs.computeScroll();
			return reachable(screen.findViewById(R.id.replyLayout));
		});
		tap(screen.findViewById(R.id.replyLayout));
		((EditText) popupView(R.id.replyText)).setText("Answer from the asker's page");
		tap(popupView(R.id.replyAsk));
		assertEquals("感谢您的回答", ShadowToast.getTextOfLatestToast());
		until(() -> !writes("Ask.AskReplyAdd").isEmpty());
		assertEquals("Answer from the asker's page", lastValues("Ask.AskReplyAdd").get("ReplyContext"));
		assertEquals("s9", writes("Ask.AskReplyAdd").get(0).get("SessionKey"));
	}

	@Test
	public void rewardTabKeepsTheDestinationFilterOnItsNextPage() throws Exception {
		// The rules run from most to least specific: destination 5 on page 2, any page 2,
		// destination 5, then the rest. If page 2 lost the filter, "Anywhere second page question"
		// would show, which the last assertion rules out.
		answer("Ask.AsksListGet", "[{\"when\":{\"DestinationID\":\"5\",\"page_no\":\"2\"},\"answer\":" + asks(ask(12, 8, "Dali second page question", ""))
				+ "},{\"when\":{\"page_no\":\"2\"},\"answer\":" + asks(ask(13, 8, "Anywhere second page question", ""))
				+ "},{\"when\":{\"DestinationID\":\"5\"},\"answer\":" + asks(ask(4, 8, "Dali only question", ""))
				+ "},{\"answer\":" + asks(ask(1, 8, "Anywhere question", "")) + "}]");
		// the main screen as the filter screen opens it for 大理
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("ty", "99")
				.putExtra("MuDiDiID", "5").putExtra("DestinationName", "大理"));
		tap(main.findViewById(R.id.tv_team5));
		View rewards = main.findViewById(R.id.yjj_listview);
		until(() -> texts(rewards).contains("Dali only question"));
		pullUp((PullToRefreshListView) rewards);
		assertTrue(texts(rewards).containsAll(Arrays.asList("Dali only question", "Dali second page question")));
		assertFalse(texts(rewards).contains("Anywhere second page question"));
	}

	@Test
	public void thirdTabsRefreshAndNextPageKeepEachQuestionsDestination() throws Exception {
		// Destination 6 resolves to 丽江, and every other ID to 大理.
		answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"6\"},\"answer\":{\"Destinations\":[{\"ID\":6,\"DestinationName\":\"丽江\"}]}},"
				+ "{\"answer\":" + DESTINATIONS + "}]");
		answer("Ask.AsksListGet", "[{\"when\":{\"page_no\":\"2\"},\"answer\":"
				+ asks(ask(12, 8, "Lijiang second page question", "").replace("\"DestinationID\":5", "\"DestinationID\":6"))
				+ "},{\"answer\":" + asks(ask(1, 8, "Where to eat in Dali?", "")) + "}]");
		MainActivity main = qaTab();
		tap(main.findViewById(R.id.tv_team3));
		PullToRefreshListView third = main.findViewById(R.id.ask_list_view);
		until(() -> texts(third).contains("Where to eat in Dali?"));
		// The list this returns is checked after the pulls to hold no false.
		List<Boolean> unchanged = rowsKeptByBackgroundWork(third.getRefreshableView());
		// A drag from 100 down to 500 pulls the list down, refreshing page 1.
		drag(third, 100, 500); // a pull down: page 1 again
		settle();
		pullUp(third);
		until(() -> texts(third).contains("Lijiang second page question"));
		assertFalse(unchanged.contains(false));
		// 大理 shows once, for the refreshed page-1 question alone, and 丽江 for the page-2 question,
		// so the refresh adds no duplicate row and each row keeps its own destination.
		assertEquals(1, java.util.Collections.frequency(texts(third), "大理"));
		assertTrue(texts(third).contains("丽江"));
	}

	@Test
	public void secondTabPagesOnAfterItsSecondPage() throws Exception {
		// Separate rules for page 2 and page 3, so each pull-up can be told apart by its question.
		answer("Ask.AsksListGet", "[{\"when\":{\"page_no\":\"2\"},\"answer\":" + asks(ask(12, 8, "Second page question", ""))
				+ "},{\"when\":{\"page_no\":\"3\"},\"answer\":" + asks(ask(13, 8, "Third page question", ""))
				+ "},{\"answer\":" + asks(ask(1, 8, "Where to eat in Dali?", "")) + "}]");
		MainActivity main = qaTab();
		tap(main.findViewById(R.id.tv_team2));
		PullToRefreshListView second = main.findViewById(R.id.pull_refresh_comment);
		until(() -> texts(second).contains("Where to eat in Dali?"));
		pullUp(second);
		pullUp(second);
		android.widget.ListAdapter rows = rows(main, R.id.pull_refresh_comment);
		// Three rows after two pulls, one per page, which holds only if the page number moves past
		// 2.
		assertEquals(3, rows.getCount());
		// Item 2 of the adapter is the third page's question, held as the app's Ask model.
		assertEquals("Third page question", ((com.lanneto.http.rq.Ask) rows.getItem(2)).getTitle());
	}

	@Test
	public void adoptedAnswersNextPageKeepsEachQuestionsDestination() throws Exception {
		login(9);
		answer("Strategy.DestinationsSearch", "[{\"when\":{\"DestinationID\":\"6\"},\"answer\":{\"Destinations\":[{\"ID\":6,\"DestinationName\":\"丽江\"}]}},"
				+ "{\"answer\":" + DESTINATIONS + "}]");
		// Inserting BestAnswerID before Replys marks a question as adopted; the page-2 question in
		// destination 6 has no such mark.
		String adopted = ",\"BestAnswerID\":31,\"Replys\"";
		answer("Ask.AskMyReplysListGet", "[{\"when\":{\"IsBestOnly\":\"true\",\"page_no\":\"2\"},\"answer\":"
				+ asks(ask(8, 8, "Not adopted in Lijiang", "").replace("\"DestinationID\":5", "\"DestinationID\":6"),
						ask(9, 8, "Adopted on page two", "").replace(",\"Replys\"", adopted))
				+ "},{\"when\":{\"IsBestOnly\":\"true\"},\"answer\":" + asks(ask(7, 8, "Adopted answer question", "").replace(",\"Replys\"", adopted))
				+ "},{\"answer\":" + asks() + "}]");
		WenDaCaiDanActivity mine = open(WenDaCaiDanActivity.class, new Intent(app, WenDaCaiDanActivity.class).putExtra("type", 3));
		PullToRefreshListView adoptedList = mine.findViewById(R.id.list_view_05ff);
		until(() -> texts(adoptedList).contains("Adopted answer question"));
		pullUp(adoptedList);
		until(() -> texts(adoptedList).contains("Adopted on page two"));
		// only adopted questions are listed, each with its own destination
		assertEquals(2, java.util.Collections.frequency(texts(adoptedList), "大理"));
		assertFalse(texts(adoptedList).contains("丽江"));
	}
}
