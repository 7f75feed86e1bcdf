/*
 * Request for API.Trades.TradesStatListGet, which takes no parameters. getValue() always returns a
 * new empty map, and files reach getFile() only through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TradesStatListGetRequest implements RequestInterface<TradesStatListGetResponse> {
    private static final String METHOD = "API.Trades.TradesStatListGet";
    private HashMap<String, File> files = new HashMap<>();

    public void AddFiles(String fieldName, File file) {
        this.files.put(fieldName, file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return this.files;
    }
    public TradesStatListGetRequest() {
    }
    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A fresh empty map is returned on each call, so a caller can add to it without affecting
        // later calls.
        return new HashMap<>();
    }

}
