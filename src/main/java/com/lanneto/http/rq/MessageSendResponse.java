/*
 * Message-send reply: carries the resulting Message on top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class MessageSendResponse extends ResponseBase{
    private  Message Message;

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
