/*
 * Writes a bitmap as a quality-100 JPEG to dirPath/filename.jpg, creating the directory when it is
 * missing. It returns that file, or null.
 */
package com.ralnodex.lanneto.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *bitmap存入指定路径的工具类
 */
public final class BitmapFileUtil {

	public static File saveBitmap(final Bitmap bitmap, final String dirPath,
			final String filename) {
		// Returns null without touching the filesystem when external storage is not mounted.
		if (!isSdCardMounted()) {
			return null;
		}
		final File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		final File imgPath = new File(dirPath, filename + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(imgPath);
			// Only an exception leads to null. A null bitmap or a failed compress still returns
			// the file, possibly empty.
			if (bitmap != null
					&& bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
				fos.flush();
			}
		} catch (final FileNotFoundException e) {
			// On failure the partial file is deleted before returning null.
			imgPath.delete();
			e.printStackTrace();
			return null;
		} catch (final IOException e) {
			imgPath.delete();
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		return imgPath;
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
