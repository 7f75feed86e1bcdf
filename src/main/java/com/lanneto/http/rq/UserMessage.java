/*
 * One message addressed to a user, as a serializable bean with a title, content, time, sender and
 * read flag. It holds both the user's ID and a nested User object. setUserID and setUser are
 * independent, so keeping the two in step is up to the caller.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UserMessage implements Serializable {
	

	private int ID;
	private String Message_Content;
	private int Message_Sender;
	private String Message_Time;
	private String Message_Title;
	/**
	 * Message_isRead is a nullable Boolean, unlike the int fields, so an unset read flag is null
	 * rather than false.
	 */
	private Boolean Message_isRead;
	private int UserID;
	/**
	 * The field's name matches the User type, so in expressions within this class a bare User
	 * refers to the field.
	 */
	private User User;
	public int getID() {
		return ID;
	}
	public String getMessage_Content() {
		return Message_Content;
	}
	public int getMessage_Sender() {
		return Message_Sender;
	}
	public String getMessage_Time() {
		return Message_Time;
	}
	public String getMessage_Title() {
		return Message_Title;
	}
	public Boolean getMessage_isRead() {
		return Message_isRead;
	}
	public User getUser() {
		return User;
	}
	public int getUserID() {
		return UserID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setMessage_Content(String message_Content) {
		Message_Content = message_Content;
	}
	public void setMessage_Sender(int message_Sender) {
		Message_Sender = message_Sender;
	}
	public void setMessage_Time(String message_Time) {
		Message_Time = message_Time;
	}
	public void setMessage_Title(String message_Title) {
		Message_Title = message_Title;
	}
	public void setMessage_isRead(Boolean message_isRead) {
		Message_isRead = message_isRead;
	}
	public void setUser(User user) {
		User = user;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	
	
	

}
