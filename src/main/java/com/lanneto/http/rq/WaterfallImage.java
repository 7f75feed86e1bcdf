/*
 * Serializable entry of the conversion reply, made of three strings, SourceUrl, WaterfallSize and
 * WaterfallUrl. Each has a getter and a setter and is null until set.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class WaterfallImage implements Serializable {
	private String SourceUrl;
	private String WaterfallSize;
	private String WaterfallUrl;

	public String getSourceUrl() {
		return this.SourceUrl;
	}

	public String getWaterfallSize() {
		return this.WaterfallSize;
	}

	public String getWaterfallUrl() {
		return this.WaterfallUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.SourceUrl = sourceUrl;
	}

	public void setWaterfallSize(String waterfallSize) {
		this.WaterfallSize = waterfallSize;
	}

	public void setWaterfallUrl(String waterfallUrl) {
		this.WaterfallUrl = waterfallUrl;
	}
}
