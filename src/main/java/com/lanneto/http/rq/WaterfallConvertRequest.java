/*
 * Describes a call to API.Platform.WaterfallConvert, typed to WaterfallConvertResponse, with
 * PicUrls and WaterfallSizes as its two string parameters. getValue builds a new map on each call
 * and includes each field only when it is non-null. getFile returns the same map that AddFiles
 * writes to.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class WaterfallConvertRequest implements
		RequestInterface<WaterfallConvertResponse> {

	private static final String METHOD = "API.Platform.WaterfallConvert";

	/**
	 * Both parameters are single strings passed through unchanged, with no splitting or checking
	 * of their contents here.
	 */
	private String PicUrls;

	private String WaterfallSizes;

	private HashMap<String, File> files = new HashMap<String, File>();

	public WaterfallConvertRequest() {

	}

	public WaterfallConvertRequest(String PicUrls, String WaterfallSizes) {

		this.PicUrls = PicUrls;

		this.WaterfallSizes = WaterfallSizes;

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getPicUrls() {
		return this.PicUrls;
	}

	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (PicUrls != null)
			value.put("PicUrls", PicUrls.toString());
		if (WaterfallSizes != null)
			value.put("WaterfallSizes", WaterfallSizes.toString());
		return value;
	}

	public String getWaterfallSizes() {
		return this.WaterfallSizes;
	}

	public String method() {
		return METHOD;
	}

	public void setPicUrls(String PicUrls) {
		this.PicUrls = PicUrls;
	}

	public void setWaterfallSizes(String WaterfallSizes) {
		this.WaterfallSizes = WaterfallSizes;
	}

	
}
