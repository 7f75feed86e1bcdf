/*
 * Empty response type that AskReplyImportRequest names as its result; it adds no fields to
 * ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class AskReplyImportResponse extends ResponseBase {
}
