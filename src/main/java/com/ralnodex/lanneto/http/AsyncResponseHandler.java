package com.ralnodex.lanneto.http;

import org.apache.http.Header;

/**
 * Answer of one GET run by ApiClient.get: onSuccess with the body on a 2xx status, else onFailure
 * (statusCode 0 when no HTTP answer came). Both are called on the main thread.
 */
public abstract class AsyncResponseHandler {

	public AsyncResponseHandler() {
	}

	public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

	public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
