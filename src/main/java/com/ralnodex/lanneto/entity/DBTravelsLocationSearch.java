/*
 * Reads and writes DB_Travels_Location, the same table that DBTravelsLocation names, using the
 * same id, DestinationName and TravelnotesID columns plus a Pic column of raw image bytes. Rows
 * written by either class share ids and travel-note links, so a column change in one class must
 * match the other.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.util.Arrays;

/**
 * 搜索游记地址信息
 */
@Table(name = "DB_Travels_Location")
public class DBTravelsLocationSearch {
	@Id
	private int id;
	@Column(column = "DestinationName")
	private String DestinationName;
	@Column(column="TravelnotesID")
	private int TravelnotesID;
	@Column(column = "Pic")
	private byte[] Pic;

	public DBTravelsLocationSearch(){}
	public DBTravelsLocationSearch(int id,String DestinationName,int TravelnotesID,byte[] Pic){
		this.DestinationName=DestinationName;
		this.id=id;
		this.TravelnotesID=TravelnotesID;
		this.Pic=Pic;
	}

	public String getDestinationName() {
		return DestinationName;
	}

	public int getId() {
		return id;
	}

	public byte[] getPic() {
		return Pic;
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

	public void setPic(byte[] pic) {
		Pic = pic;
	}

	public void setTravelnotesID(int travelnotesID) {
		TravelnotesID = travelnotesID;
	}

	@Override
	public String toString() {
		// A null Pic prints as "null"; otherwise every byte of the image appears in the output.
		return "DBTravelsLocationSearch [id=" + id + ", DestinationName="
				+ DestinationName + ", TravelnotesID=" + TravelnotesID
				+ ", Pic=" + Arrays.toString(Pic) + "]";
	}
}
