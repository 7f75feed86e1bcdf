/*
 * Answer that carries only the error fields and paged total of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class emotesListGetResponse extends ResponseBase {
}
