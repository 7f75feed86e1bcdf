/*
 * Tests what the author of note 42 (user 9) can do with a published fragment, and that others
 * cannot open it. openFragmentOfOwnNote reuses the reading test's note JSON and preview opener,
 * and clicks the list item. It resolves the From_PRE_UPDATE intent through the package manager
 * before building the track screen from it. The tests then update the fragment, delete it by its
 * photo, or confirm its time unchanged in the dialog.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralnodex.lanneto.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The author edits or deletes a published fragment from the note's page. */
@RunWith(RobolectricTestRunner.class)
public class TravelsEditFragmentTest extends TravelsTestBase {

	TravelsMyTrackActivity openFragmentOfOwnNote() throws Exception {
		login(9); // the note's author
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE);
		// The reading test is passed through sharing before its open helper is used for note 42.
		TravelsPreviewActivity preview = sharing(new TravelsReadingTest()).open(42);
		preview.listView.performItemClick(null, 1, 0);
		Intent edit = next(preview);
		assertEquals("From_PRE_UPDATE", edit.getAction());
		// The intent is implicit, so the test checks that the action resolves to the track screen
		// rather than reading a component.
		assertEquals(TravelsMyTrackActivity.class.getName(),
				app.getPackageManager().resolveActivity(edit, 0).activityInfo.name);
		TravelsMyTrackActivity track = Robolectric.buildActivity(TravelsMyTrackActivity.class, edit).setup().get();
		settle();
		return track;
	}

	@Test
	public void authorUpdatesAFragmentAndUnchangedValuesAreNotResent() throws Exception {
		TravelsMyTrackActivity track = openFragmentOfOwnNote();
		tap(track.findViewById(R.id.headerIcon));
		until(() -> "更新成功".equals(toast()));
		assertEquals("更新成功", toast());
		// Only changed values are sent. The update carries fragment p1, note 42 and the text, and
		// its values map has no ShootTime key because the time was not touched.
		Map<String, Object> w = writes("BBS.TrevalPreUpdate").get(0);
		assertEquals("p1", value(w, "PreID"));
		assertEquals("42", value(w, "TrevalNodesID"));
		assertEquals("Bridge at dawn", value(w, "FeelingDesc"));
		assertFalse(((Map<?, ?>) w.get("values")).containsKey("ShootTime"));
		Intent back = next(track);
		assertEquals(TravelsPreviewActivity.class.getName(), back.getComponent().getClassName());
		// After saving, the screen returns to the preview of the same note, id 42 as an int extra.
		assertEquals(42, back.getIntExtra("travelsid", 0));
	}

	@Test
	public void authorDeletesAFragmentByItsPhoto() throws Exception {
		TravelsMyTrackActivity track = openFragmentOfOwnNote();
		// For a fragment that already exists, the photo view is reachable and tapping it deletes
		// that fragment.
		assertTrue(reachable(track.photoView));
		tap(track.photoView);
		until(() -> "删除成功".equals(toast()));
		assertEquals("删除成功", toast());
		assertEquals("p1", value(writes("BBS.TrevalPreDelete").get(0), "PreID"));
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "zh-rCN") // a Chinese phone: the time picker's 上午/下午 comes first
	public void theFragmentsTimeConfirmedUnchangedInTheDialogIsTaken() throws Exception {
		TravelsMyTrackActivity track = openFragmentOfOwnNote();
		// The row shows two spaces between date and time and seconds fixed at :00, so the expected
		// strings use the same pattern.
		java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("yyyy-MM-dd  HH:mm");
		String opened = minute.format(new java.util.Date()) + ":00";
		tap(((android.widget.ListView) track.findViewById(R.id.listTravelsMyTrack)).getChildAt(0).findViewById(R.id.mytrack_note_date_layout));
		// The dialog is confirmed without touching either picker.
		tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		android.view.View row = ((android.widget.ListView) track.findViewById(R.id.listTravelsMyTrack)).getChildAt(0);
		String shown = ((android.widget.TextView) row.findViewById(R.id.mytrack_note_date)).getText().toString();
		// the time the dialog opened at (now, to the minute)
		assertTrue(shown, shown.equals(opened) || shown.equals(minute.format(new java.util.Date()) + ":00"));
	}

	@Test
	public void othersCannotOpenTheFragment() throws Exception {
		// User 5 is not the note's author, so the same click starts nothing.
		login(5);
		answer("BBS.ForumTopicalGet", TravelsReadingTest.NOTE);
		TravelsPreviewActivity preview = sharing(new TravelsReadingTest()).open(42);
		preview.listView.performItemClick(null, 1, 0);
		assertEquals(null, next(preview));
	}
}
