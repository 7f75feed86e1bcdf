/*
 * Request for the AppChannelIDGet call, sending up to five device identifiers as string
 * parameters. Callers set them through the constructor or the setters. getValue then collects the
 * non-null ones into a map, and method() names the call. The reply is read as
 * AppChannelIDGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AppChannelIDGetRequest implements RequestInterface<AppChannelIDGetResponse> {

	private static final String METHOD = "API.Union.AppChannelIDGet";

	/**
	 * getFile hands out this same map. AddFiles with a repeated name keeps only the last file.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	public void AddFiles(String FieldName, File File) {
		this.files.put(FieldName, File);
	}

	public AppChannelIDGetRequest() {
	}

	/**
	 * Arguments are positional strings in the order MAC, IMSI, IMEI, OpenUDID, IDFA. Passing null
	 * for an identifier keeps it out of the request.
	 */
	public AppChannelIDGetRequest(String MAC,String IMSI,String IMEI,String OpenUDID,String IDFA) {
		this.MAC=MAC;
		this.IMSI=IMSI;
		this.IMEI=IMEI;
		this.OpenUDID=OpenUDID;
		this.IDFA=IDFA;
	}

	/**
	 * MAC码
	 */
	private String MAC;
	/**
	 * MAC码
	 */
	public String getMAC() {
		return this.MAC;
	}

	/**
	 * MAC码
	 */
	public void setMAC(String MAC) {
		this.MAC = MAC;
	}

	/**
	 * IMSI
	 */
	private String IMSI;
	/**
	 * IMSI
	 */
	public String getIMSI() {
		return this.IMSI;
	}

	/**
	 * IMSI
	 */
	public void setIMSI(String IMSI) {
		this.IMSI = IMSI;
	}

	/**
	 * IMEI
	 */
	private String IMEI;
	/**
	 * IMEI
	 */
	public String getIMEI() {
		return this.IMEI;
	}

	/**
	 * IMEI
	 */
	public void setIMEI(String IMEI) {
		this.IMEI = IMEI;
	}

	/**
	 * OpenUDID
	 */
	private String OpenUDID;
	/**
	 * OpenUDID
	 */
	public String getOpenUDID() {
		return this.OpenUDID;
	}

	/**
	 * OpenUDID
	 */
	public void setOpenUDID(String OpenUDID) {
		this.OpenUDID = OpenUDID;
	}

	/**
	 * IDFA
	 */
	private String IDFA;
	/**
	 * IDFA
	 */
	public String getIDFA() {
		return this.IDFA;
	}

	/**
	 * IDFA
	 */
	public void setIDFA(String IDFA) {
		this.IDFA = IDFA;
	}


	public HashMap<String, File> getFile() {
		return this.files;
	}

	/**
	 * Each call builds a new map and checks every field on its own. Example: with only IMEI and
	 * IDFA set, the map holds exactly the keys "IMEI" and "IDFA"; with none set it is empty.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (this.MAC!= null){
			map.put("MAC", this.MAC.toString());
		}
		if (this.IMSI!= null){
			map.put("IMSI", this.IMSI.toString());
		}
		if (this.IMEI!= null){
			map.put("IMEI", this.IMEI.toString());
		}
		if (this.OpenUDID!= null){
			map.put("OpenUDID", this.OpenUDID.toString());
		}
		if (this.IDFA!= null){
			map.put("IDFA", this.IDFA.toString());
		}
		return map;
	}

	@Override
	public String method() {
		return AppChannelIDGetRequest.METHOD;
	}
}
