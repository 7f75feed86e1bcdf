/*
 * Tests fragments of travel 77: a new photo, a gallery photo placed by its GPS EXIF data, a text
 * note with a picked time, several gallery photos, a spot chosen from nearby places, and a
 * held-button voice clip. Each path goes from the release screen into the track screen, which
 * uploads the fragments. The later tests check that fragments are kept in the local database when
 * offline, on mobile data with Wi-Fi only, or when the server is stopped. createdTravel logs in
 * user 5 and creates the travel through the release test's helpers. follow resolves implicit
 * intents the way the system would.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.cache.PhotoCache;
import com.ralnodex.lanneto.entity.DBTravelsPre;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.DbHelper;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A photo taken now, a text note, the track screen uploads them or keeps them offline, Wi-Fi only. */
@RunWith(RobolectricTestRunner.class)
public class TravelsFragmentsTest extends TravelsTestBase {

	/**
	 * One instance of the release test serves every test here, and createdTravel passes it to
	 * sharing before using its helpers.
	 */
	final TravelsReleaseTest release = new TravelsReleaseTest();

	/** A travel just created online (id 77). */
	ReleaseTravelsActivity createdTravel() throws Exception {
		login(5);
		// 77 is the travel id that each later upload and kept row is checked against.
		answer("BBS.TrevalNodesAdd", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"TrevalNodesID\":77}");
		sharing(release);
		ReleaseTravelsActivity a = release.openNew();
		release.nameAndPlace(a, "Spring in Yunnan", 0);
		// The travel counts as created once the upload-success toast appears.
		until(() -> "游记已成功上传~".equals(toast()));
		return a;
	}

	/** Starts what the implicit action resolves to, as the system would. */
	<T extends android.app.Activity> T follow(Intent sent, Class<T> expected) {
		// A null resolution or a different activity fails here with the action in the message,
		// before any activity is built from the same intent.
		ResolveInfo target = app.getPackageManager().resolveActivity(sent, 0);
		assertNotNull("no activity for " + sent.getAction(), target);
		assertEquals(expected.getName(), target.activityInfo.name);
		return Robolectric.buildActivity(expected, sent).setup().get();
	}

	@Test
	public void photoTakenNowIsUploadedAsAFragment() throws Exception {
		ReleaseTravelsActivity a = createdTravel();
		tap(a.findViewById(R.id.ll_tracks));
		// Shooting from the release screen leaves one entry in PhotoCache.preInfoMap and queues
		// the track screen as the next activity.
		TravelsReleaseTest.shoot(a, "mypreimage.png", 3);
		Intent toTrack = next(a);
		assertEquals(TravelsMyTrackActivity.class.getName(), toTrack.getComponent().getClassName());
		assertEquals(1, PhotoCache.preInfoMap.size());

		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, toTrack).setup().get();
		settle();
		// a new fragment has nothing to delete yet, and no "no network" bar shows while online
		assertFalse(track.photoView.isShown());
		assertFalse(track.findViewById(R.id.ll_bottombar).isShown());
		// the row's photo is taken again through its photo popup
		android.widget.ListView rows = track.findViewById(R.id.listTravelsMyTrack);
		tap(rows.getChildAt(0).findViewById(R.id.mytrack_note_photo));
		View take = popupView(R.id.btn_take_photo);
		assertTrue("no take-photo button in the popup", take != null && take.isShown());
		assertEquals("拍照", ((TextView) take).getText().toString());
		tap(take);
		// The new shot replaces the row's photo before the header icon uploads it.
		TravelsReleaseTest.shoot(track, "image.jpg", 1);
		tap(track.findViewById(R.id.headerIcon));
		until(() -> "上传成功".equals(toast()));
		assertEquals("上传成功", toast());
		// The photo goes up as the Pic file field of TrevalPreAdd for travel 77. The screen then
		// returns with From_MyTrack and PRESTATE true.
		Map<String, Object> w = writes("BBS.TrevalPreAdd").get(0);
		assertEquals("77", value(w, "TrevalNodesID"));
		assertEquals("Pic", ((List<Map<String, Object>>) w.get("files")).get(0).get("field"));
		Intent back = next(track);
		assertEquals("From_MyTrack", back.getAction());
		assertTrue(back.getBooleanExtra("PRESTATE", false));
	}

	/** The gallery app: the picked photo is the device's first photo. */
	public static class Gallery extends MediaScanner {
		@Override
		public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
			android.database.MatrixCursor c = new android.database.MatrixCursor(p);
			c.addRow(new Object[] { photos.get(0).getAbsolutePath() });
			return c;
		}
	}

	@Test
	public void galleryPhotoIsPlacedWhereItsExifMinutesSay() throws Exception {
		File f = new File(tmp.getRoot(), "DCIM/gps.jpg");
		f.getParentFile().mkdirs();
		// ImageIO writes a real 8x8 JPEG so that ExifInterface has a file whose attributes it can
		// rewrite.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
		android.media.ExifInterface exif = new android.media.ExifInterface(f.getPath());
		exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE, "31/1,1250/100,0/1"); // 31° 12.5'
		exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE_REF, "N");
		exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE, "121/1,30/1,0/1");
		exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
		exif.saveAttributes();
		photos.add(f);
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		ReleaseTravelsActivity a = createdTravel();
		tap(a.findViewById(R.id.ll_tracks));
		TravelsReleaseTest.shoot(a, "mypreimage.png", 3);
		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, next(a)).setup().get();
		settle();
		tap(((android.widget.ListView) track.findViewById(R.id.listTravelsMyTrack)).getChildAt(0).findViewById(R.id.mytrack_note_photo));
		tap(popupView(R.id.btn_pick_photo));
		// The pick button starts an activity for result. Returning a gallery URI makes the screen
		// query Gallery and read the GPS file.
		Intent asked = shadowOf(track).getNextStartedActivityForResult().intent;
		shadowOf(track).receiveResult(asked, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery/1")));
		// LanLat is latitude,longitude in decimal degrees: 31 + 12.5/60 = 31.2083 and 121 + 30/60
		// = 121.5. The N and E references keep both values positive.
		String[] at = PhotoCache.preInfoMap.get(0).getLanLat().split(",");
		assertEquals(31.2083, Float.parseFloat(at[0]), 0.0001);
		assertEquals(121.5, Float.parseFloat(at[1]), 0.0001);
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "zh-rCN") // a Chinese phone: the time picker's 上午/下午 comes first
	public void textNoteNeedsTextAndIsUploaded() throws Exception {
		ReleaseTravelsActivity a = createdTravel();
		tap(a.findViewById(R.id.ll_text));
		// The text button sends an implicit intent, so follow checks that it resolves to the text
		// screen.
		TravelsAddActivity add = follow(next(a), TravelsAddActivity.class);
		assertFalse(add.findViewById(R.id.loadingLayout).isShown());
		// Saving with no text only shows a toast. Nothing is stored.
		tap(add.findViewById(R.id.headerIcon));
		assertEquals("你还没有输入内容哦", toast());
		((EditText) add.findViewById(R.id.noteEditText)).setText("Tea on the terrace");
		tap(add.findViewById(R.id.headerIcon));
		// The saved text is written into the first entry of PhotoCache.preInfoMap.
		assertEquals("Tea on the terrace", PhotoCache.preInfoMap.get(0).getNoteText());

		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, next(add)).setup().get();
		settle();
		// the row's time is picked in the date-time dialog
		View row = ((android.widget.ListView) track.findViewById(R.id.listTravelsMyTrack)).getChildAt(0);
		tap(row.findViewById(R.id.mytrack_note_date_layout));
		android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		((android.widget.DatePicker) picker.findViewById(R.id.datepicker)).updateDate(2020, 4, 1);
		android.widget.TimePicker time = picker.findViewById(R.id.timepicker);
		// setHour takes a 24-hour value, so 8 with minute 30 shows as 08:30:00 in the row.
		time.setHour(8);
		time.setMinute(30);
		tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		row = ((android.widget.ListView) track.findViewById(R.id.listTravelsMyTrack)).getChildAt(0);
		assertEquals("2020-05-01  08:30:00", ((TextView) row.findViewById(R.id.mytrack_note_date)).getText().toString());
		tap(track.findViewById(R.id.headerIcon));
		until(() -> "上传成功".equals(toast()));
		assertEquals("Tea on the terrace", value(writes("BBS.TrevalPreAdd").get(0), "FeelingDesc"));
		// ShootTime is sent as Date.toString of the picked minute. The expected value is built the
		// same way, so it depends on the default time zone just as the app's does.
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-05-01 08:30").toString(), value(writes("BBS.TrevalPreAdd").get(0), "ShootTime"));
	}

	@Test
	public void galleryPhotosBecomeFragments() throws Exception {
		// Writes two 8x8 PNGs into DCIM and lists them in photos, which the grid is expected to
		// show as two cells.
		for (int i = 0; i < 2; i++) {
			java.io.File f = new java.io.File(tmp.getRoot(), "DCIM/p" + i + ".png");
			f.getParentFile().mkdirs();
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
				android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
						.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
			photos.add(f);
		}
		ReleaseTravelsActivity a = createdTravel();
		tap(a.findViewById(R.id.ll_photo));
		Intent toPhotos = next(a);
		assertEquals(TravelsPhotoActivity.class.getName(), toPhotos.getComponent().getClassName());
		TravelsPhotoActivity gallery = Robolectric.buildActivity(TravelsPhotoActivity.class, toPhotos).setup().get();
		settle();
		tap(gallery.findViewById(R.id.headerIcon));
		// Confirming with no photo checked shows a toast and stays on the screen.
		assertEquals("至少选择一张图片哦", toast());
		android.widget.GridView grid = gallery.findViewById(R.id.choice_photo_grid);
		assertEquals(2, grid.getCount());
		assertFalse(reachable(gallery.findViewById(R.id.btn_take_photo))); // the cover popup's panel is not the picker's
		tap(grid.getChildAt(0).findViewById(R.id.checkbox_image_grid));
		tap(grid.getChildAt(1).findViewById(R.id.checkbox_image_grid));
		tap(gallery.findViewById(R.id.headerIcon));
		// Each checked photo becomes its own entry, keyed 0 and 1.
		assertEquals(2, PhotoCache.preInfoMap.size());
		// The copy for the entry at key 1 lives under a path containing /LanneTo/1.
		assertTrue(PhotoCache.preInfoMap.get(1).getPic().getPath().contains("/LanneTo/1"));
		assertEquals(TravelsMyTrackActivity.class.getName(), next(gallery).getComponent().getClassName());
	}

	@Test
	public void spotIsPickedFromThePlacesAroundTheUser() throws Exception {
		com.amap.api.location.AMapLocation here = new com.amap.api.location.AMapLocation("gps");
		here.setLatitude(26.87);
		here.setLongitude(100.23);
		here.setCity("丽江市");
		// The location client reports 26.87,100.23 in Lijiang, and the search returns one place at
		// 26.88,100.24.
		com.amap.api.location.AMapLocationClient.setStandInLocation(here);
		com.amap.api.services.poisearch.PoiSearch.setStandInPois(java.util.Arrays.asList(new com.amap.api.services.core.PoiItem(
				"b1", new com.amap.api.services.core.LatLonPoint(26.88, 100.24), "Old Bridge", "scenic spot")));
		// The finally block clears both settings so that later tests do not get this location or
		// place list.
		try {
			// The map screen writes into the entry at the position extra, so entry 0 must exist
			// first.
			PhotoCache.preInfoMap.put(0, new com.ralnodex.lanneto.entity.TravelsPreInfo());
			Intent intent = new Intent(app, TravelsMapSearchActivity.class).putExtra("position", 0); // a row's spot button
			TravelsMapSearchActivity map = Robolectric.buildActivity(TravelsMapSearchActivity.class, intent).setup().get();
			android.widget.ListView places = map.findViewById(R.id.suggestionList);
			// The list fills asynchronously, once the location and the search have come back.
			until(() -> places.getAdapter() != null && places.getCount() == 1);
			shadowOf(places).performItemClick(0);
			assertEquals("Old Bridge", PhotoCache.preInfoMap.get(0).getSpotName());
			// The chosen place's point is written as latitude,longitude, and the map screen
			// closes.
			assertEquals("26.88,100.24", PhotoCache.preInfoMap.get(0).getLanLat());
			assertTrue(map.isFinishing());
		} finally {
			com.amap.api.location.AMapLocationClient.setStandInLocation(null);
			com.amap.api.services.poisearch.PoiSearch.setStandInPois(null);
		}
	}

	@Test
	public void voiceScreenOpensFromTheRecordButtonAndRefusesNoClip() throws Exception {
		ReleaseTravelsActivity a = createdTravel();
		tap(a.findViewById(R.id.ll_record));
		TravelsRecordActivity record = follow(next(a), TravelsRecordActivity.class);
		// Before recording, the stop control and the loading view are hidden. Saving with no clip
		// shows a toast and starts nothing.
		assertFalse(record.findViewById(R.id.activity_travels_record_stop).isShown());
		assertFalse(record.findViewById(R.id.load_view).isShown());
		tap(record.findViewById(R.id.headerIcon));
		assertEquals("没有找到录音文件哦", toast());
		assertEquals(null, next(record));
	}

	/** A finger on the record button (it records while held). */
	static void press(View button, int action) {
		// Down time and event time are both the current uptime. Idling the main looper runs
		// whatever the touch posted before the caller asserts.
		long t = android.os.SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void heldRecordButtonRecordsAClipThatIsUploaded() throws Exception {
		// The test notes whether the folder already existed, so that cleanup removes only a folder
		// this test created.
		File folder = new File("/sdcard/TravelNest"); // the app's own folder
		boolean folderWasThere = folder.exists();
		// the microphone: a tone, in real time
		ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
				try {
					// 44100 samples a second at 2 bytes each is 88200 bytes a second, about 88
					// bytes a millisecond. A 4410-byte read therefore sleeps 50 ms, which paces
					// the samples in real time.
					Thread.sleep(len / 88); // 44100 Hz, 2 bytes a sample
				} catch (InterruptedException e) {
					// An interrupted read reports 0 bytes.
					return 0;
				}
				// Fills 16-bit little-endian samples of a sine with amplitude 8000, low byte
				// first. With an odd len, the last byte is left as it was.
				for (int i = 0; i + 1 < len; i += 2) {
					short v = (short) (8000 * Math.sin(i / 20.0));
					b[off + i] = (byte) v;
					b[off + i + 1] = (byte) (v >> 8);
				}
				return len;
			}
		});
		// the device's player knows the recorded clip
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3500, 0));
		try {
			ReleaseTravelsActivity a = createdTravel();
			tap(a.findViewById(R.id.ll_record));
			TravelsRecordActivity record = follow(next(a), TravelsRecordActivity.class);
			TextView timer = record.findViewById(R.id.activity_travels_record_timer);
			View button = record.findViewById(R.id.activity_travels_record_record);
			press(button, MotionEvent.ACTION_DOWN);
			// the microphone's samples reach the file on the recorder's thread (the app's clock stands still)
			long end = System.currentTimeMillis() + 20000;
			while (new File(folder, "0lv.wav").length() <= 44 && System.currentTimeMillis() < end) {
				Thread.sleep(10);
			}
			// Advancing the main looper 3.5 s lets the timer tick. Whole seconds show, so 3500 ms
			// reads 00:03.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)); // held 3.5 s
			assertEquals("00:03", timer.getText().toString());
			press(button, MotionEvent.ACTION_UP);
			assertEquals(View.VISIBLE, record.findViewById(R.id.activity_travels_record_stop).getVisibility());
			assertTrue(new File(folder, "0lv.wav").length() > 44); // samples after the WAV header
			tap(record.findViewById(R.id.headerIcon));
			assertTrue(record.isFinishing());
			File clip = PhotoCache.preInfoMap.get(0).getSoundRecording();
			// Saving converts the recording to 0lv.mp3 in the same folder and records its length
			// as 3 whole seconds.
			assertEquals(new File(folder, "0lv.mp3"), clip);
			assertTrue(clip.length() > 0);
			assertEquals("3", PhotoCache.preInfoMap.get(0).getSoundSecondstime());

			TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, next(record)).setup().get();
			settle();
			tap(track.findViewById(R.id.headerIcon));
			until(() -> "上传成功".equals(toast()));
			Map<String, Object> w = writes("BBS.TrevalPreAdd").get(0);
			assertEquals("3", value(w, "SoundSeconds"));
			Map<String, Object> sent = ((List<Map<String, Object>>) w.get("files")).get(0);
			assertEquals("SoundRecording", sent.get("field"));
			// The uploaded SoundRecording file's size matches the mp3 on disk.
			assertEquals((int) clip.length(), sent.get("size"));
		} finally {
			// Cleanup runs even if an assertion fails, so the shared audio source and the files do
			// not leak into other tests.
			ShadowAudioRecord.clearSource();
			new File(folder, "0lv.wav").delete();
			new File(folder, "0lv.mp3").delete();
			if (!folderWasThere) {
				folder.delete();
			}
		}
	}

	@Test
	public void offlineTheFragmentsAreKeptForTheTravel() throws Exception {
		ReleaseTravelsActivity a = createdTravel();
		tap(a.findViewById(R.id.ll_text));
		TravelsAddActivity add = follow(next(a), TravelsAddActivity.class);
		((EditText) add.findViewById(R.id.noteEditText)).setText("No signal here");
		tap(add.findViewById(R.id.headerIcon));
		// The network goes away after the text is saved but before the track screen opens.
		network(null);
		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, next(add)).setup().get();
		settle();
		tap(track.findViewById(R.id.headerIcon));
		assertEquals("片段已保存在本地~", toast());
		// The kept row is tied to online travel 77 and holds the note text. Nothing was uploaded.
		List<DBTravelsPre> kept = DbHelper.createDbUtils(app).findAll(DBTravelsPre.class);
		assertEquals(1, kept.size());
		assertEquals("77", kept.get(0).getNET_travelID());
		assertEquals("No signal here", kept.get(0).getNoteText());
		assertEquals(0, writes("BBS.TrevalPreAdd").size());
	}

	@Test
	public void wifiOnlyKeepsTheFragmentsOnMobileDataAndUploadsThemOnWifi() throws Exception {
		ReleaseTravelsActivity a = createdTravel();
		// With Wi-Fi only set on a mobile network, the fragment is kept locally, with a different
		// toast from the offline case.
		AppPreferences.putBoolean(app, "wifi_type", true);
		network(android.net.ConnectivityManager.TYPE_MOBILE);
		tap(a.findViewById(R.id.ll_text));
		TravelsAddActivity add = follow(next(a), TravelsAddActivity.class);
		((EditText) add.findViewById(R.id.noteEditText)).setText("On the bus");
		tap(add.findViewById(R.id.headerIcon));
		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, next(add)).setup().get();
		tap(track.findViewById(R.id.headerIcon));
		assertEquals("游记已保存在本地，请在个人中心查看~", toast());
		List<DBTravelsPre> kept = DbHelper.createDbUtils(app).findAll(DBTravelsPre.class);
		assertEquals("77", kept.get(0).getNET_travelID());
		assertEquals("On the bus", kept.get(0).getNoteText());

		// Once on Wi-Fi, the next fragment from the same release screen uploads normally.
		network(android.net.ConnectivityManager.TYPE_WIFI);
		tap(a.findViewById(R.id.ll_text));
		add = follow(next(a), TravelsAddActivity.class);
		((EditText) add.findViewById(R.id.noteEditText)).setText("At the inn");
		tap(add.findViewById(R.id.headerIcon));
		track = Robolectric.buildActivity(TravelsMyTrackActivity.class, next(add)).setup().get();
		tap(track.findViewById(R.id.headerIcon));
		until(() -> "上传成功".equals(toast()));
		assertEquals("At the inn", value(writes("BBS.TrevalPreAdd").get(0), "FeelingDesc"));
	}

	@Test
	public void withoutACreatedTravelTheTrackScreenAsksForOne() throws Exception {
		login(5);
		// An empty travel id and no offline travel name mean no travel exists. Saving shows a
		// toast and sends From_MyTrack, which resolves to the release screen.
		AppPreferences.putString(app, "Travels_id", "");
		AppPreferences.putString(app, "Nowifi_travel_name", "");
		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class).setup().get();
		tap(track.findViewById(R.id.headerIcon));
		assertEquals("您还没有创建主题，请先创建主题哦", toast());
		Intent sent = next(track);
		assertEquals("From_MyTrack", sent.getAction());
		assertEquals(ReleaseTravelsActivity.class.getName(),
				app.getPackageManager().resolveActivity(sent, 0).activityInfo.name);
	}

	@Test
	public void aFragmentThatFailsToUploadIsKept() throws Exception {
		ReleaseTravelsActivity a = createdTravel();
		tap(a.findViewById(R.id.ll_text));
		TravelsAddActivity add = follow(next(a), TravelsAddActivity.class);
		((EditText) add.findViewById(R.id.noteEditText)).setText("Tea on the terrace");
		tap(add.findViewById(R.id.headerIcon));
		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, next(add)).setup().get();
		settle();
		// With the server stopped, the upload fails and the note stays in PhotoCache.preInfoMap.
		server.stop();
		tap(track.findViewById(R.id.headerIcon));
		until(() -> "上传失败".equals(toast()));
		assertEquals("Tea on the terrace", PhotoCache.preInfoMap.get(0).getNoteText());
	}
}
