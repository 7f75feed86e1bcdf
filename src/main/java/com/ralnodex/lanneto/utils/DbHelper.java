/*
 * Builds the xUtils DbUtils for the travels database with transactions and debug output on. Also
 * converts a bitmap to PNG bytes.
 */
package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lidroid.xutils.DbUtils;

import java.io.ByteArrayOutputStream;

public class DbHelper {
	// 自定义DbUtils
	public static DbUtils createDbUtils(final Context context) {
		final DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
		config.setDbName("LanneTo_travels_db");
		config.setDbVersion(1);
		final DbUtils utils = DbUtils.create(config);
		utils.configAllowTransaction(true);
		utils.configDebug(true);
		return utils;
	}

	public static byte[] bitmapToBytes(final Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 is ignored. A null bitmap returns null,
		// not an empty array.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		return outputStream.toByteArray();
	}
}
