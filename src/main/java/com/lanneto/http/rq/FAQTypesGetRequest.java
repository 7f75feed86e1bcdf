/*
 * Request for API.Platform.FAQTypesGet that takes no parameters. getValue returns a new empty map
 * on every call. Only the file map can carry anything: AddFiles fills it and getFile returns that
 * same map object.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class FAQTypesGetRequest implements RequestInterface<FAQTypesGetResponse> {
    private static final String METHOD = "API.Platform.FAQTypesGet";
    private HashMap<String, File> files = new HashMap<String, File>();
    public FAQTypesGetRequest(){}

    public void AddFiles(String key, File file) {
        files.put(key,file);
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        return new HashMap<String, Object>();
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

}
