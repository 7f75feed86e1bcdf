/*
 * Tests the personal travel center and what happens to travels and fragments kept in the local
 * database. The draft helper stores a destination (Dali, id 8) and an offline travel pointing at
 * it. openRelease answers the destination list and waits until the release screen has its
 * locations and a title. The tests publish drafts and their fragments once online, keep them local
 * on mobile data with Wi-Fi only, sync fragments kept for published travel 77, end or delete that
 * travel, and keep fragments whose upload fails.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lidroid.xutils.DbUtils;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My travels, resume a published travel, end or delete it, an offline draft, Wi-Fi only. */
@RunWith(RobolectricTestRunner.class)
public class TravelsMineTest extends TravelsTestBase {

	/**
	 * One published travel, 77, owned by user 5, with no fragments.
	 */
	static final String MINE = "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Totals\":1,\"TrevalNodes\":[{\"ID\":77,"
			+ "\"Topical\":\"Spring in Yunnan\",\"ForumName\":\"Lijiang\",\"CreateTime\":\"2016-05-01 10:00:00\","
			+ "\"User\":{\"ID\":5,\"CustomNick\":\"Bo\",\"Face\":\"\"},\"TrevalBody\":{\"SurfaceImageUrl\":\"\",\"TrevalPres\":[]}}]}";

	/**
	 * The travel's Location is the string "8", the TravelnotesID of the saved destination. That is
	 * how the draft finds Dali and is later published with ForumID 8.
	 */
	DBTravels draft(String title, String name) throws Exception {
		DbUtils db = DbHelper.createDbUtils(app);
		db.createTableIfNotExist(DBTravels.class);
		com.ralnodex.lanneto.entity.DBTravelsLocation place = new com.ralnodex.lanneto.entity.DBTravelsLocation();
		place.setDestinationName("Dali"); // the destinations kept from an earlier online visit
		place.setTravelnotesID(8);
		db.save(place);
		DBTravels t = new DBTravels();
		t.setTitle(title);
		t.setLocation("8");
		t.setTime("2016-05-01 10:00");
		t.setSessionKey("s5");
		t.Travelname = name;
		db.save(t);
		// Reads the draft back from the database by Travelname, so the returned object is the
		// stored row that fragments can be bound to. If two drafts share a name, the first match
		// comes back.
		return db.findFirst(com.lidroid.xutils.db.sqlite.Selector.from(DBTravels.class).where("Travelname", "=", name));
	}

	ReleaseTravelsActivity openRelease(Intent intent) throws Exception {
		answer("Ask.HotsDestinationListGet", TravelsReleaseTest.DESTINATIONS);
		ReleaseTravelsActivity a = Robolectric.buildActivity(ReleaseTravelsActivity.class, intent).setup().get();
		// Waits on both the loaded locations and a non-empty title, because the screen fills them
		// asynchronously.
		until(() -> a.locations != null && a.titleView.getText().length() > 0);
		settle();
		return a;
	}

	@org.junit.Before
	public void me() throws Exception {
		// Runs before each test, so every screen that asks for the user gets user 5.
		answer("User.UserGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"User\":{\"ID\":5,\"CustomNick\":\"Bo\",\"Face\":\"\"}}");
	}

	@Test
	public void myTravelsShowPublishedAndDraftsAndOpenThem() throws Exception {
		login(5);
		draft("Quiet days", "Quiet days1");
		answer("BBS.TrevalListMyList", MINE);
		TravelsPersonalCenterActivity a = Robolectric.buildActivity(TravelsPersonalCenterActivity.class).setup().get();
		// The one saved draft is counted on the pending tab as soon as the screen is set up.
		assertEquals("待发表：1篇", a.pendingTab.getText().toString());
		ListView published = a.findViewById(R.id.lv_topic_list);
		// Both lists are waited for before the empty-hint views are checked, so the hints are
		// judged against filled lists.
		until(() -> published.getAdapter() != null && published.getCount() > 2);
		ListView favourites = a.findViewById(R.id.lv_my_travels);
		until(() -> favourites.getAdapter() != null && favourites.getCount() > 2);
		// no "none yet" words under a filled list
		assertFalse(a.findViewById(R.id.iv_topic_hint).isShown());
		assertFalse(a.findViewById(R.id.tv_gone_travels).isShown());
		// Clicking a published travel stores its id, 77, as Travels_id and resumes it with
		// From_MyTrack.
		published.performItemClick(null, 1, 0);
		Intent resume = next(a);
		assertEquals("From_MyTrack", resume.getAction());
		assertEquals("77", AppPreferences.getString(app, "Travels_id"));
		assertEquals(ReleaseTravelsActivity.class.getName(),
				app.getPackageManager().resolveActivity(resume, 0).activityInfo.name);

		tap(a.pendingTab);
		ListView drafts = a.findViewById(R.id.travel_list);
		until(() -> drafts.getAdapter() != null && drafts.getCount() > 1);
		assertFalse(a.findViewById(R.id.empty_text).isShown());
		// A draft is opened with From_MyCenter and its Travelname in off_travel.
		drafts.performItemClick(null, 1, 0);
		Intent edit = next(a);
		assertEquals("From_MyCenter", edit.getAction());
		assertEquals("Quiet days1", edit.getStringExtra("off_travel"));
	}

	@Test
	public void aDraftWhoseDestinationIsNoLongerKeptStillShowsInTheDrafts() throws Exception {
		login(5);
		draft("Quiet days", "Quiet days1");
		// the destinations were kept again since, from a server list without Dali
		DbHelper.createDbUtils(app).deleteAll(com.ralnodex.lanneto.entity.DBTravelsLocation.class);
		answer("BBS.TrevalListMyList", MINE);
		TravelsPersonalCenterActivity a = Robolectric.buildActivity(TravelsPersonalCenterActivity.class).setup().get();
		tap(a.pendingTab);
		ListView drafts = a.findViewById(R.id.travel_list);
		// Also waits on child views, since withText searches the row views that are actually laid
		// out.
		until(() -> drafts.getAdapter() != null && drafts.getCount() > 1 && drafts.getChildCount() > 1);
		assertNotNull(withText(drafts, "Quiet days"));
	}

	@Test
	public void aDraftIsPublishedWithItsFragmentsOnceOnline() throws Exception {
		login(5);
		DBTravels t = draft("Quiet days", "Quiet days1");
		DBTravelsPre pre = new DBTravelsPre();
		pre.setNoteText("No signal here");
		pre.setPhotoTime("2016-05-01 11:00");
		pre.Travel = t;
		// saveBindingId stores the fragment bound to the draft's row through pre.Travel.
		DbHelper.createDbUtils(app).saveBindingId(pre);
		answer("BBS.TrevalNodesAdd", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"TrevalNodesID\":78}");
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE);
		answer("BBS.ForumIDGetDestinationName", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"DestinationName\":\"Dali\"}");
		// PRESTATE true with off_travel names the draft that the release screen loads and, while
		// online, publishes.
		Intent edit = new Intent("From_MyCenter").putExtra("PRESTATE", true).putExtra("isupdate", false)
				.putExtra("off_travel", "Quiet days1");
		openRelease(edit);
		// Publishing creates travel 78 with the draft's title and ForumID 8, then uploads the
		// fragment to 78 and removes the draft.
		until(() -> writes("BBS.TrevalPreAdd").size() == 1);
		assertEquals("Quiet days", value(writes("BBS.TrevalNodesAdd").get(0), "Topical"));
		assertEquals("8", value(writes("BBS.TrevalNodesAdd").get(0), "ForumID"));
		assertEquals("78", value(writes("BBS.TrevalPreAdd").get(0), "TrevalNodesID"));
		assertEquals("No signal here", value(writes("BBS.TrevalPreAdd").get(0), "FeelingDesc"));
		assertEquals(0, DbHelper.createDbUtils(app).findAll(DBTravels.class).size());
	}

	@Test
	public void aDraftJustPublishedTakesANewCoverAndLoadsAgain() throws Exception {
		login(5);
		draft("Quiet days", "Quiet days1");
		answer("BBS.TrevalNodesAdd", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"TrevalNodesID\":78}");
		answer("BBS.TrevalNodesUpdate", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"UpdateStatus\":true}");
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE);
		answer("BBS.ForumIDGetDestinationName", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"DestinationName\":\"Dali\"}");
		ReleaseTravelsActivity a = openRelease(new Intent("From_MyCenter").putExtra("PRESTATE", true)
				.putExtra("isupdate", false).putExtra("off_travel", "Quiet days1"));
		assertEquals(0, DbHelper.createDbUtils(app).findAll(DBTravels.class).size()); // published, no longer a draft
		// The cover is replaced through the camera popup, which updates the already published
		// travel 78.
		tap(a.findViewById(R.id.iv_release));
		tap(a.cameraPopup.getContentView().findViewById(R.id.btn_take_photo));
		TravelsReleaseTest.shoot(a, "image.png", 1);
		until(() -> "更新游记成功".equals(toast()));
		settle();
		assertEquals("78", value(writes("BBS.TrevalNodesUpdate").get(0), "TrevalNodesID"));
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the reload ended
	}

	@Test
	public void aDraftOpenedOnMobileDataWithWifiOnlyHasItsFragmentEditedAndUploadedOnWifi() throws Exception {
		login(5);
		DBTravelsPre pre = new DBTravelsPre();
		pre.setNoteText("No signal here");
		pre.setPhotoTime("2016-05-01 11:00");
		pre.Travel = draft("Quiet days", "Quiet days1");
		DbHelper.createDbUtils(app).saveBindingId(pre);
		// Wi-Fi only on mobile data: the draft opens with its fragment listed, but no
		// TrevalNodesAdd is sent.
		AppPreferences.putBoolean(app, "wifi_type", true);
		network(android.net.ConnectivityManager.TYPE_MOBILE);
		answer("BBS.TrevalListMyList", MINE);
		TravelsPersonalCenterActivity center = Robolectric.buildActivity(TravelsPersonalCenterActivity.class).setup().get();
		tap(center.pendingTab);
		ListView drafts = center.findViewById(R.id.travel_list);
		until(() -> drafts.getAdapter() != null && drafts.getCount() > 1);
		drafts.performItemClick(null, 1, 0);
		ReleaseTravelsActivity draft = openRelease(next(center));
		assertEquals("Quiet days", draft.locationView.getText().toString());
		assertEquals(1, draft.destinationList.getCount());
		assertEquals(0, writes("BBS.TrevalNodesAdd").size());

		// Tapping the fragment opens the track screen, where the row's text is edited in the text
		// screen and saved.
		draft.destinationList.performItemClick(null, 0, 0);
		Intent edit = next(draft);
		assertEquals(TravelsMyTrackActivity.class.getName(), app.getPackageManager().resolveActivity(edit, 0).activityInfo.name);
		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, edit).setup().get();
		ListView notes = track.findViewById(R.id.listTravelsMyTrack);
		until(() -> notes.getChildCount() > 0);
		tap(notes.getChildAt(0).findViewById(R.id.mytrack_note_text_layout));
		TravelsAddActivity text = Robolectric.buildActivity(TravelsAddActivity.class, next(track)).setup().get();
		((android.widget.EditText) text.findViewById(R.id.noteEditText)).setText("Signal at last");
		tap(text.findViewById(R.id.headerIcon));
		tap(track.findViewById(R.id.headerIcon));
		// The edit is kept locally and acknowledged with a toast.
		assertEquals("片段已更新", toast());

		// Back on Wi-Fi, the track screen's next intent reopens the release screen, which
		// publishes the draft as 78 and uploads the edited text.
		network(android.net.ConnectivityManager.TYPE_WIFI);
		answer("BBS.TrevalNodesAdd", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"TrevalNodesID\":78}");
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE);
		answer("BBS.ForumIDGetDestinationName", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"DestinationName\":\"Dali\"}");
		openRelease(next(track));
		until(() -> writes("BBS.TrevalPreAdd").size() == 1);
		assertEquals("78", value(writes("BBS.TrevalPreAdd").get(0), "TrevalNodesID"));
		assertEquals("Signal at last", value(writes("BBS.TrevalPreAdd").get(0), "FeelingDesc"));
	}

	@Test
	public void aPublishedTravelSyncsKeptFragmentsThenEndsOrIsDeleted() throws Exception {
		login(5);
		// A fragment kept for published travel 77, saved without a binding, is uploaded when the
		// travel resumes and then removed from the table.
		AppPreferences.putString(app, "Travels_id", "77");
		DBTravelsPre pre = new DBTravelsPre();
		pre.setNoteText("Kept offline");
		pre.setPhotoTime("2016-05-01 11:00");
		pre.setNET_travelID("77");
		DbUtils db = DbHelper.createDbUtils(app);
		db.createTableIfNotExist(DBTravelsPre.class);
		db.save(pre);
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE);
		answer("BBS.ForumIDGetDestinationName", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"DestinationName\":\"Lijiang\"}");
		Intent resume = new Intent("From_MyTrack").putExtra("PRESTATE", true).putExtra("isupdate", false);
		ReleaseTravelsActivity a = openRelease(resume);
		assertEquals("Old town", a.locationView.getText().toString());
		assertEquals("Kept offline", value(writes("BBS.TrevalPreAdd").get(0), "FeelingDesc"));
		assertEquals(0, db.findAll(DBTravelsPre.class).size());
		// the travel's fragment scrolls into view with the form; no "no network" bar while online
		assertTrue(reachable(a.destinationList.getChildAt(0)));
		assertFalse(a.findViewById(R.id.ll_tool_release).isShown());

		// The header icon opens a popup holding both the end and the delete item.
		a.next(a.findViewById(R.id.headerIcon));
		assertNotNull(withText(a.popupWindow.getContentView(), "结束游记"));
		assertNotNull(withText(a.popupWindow.getContentView(), "删除游记"));
		// Here the camera item ends the travel and the image item deletes it, as the writes that
		// follow show.
		tap(a.popupWindow.getContentView().findViewById(R.id.tv_photo_title_camera));
		until(() -> "游记已结束".equals(toast()));
		assertEquals("77", value(writes("BBS.TrevalNodesEndSet").get(0), "TrevalNodesID"));
		assertTrue(a.isFinishing());

		ReleaseTravelsActivity b = openRelease(resume);
		b.next(b.findViewById(R.id.headerIcon));
		tap(b.popupWindow.getContentView().findViewById(R.id.tv_photo_title_image));
		until(() -> "游记已删除".equals(toast()));
		assertEquals("77", value(writes("BBS.TrevalNodesDelete").get(0), "TrevalNodesID"));
		// After deleting, the screen sends the user to the personal center.
		assertEquals(TravelsPersonalCenterActivity.class.getName(), next(b).getComponent().getClassName());
	}

	@Test
	public void wifiOnlyKeepsANewTravelLocalOnAMobileNetwork() throws Exception {
		login(5);
		answer("BBS.TrevalListMyList", MINE);
		TravelsPersonalCenterActivity center = Robolectric.buildActivity(TravelsPersonalCenterActivity.class).setup().get();
		// back_button on the personal center opens the settings screen.
		tap(center.findViewById(R.id.back_button));
		Intent toSettings = next(center);
		assertEquals(TravelsSettingActivity.class.getName(), toSettings.getComponent().getClassName());
		TravelsSettingActivity settings = Robolectric.buildActivity(TravelsSettingActivity.class, toSettings).setup().get();
		// Turning on the Wi-Fi icon and submitting stores wifi_type as true.
		tap(settings.findViewById(R.id.activity_travels_setting_wifi_icon));
		tap(settings.findViewById(R.id.activity_travels_setting_submit));
		assertTrue(AppPreferences.getBoolean(app, "wifi_type"));

		network(android.net.ConnectivityManager.TYPE_MOBILE);
		TravelsReleaseTest release = new TravelsReleaseTest();
		sharing(release);
		ReleaseTravelsActivity a = release.openNew();
		release.nameAndPlace(a, "Slow upload", 0);
		settle();
		// On mobile data with Wi-Fi only, a new travel is kept as a local DBTravels row and never
		// sent.
		assertEquals(0, writes("BBS.TrevalNodesAdd").size());
		assertEquals("Slow upload", DbHelper.createDbUtils(app).findAll(DBTravels.class).get(0).getTitle());
	}

	@Test
	public void keptFragmentsStayWhenOneOfThemFailsToUpload() throws Exception {
		login(5);
		AppPreferences.putString(app, "Travels_id", "77");
		DbUtils db = DbHelper.createDbUtils(app);
		db.createTableIfNotExist(DBTravelsPre.class);
		for (String text : new String[] { "Not sent", "Sent" }) {
			DBTravelsPre pre = new DBTravelsPre();
			pre.setNoteText(text);
			pre.setPhotoTime("2016-05-01 11:00");
			pre.setNET_travelID("77");
			db.save(pre);
		}
		// Only the upload with the text "Not sent" gets a refusal. Both fragments are still
		// attempted, and both rows remain afterwards.
		answer("BBS.TrevalPreAdd", "[{\"when\":{\"FeelingDesc\":\"Not sent\"},\"answer\":{\"ErrCode\":\"\",\"ErrMsg\":\"busy\",\"PreAddStatus\":false}}]");
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE);
		answer("BBS.ForumIDGetDestinationName", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"DestinationName\":\"Lijiang\"}");
		openRelease(new Intent("From_MyTrack").putExtra("PRESTATE", true).putExtra("isupdate", false));
		assertEquals(2, writes("BBS.TrevalPreAdd").size());
		assertEquals(2, db.findAll(DBTravelsPre.class).size());
	}
}
