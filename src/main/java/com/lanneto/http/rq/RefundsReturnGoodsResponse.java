/*
 * Adds no fields, so a RefundsReturnGoods call yields only what ResponseBase carries.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class RefundsReturnGoodsResponse  extends ResponseBase {

}
