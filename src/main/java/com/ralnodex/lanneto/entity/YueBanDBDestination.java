/*
 * Row type for the destination table named in the Chinese header, mapped by the xUtils database
 * layer. Each row pairs a destination name with an integer YueBanID and is keyed by id.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/*
 * 
 * 目的地信息表
 * 
 * */
@Table(name="DB_YueBan_Destination")
public class YueBanDBDestination {
	/**
	 * Primary key of the table; the three-argument constructor sets it directly, while the
	 * no-argument constructor leaves it 0 until it is set.
	 */
	@Id
	private int id;
	@Column(column="DestinationName")
	private String DestinationName;
	/**
	 * Stored as a plain integer column rather than a Foreign link, so reading a destination loads
	 * no related object.
	 */
	@Column(column="YueBanID")
	private int YueBanID;

	public YueBanDBDestination() {
		super();
	}

	public YueBanDBDestination(int id, String destinationName, int yueBanID) {
		super();
		this.id = id;
		DestinationName = destinationName;
		YueBanID = yueBanID;
	}
	public String getDestinationName() {
		return DestinationName;
	}
	public int getId() {
		return id;
	}
	public int getYueBanID() {
		return YueBanID;
	}
	public void setDestinationName(String destinationName) {
		DestinationName = destinationName;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setYueBanID(int yueBanID) {
		YueBanID = yueBanID;
	}
	@Override
	public String toString() {
		return "DBYueBanDestination [id=" + id + ", DestinationName="
				+ DestinationName + ", YueBanID=" + YueBanID + "]";
	}
	
	

}
