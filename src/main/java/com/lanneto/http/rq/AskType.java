/*
 * Serializable node of an ask-type tree with an ID, a TypeName, a ParentID and a list of child
 * AskType nodes, so one object can hold a whole hierarchy. Unset int fields read 0.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class AskType implements Serializable {

	private int ID;

	private int ParentID;

	private List<AskType> SubAskTypes;

	private String TypeName;

	public int getID() {
		return ID;
	}

	public int getParentID() {
		return ParentID;
	}

	public List<AskType> getSubAskTypes() {
		return SubAskTypes;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setParentID(int ParentID) {
		this.ParentID = ParentID;
	}

	public void setSubAskTypes(List<AskType> SubAskTypes) {
		this.SubAskTypes = SubAskTypes;
	}

	public void setTypeName(String TypeName) {
		this.TypeName = TypeName;
	}

}
