/*
 * Serializable holder of five per-user integer counts with plain getters and setters.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class UserStat implements Serializable{
	/**
	 * All counts are primitive ints, so an unset count reads as 0 rather than null. No setter
	 * rejects negative values.
	 */
	private int Asks;
	private int ProductFavs;
	private int Teamups;
	private int TrevalNodes;
	private int UnReadMessages;
	public int getAsks() {
		return this.Asks;
	}
	public int getProductFavs() {
		return this.ProductFavs;
	}
	public int getTeamups() {
		return this.Teamups;
	}
	public int getTrevalNodes() {
		return this.TrevalNodes;
	}
	public int getUnReadMessages() {
		return this.UnReadMessages;
	}
	public void setAsks(int asks) {
		this.Asks = asks;
	}
	public void setProductFavs(int productFavs) {
		this.ProductFavs = productFavs;
	}
	public void setTeamups(int teamups) {
		this.Teamups = teamups;
	}
	public void setTrevalNodes(int trevalNodes) {
		this.TrevalNodes = trevalNodes;
	}
	public void setUnReadMessages(int unReadMessages) {
		this.UnReadMessages = unReadMessages;
	}
}
