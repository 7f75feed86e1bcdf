/*
 * Row type for a province table mapped by the xUtils database layer, with an id, a string code and
 * a name. Its city field is the reverse side of the city class's Foreign link. xUtils finds the
 * city rows whose ProvinceId column equals this row's id value, so the two column names must stay
 * matched across both classes.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.FinderLazyLoader;

@Table(name="YueBan_DB_AddressProvince")
public class YueBanDBAddressProvince {
	
	@Column(column="id")
	private int id;
	@Column(column="ProvinceID")
	private String ProvinceID;
	@Column(column="Provincename")
	private String Provincename;
	/**
	 * Held as a lazy loader rather than a list, so the city rows are queried only when the loader
	 * is used, not when the province itself is read.
	 */
	@Finder(targetColumn = "ProvinceId", valueColumn = "id")
	    public FinderLazyLoader<YueBanDBAddressCitys> city;
	
	public YueBanDBAddressProvince() {
		super();
	}
	/**
	 * The loader is stored as given; a province built here with a null loader has no way to reach
	 * its cities until setCity is called.
	 */
	public YueBanDBAddressProvince(int id, String provinceID,
			String provincename,
			FinderLazyLoader<YueBanDBAddressCitys> city) {
		super();
		this.id = id;
		ProvinceID = provinceID;
		Provincename = provincename;
		this.city = city;
	}
	public FinderLazyLoader<YueBanDBAddressCitys> getCity() {
		return city;
	}
	public int getId() {
		return id;
	}
	public String getProvinceID() {
		return ProvinceID;
	}
	public String getProvincename() {
		return Provincename;
	}
	public void setCity(FinderLazyLoader<YueBanDBAddressCitys> city) {
		this.city = city;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setProvinceID(String provinceID) {
		ProvinceID = provinceID;
	}
	public void setProvincename(String provincename) {
		Provincename = provincename;
	}
	@Override
	public String toString() {
		// Appends the loader object itself as text, not a list of the loaded cities.
		return "YueBanDBAddressProvince [id=" + id + ", ProvinceID="
				+ ProvinceID + ", Provincename=" + Provincename + ", city="
				+ city + "]";
	}
	
	
	
	

}
