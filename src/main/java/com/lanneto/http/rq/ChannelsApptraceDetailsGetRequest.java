/*
 * Parameterless request for the remote method in METHOD, answered with
 * ChannelsApptraceDetailsGetResponse. Its only state is the file map, and getValue always returns
 * a new empty map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ChannelsApptraceDetailsGetRequest implements RequestInterface<ChannelsApptraceDetailsGetResponse> {

    private static final String METHOD = "API.Platform.ChannelsApptraceDetailsGet";

    public ChannelsApptraceDetailsGetRequest() {
    }
    // file data
    private HashMap<String, File> files = new HashMap<String, File>();

    /**
     * 添加文件参数
     */
    public void AddFiles(String key, File file) {
        files.put(key, file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A new map is made per call, so a caller that adds to it does not change later results.
        return new HashMap<String, Object>();

    }

    @Override
    public String method() {
        return METHOD;
    }

}
