/*
 * Builds the parameters for the API.Trades.TradesListGet call from five optional string filters,
 * set through the constructor or the setters. method() names the call, getValue() turns the set
 * filters into a name-to-value map, and getFile() hands back any files attached with AddFiles.
 * Every value is kept as a String, so page numbers and sizes are not parsed or range-checked here.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TradesListGetRequest implements RequestInterface<TradesListGetResponse> {
    private static final String METHOD = "API.Trades.TradesListGet";
    /**
     * Maps a field name to a file. AddFiles puts into this map, so a second file under the same
     * field name replaces the first, and getFile returns this same map rather than a copy.
     */
    private HashMap<String, File> files = new HashMap<>();

    public void AddFiles(String fieldName, File file) {
        this.files.put(fieldName, file);
    }
    private String BuyerRateStatus;

    public String getBuyerRateStatus() {
        return this.BuyerRateStatus;
    }

    @Override
    public HashMap<String, File> getFile() {
        return this.files;
    }
    private String keyword;

    public String getKeyword() {
        return this.keyword;
    }
    private String page_no;

    public String getPage_no() {
        return this.page_no;
    }
    private String page_size;

    public String getPage_size() {
        return this.page_size;
    }
    private String TradeStatus;

    public String getTradeStatus() {
        return this.TradeStatus;
    }
    public TradesListGetRequest() {
    }
    public TradesListGetRequest(String TradeStatus, String BuyerRateStatus, String keyword, String page_no, String page_size) {
        this.TradeStatus = TradeStatus;
        this.BuyerRateStatus = BuyerRateStatus;
        this.keyword = keyword;
        this.page_no = page_no;
        this.page_size = page_size;
    }
    public void setBuyerRateStatus(String BuyerRateStatus) {
        this.BuyerRateStatus = BuyerRateStatus;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }
    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTradeStatus(String TradeStatus) {
        this.TradeStatus = TradeStatus;
    }
    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // A new map is built on each call, and each filter goes in only when non-null, so with
        // nothing set the map is empty. An empty string still counts as set and is included. Keys
        // match the field names: page_no "2" and page_size "20" give {page_no=2, page_size=20}.
        HashMap<String, Object> map = new HashMap<>();
        if (TradeStatus != null) {
            map.put("TradeStatus", this.TradeStatus.toString());
        }
        if (BuyerRateStatus != null) {
            map.put("BuyerRateStatus", this.BuyerRateStatus.toString());
        }
        if (keyword != null) {
            map.put("keyword", this.keyword.toString());
        }
        if (page_no != null) {
            map.put("page_no", this.page_no.toString());
        }
        if (page_size != null) {
            map.put("page_size", this.page_size.toString());
        }
        return map;
    }

}
