/*
 * Result of the chat-record list call: ResponseBase plus a ChatRecord list, which is null, not
 * empty, until the setter runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ChatRecordListGetResponse extends ResponseBase {


    private List<ChatRecord> ChatRecordList;

    public List<ChatRecord> getChatRecordList() {
        return ChatRecordList;
    }

    public void setChatRecordList(List<ChatRecord> ChatRecordList) {
        this.ChatRecordList = ChatRecordList;
    }

}
