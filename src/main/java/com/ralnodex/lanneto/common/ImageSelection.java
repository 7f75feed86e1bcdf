package com.ralnodex.lanneto.common;

import com.ralnodex.lanneto.data.BitmapLoader;
import com.ralnodex.lanneto.entity.ImageItem;

import java.util.List;

/**
 * The gallery's picked photos: the same list as BitmapLoader.selectedImages, which
 * TravelsPhotoActivity reads when "next" is tapped.
 */
public class ImageSelection {

	public static final List<ImageItem> selectedItems = BitmapLoader.selectedImages;
}
