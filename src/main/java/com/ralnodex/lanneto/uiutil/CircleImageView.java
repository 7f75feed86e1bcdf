package com.ralnodex.lanneto.uiutil;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the write-a-note and VIP centre screens; drawn as CircularImage.
 */
public class CircleImageView extends CircularImage {

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
