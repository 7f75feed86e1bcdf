/*
 * Tests the comment screen of travel note 42. Each test sets JSON replies for the likes call and
 * the replies call, opens the screen with a travelid extra, and waits until the comment tab label
 * shows the reply count. The tests then check posting, the login gate, a first load interrupted by
 * pausing, a failed next page, and a pull made while a post is pending. The replies helper's
 * Totals always equals the number of texts, and that count is what the tab label is checked
 * against.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Read and post comments on a travel note. */
@RunWith(RobolectricTestRunner.class)
public class TravelsCommentTest extends TravelsTestBase {

	/**
	 * Builds a reply-list body with IDs numbered from 1, all by user 9. For ("Lovely", "Went there
	 * too") it gives Totals 2 and entries with IDs 1 and 2. Texts go in unescaped, so they must
	 * not contain quotes or backslashes.
	 */
	static String replies(String... texts) {
		StringBuilder s = new StringBuilder("{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Totals\":" + texts.length + ",\"ForumReplys\":[");
		for (int i = 0; i < texts.length; i++) {
			// A comma goes only before the second and later entries, so a single text gives a
			// one-element array.
			s.append(i > 0 ? "," : "").append("{\"ID\":").append(i + 1).append(",\"ReplyContext\":\"").append(texts[i])
					.append("\",\"CreateTime\":\"2016-05-02 09:00:00\",\"User\":{\"ID\":9,\"CustomNick\":\"Ann\",\"Face\":\"\"}}");
		}
		return s.append("]}").toString();
	}

	/**
	 * The likes reply has one user, so the likes label later reads 喜欢(1).
	 */
	TravelsCommentActivity open() throws Exception {
		answer("BBS.TrevalLikesListGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Totals\":1,"
				+ "\"ForumUsers\":[{\"ID\":9,\"CustomNick\":\"Ann\",\"Face\":\"\"}]}");
		answer("BBS.ForumReplysListGet", replies("Lovely"));
		Intent intent = new Intent(app, TravelsCommentActivity.class).putExtra("travelid", "42");
		TravelsCommentActivity a = Robolectric.buildActivity(TravelsCommentActivity.class, intent).setup().get();
		// The lists load asynchronously, so opening waits on the tab label instead of a fixed
		// delay. The label reaches 评论(1) only after the single reply is in.
		until(() -> a.tabCommentView.getText().toString().equals("评论(1)"));
		return a;
	}

	@Test
	public void showsLikesAndRepliesAndPostsOne() throws Exception {
		login(5);
		TravelsCommentActivity a = open();
		// emptyView holds the likes label here, counted from the one ForumUsers entry.
		assertEquals("喜欢(1)", a.emptyView.getText().toString());
		assertEquals(1, a.replies.size());
		assertFalse(a.hintView.isShown()); // "暂无人点赞"
		assertFalse(a.findViewById(com.ralnodex.lanneto.R.id.loadingLayout).isShown());

		// The reply list is swapped before sending, so the reload after the post returns two
		// replies and the tab can reach 评论(2).
		answer("BBS.ForumReplysListGet", replies("Lovely", "Went there too"));
		a.commentInput.setText("Went there too");
		tap(a.sendButton);
		until(() -> a.tabCommentView.getText().toString().equals("评论(2)"));
		assertEquals("评论(2)", a.tabCommentView.getText().toString());
		// The post carries the typed text, the travel id from the intent extra, and user 5's
		// session key. The input is then cleared.
		assertEquals("Went there too", value(writes("BBS.ForumReplyAdd").get(0), "ReplyContext"));
		assertEquals("42", value(writes("BBS.ForumReplyAdd").get(0), "TopicalID"));
		assertEquals("s5", writes("BBS.ForumReplyAdd").get(0).get("SessionKey"));
		assertEquals("", a.commentInput.getText().toString());
	}

	@Test
	public void postingNeedsALoginAndText() throws Exception {
		TravelsCommentActivity a = open();
		tap(a.sendButton); // nothing typed: nothing happens
		// Not logged in: the second tap, with text, only toasts and opens the login screen, and no
		// reply is written.
		assertEquals(null, next(a));
		a.commentInput.setText("Hi");
		tap(a.sendButton);
		assertEquals("你还没有登陆，请先登陆哦~", toast());
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
		assertEquals(0, writes("BBS.ForumReplyAdd").size());
	}

	@Test
	public void aFirstLoadCutShortByLeavingTheScreenRunsAgainOnReturn() throws Exception {
		answer("BBS.TrevalLikesListGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Totals\":0,\"ForumUsers\":[]}");
		answer("BBS.ForumReplysListGet", replies("Lovely"));
		// Async tasks are queued instead of run, so the first load is still pending when the
		// screen pauses and resumes.
		java.util.List<Runnable> loading = new java.util.ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(loading::add);
		Intent intent = new Intent(app, TravelsCommentActivity.class).putExtra("travelid", "42");
		ActivityController<TravelsCommentActivity> screen = Robolectric.buildActivity(TravelsCommentActivity.class, intent).setup();
		screen.pause().resume(); // the user switches away while the first page loads, then comes back
		// The queue is copied before running because a running task may add more tasks, and adding
		// while iterating the same list would throw.
		new java.util.ArrayList<Runnable>(loading).forEach(Runnable::run);
		TravelsCommentActivity a = screen.get();
		until(() -> a.tabCommentView.getText().toString().equals("评论(1)"));
		assertEquals(1, a.replies.size());
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(android.app.Dialog::isShowing)); // "加载中..."
	}

	@Test
	public void aNextPageThatFailedComesWithTheNextPull() throws Exception {
		TravelsCommentActivity a = open();
		// A server error on the next page should show the timeout toast and leave the list as it
		// was.
		answer("BBS.ForumReplysListGet", "{\"ErrCode\":\"server_error\",\"ErrMsg\":\"x\"}");
		pullUp(a.replyList);
		assertEquals("连接超时，请稍后再试哦", toast());
		// This reply matches only a request whose page_no is 2, with its ID changed to 2. A list
		// of two then proves the retried pull asked for page 2 again.
		answer("BBS.ForumReplysListGet", "[{\"when\":{\"page_no\":\"2\"},\"answer\":" + replies("Went there too").replace("\"ID\":1,", "\"ID\":2,") + "}]");
		pullUp(a.replyList); // page 2 again, not page 3
		assertEquals(2, a.replies.size());
	}

	@Test
	public void aPullWhileACommentIsPostedPostsItOnce() throws Exception {
		login(5);
		TravelsCommentActivity a = open();
		// Tasks from here on are queued, not run, so the send and the pull can both be pending at
		// once.
		java.util.List<Runnable> loading = new java.util.ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(loading::add);
		a.commentInput.setText("Went there too");
		tap(a.sendButton);
		drag(a.replyList, 100, 500); // a pull down while the comment is still on its way
		// One queued task for the post and one for the pull. After both run, a single
		// ForumReplyAdd write means the pull did not resend the comment.
		assertEquals(2, loading.size());
		new java.util.ArrayList<Runnable>(loading).forEach(Runnable::run);
		settle();
		assertEquals(1, writes("BBS.ForumReplyAdd").size());
	}
}
