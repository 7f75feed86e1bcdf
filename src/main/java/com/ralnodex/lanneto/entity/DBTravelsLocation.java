/*
 * Maps one destination name of a travel note to the DB_Travels_Location table. Each row has an @Id
 * int key and links to its note through the integer TravelnotesID. DBTravelsLocationSearch names
 * the same table and the same three columns, and adds a Pic column.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * db游记地址信息
 */
@Table(name = "DB_Travels_Location")
public class DBTravelsLocation {
    @Id
	private int id;
    @Column(column = "DestinationName")
	private String DestinationName;
	@Column(column = "TravelnotesID")
	private int TravelnotesID;

	public DBTravelsLocation(){}
	/**
	 * The name is assigned before the id, but the three assignments are independent, so the order
	 * has no effect.
	 */
	public DBTravelsLocation(int id,String DestinationName,int TravelnotesID){
		this.DestinationName=DestinationName;
		this.id=id;
		this.TravelnotesID=TravelnotesID;
	}

	public String getDestinationName() {
		return DestinationName;
	}

	public int getId() {
		return id;
	}

	public int getTravelnotesID() {
		return TravelnotesID;
	}

	public void setDestinationName(String destinationName) {
		DestinationName = destinationName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTravelnotesID(int travelnotesID) {
		TravelnotesID = travelnotesID;
	}

	@Override
	public String toString() {
		return "DBTravelsLocation [id=" + id + ", DestinationName="
				+ DestinationName + ", TravelnotesID=" + TravelnotesID + "]";
	}
}
