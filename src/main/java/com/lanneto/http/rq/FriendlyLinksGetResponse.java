/*
 * Extends ResponseBase with the list of FriendlyLink entries, which is null until setFriendlyLinks
 * is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class FriendlyLinksGetResponse extends ResponseBase {
	private List<FriendlyLink> FriendlyLinks;
	public List<FriendlyLink> getFriendlyLinks() {
		return this.FriendlyLinks;
	}
	public void setFriendlyLinks(List<FriendlyLink> FriendlyLinks) {
		this.FriendlyLinks = FriendlyLinks;
	}
}
