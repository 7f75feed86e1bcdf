/*
 * Maps one travel note to the DB_Travels table and, through the lazily loaded pre field, to its
 * DBTravelsPre entries. Its id comes from EntityBase. The @Finder pairs that id with the TravelId
 * column of DBTravelsPre, whose @Foreign field points back here. The cover image Bg is stored as
 * raw bytes.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.FinderLazyLoader;

import java.util.Arrays;

@Table(name = "DB_Travels")
public class DBTravels extends EntityBase {

    @Column(column = "title")
	private String title;
    @Column(column = "Bg")
	private byte[] Bg;
    @Column(column = "Location")
	private String Location;
    @Column(column = "Travelname")
	public String Travelname;
    @Column(column = "SessionKey")
	private String SessionKey;
    @Column(column = "time")
	private String time;
    @Column(column = "username")
	private String username;
	
    /**
     * Fetches the DBTravelsPre rows whose TravelId equals this row's id only when the loader is
     * asked, not when the travel itself is read.
     */
    @Finder(valueColumn="id", targetColumn = "TravelId")
    public FinderLazyLoader<DBTravelsPre> pre;

    public byte[] getBg() {
		return Bg;
	}

	public String getLocation() {
		return Location;
	}

	public FinderLazyLoader<DBTravelsPre> getPre() {
		return pre;
	}

	public String getSessionKey() {
		return SessionKey;		
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getTravelname() {
		return Travelname;
	}

	public String getUsername() {
		return username;
	}

	public void setBg(byte[] bg) {
		Bg = bg;
	}

	public void setLocation(String location) {
		Location = location;
	}

	public void setPre(FinderLazyLoader<DBTravelsPre> pre) {
		this.pre = pre;
	}

	public void setSessionKey(String sessionKey) {
		SessionKey = sessionKey;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTravelname(String travelname) {
		Travelname = travelname;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Arrays.toString prints every byte of Bg, so a 50,000-byte cover yields 50,000 numbers in
		// the string; a null Bg prints as "null".
		return "DBTravels [title=" + title + ", Bg=" + Arrays.toString(Bg)
				+ ", Location=" + Location + ", Travelname=" + Travelname
				+ ", SessionKey=" + SessionKey + ", time=" + time
				+ ", username=" + username + ", pre=" + pre + ", getId()="
				+ getId() + "]";
	}
	
	
}
