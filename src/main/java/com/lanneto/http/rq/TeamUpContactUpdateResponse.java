/*
 * Holds the Boolean outcome of a contact update, which stays null until setContactUpdateStatus
 * stores a value.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TeamUpContactUpdateResponse extends ResponseBase {
	private Boolean ContactUpdateStatus;
	public Boolean getContactUpdateStatus(){
		return ContactUpdateStatus;
	}
	public void setContactUpdateStatus(Boolean contactUpdateStatus){
		this.ContactUpdateStatus = contactUpdateStatus;
	}
}
