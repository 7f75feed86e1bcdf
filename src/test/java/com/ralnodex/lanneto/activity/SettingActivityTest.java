/*
 * Checks the settings screen with a seeded image cache and a stored login. The first test writes a
 * 1536-byte file into the cache folder and stores a session, user name, user id and a saved
 * question list. It then walks through measuring and clearing the cache, opening the no-image
 * setting and logging out, which must clear every seeded value and close the screen. The second
 * test opens the screen with no session stored and expects the account rows to be hidden.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ConfigPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's cache size, clearing it, the no-image setting and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AccountTestSupport {

	/**
	 * Taps the confirm button inside the most recent dialog; both clearing the cache and logging
	 * out ask for confirmation first.
	 */
	private void confirm() {
		tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
	}

	@Test
	public void cacheSizeClearNoImageModeAndLogout() throws Exception {
		File cache = new File(Environment.getExternalStorageDirectory(), "LanneToImageDMHM");
		cache.mkdirs();
		// 1536 bytes divided by 1024 gives 1.5 KB, which is shown with two decimals as 1.50KB.
		Files.write(new File(cache, "a.jpg").toPath(), new byte[1536]);
		AppPreferences.putString(app, "mSessionKey", "k1");
		AppPreferences.putString(app, "value", "Ann");
		AppPreferences.putInt(app, "userId", 7);
		ConfigPreferences.putString(app, "WoDeTiWenJson", "[]");

		SettingActivity settings = open(SettingActivity.class, new Intent());
		until(() -> "1.50KB".equals(text(settings, R.id.tv_hnw_cache_size))); // measured on its own thread
		assertEquals("1.50KB", text(settings, R.id.tv_hnw_cache_size));

		tap(settings, R.id.setting_clear);
		confirm();
		// Clearing empties the folder, so the size reads 0B and a success toast follows.
		assertEquals("0B", text(settings, R.id.tv_hnw_cache_size));
		assertEquals("清除内存缓存成功", ShadowToast.getTextOfLatestToast());

		tap(settings, R.id.setting_no_wifi);
		assertEquals(TravelsSettingActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		tap(settings, R.id.setting_exit_login_button);
		confirm();
		// Logging out removes all four seeded values, and userId reads back as 0.
		assertNull(AppPreferences.getString(app, "mSessionKey"));
		assertNull(AppPreferences.getString(app, "value"));
		assertEquals(0, AppPreferences.getInt(app, "userId"));
		assertNull(ConfigPreferences.getString(app, "WoDeTiWenJson"));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void loggedOutTheAccountRowsAreHidden() {
		SettingActivity settings = open(SettingActivity.class, new Intent());
		assertEquals(View.GONE, settings.findViewById(R.id.setting_exit_login_button).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.setting_change_password_layout).getVisibility());
	}
}
