/*
 * Holds the list of tag strings returned by a PushTagsGet call, in addition to the ResponseBase
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class PushTagsGetResponse  extends ResponseBase {
	private List<String> Tags;
	public List<String> getTags() {
		return Tags;
	}
	public void setTags(List<String> Tags) {
		this.Tags = Tags;
	}

}
