/*
 * Holds the WaterfallImage list from the conversion reply on top of the shared ResponseBase
 * fields, and the list is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class WaterfallConvertResponse extends ResponseBase {

	 private List<WaterfallImage> WaterfallImages;

	public List<WaterfallImage> getWaterfallImages() {
		return this.WaterfallImages;
	}

	public void setWaterfallImages(List<WaterfallImage> WaterfallImages) {
		this.WaterfallImages = WaterfallImages;
	}
}
