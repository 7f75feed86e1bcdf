/*
 * Each start command reads the "downloadUrl" extra; a null intent or a missing or empty URL ends
 * that start at once. Otherwise a background thread saves the file as lanneto-update.apk in the
 * app's external files directory, opens the package installer on it as a new task, and then stops
 * this start, also when the download fails. START_NOT_STICKY keeps a killed service from
 * restarting.
 */
package com.ralnodex.lanneto.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version that the welcome screen offered (extra "downloadUrl") in the
 * background, then opens the system installer with it and stops.
 */
public class VersionUpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String url = intent == null ? null : intent.getStringExtra("downloadUrl");
		if (url == null || url.isEmpty()) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				File apk = new File(getExternalFilesDir(null), "lanneto-update.apk");
				try {
					download(url, apk);
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// stopSelf with this startId stops the service only if no later start has come in,
				// so a newer download keeps running.
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	/**
	 * Copies the response body to target in 8192-byte chunks, replacing any earlier file; an error
	 * status makes getInputStream throw. The streams and the connection are closed on every path.
	 */
	static void download(String url, File target) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			target.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
