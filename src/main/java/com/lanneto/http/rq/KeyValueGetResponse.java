package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * Answer of API.Platform.KeyValueGet: the value stored under the key, items joined by "|".
 */
public class KeyValueGetResponse extends ResponseBase {

	private String KeyValue;

	public String getKeyValue() {
		return KeyValue;
	}

	public void setKeyValue(String keyValue) {
		KeyValue = keyValue;
	}
}
