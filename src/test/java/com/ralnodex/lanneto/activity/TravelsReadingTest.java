/*
 * Robolectric tests of reading travel notes: the paged feed in MainActivity, filtering it by a
 * destination picked on a search screen, and TravelsPreviewActivity showing one note with its
 * fragment rows, footprint sound, like, favourite, report menu and server errors. NOTE is the
 * shared reply for note 42 with a single fragment. Tests here and in TravelsPlayTest derive
 * variants from it by string replacement, so its exact text matters, including the end of the
 * TrevalPres array. feed, scrollToEnd, notes and open are helpers that the tests combine.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnodex.lanneto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Feed, reading a note, like and favourite. */
@RunWith(RobolectricTestRunner.class)
public class TravelsReadingTest extends TravelsTestBase {

	/**
	 * Values here feed assertions: Likes 3 shows as "(3)", AllSounds 1 as one recording, and the
	 * fragment's FeelingDesc, SpotName and LanLat are read by the play tests. PicUrl_Full, Face
	 * and SoundRecordingUrl are empty so that tests can replace exact fragments such as
	 * "PicUrl_Full":"".
	 */
	static final String NOTE = "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"ForumTopical\":{\"ID\":42,\"ForumID\":7,"
			+ "\"ForumName\":\"Lijiang\",\"Topical\":\"Old town\",\"CreateTime\":\"2016-05-01\",\"Likes\":3,\"Favs\":1,"
			+ "\"Replys\":2,\"UserID\":9,\"User\":{\"ID\":9,\"CustomNick\":\"Ann\",\"Face\":\"\"},\"TrevalBody\":{"
			+ "\"AllPictures\":0,\"AllSounds\":1,\"SurfaceImageUrl\":\"\",\"IsCompleted\":true,\"GroupNames\":[],"
			+ "\"TrevalPreGroups\":[{\"GroupName\":\"2016-05-01 Bridge.\",\"PreID\":\"p1\",\"SpotName\":\"Bridge\"}],"
			+ "\"TrevalPres\":[{\"StrID\":\"p1\",\"DaysIndex\":1,\"ShootTime\":\"2016/05/01 10:00:00\","
			+ "\"FeelingDesc\":\"Bridge at dawn\",\"SpotName\":\"Bridge\",\"LanLat\":\"26.8,100.2\",\"PicUrl_Full\":\"\","
			+ "\"SoundRecordingUrl\":\"\",\"SoundSeconds\":0}]}}}";

	/**
	 * Builds a TrevalListSearch reply with one note per id, in the order given, each titled "Note
	 * <id>" and without fragments; with no ids the TrevalNodes array is empty. For feed(41, 42),
	 * the comma is put in front of the second entry only.
	 */
	static String feed(int... ids) {
		StringBuilder s = new StringBuilder("{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"TrevalNodes\":[");
		for (int i = 0; i < ids.length; i++) {
			s.append(i > 0 ? "," : "").append("{\"ID\":").append(ids[i]).append(",\"Topical\":\"Note ").append(ids[i])
					.append("\",\"ForumName\":\"Lijiang\",\"CreateTime\":\"2016-05-01 10:00:00\",\"User\":{\"ID\":9,\"CustomNick\":\"Ann\",\"Face\":\"\"},")
					.append("\"TrevalBody\":{\"SurfaceImageUrl\":\"\",\"TrevalPres\":[]}}");
		}
		return s.append("]}").toString();
	}

	@Test
	public void feedPagesAndOpensANote() throws Exception {
		// The reply list pairs request fields with answers: page_no 2 and page_no 3 both give note
		// 43, and the entry without a when serves the other requests, the first page among them,
		// with notes 41 and 42.
		answer("BBS.TrevalListSearch", "[{\"when\":{\"page_no\":\"2\"},\"answer\":" + feed(43) + "},"
				+ "{\"when\":{\"page_no\":\"3\"},\"answer\":" + feed(43) + "},{\"answer\":" + feed(41, 42) + "}]");
		answer("BBS.ForumTopicalGet", NOTE);
		Intent intent = new Intent(app, MainActivity.class).putExtra("IsTrevalnodes", "IsTrevalnodes");
		try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
			PullToRefreshListView list = c.get().findViewById(R.id.listview);
			ListView rows = list.getRefreshableView();
			until(() -> notes(rows) == 2);
			assertEquals(2, notes(rows));

			scrollToEnd(rows);
			drag(list, 300, 20); // pull up at the bottom: page 2
			until(() -> notes(rows) == 3);
			assertEquals(3, notes(rows));
			scrollToEnd(rows);
			drag(list, 300, 20); // page 3 repeats a shown note
			// Page 3 brings only note 43, which is already shown, so the count stays at 3 and the
			// feed shows the no-new-data toast.
			until(() -> "亲，已经没有新数据了~".equals(toast()));
			assertEquals("亲，已经没有新数据了~", toast());

			// Note 42 is the second note, so adapter position 2 lies one past a single header row;
			// the child view passed only stands in for the clicked row.
			rows.performItemClick(rows.getChildAt(0), 2, 0);
			Intent open = next(c.get());
			assertEquals(TravelsPreviewActivity.class.getName(), open.getComponent().getClassName());
			assertEquals(42, open.getIntExtra("travelsid", 0));
		}
	}

	/**
	 * Reaches the last row in two ways: a drag scrolls as a finger would, and setSelection jumps
	 * to the end. The 100 ms idle lets the list lay out before the caller drags again to load the
	 * next page.
	 */
	static void scrollToEnd(ListView rows) {
		drag(rows, 300, 20); // the finger scrolls the rows up
		rows.setSelection(rows.getCount() - 1);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
	}

	@Test
	public void feedIsFilteredByAPickedDestination() throws Exception {
		// The DestinationID 7 entries come first: a filtered page 1 gives note 50 and any other
		// filtered page gives nothing, while unfiltered page 2 gives 43 and the rest gives 41 and
		// 42.
		answer("BBS.TrevalListSearch", "[{\"when\":{\"DestinationID\":\"7\",\"page_no\":\"1\"},\"answer\":" + feed(50) + "},"
				+ "{\"when\":{\"DestinationID\":\"7\"},\"answer\":" + feed() + "},"
				+ "{\"when\":{\"page_no\":\"2\"},\"answer\":" + feed(43) + "},{\"answer\":" + feed(41, 42) + "}]");
		answer("Ask.HotsDestinationListGet", TravelsReleaseTest.DESTINATIONS);
		Intent intent = new Intent(app, MainActivity.class).putExtra("IsTrevalnodes", "IsTrevalnodes");
		try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
			PullToRefreshListView list = c.get().findViewById(R.id.listview);
			ListView rows = list.getRefreshableView();
			until(() -> notes(rows) == 2);
			scrollToEnd(rows);
			drag(list, 300, 20); // page 2 first: the filter starts again at page 1
			until(() -> notes(rows) == 3);
			tap(c.get().findViewById(R.id.search_toptop));
			// The search button starts TravelsLoctionSearchActivity for a result; the test builds
			// that screen from the recorded request.
			org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(c.get()).getNextStartedActivityForResult();
			assertEquals(TravelsLoctionSearchActivity.class.getName(), asked.intent.getComponent().getClassName());
			TravelsLoctionSearchActivity search = Robolectric.buildActivity(TravelsLoctionSearchActivity.class, asked.intent)
					.setup().get();
			android.widget.GridView grid = search.findViewById(R.id.resultGrid);
			// The grid shows the two DESTINATIONS entries, and the loading layout must be hidden
			// once they are there.
			until(() -> grid.getAdapter() != null && grid.getCount() == 2);
			assertFalse(search.findViewById(R.id.loadingLayout).isShown());
			// Picking Lijiang ends the search with code 89. Passing that result back makes the
			// feed request page 1 with Lijiang's TravelnotesID 7 as DestinationID, so only note 50
			// remains and the title names the place.
			shadowOf(grid).performItemClick(0);
			assertEquals(89, shadowOf(search).getResultCode());
			shadowOf(c.get()).receiveResult(asked.intent, 89, shadowOf(search).getResultIntent());
			until(() -> notes(rows) == 1);
			assertEquals(1, notes(rows));
			assertEquals("Lijiang·游记", ((TextView) c.get().findViewById(R.id.toptitle)).getText().toString());
		}
	}

	/**
	 * Counts note rows only, as adapter count minus header and footer views, or 0 before an
	 * adapter is set, so waits can begin before the first load.
	 */
	static int notes(ListView rows) {
		return rows.getAdapter() == null ? 0 : rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
	}

	@Test
	public void noteShowsItsHeaderAndCountsTheBrowse() throws Exception {
		// a second fragment on the same day
		answer("BBS.ForumTopicalGet", NOTE.replace("\"SoundSeconds\":0}]", "\"SoundSeconds\":0},{\"StrID\":\"p2\",\"DaysIndex\":1,"
				+ "\"ShootTime\":\"2016/05/01 12:00:00\",\"FeelingDesc\":\"Lunch\",\"SpotName\":\"\",\"PicUrl_Full\":\"\"}]"));
		TravelsPreviewActivity a = open(42);
		// The header shows ForumName as the destination, Topical in dateView, the AllSounds count
		// of 1 in timeView and Likes 3 in shareCount.
		assertEquals("目的地：Lijiang", a.nameView.getText().toString());
		assertEquals("Old town", a.dateView.getText().toString());
		assertEquals("录音：1段", a.timeView.getText().toString());
		assertEquals("(3)", a.shareCount.getText().toString());
		// Opening the note sends one BBS.TopicalBrowsersAdd write whose TopicalID is "42".
		assertEquals("42", value(writes("BBS.TopicalBrowsersAdd").get(0), "TopicalID"));

		// the fragments are on screen under the header, the day headed once
		scrollToEnd(a.listView);
		// getChildAt indexes only the views on screen, so adapter positions 1 and 2, the two
		// fragments after the header, are shifted by the first visible position.
		int top = a.listView.getFirstVisiblePosition();
		View first = a.listView.getChildAt(1 - top);
		View second = a.listView.getChildAt(2 - top);
		assertTrue("no fragment row on screen", first != null && second != null);
		assertTrue(first.getHeight() > 0 && first.getGlobalVisibleRect(new Rect()));
		assertEquals("Bridge at dawn", ((TextView) first.findViewById(R.id.feeling_desc_0137)).getText().toString());
		// Both fragments are on day 1, so only the first row shows the day label.
		assertTrue(first.findViewById(R.id.day_text_0134).isShown());
		assertTrue(second.getGlobalVisibleRect(new Rect()));
		assertFalse(second.findViewById(R.id.day_text_0134).isShown());
	}

	@Test
	public void aFootprintsSoundStopsWhenTheNoteIsLeft() throws Exception {
		// Gives the only fragment a 3-second sound; the provider reports 3000 ms for every source,
		// so the shadow player can prepare it and start.
		answer("BBS.ForumTopicalGet", NOTE.replace("\"SoundRecordingUrl\":\"\",\"SoundSeconds\":0",
				"\"SoundRecordingUrl\":\"http://sound.example/p1.mp3\",\"SoundSeconds\":3"));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<ShadowMediaPlayer>();
		// Records each MediaPlayer as it is created, so the test can count the players and read
		// their state.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Intent intent = new Intent(app, TravelsPreviewActivity.class).putExtra("travelsid", 42)
				.putExtra("ImageUrl", "").putExtra("rull", true);
		ActivityController<TravelsPreviewActivity> c = Robolectric.buildActivity(TravelsPreviewActivity.class, intent).setup();
		// Waits until previews is set; scrolling earlier would find no footprint row to come to
		// rest on.
		until(() -> c.get().previews != null);
		settle();
		scrollToEnd(c.get().listView); // the list comes to rest on the footprint: its sound plays
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		c.pause().stop().destroy(); // back out of the note
		// Leaving the note must release the player, which ShadowMediaPlayer reports as END.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void likeAndFavouriteNeedALoginAndCountUp() throws Exception {
		answer("BBS.ForumTopicalGet", NOTE);
		TravelsPreviewActivity a = open(42);
		assertNotNull(withText(a.shareLayout, "点赞"));
		assertNotNull(withText(a.commentLayout, "收藏"));
		// Without a login, tapping like only shows the login toast and opens LoginActivity.
		tap(a.shareLayout);
		assertEquals("你还没有登陆，请先登录哦", toast());
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

		login(5);
		// sessionKey is set on the open screen directly; the assertion below expects it to be sent
		// as SessionKey.
		a.sessionKey = "s5";
		tap(a.shareLayout);
		until(() -> "点赞成功~".equals(toast()));
		// A successful like raises the count from 3 to 4. The like goes to BBS.ForumTopicalFavAdd
		// with FavType 0, and the favourite goes there with FavType 1.
		assertEquals("(4)", a.shareCount.getText().toString());
		assertEquals("0", value(writes("BBS.ForumTopicalFavAdd").get(0), "FavType"));
		assertEquals("s5", writes("BBS.ForumTopicalFavAdd").get(0).get("SessionKey"));

		// The error code Topical_is_faved must give the already-favourited toast, not a success.
		answer("BBS.ForumTopicalFavAdd", "{\"ErrCode\":\"Topical_is_faved\",\"ErrMsg\":\"\",\"favStatus\":false}");
		tap(a.commentLayout);
		until(() -> "您已经收藏过这个游记了".equals(toast()));
		assertEquals("您已经收藏过这个游记了", toast());
		assertEquals("1", value(writes("BBS.ForumTopicalFavAdd").get(1), "FavType"));
	}

	@Test
	public void lastBarButtonSaysTheMenuItOpensOnALoadedNote() throws Exception {
		answer("BBS.ForumTopicalGet", NOTE);
		TravelsPreviewActivity a = open(42);
		// The label next to the last bar button reads 举报投诉, and the popup it opens offers 举报 and
		// 投诉 as separate entries.
		assertNotNull(withText((View) a.menuButton.getParent(), "举报投诉"));
		tap(a.menuButton);
		assertNotNull(withText(popup().getContentView(), "举报"));
		assertNotNull(withText(popup().getContentView(), "投诉"));
	}

	@Test
	public void aFingerOnTheWordOfTheLastButtonOpensTheMenu() throws Exception {
		answer("BBS.ForumTopicalGet", NOTE);
		TravelsPreviewActivity a = open(42);
		View word = withText((View) a.menuButton.getParent(), "举报投诉");
		int[] at = new int[2];
		word.getLocationInWindow(at);
		pastClickGuard();
		// The touch lands at the centre of the label in window coordinates, so a touch on the
		// word, not on the button view, must open the menu.
		fingerAt(a.getWindow().getDecorView(), at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f);
		assertNotNull("no menu", popup());
		assertNotNull(withText(popup().getContentView(), "举报"));
	}

	@Test
	public void aMissingNoteShowsTheServerMessage() throws Exception {
		// The ErrMsg of an error reply becomes the toast; open returns once that toast appears,
		// without a loaded topical.
		answer("BBS.ForumTopicalGet", "{\"ErrCode\":\"not_found\",\"ErrMsg\":\"游记不存在\"}");
		open(7);
		assertEquals("游记不存在", toast());
	}

	/**
	 * Starts a preview of the given note with an empty ImageUrl and rull true. It waits until
	 * either a toast appears or topical is set and nameView has text, so it also returns for error
	 * replies.
	 */
	TravelsPreviewActivity open(int id) throws Exception {
		Intent intent = new Intent(app, TravelsPreviewActivity.class).putExtra("travelsid", id)
				.putExtra("ImageUrl", "").putExtra("rull", true);
		TravelsPreviewActivity a = Robolectric.buildActivity(TravelsPreviewActivity.class, intent).setup().get();
		until(() -> toast() != null || a.topical != null && a.nameView.getText().length() > 0);
		settle();
		return a;
	}
}
