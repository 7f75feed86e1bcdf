/*
 * Builds the parameters for API.Trades.TradesListGetV2, which filters by trade ID, status, a start
 * and end date-time, a title and page. Values come in through the seven-argument constructor or
 * the setters, and getValue() copies the non-null ones into a map keyed by field name. getFile()
 * returns the files added with AddFiles. The date-times are plain strings, and no format or
 * start-before-end check is made here.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TradesListGetV2Request implements RequestInterface<TradesListGetV2Response> {
    private static final String METHOD = "API.Trades.TradesListGetV2";
    /**
     * AddFiles writes here under the given field name, replacing any earlier file with that name,
     * and getFile returns the map itself.
     */
    private HashMap<String, File> files = new HashMap<>();

    public void AddFiles(String fieldName, File file) {
        this.files.put(fieldName, file);
    }

    private String TradeID;

    public String getTradeID() {
        return TradeID;
    }
    private String TradeStatus;

    public String getEndDateTime() {
        return endDateTime;
    }

    @Override
    public HashMap<String, File> getFile() {
        return this.files;
    }

    public String getPage_no() {
        return this.page_no;
    }

    public String getPage_size() {
        return this.page_size;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getTradeStatus() {
        return this.TradeStatus;
    }

    /**
     * startDateTime and endDateTime are kept and sent as the exact strings supplied.
     */
    private String startDateTime;
    private String endDateTime;
    private String Title;
    private String page_no;
    private String page_size;

    public TradesListGetV2Request() {
    }

    /**
     * The argument order is TradeID, TradeStatus, startDateTime, endDateTime, Title, page_no,
     * page_size. All are String, so swapping two still compiles without error; match the positions
     * carefully. Any argument may be null to leave that filter out.
     */
    public TradesListGetV2Request(String TradeID, String TradeStatus, String startDateTime, String endDateTime, String Title, String page_no, String page_size) {
        this.TradeID = TradeID;
        this.TradeStatus = TradeStatus;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.Title = Title;
        this.page_no = page_no;
        this.page_size = page_size;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setTradeID(String TradeID) {
        this.TradeID = TradeID;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTitle(String Title) {
        this.Title = Title;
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
        // Built fresh on each call with only the non-null fields. For example, setting only
        // TradeStatus "1" and page_no "1" yields {TradeStatus=1, page_no=1}, while an empty string
        // is still included.
        HashMap<String, Object> map = new HashMap<>();
        if (TradeID != null) {
            map.put("TradeID", this.TradeID.toString());
        }
        if (TradeStatus != null) {
            map.put("TradeStatus", this.TradeStatus.toString());
        }
        if (startDateTime != null) {
            map.put("startDateTime", this.startDateTime.toString());
        }
        if (endDateTime != null) {
            map.put("endDateTime", this.endDateTime.toString());
        }
        if (Title != null) {
            map.put("Title", this.Title.toString());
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
