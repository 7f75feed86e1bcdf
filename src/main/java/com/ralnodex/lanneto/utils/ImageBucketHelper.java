/*
 * Builds the album list from two media-store queries: thumbnails first, gathered into a map by
 * image id, then all images newest first, grouped by bucket id into ImageBucket objects. The one
 * shared instance keeps the built list. init must run before loadBuckets, which queries through
 * the resolver that init stores.
 */
package com.ralnodex.lanneto.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralnodex.lanneto.entity.ImageBucket;
import com.ralnodex.lanneto.entity.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's photo albums, read from the media store: one ImageBucket per album with its photos
 * (file and thumbnail paths). The result is kept until loadBuckets(true) reads it again.
 */
public class ImageBucketHelper {

	private static ImageBucketHelper instance;

	private ContentResolver resolver;
	private List<ImageBucket> buckets;

	public static ImageBucketHelper getInstance() {
		if (instance == null) {
			instance = new ImageBucketHelper();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	public List<ImageBucket> loadBuckets(boolean refresh) {
		// A list already built is returned as it is, with no new query, unless refresh is true.
		if (buckets != null && !refresh) {
			return buckets;
		}
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor thumbs = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
				null, null, null);
		if (thumbs != null) {
			while (thumbs.moveToNext()) {
				// Thumbnails are keyed by image id as a string. If an image has several
				// thumbnails, the last one read wins. A photo with no thumbnail gets a null
				// thumbnailPath.
				thumbnails.put(thumbs.getString(0), thumbs.getString(1));
			}
			thumbs.close();
		}
		// Insertion order is kept, and images arrive newest first, so the album holding the newest
		// photo comes first.
		Map<String, ImageBucket> byId = new LinkedHashMap<String, ImageBucket>();
		Cursor images = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (images != null) {
			while (images.moveToNext()) {
				String bucketId = images.getString(2);
				ImageBucket bucket = byId.get(bucketId);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = images.getString(3);
					bucket.imageList = new ArrayList<ImageItem>();
					byId.put(bucketId, bucket);
				}
				ImageItem item = new ImageItem();
				item.imagePath = images.getString(1);
				item.thumbnailPath = thumbnails.get(images.getString(0));
				bucket.imageList.add(item);
				// count grows with every photo added to imageList, so the two stay equal.
				bucket.count++;
			}
			images.close();
		}
		// If the image cursor is null, an empty list is built and cached the same way.
		buckets = new ArrayList<ImageBucket>(byId.values());
		return buckets;
	}
}
