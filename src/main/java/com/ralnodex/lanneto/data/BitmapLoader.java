package com.ralnodex.lanneto.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralnodex.lanneto.entity.ImageItem;
import com.ralnodex.lanneto.entity.VipSettingsInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads picked photos from files, scaled down for upload and display, and holds two pieces of
 * state that several screens share: the photos picked in the gallery (selectedImages) and the
 * profile being edited by the personal-settings screens (profiles.get(0)).
 */
public class BitmapLoader {

	/** Longest side, in pixels, that a loaded bitmap keeps at most (by halving). */
	private static final int MAX_SIDE = 1024;

	public static ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();

	public static List<VipSettingsInfo> profiles = new ArrayList<VipSettingsInfo>();

	/** Decodes the image file at path; a path that is no readable file throws IOException. */
	public static Bitmap loadBitmap(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int sample = 1;
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		in = new BufferedInputStream(new FileInputStream(new File(path)));
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
