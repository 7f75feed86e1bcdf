package com.ralnodex.lanneto.entity;

/**
 * One photo of the device's gallery: its file and the thumbnail the media store keeps for it.
 */
public class ImageItem {

	public String imagePath;
	public String thumbnailPath;

	public String getImagePath() {
		return imagePath;
	}
}
