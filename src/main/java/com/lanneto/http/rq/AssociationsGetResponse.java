/*
 * Result of AssociationsGetRequest, holding a list of AssociationTip values that stays null until
 * setAssociationTips stores the given reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AssociationsGetResponse extends ResponseBase {

	private List<AssociationTip> AssociationTips;

	public List<AssociationTip> getAssociationTips() {
		return AssociationTips;
	}

	public void setAssociationTips(List<AssociationTip> AssociationTips) {
		this.AssociationTips = AssociationTips;
	}

}
