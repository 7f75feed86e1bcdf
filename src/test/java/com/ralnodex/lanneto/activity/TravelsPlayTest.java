/*
 * Robolectric tests of the two ways a loaded travel note is played back from its preview screen: a
 * paged slideshow opened from the first tab and a map route opened from the second. Each test
 * gives BBS.ForumTopicalGet a variant of TravelsReadingTest.NOTE and opens note 42 through
 * TravelsReadingTest's open helper. It then taps a tab and builds the next activity itself from
 * the Intent the preview started, because Robolectric records started intents instead of launching
 * them. Other tests cover a note with no fragments, the comment screen offline, a map whose author
 * avatar does not load, and pausing after swiping back.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Slideshow, the route on a map, sharing offline. */
@RunWith(RobolectricTestRunner.class)
public class TravelsPlayTest extends TravelsTestBase {

	/**
	 * Writes an 8x8 PNG under data/files and points the fragment picture and the author's Face in
	 * the note at it through the {base} placeholder, so both images can load, then returns the
	 * preview of note 42. Two tests call it only for the file it writes and then answer a
	 * different note.
	 */
	TravelsPreviewActivity preview() throws Exception {
		new File(data, "files").mkdirs();
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(data, "files/p.png"))) {
			android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE.replace("\"PicUrl_Full\":\"\"", "\"PicUrl_Full\":\"{base}/files/p.png\"")
				.replace("\"Face\":\"\"", "\"Face\":\"{base}/files/p.png\""));
		return sharing(new TravelsReadingTest()).open(42);
	}

	@Test
	public void slideshowShowsEachFragment() throws Exception {
		TravelsPreviewActivity p = preview();
		tap(p.tabView1);
		// next(p) is the Intent the preview started, so the slideshow is built with whatever
		// extras the preview put in it.
		Intent play = next(p);
		assertEquals(TravelsPlayActivity.class.getName(), play.getComponent().getClassName());
		TravelsPlayActivity a = Robolectric.buildActivity(TravelsPlayActivity.class, play).setup().get();
		settle();
		// With one fragment on day 1, the counter reads day 1, slide 1 of 1; the title shows the
		// fragment's FeelingDesc and dateView its SpotName.
		assertEquals("第1天1/1", a.timeView.getText().toString());
		assertEquals("Bridge at dawn", a.titleView.getText().toString());
		assertEquals("Bridge", a.dateView.getText().toString());
	}

	@Test
	public void routeIsDrawnThroughTheFragmentsPlaces() throws Exception {
		TravelsPreviewActivity p = preview();
		tap(p.tabView2);
		Intent map = next(p);
		assertEquals(TravelsMapPlayActivity.class.getName(), map.getComponent().getClassName());
		TravelsMapPlayActivity a = Robolectric.buildActivity(TravelsMapPlayActivity.class, map).setup().get();
		settle();
		// The first route point is the fragment's LanLat "26.8,100.2", read as latitude then
		// longitude.
		assertEquals(26.8, a.routeOptions.getPoints().get(0).latitude, 1e-6);
		assertEquals(100.2, a.routeOptions.getPoints().get(0).longitude, 1e-6);
		// While the route plays, the toolbar is expected to be hidden.
		assertFalse(a.findViewById(com.ralnodex.lanneto.R.id.toolbar).isShown());
	}

	@Test
	public void theMapZoomsToEachLegOfTheRoute() throws Exception {
		preview(); // the picture on the stand-in
		String pic = "{\"StrID\":\"p1\",\"DaysIndex\":1,\"ShootTime\":\"2016/05/01 10:00:00\",\"FeelingDesc\":\"Bridge at dawn\","
				+ "\"SpotName\":\"Bridge\",\"LanLat\":\"26.8,100.2\",\"PicUrl_Full\":\"{base}/files/p.png\","
				+ "\"SoundRecordingUrl\":\"\",\"SoundSeconds\":0}";
		// The greedy regex replaces the whole TrevalPres array, through the note's closing braces,
		// with two fragments whose places differ by 0.1 in each axis; quoteReplacement keeps the
		// replacement text literal.
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE.replaceAll("\"TrevalPres\":\\[.*\\]\\}\\}\\}",
				java.util.regex.Matcher.quoteReplacement("\"TrevalPres\":[" + pic + "," + pic.replace("26.8,100.2", "26.9,100.3") + "]}}}")));
		TravelsPreviewActivity p = sharing(new TravelsReadingTest()).open(42);
		tap(p.tabView2);
		TravelsMapPlayActivity a = Robolectric.buildActivity(TravelsMapPlayActivity.class, next(p)).setup().get();
		until(() -> a.mapView.getMap().getCameraPosition().zoom == 11f); // a leg of about 14 km
		// The camera is expected to end centred on the leg's second point, so the latitude is 26.9
		// and not 26.8.
		assertEquals(26.9, a.mapView.getMap().getCameraPosition().target.latitude, 1e-6);
	}

	@Test
	public void aNoteWithoutFragmentsHasNothingToPlay() throws Exception {
		// With an empty TrevalPres array there is nothing to play: the first tab only shows a
		// toast and starts nothing, so next(p) is null.
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE.replaceAll("\"TrevalPres\":\\[.*\\]\\}\\}\\}", "\"TrevalPres\":[]}}}"));
		TravelsPreviewActivity p = sharing(new TravelsReadingTest()).open(42);
		tap(p.tabView1);
		assertEquals("这篇游记里没有片段哦~", toast());
		assertEquals(null, next(p));
	}

	@Test
	public void sharingCommentsNeedsTheNetwork() throws Exception {
		// network(null) puts the app offline before the comment screen opens for note "42", so
		// tapping the header icon only shows the check-your-network toast.
		network(null);
		Intent intent = new Intent(app, TravelsCommentActivity.class).putExtra("travelid", "42");
		TravelsCommentActivity a = Robolectric.buildActivity(TravelsCommentActivity.class, intent).setup().get();
		settle();
		tap(a.findViewById(com.ralnodex.lanneto.R.id.headerIcon));
		assertEquals("请检查您的网络", toast());
	}

	@Test
	public void theRouteIsDrawnWhenTheAuthorsAvatarDoesNotLoad() throws Exception {
		// Only the fragment picture is served here; Face stays empty, yet the route and the user
		// marker titled with CustomNick "Ann" must still appear.
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE.replace("\"PicUrl_Full\":\"\"", "\"PicUrl_Full\":\"{base}/files/p.png\""));
		TravelsPreviewActivity p = sharing(new TravelsReadingTest()).open(42);
		tap(p.tabView2);
		TravelsMapPlayActivity a = Robolectric.buildActivity(TravelsMapPlayActivity.class, next(p)).setup().get();
		settle();
		assertEquals(26.8, a.routeOptions.getPoints().get(0).latitude, 1e-6);
		assertEquals("Ann", a.userMarker.getTitle());
	}

	@Test
	public void pausingAfterSwipingBackToTheFirstSlideKeepsItShown() throws Exception {
		preview(); // the picture on the stand-in
		String pic = "{\"StrID\":\"p1\",\"DaysIndex\":1,\"ShootTime\":\"2016/05/01 10:00:00\",\"FeelingDesc\":\"Bridge at dawn\","
				+ "\"SpotName\":\"Bridge\",\"LanLat\":\"26.8,100.2\",\"PicUrl_Full\":\"{base}/files/p.png\","
				+ "\"SoundRecordingUrl\":\"\",\"SoundSeconds\":0}";
		// Three identical fragments give the pager three slides.
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE.replaceAll("\"TrevalPres\":\\[.*\\]\\}\\}\\}",
				java.util.regex.Matcher.quoteReplacement("\"TrevalPres\":[" + pic + "," + pic + "," + pic + "]}}}")));
		TravelsPreviewActivity p = sharing(new TravelsReadingTest()).open(42);
		tap(p.tabView1);
		TravelsPlayActivity a = Robolectric.buildActivity(TravelsPlayActivity.class, next(p)).setup().get();
		settle();
		// After five idle seconds on the main looper, the slideshow is expected to have moved on
		// by one slide.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
		assertEquals(1, a.pager.getCurrentItem());
		a.pager.setCurrentItem(0); // the user swipes back
		tap(a.prevButton); // pause
		// Ten more idle seconds would move past slide 0 if play went on, so staying at 0 with the
		// counter at day 1, 1 of 3 shows that the pause held.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
		assertEquals(0, a.pager.getCurrentItem());
		assertEquals("第1天1/3", a.timeView.getText().toString());
	}
}
