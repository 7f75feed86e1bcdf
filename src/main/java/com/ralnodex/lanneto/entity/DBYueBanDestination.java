/*
 * Maps one destination name tied to a YueBanID to the DB_YueBan_Destination table, with an @Id int
 * key. Apart from copying fields, the class only overrides toString.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 约伴目的地信息
 */
@Table(name = "DB_YueBan_Destination")
public class DBYueBanDestination {
    @Id
	private int id;
    @Column(column = "DestinationName")
	private String DestinationName;
	@Column(column = "YueBanID")
	private int YueBanID;

	public DBYueBanDestination(){}
	public DBYueBanDestination(int id,String DestinationName,int YueBanID){
		this.DestinationName=DestinationName;
		this.id=id;
		this.YueBanID=YueBanID;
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
