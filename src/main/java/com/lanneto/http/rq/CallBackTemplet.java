/*
 * Serializable bean for a named template holding a list of ControlPanel entries and an int ID; the
 * setter keeps the list reference it is given instead of copying it.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class CallBackTemplet implements Serializable{

	private List<ControlPanel> PanelList;
	private String TempletName;
	private int ID;
	
	
	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public List<ControlPanel> getPanelList() {
		return PanelList;
	}

	public void setPanelList(List<ControlPanel> PanelList) {
		this.PanelList = PanelList;
	}

	public String getTempletName() {
		return TempletName;
	}

	public void setTempletName(String TempletName) {
		this.TempletName = TempletName;
	}

}
