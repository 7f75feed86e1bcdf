/*
 * Holds one district: its name, an integer ID and the shops under it, with plain getters and
 * setters and no checks. It is the element type of the district list in AbroadListGetResponse.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class AbroadDistrict implements Serializable {

	private String Abroad_district_Name;
	private int ID;
	/**
	 * The setter stores the given list itself and the getter returns it, so edits made through
	 * either reference show here.
	 */
	private List<AbroadDistrictShop> AbroadDistrictShops;
	public List<AbroadDistrictShop> getAbroadDistrictShops()
	{
		return AbroadDistrictShops;
	}
	public String getAbroad_district_Name()
	{
		return Abroad_district_Name;
	}
	public int getID()
	{
		return ID;
	}
	public void setAbroadDistrictShops(List<AbroadDistrictShop> abroadDistrictShops)
	{
		AbroadDistrictShops = abroadDistrictShops;
	}
	public void setAbroad_district_Name(String abroad_district_Name)
	{
		Abroad_district_Name = abroad_district_Name;
	}
	public void setID(int iD)
	{
		ID = iD;
	}
}
