/*
 * Robolectric tests of ReleaseTravelsActivity, where a logged-in user starts a travel note by
 * giving it a title, a destination and an optional camera cover. openNew serves the destination
 * list and the user, then waits until locations is loaded. nameAndPlace confirms the title popup
 * and then the destination popup, which is what submits the note. The tests check the upload and
 * the stored Travels_id, the toasts for empty fields, the offline draft in the database, the
 * redirect to login, and a second add after the server refuses the first.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.entity.DBTravels;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DbHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start a travel note (title, destination, cover), end or delete it. */
@RunWith(RobolectricTestRunner.class)
public class TravelsReleaseTest extends TravelsTestBase {

	/**
	 * Position 0 is Lijiang with TravelnotesID 7 and position 1 is Dali with 8. These
	 * TravelnotesID values, not the ID fields, are what the upload sends as ForumID and what a
	 * draft keeps as its location.
	 */
	static final String DESTINATIONS = "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Destinations\":["
			+ "{\"ID\":1,\"DestinationName\":\"Lijiang\",\"TravelnotesID\":7},"
			+ "{\"ID\":2,\"DestinationName\":\"Dali\",\"TravelnotesID\":8}]}";

	ReleaseTravelsActivity openNew() throws Exception {
		answer("Ask.HotsDestinationListGet", DESTINATIONS);
		answer("User.UserGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"User\":{\"ID\":5,\"CustomNick\":\"Bo\",\"Face\":\"\"}}");
		ReleaseTravelsActivity a = Robolectric.buildActivity(ReleaseTravelsActivity.class).setup().get();
		until(() -> a.locations != null);
		settle();
		return a;
	}

	/** The user's photo: the camera writes it where the screen asked, then comes back. */
	static void shoot(Activity a, String path, int requestCode) throws Exception {
		// The photo is written under external storage at path; an 8x8 PNG is enough for the screen
		// to find a readable file there.
		File f = new File(Environment.getExternalStorageDirectory(), path);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The request the screen started must be an image capture. It gets back RESULT_OK with an
		// empty Intent, so the screen has to read the file from the path it chose.
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", asked.getAction());
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent());
	}

	/**
	 * Fills in and confirms the title popup, then opens the destination popup, picks row place and
	 * confirms it. With an empty title or no picked row, the same taps give the toasts checked in
	 * titleAndPlaceAreRequired.
	 */
	void nameAndPlace(ReleaseTravelsActivity a, String title, int place) throws Exception {
		tap(a.findViewById(R.id.riv_release));
		((EditText) a.moodPopup.getContentView().findViewById(R.id.et_travels_title)).setText(title);
		tap(a.moodPopup.getContentView().findViewById(R.id.tv_em_tf1));
		tap(a.findViewById(R.id.ll_release_destination));
		ListView places = a.destinationPopup.getContentView().findViewById(R.id.lv_travels_loction);
		shadowOf(places).performItemClick(place);
		tap(a.destinationPopup.getContentView().findViewById(R.id.tv_em_tf));
	}

	@Test
	public void newTravelWithCoverTitleAndPlaceIsUploaded() throws Exception {
		login(5);
		answer("BBS.TrevalNodesAdd", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"TrevalNodesID\":77}");
		ReleaseTravelsActivity a = openNew();
		tap(a.findViewById(R.id.iv_release));
		// the cover popup offers take, pick and cancel, and none of the picker screen's controls
		assertTrue(reachable(a.cameraPopup.getContentView().findViewById(R.id.btn_cancel)));
		assertFalse(a.cameraPopup.getContentView().findViewById(R.id.headerIcon).isShown());
		tap(a.cameraPopup.getContentView().findViewById(R.id.btn_take_photo));
		// shoot writes image.png and returns the capture result, which sets the cover.
		shoot(a, "image.png", 1);
		nameAndPlace(a, "Spring in Yunnan", 0);
		until(() -> "游记已成功上传~".equals(toast()));
		assertEquals("游记已成功上传~", toast());
		// The upload carries the title as Topical, Lijiang's TravelnotesID 7 as ForumID and the
		// cover as a file field named SurfaceImage; the 77 from the reply is saved as Travels_id.
		Map<String, Object> w = writes("BBS.TrevalNodesAdd").get(0);
		assertEquals("Spring in Yunnan", value(w, "Topical"));
		assertEquals("7", value(w, "ForumID"));
		assertEquals("SurfaceImage", ((List<Map<String, Object>>) w.get("files")).get(0).get("field"));
		assertEquals("77", AppPreferences.getString(app, "Travels_id"));
	}

	@Test
	public void titleAndPlaceAreRequired() throws Exception {
		login(5);
		ReleaseTravelsActivity a = openNew();
		tap(a.findViewById(R.id.riv_release));
		tap(a.moodPopup.getContentView().findViewById(R.id.tv_em_tf1));
		assertEquals("标题不能为空哦", toast());
		tap(a.findViewById(R.id.ll_release_destination));
		tap(a.destinationPopup.getContentView().findViewById(R.id.tv_em_tf));
		assertEquals("还没选择目的地呢", toast());
		settle();
		// Neither required field was given, so nothing was written to the server.
		assertEquals(0, server.writes().size());
	}

	@Test
	public void offlineTheTravelIsKeptAsADraft() throws Exception {
		login(5);
		openNew(); // online once: the destinations are kept in the database
		// Offline, the second screen takes the destinations from the database, so picking row 1,
		// Dali, gives a single draft with location "8".
		network(null);
		ReleaseTravelsActivity a = openNew();
		nameAndPlace(a, "Quiet days", 1);
		until(() -> "游记已保存".equals(toast()));
		assertEquals("游记已保存", toast());
		List<DBTravels> drafts = DbHelper.createDbUtils(app).findAll(DBTravels.class);
		assertEquals(1, drafts.size());
		assertEquals("Quiet days", drafts.get(0).getTitle());
		assertEquals("8", drafts.get(0).getLocation());
		// Only the start of Nowifi_travel_name is checked against the title.
		assertTrue(AppPreferences.getString(app, "Nowifi_travel_name").startsWith("Quiet days"));
		assertEquals(0, server.writes().size());
	}

	@Test
	public void withoutALoginTheScreenSendsToLogin() throws Exception {
		ReleaseTravelsActivity a = Robolectric.buildActivity(ReleaseTravelsActivity.class).setup().get();
		assertEquals("你还没有登入哦,为你跳转到登录页面", toast());
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
		// Without a login the screen shows a toast, starts LoginActivity and finishes itself.
		assertTrue(a.isFinishing());
	}

	@Test
	public void aNewTravelTheServerRefusedIsAddedAgainOnTheNextTry() throws Exception {
		login(5);
		answer("BBS.TrevalNodesAdd", "{\"ErrCode\":\"busy\",\"ErrMsg\":\"busy\"}");
		ReleaseTravelsActivity a = openNew();
		nameAndPlace(a, "Spring in Yunnan", 0);
		// The first add is refused with ErrCode busy; the test waits for that write and settles
		// before setting the reply with id 77.
		until(() -> writes("BBS.TrevalNodesAdd").size() == 1);
		settle();
		answer("BBS.TrevalNodesAdd", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"TrevalNodesID\":77}");
		nameAndPlace(a, "Spring in Yunnan", 0);
		until(() -> "游记已成功上传~".equals(toast()));
		// The second submit must add the note again, so a second TrevalNodesAdd write carries the
		// title, and Travels_id becomes 77 only after it.
		assertEquals("Spring in Yunnan", value(writes("BBS.TrevalNodesAdd").get(1), "Topical"));
		assertEquals("77", AppPreferences.getString(app, "Travels_id"));
		for (Map<String, Object> w : writes("BBS.TrevalNodesUpdate")) {
			assertEquals("77", value(w, "TrevalNodesID")); // only the added travel is updated
		}
	}
}
