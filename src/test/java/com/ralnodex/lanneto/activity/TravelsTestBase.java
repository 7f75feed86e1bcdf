package com.ralnodex.lanneto.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;

/** What the travel-note tests share: the backend stand-in fed each test's data, a login, waiting. */
abstract class TravelsTestBase extends com.ralnodex.lanneto.AppTestBase {

	@Before
	public void device() {
		// The device's media scanner, which Android asks about file:// camera outputs: it knows the file.
		Robolectric.setupContentProvider(MediaScanner.class, "media");
		photos.clear();
	}

	/** The photos on the device, as the gallery lists them. */
	static final List<File> photos = new java.util.ArrayList<File>();

	public static class MediaScanner extends android.content.ContentProvider {
		@Override
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			android.os.Bundle out = new android.os.Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
			if (!u.equals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
				return null;
			}
			android.database.MatrixCursor c = new android.database.MatrixCursor(p);
			for (int i = 0; i < photos.size(); i++) {
				c.addRow(new Object[] { i + 1, photos.get(i).getAbsolutePath(), "camera", "Camera" });
			}
			return c;
		}

		@Override
		public String getType(android.net.Uri u) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
			return null;
		}

		@Override
		public int delete(android.net.Uri u, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Network off (null) or on with the given type (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE). */
	void network(Integer type) {
		android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(type == null ? null
				: org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
						type, 0, true, android.net.NetworkInfo.State.CONNECTED));
	}

	@SuppressWarnings("unchecked")
	static String value(Map<String, Object> write, String key) {
		return ((Map<String, String>) write.get("values")).get(key);
	}

	static Intent next(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
