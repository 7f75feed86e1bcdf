/*
 * Serializable holder for one image record: source URL, thumbnail URL and size kept as strings,
 * plus a status flag; accessors store and return values unchanged.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ThumbnailImg implements Serializable {
	private String SourceUrl;
	private String ThumbnailSize;
	/**
	 * This is a Boolean wrapper, so it can be null, and unboxing an unset value throws
	 * NullPointerException.
	 */
	private Boolean ThumbnailStatus;
	private String ThumbnailUrl;
	public String getSourceUrl() {
		return SourceUrl;
	}
	public String getThumbnailSize() {
		return ThumbnailSize;
	}
	public Boolean getThumbnailStatus() {
		return ThumbnailStatus;
	}
	public String getThumbnailUrl() {
		return ThumbnailUrl;
	}
	public void setSourceUrl(String SourceUrl) {
		this.SourceUrl = SourceUrl;
	}
	public void setThumbnailSize(String ThumbnailSize) {
		this.ThumbnailSize = ThumbnailSize;
	}
	public void setThumbnailStatus(Boolean ThumbnailStatus) {
		this.ThumbnailStatus = ThumbnailStatus;
	}
	public void setThumbnailUrl(String ThumbnailUrl) {
		this.ThumbnailUrl = ThumbnailUrl;
	}
	
}
