/*
 * Row type for a city table mapped by the xUtils database layer. Each city holds its own id, a
 * string code and a name, plus a reference to the province row it belongs to. That reference is
 * stored as the province's id in the ProvinceId column, and the province class reads the same
 * column to find its cities.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="YueBan_DB_AddressCity")
public class YueBanDBAddressCitys {
	
	@Column(column="id")
	private int id;
	@Column(column="CityID")
	private String CityID;
	@Column(column="Cityname")
	private String Cityname;
	/**
	 * Saved as the ProvinceId column holding the linked province's id; the province's Finder field
	 * searches this same column name, so renaming it means changing both classes.
	 */
	@Foreign(column = "ProvinceId", foreign = "id")
	public YueBanDBAddressProvince Province;
	public YueBanDBAddressCitys() {
		super();
	}

	public YueBanDBAddressCitys(int id, String cityID, String cityname,
			YueBanDBAddressProvince province) {
		super();
		this.id = id;
		CityID = cityID;
		Cityname = cityname;
		Province = province;
	}
	public String getCityID() {
		return CityID;
	}
	public String getCityname() {
		return Cityname;
	}
	public int getId() {
		return id;
	}
	public YueBanDBAddressProvince getProvince() {
		return Province;
	}
	public void setCityID(String cityID) {
		CityID = cityID;
	}
	public void setCityname(String cityname) {
		Cityname = cityname;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setProvince(YueBanDBAddressProvince province) {
		Province = province;
	}

	@Override
	public String toString() {
		// Appends the province's own text form, so printing a city also prints its province's
		// fields.
		return "YueBanDBAddressCitys [id=" + id + ", CityID=" + CityID
				+ ", Cityname=" + Cityname + ", Province=" + Province + "]";
	}
	
	
	
	

}
