package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

//具体操作的返回结果对象
public class ServiceLoginResponse extends ResponseBase{

	/**
	 * Every field is an object type and starts as null.
	 */
	private String Face;
	private String GroupName;
	/**
	 * Boxed Boolean, so it is null when never set. Unboxing it in a condition such as if
	 * (getLoginStatus()) then throws NullPointerException.
	 */
	private Boolean LoginStatus;
	private String Nick;
	private String SessionKey;

	/**
	 * @return the face
	 */
	public String getFace() {
		return Face;
	}

	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return GroupName;
	}

	/**
	 * @return the loginStatus
	 */
	public Boolean getLoginStatus() {
		return LoginStatus;
	}

	/**
	 * @return the nick
	 */
	public String getNick() {
		return Nick;
	}

	/**
	 * @return the sessionKey
	 */
	public String getSessionKey() {
		return SessionKey;
	}

	/**
	 * @param face the face to set
	 */
	public void setFace(String face) {
		Face = face;
	}

	/**
	 * @param groupName the groupName to set
	 */
	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	/**
	 * @param loginStatus the loginStatus to set
	 */
	public void setLoginStatus(Boolean loginStatus) {
		LoginStatus = loginStatus;
	}

	/**
	 * @param nick the nick to set
	 */
	public void setNick(String nick) {
		Nick = nick;
	}

	/**
	 * @param sessionKey the sessionKey to set
	 */
	public void setSessionKey(String sessionKey) {
		SessionKey = sessionKey;
	}

}
