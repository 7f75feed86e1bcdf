/*
 * Serializable record for one shop inside an AbroadDistrict. It holds contact, telephone, address,
 * name and location strings plus two integer IDs. Setters store values as given and getters return
 * them, with no validation or derived values.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AbroadDistrictShop implements Serializable {

	private String LinkMan;
	private String Telephone;
	/**
	 * Location is kept as one string, and the code neither parses nor splits it.
	 */
	private String LanLat;
	private String ShopName;
	/**
	 * Holds the owning district's ID. Nothing here checks it against the ID of the AbroadDistrict
	 * whose list holds this shop.
	 */
	private int Abroad_districts_ID;
	private String ShopAddress;
	private String ShopNameEng;
	/**
	 * Unset int fields read as 0, so a real 0 cannot be told apart from a missing value.
	 */
	private int ID;
	public int getAbroad_districts_ID()
	{
		return Abroad_districts_ID;
	}
	public int getID()
	{
		return ID;
	}
	public String getLanLat()
	{
		return LanLat;
	}
	public String getLinkMan()
	{
		return LinkMan;
	}
	public String getShopAddress()
	{
		return ShopAddress;
	}
	public String getShopName()
	{
		return ShopName;
	}
	public String getShopNameEng()
	{
		return ShopNameEng;
	}
	public String getTelephone()
	{
		return Telephone;
	}
	public void setAbroad_districts_ID(int abroad_districts_ID)
	{
		Abroad_districts_ID = abroad_districts_ID;
	}
	public void setID(int iD)
	{
		ID = iD;
	}
	public void setLanLat(String lanLat)
	{
		LanLat = lanLat;
	}
	public void setLinkMan(String linkMan)
	{
		LinkMan = linkMan;
	}
	public void setShopAddress(String shopAddress)
	{
		ShopAddress = shopAddress;
	}
	public void setShopName(String shopName)
	{
		ShopName = shopName;
	}
	public void setShopNameEng(String shopNameEng)
	{
		ShopNameEng = shopNameEng;
	}
	public void setTelephone(String telephone)
	{
		Telephone = telephone;
	}
}
