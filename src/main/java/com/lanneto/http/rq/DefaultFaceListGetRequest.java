/*
 * Builds the parameter set for the API method in METHOD from two optional strings. getValue maps
 * each non-null field to a key equal to its name, and getFile exposes files gathered through
 * AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class DefaultFaceListGetRequest implements RequestInterface<DefaultFaceListGetResponse> {

	private static final String METHOD = "API.User.DefaultFaceListGet";
	private String ResultSize;
	/**
	 * 图去取得类型标识，一般头像为Default即可
	 */
	private String FaceType;
	/**
	 * getFile hands out this very map, so later additions remain visible through it.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

	public DefaultFaceListGetRequest() {
	}

	public DefaultFaceListGetRequest(String ResultSize, String FaceType) {
		this.ResultSize = ResultSize;
		this.FaceType = FaceType;
	}

	public void AddFiles(String fileName, File file) {
		files.put(fileName, file);
	}

	public String getFaceType() {
		return FaceType;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getResultSize() {
		return ResultSize;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built per call. For example, with only FaceType set, the map holds the
		// single FaceType key.
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (ResultSize != null) {
			value.put("ResultSize", ResultSize.toString());
		}
		if (FaceType != null) {
			value.put("FaceType", FaceType.toString());
		}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setFaceType(String faceType) {
		FaceType = faceType;
	}

	public void setResultSize(String resultSize) {
		ResultSize = resultSize;
	}
}
