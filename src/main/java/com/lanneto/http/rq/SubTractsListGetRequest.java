/*
 * Builds the request for the API.Refunds.SubTractsListGet call, whose reply is typed as
 * SubTractsListGetResponse. The caller sets TradeID, and the RequestInterface methods then expose
 * the method name, the parameters and the files.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 *  订单扣费记录
 */
public class SubTractsListGetRequest implements RequestInterface<SubTractsListGetResponse>  {
    private static final String METHOD = "API.Refunds.SubTractsListGet";
    private HashMap<String, File> files = new HashMap<String, File>();
    private String TradeID;		//主订单编号

    public SubTractsListGetRequest() {

    }
    public SubTractsListGetRequest(String TradeID) {
        this.TradeID=TradeID;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A new map is built on each call, and if TradeID is null the key is left out and the map
        // is empty.
        HashMap<String, Object> values = new HashMap<String, Object>();
        if (TradeID != null) {
            values.put("TradeID", TradeID.toString());
        }
        return values;
    }

    @Override
    public HashMap<String, File> getFile() {
        // Returns the same map that AddFiles fills, not a copy, so later AddFiles calls show up in
        // a map already returned.
        return files;
    }

    public void AddFiles(String key, File value) {
        this.files.put(key, value);
    }

    public void setTradeID(String aTradeID) {
        this.TradeID = aTradeID;
    }

    public String getTradeID() {
        return this.TradeID;
    }


}
