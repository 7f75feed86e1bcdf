/*
 * Drives the personal settings screen under Robolectric. Each test registers a User.UserGet
 * answer, opens the screen with a userID extra, then taps rows, turns wheels in popup windows and
 * reads either the row labels or the recorded User.UserUpdate values. The profile helpers share
 * one path, so most tests differ only in which user fields the loaded answer carries. Wheel popups
 * are separate windows, so they are reached through the window manager or the popup helpers, never
 * under the activity's own view tree.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Edit the personal profile (loaded from the server, picked on a wheel, saved). */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsTest extends AccountTestSupport {

	@Test
	public void theProfileLoadsAPickedValueIsShownAndSaved() throws Exception {
		// The returned session is kept so it can be compared with the SessionKey of the update
		// write later.
		String session = loggedIn();
		// Sex 2, Techer 5 and maritalStatus 1 are the codes the label assertions below expect;
		// Interests holds two comma-separated entries, so the count row reads 2.
		data("User.UserGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"User\":{\"ID\":7,\"CustomNick\":\"Ann\","
				+ "\"Face\":\"{base}/files/face.png\",\"Sex\":2,\"birthdayDay\":\"1990-05-17\",\"Email\":\"ann@example.org\","
				+ "\"Income\":8000,\"Techer\":5,\"maritalStatus\":1,\"Interests\":\"a,b\"}}");
		Intent intent = new Intent(); // as the "My" tab opens it
		intent.putExtra("userID", "7");
		// setup() runs create, start and resume; the controller is kept so this same instance can
		// be paused and resumed further down.
		ActivityController<ShoppingVipPersonalSettingsActivity> c =
				Robolectric.buildActivity(ShoppingVipPersonalSettingsActivity.class, intent).setup();
		ShoppingVipPersonalSettingsActivity edit = c.get();
		// The rows are read only after settle, once the profile load has had its chance to fill
		// them.
		settle();
		assertEquals("Ann", text(edit, R.id.textview_personal_name));
		assertEquals("女", text(edit, R.id.textview_personal_sex));
		assertEquals("1990-05-17", text(edit, R.id.textview_personal_birthday));
		assertEquals("ann@example.org", text(edit, R.id.textview_personal_email));
		assertEquals("本科", text(edit, R.id.textview_personal_education));
		assertEquals("未婚", text(edit, R.id.textview_personal_marital));
		assertEquals("2", text(edit, R.id.textview_personal_interests_count));
		tap(edit, R.id.relativelayout_personal_name);
		// follow opens the screen that the name-row tap started, typed as the name editor, so its
		// views can be checked.
		ShoppingVipPersonalSettingsNameActivity name = follow(edit, ShoppingVipPersonalSettingsNameActivity.class);
		assertFalse(name.findViewById(R.id.except).isShown()); // online: no network strip

		// back from a sub-screen the rows are repainted from the kept profile
		c.pause().resume();
		// The same two labels are checked again after the pause and resume, so a resume that
		// blanked or reset the rows would fail here.
		assertEquals("女", text(edit, R.id.textview_personal_sex));
		assertEquals("未婚", text(edit, R.id.textview_personal_marital));

		tap(edit, R.id.relativelayout_personal_education);
		// The picker is its own window, so it is taken from the window manager's root views; the
		// last one added is the newest.
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		View wheel = windows.get(windows.size() - 1); // the picker popup
		((WheelView) wheel.findViewById(R.id.wheel_picker)).setCurrentItem(6);
		// Item 6 on the education wheel should show as the new label and be sent as Techer 6.
		tap(wheel.findViewById(R.id.btn_confirm));
		assertEquals("硕士", text(edit, R.id.textview_personal_education));

		tap(edit, R.id.save_button);
		// Only the first recorded User.UserUpdate call is inspected; its values map holds each
		// field as a string.
		Map<String, Object> w = writes("User.UserUpdate").get(0);
		assertEquals(session, w.get("SessionKey"));
		@SuppressWarnings("unchecked")
		Map<String, String> sent = (Map<String, String>) w.get("values");
		// Techer is the wheel index picked above; Sex, maritalStatus and Interests go out
		// unchanged from the loaded profile.
		assertEquals("6", sent.get("Techer"));
		assertEquals("2", sent.get("Sex"));
		assertEquals("1", sent.get("maritalStatus"));
		assertEquals("a,b", sent.get("Interests"));
		assertTrue(ShadowToast.showedToast("更新成功"));
		until(edit::isFinishing); // the profile is read again on its own thread, then the screen closes
		assertTrue(edit.isFinishing());
	}

	@Test
	public void theBirthdayWheelStartsAtTheSavedYearAnd1993IsSaved() throws Exception {
		// The default profile carries a saved birthday, so the year wheel opens on that year.
		ShoppingVipPersonalSettingsActivity edit = profile();
		tap(edit, R.id.relativelayout_personal_birthday);
		sharing(new MallProductTest()).turn(R.id.year, 3); // 1990 shown, three years on
		// The birthday popup confirms with its own button id, unlike the other wheels.
		tap(popupView(R.id.confirm_01ed));
		assertEquals("1993-05-17", text(edit, R.id.textview_personal_birthday));
		tap(edit, R.id.save_button);
		String sent = lastValues("User.UserUpdate").get("birthdayDay"); // the Date as text
		// Only the day, month and year are checked, because Date.toString puts a time and a zone
		// between them.
		assertTrue(sent, sent.startsWith("Mon May 17 ") && sent.endsWith(" 1993"));
	}

	@Test
	public void afterHomeAtItsTopTheBirthdayWheelIsWhite() throws Exception {
		loggedIn();
		data("Platform.AppIconsListGet", "{\"appIconSettings\":{\"IndexNavButtons\":[],\"NavigationButtons\":[]}}");
		// Home is created first in the same run, and the birthday popup is opened only after it.
		open(MainActivity.class, new Intent()); // the app opens on Home, its list at the top, its search bar clear
		tap(profile(), R.id.relativelayout_personal_birthday);
		// An alpha of 255 means the popup's background is fully opaque.
		assertEquals(255, popup().getContentView().getBackground().getAlpha());
	}

	@Test
	public void aTapOnAWheelPanelKeepsItOpenAndATapAboveClosesIt() throws Exception {
		ShoppingVipPersonalSettingsActivity edit = profile();
		int[] rows = { R.id.relativelayout_personal_birthday, R.id.relativelayout_personal_sex,
				R.id.relativelayout_personal_marital, R.id.relativelayout_personal_income };
		// The rows and the confirm ids are paired by index, because each wheel popup has its own
		// confirm id.
		int[] confirms = { R.id.confirm_01ed, R.id.btn_confirm, R.id.confirm, R.id.btn_confirm };
		for (int i = 0; i < rows.length; i++) {
			tap(edit, rows[i]);
			// Touches go to the popup's root view, so that a point above the content panel, at a
			// negative y, can still be reached.
			View window = popup().getContentView().getRootView();
			int[] at = new int[2];
			// The confirm button's window position gives a y inside the panel's top bar; 10 pixels
			// below its top, at half the width, lands beside the button.
			popupView(confirms[i]).getLocationInWindow(at);
			fingerAt(window, window.getWidth() / 2, at[1] + 10); // the blank beside 确定
			// For each of the four wheels in turn, the popup must survive the touch inside the
			// panel and close after the touch above it.
			assertTrue(popup().isShowing());
			fingerAt(window, window.getWidth() / 2, -20); // above the panel
			assertFalse(popup().isShowing());
		}
	}

	/**
	 * NATIVE graphics mode is needed so that drawing into the Bitmap yields real pixels to
	 * compare.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theWheelMarksTheChosenRow() throws Exception {
		tap(profile(), R.id.relativelayout_personal_marital);
		View window = popup().getContentView().getRootView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		ViewGroup wheel = (ViewGroup) popupView(R.id.optionWheel);
		int[] at = new int[2];
		// Row positions are relative to the wheel, so the wheel's window location is added to
		// reach bitmap coordinates; x is 2 pixels in from its left edge.
		wheel.getLocationInWindow(at);
		View above = wheel.getChildAt(1), chosen = wheel.getChildAt(2); // 保密, 未婚
		// Only a difference is required: the pixel at the middle of the chosen row must differ
		// from the pixel in the row above it.
		assertNotEquals(shot.getPixel(at[0] + 2, at[1] + above.getTop() + above.getHeight() / 2),
				shot.getPixel(at[0] + 2, at[1] + chosen.getTop() + chosen.getHeight() / 2));
	}

	private ShoppingVipPersonalSettingsActivity profile() throws Exception {
		// These default fields are the set that later tests reuse with a single field removed.
		return profile("\"Face\":\"{base}/files/face.png\",\"Sex\":2,\"birthdayDay\":\"1990-05-17\",\"Income\":8000,\"Techer\":5,\"maritalStatus\":1");
	}

	/** Opens the settings of user 7, Ann, with the given further user fields. */
	private ShoppingVipPersonalSettingsActivity profile(String fields) throws Exception {
		loggedIn();
		// ID 7 and the nickname are fixed and the caller's fields are spliced in after them, so a
		// field left out is simply missing from the answer.
		data("User.UserGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"User\":{\"ID\":7,\"CustomNick\":\"Ann\"," + fields + "}}");
		Intent intent = new Intent();
		intent.putExtra("userID", "7");
		return open(ShoppingVipPersonalSettingsActivity.class, intent);
	}

	@Test
	public void aProfileWithoutAnIncomeLoadsWithIncome0() throws Exception {
		// Income is omitted from the answer, and the row is expected to show 0.
		ShoppingVipPersonalSettingsActivity edit = profile("\"Sex\":2,\"birthdayDay\":\"1990-05-17\",\"Techer\":5,\"maritalStatus\":1");
		assertEquals("Ann", text(edit, R.id.textview_personal_name));
		assertEquals("0", text(edit, R.id.textview_personal_income));
		assertEquals("本科", text(edit, R.id.textview_personal_education));
	}

	@Test
	public void aProfileWithoutAPictureIsNotSavedAndTheScreenStays() throws Exception {
		// Face is the only default field dropped; the save must fail with a toast and the screen
		// must not finish.
		ShoppingVipPersonalSettingsActivity edit = profile("\"Sex\":2,\"birthdayDay\":\"1990-05-17\",\"Income\":8000,\"Techer\":5,\"maritalStatus\":1");
		tap(edit, R.id.save_button);
		// The failure toast is polled with until rather than checked once right after the tap.
		until(() -> ShadowToast.showedToast("更新失败"));
		assertFalse(edit.isFinishing());
	}
}
