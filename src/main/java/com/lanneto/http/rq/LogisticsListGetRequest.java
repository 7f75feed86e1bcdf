/*
 * Builds the logistics-list call for one trade, typed to LogisticsListGetResponse. Its single
 * TradeID field becomes the only parameter. The file map stays empty unless AddFiles is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class LogisticsListGetRequest implements RequestInterface<LogisticsListGetResponse>{
    private String TradeID;
    private static final String METHOD ="API.Trades.LogisticsListGet";
    private HashMap<String,File> files =new HashMap<String,File>();
    public LogisticsListGetRequest(){

    }
    public LogisticsListGetRequest(String TradeID){
        this.TradeID=TradeID;
    }
    /**
     * A HashMap put, so a repeated key keeps only the last file.
     */
    public void AddFiles(String key,File file){
        files.put(key, file);
    }
    @Override
    public HashMap<String, File> getFile() {
        // Returns the live field, not a copy.
        return files;
    }



    public String getTradeID() {
        return TradeID;
    }

    @Override
    public HashMap<String, Object> getValue() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A null TradeID is left out, so a request made with the no-argument constructor sends an
        // empty map.
        if(TradeID!=null){
            map.put("TradeID", TradeID.toString());
        }

        return map;
    }
    @Override
    public String method() {
        return METHOD;
    }

    public void setTradeID(String tradeID) {
        TradeID = tradeID;
    }
}
