/*
 * Holds the list of tag strings from a tag-list call, null until setTags stores one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TeamUpTagsListGetResponse extends ResponseBase {
	private List<String> Tags;
	public List<String> getTags(){
		return Tags;
	}
	public void setTags(List<String> tags){
		this.Tags = tags;
	}
}
