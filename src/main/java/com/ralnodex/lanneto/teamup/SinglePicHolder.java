/*
 * Caches the image view of SinglePicAdapter's row so recycled views reuse it.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class SinglePicHolder {
	final SinglePicAdapter adapter;

	SinglePicHolder(SinglePicAdapter singlePicAdapter){
		adapter = singlePicAdapter;
	}
	ImageView image;
}
