/*
 * Adds two int counts to ResponseBase, online service staff and users being served; as primitives
 * they read 0, not null, when never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class OnlinesStatGetResponse extends ResponseBase {

	/*
	 * 商家在线客服人数
	 */
	private int OnlineServices;
	/*
	 * 商家在当前接待用户数量
	 */
	private int OnlineUsers;

	public int getOnlineServices() {
		return OnlineServices;
	}

	public int getOnlineUsers() {
		return OnlineUsers;
	}

	public void setOnlineServices(int onlineServices) {
		OnlineServices = onlineServices;
	}

	public void setOnlineUsers(int onlineUsers) {
		OnlineUsers = onlineUsers;
	}
}
