/*
 * Paged, filtered request for the chat-record list remote method named in METHOD, paired with
 * ChatRecordListGetResponse. The constructor takes page, size, direction and the sender and
 * receiver SK values in that order, storing page and size as page_no and page_size. getValue then
 * sends every field that is not null under the field's own name.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ChatRecordListGetRequest implements RequestInterface<ChatRecordListGetResponse> {

    private static final String METHOD = "API.User.ChatRecordListGet";

    /**
     * All five values are strings and none is checked, so a page of "0" or a negative size, for
     * example, is sent as given.
     */
    public ChatRecordListGetRequest(String page, String size, String Direction, String SenderSK, String ReceiverSK) {
        super();
        this.page_no = page;
        this.page_size = size;
        this.Direction = Direction;
        this.SenderSK = SenderSK;
        this.ReceiverSK = ReceiverSK;
    }

    public ChatRecordListGetRequest() {
    }

    // file data
    private HashMap<String, File> files = new HashMap<String, File>();

    /**
     * 添加文件参数
     */
    public void AddFiles(String key, File file) {
        // Files travel alongside the parameter map through getFile; adding a file under an
        // existing key replaces the earlier one.
        files.put(key, file);
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    private String page_no;

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    private String page_size;

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    private String Direction;

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    private String SenderSK;

    public String getSenderSK() {
        return SenderSK;
    }

    public void setSenderSK(String SenderSK) {
        this.SenderSK = SenderSK;
    }

    private String ReceiverSK;

    public String getReceiverSK() {
        return ReceiverSK;
    }

    public void setReceiverSK(String ReceiverSK) {
        this.ReceiverSK = ReceiverSK;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Example: page "2", size "20", Direction "1" and both SK values null give {page_no=2,
        // page_size=20, Direction=1}; a null field is omitted rather than sent empty.
        HashMap<String, Object> mv = new HashMap<String, Object>();
        if (page_no != null) {
            mv.put("page_no", page_no.toString());
        }

        if (page_size != null) {
            mv.put("page_size", page_size.toString());
        }

        if (Direction != null) {
            mv.put("Direction", Direction.toString());
        }

        if (SenderSK != null) {
            mv.put("SenderSK", SenderSK.toString());
        }

        if (ReceiverSK != null) {
            mv.put("ReceiverSK", ReceiverSK.toString());
        }

        return mv;

    }

    @Override
    public String method() {
        return METHOD;
    }

}
