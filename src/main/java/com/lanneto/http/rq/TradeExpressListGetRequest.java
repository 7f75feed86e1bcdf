/*
 * Request for the trade express-list call with one TradeID parameter. getValue returns a new map
 * holding TradeID when it is non-null and an empty map otherwise, and method returns the fixed
 * call name. getFile returns the same map that AddFiles writes into.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TradeExpressListGetRequest implements RequestInterface<TradeExpressListGetResponse>{
	private static final String METHOD = "API.Trades.TradeExpressListGet";
	
	private String TradeID;	
	
	private HashMap<String, File> files = new HashMap<String, File>();
	
	public TradeExpressListGetRequest(){
	}
 
	public TradeExpressListGetRequest(
			String TradeID){

		this.TradeID = TradeID;
		
	}
	
	public void AddFiles(String name,File file){
		// A repeated name replaces the earlier file.
		files.put(name, file);
	}
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getTradeID() {
		return TradeID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value  = new HashMap<String, Object>();
		if(this.TradeID != null) value.put("TradeID", this.TradeID.toString());
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}
}
