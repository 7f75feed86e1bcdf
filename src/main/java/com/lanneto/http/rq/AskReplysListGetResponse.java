/*
 * Result of AskReplysListGetRequest, holding an AskReply list that is null until setReplys stores
 * the given reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AskReplysListGetResponse extends ResponseBase {

	private List<AskReply> Replys;

	public List<AskReply> getReplys() {
		return Replys;
	}

	public void setReplys(List<AskReply> Replys) {
		this.Replys = Replys;
	}

}
