/*
 * Holds the UserMessage list of a message-list reply on top of the shared ResponseBase fields, and
 * the list stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class UserMessageListGetResponse extends ResponseBase{

	 private List<UserMessage> UserMessages;

	public List<UserMessage> getUserMessages() {
		return this.UserMessages;
	}

	public void setUserMessages(List<UserMessage> UserMessages) {
		this.UserMessages = UserMessages;
	}
}
