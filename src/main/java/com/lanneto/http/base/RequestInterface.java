package com.lanneto.http.base;

import java.io.File;
import java.util.HashMap;

/**
 * One server call: the API method name, its values (non-null fields as strings, under the
 * server's parameter names) and its files. T is the Response the server answers with.
 */
public interface RequestInterface<T extends ResponseBase> {

	String method();

	HashMap<String, Object> getValue();

	HashMap<String, File> getFile();

	void AddFiles(String key, File file);
}
