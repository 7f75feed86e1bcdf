/*
 * Parameters for the API.Trades.UserAddressDelete call, typed to UserAddressDeleteResponse. Its
 * only value is the address ID, held as a string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserAddressDeleteRequest implements RequestInterface<UserAddressDeleteResponse>
{
	private static final String METHOD = "API.Trades.UserAddressDelete";
	private HashMap<String, File> files = new HashMap<String,File>();
	/**
	 * 要删除的地址ID
	 */
	private String AddressID;

	public UserAddressDeleteRequest() {
	}
	public UserAddressDeleteRequest(String AddressID) {
				this.AddressID = AddressID;
	}

	public void AddFiles(String name,File file)
	{
		// A file added under a name already present replaces the earlier one.
		files.put(name, file);
	}
	public String getAddressID() {
		return AddressID;
	}
	public HashMap<String, File> getFile()
	{
		return files;
	}
	public HashMap<String,Object> getValue()
	{
		HashMap<String,Object> map=new HashMap<String, Object>();
		// When AddressID is null, getValue returns an empty map, so no ID key is sent. An empty
		// string is still included.
		if(this.AddressID!=null)
		{
			map.put("AddressID", this.AddressID.toString());
		}
				return map;
	}

	public String method() {
		return METHOD;
	}

	public void setAddressID(String AddressID) {
		this.AddressID = AddressID;
	}
}
