/*
 * Serializable holder for one service group's name and numeric ID, as listed in a
 * ServiceGroupsListResponse.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ServiceGroup implements Serializable{

	private String GroupName; 
	
	private int ID;
	

	public String getGroupName() {
		return GroupName;
	}

	public int getID() {
		return ID;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public void setID(int iD) {
		ID = iD;
	}

}
