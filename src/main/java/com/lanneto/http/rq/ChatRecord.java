/*
 * Serializable bean for one chat message record, the element type of ChatRecordListGetResponse.
 * Sender and Receiver are int IDs here, while ChatRecordListGetRequest filters by string SenderSK
 * and ReceiverSK values instead. Direction and ContentType are plain int codes with no range
 * check.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ChatRecord implements Serializable {


    /**
     * 会话编号
     */
    private int ID;

    /**
     * 消息内容
     */
    private String MessageContent;

    /**
     * 发送时间
     */
    private String SendTime;


    /**
     * 发送用户
     */
    private int Sender;

    /**
     * 接收用户
     */
    private int Receiver;

    /**
     * 消息类型
     */
    private int ContentType;

    /**
     * 消息方向
     */
    private int Direction;

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    /**
     * Every int field here reads 0 until set, so a 0 ID cannot be told apart from an unset one.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    /**
     * SendTime is returned as the stored string; no date parsing happens here.
     */
    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public int getSender() {
        return Sender;
    }

    public void setSender(int sender) {
        Sender = sender;
    }

    public int getReceiver() {
        return Receiver;
    }

    public void setReceiver(int receiver) {
        Receiver = receiver;
    }
}
