/*
 * Response that adds a nullable list of strings to ResponseBase's fields; the getter returns the
 * stored list itself.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class DefaultFaceListGetResponse extends ResponseBase {

	/**
	 * 图片列表类型：Array[String]必有：是默认值：说明：
	 */
	private List<String> DefaultFaces;

	public List<String> getDefaultFaces() {
		return DefaultFaces;
	}

	public void setDefaultFaces(List<String> defaultFaces) {
		DefaultFaces = defaultFaces;
	}
}
