/*
 * Serializable pair of image references, one for the cropped image and one for the source, each
 * with a URL and a size stored as plain strings.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class CutedImage implements Serializable {

	/**
	 * 裁图尺寸类型：String必有：是说明：500X500
	 */
	private String CutedSize;
	/**
	 * 裁图路径类型：String必有：是说明：
	 */
	private String CutedUrl;
	/**
	 * 原图尺寸类型：String必有：是说明：
	 */
	private String ResourceSize;
	/**
	 * 原图路径类型：String必有：是说明：
	 */
	private String ResourceUrl;

	/**
	 * Sizes stay as text; a caller needing width and height must split the string itself.
	 */
	public String getCutedSize() {
		return CutedSize;
	}

	public String getCutedUrl() {
		return CutedUrl;
	}

	public String getResourceSize() {
		return ResourceSize;
	}

	public String getResourceUrl() {
		return ResourceUrl;
	}

	public void setCutedSize(String cutedSize) {
		CutedSize = cutedSize;
	}

	public void setCutedUrl(String cutedUrl) {
		CutedUrl = cutedUrl;
	}

	public void setResourceSize(String resourceSize) {
		ResourceSize = resourceSize;
	}

	public void setResourceUrl(String resourceUrl) {
		ResourceUrl = resourceUrl;
	}

}
