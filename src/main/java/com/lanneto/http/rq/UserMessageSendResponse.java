/*
 * Reply type for the message-send call, and it adds no fields to ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserMessageSendResponse extends ResponseBase {

}
