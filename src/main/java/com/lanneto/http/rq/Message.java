/*
 * Serializable holder for one chat message: the two session ids, send and receive times as
 * strings, content and content type, sender nick and face, and a direction. It has a getter and
 * setter for each field and does no checks or conversion.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Message  implements Serializable {
    /**
     * These two fields start lower-case, unlike the rest, so their setters need this. to tell the
     * field from the parameter of the same name.
     */
    private String receiveSessionID;
    private String senderSessionID;
    /**
     * Both times are plain strings; nothing here parses or compares them.
     */
    private String SendTime;
    private String ReceiveTime;
    private String Content;
    /**
     * ContentType and Direction are primitive ints that read as 0 when unset; nothing in this
     * class gives meaning to their values.
     */
    private int ContentType;
    private String Nick;
    private String Face;
    private int Direction;


    public String getContent() {
        return Content;
    }

    public int getContentType() {
        return ContentType;
    }

    public int getDirection() {
        return Direction;
    }

    public String getFace() {
        return Face;
    }

    public String getNick() {
        return Nick;
    }

    public String getReceiveSessionID() {
        return receiveSessionID;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getSenderSessionID() {
        return senderSessionID;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public void setFace(String face) {
        Face = face;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public void setReceiveSessionID(String receiveSessionID) {
        this.receiveSessionID = receiveSessionID;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setSenderSessionID(String senderSessionID) {
        this.senderSessionID = senderSessionID;
    }
}
