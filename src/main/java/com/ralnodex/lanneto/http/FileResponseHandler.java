package com.ralnodex.lanneto.http;

import java.io.File;

import org.apache.http.Header;

/**
 * Answer of one download run by ApiClient.get: the body is written to the target file, then
 * onSuccess or onFailure is called on the main thread.
 */
public abstract class FileResponseHandler {

	private final File file;

	public FileResponseHandler(File file) {
		this.file = file;
	}

	public File getTargetFile() {
		return file;
	}

	public abstract void onSuccess(int statusCode, Header[] headers, File response);

	public abstract void onFailure(int statusCode, Header[] headers, Throwable error, File response);
}
