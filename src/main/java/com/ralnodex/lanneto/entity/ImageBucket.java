/*
 * Groups ImageItem entries under a bucket name; count starts at 0 and is not updated from
 * imageList here.
 */
package com.ralnodex.lanneto.entity;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;


}
