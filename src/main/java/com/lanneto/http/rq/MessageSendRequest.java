/*
 * Builds the message-send call, typed to MessageSendResponse. The text fields go to getValue, and
 * MessageFile goes to getFile under the key "MessageFile". It is the only request in this group
 * whose own field feeds the file map, so the file and text parts travel by separate paths. Setters
 * can change any field before the maps are read.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class MessageSendRequest implements RequestInterface<MessageSendResponse>{
    /**
     * Not part of getValue; getFile is the only place it is handed out.
     */
    private File MessageFile;
    private String MessageType;
    private String MessageContext;
    private String receiveSessionID;
    private String senderSessionID;
    private static final String METHOD ="API.Messages.MessageSend";
    /**
     * Holds files added through AddFiles, plus the MessageFile entry that getFile adds.
     */
    private HashMap<String,File> files =new HashMap<String,File>();
    public MessageSendRequest(){

    }
    /**
     * The parameter order puts senderSessionID before receiveSessionID, the reverse of the field
     * order, so calls must follow this parameter order.
     */
    public MessageSendRequest(File MessageFile,String MessageType,String MessageContext,String senderSessionID,String receiveSessionID){
        this.MessageFile=MessageFile;
        this.MessageType=MessageType;
        this.MessageContext=MessageContext;
        this.senderSessionID=senderSessionID;
        this.receiveSessionID=receiveSessionID;
    }
    /**
     * A file added under "MessageFile" is overwritten by the next getFile call whenever
     * MessageFile is not null.
     */
    public void AddFiles(String key,File file){
        files.put(key, file);
    }
    @Override
    public HashMap<String, File> getFile() {
        // The put runs on every call. Setting MessageFile to null later does not remove an entry
        // already put, so that earlier file still comes back.
        if(MessageFile!=null) {
            files.put("MessageFile", MessageFile);
        }
        return files;
    }



    public String getMessageContext() {
        return MessageContext;
    }

    public File getMessageFile() {
        return MessageFile;
    }

    public String getMessageType() {
        return MessageType;
    }

    public String getReceiveSessionID() {
        return receiveSessionID;
    }

    public String getSenderSessionID() {
        return senderSessionID;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Each null field is left out. For example, a text-only message with no file gives four
        // entries here and an empty file map from getFile.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if(MessageType!=null){
            map.put("MessageType", MessageType.toString());
        }
        if(MessageContext!=null){
            map.put("MessageContext", MessageContext.toString());
        }
        if(senderSessionID!=null){
            map.put("senderSessionID", senderSessionID.toString());
        }
        if(receiveSessionID!=null){
            map.put("receiveSessionID", receiveSessionID.toString());
        }

        return map;
    }
    @Override
    public String method() {
        return METHOD;
    }

    public void setMessageContext(String messageContext) {
        MessageContext = messageContext;
    }

    public void setMessageFile(File messageFile) {
        MessageFile = messageFile;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public void setReceiveSessionID(String receiveSessionID) {
        this.receiveSessionID = receiveSessionID;
    }

    public void setSenderSessionID(String senderSessionID) {
        this.senderSessionID = senderSessionID;
    }
}
