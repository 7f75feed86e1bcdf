/*
 * Parameters for the API.Trades.UserAddressListGet call, typed to UserAddressListGetResponse. It
 * has no fields of its own beyond the attachment map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserAddressListGetRequest implements RequestInterface<UserAddressListGetResponse>
{
	private static final String METHOD = "API.Trades.UserAddressListGet";
	private HashMap<String, File> files = new HashMap<String,File>();

	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public HashMap<String, File> getFile()
	{
		return files;
	}
	public HashMap<String,Object> getValue()
	{
		// Always returns a fresh, empty map, because this call sends no parameters.
		return new HashMap<String, Object>();
	}

	public String method() {
		return METHOD;
	}

}
