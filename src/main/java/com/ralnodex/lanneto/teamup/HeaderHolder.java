/*
 * Caches the header row's image view so SceneryHeaderAdapter finds it on reuse without looking it
 * up again.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class HeaderHolder {
	ImageView image;
	final SceneryHeaderAdapter adapter;

	HeaderHolder(SceneryHeaderAdapter adapter) {
		this.adapter = adapter;
	}
}
