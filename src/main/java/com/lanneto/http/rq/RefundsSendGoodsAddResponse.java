/*
 * Carries the outcome of a send-goods upload as one nullable Boolean flag, added to the fields
 * inherited from the response base.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class RefundsSendGoodsAddResponse  extends ResponseBase{
	/** 上传状态 **/
	private Boolean SendGoodsStatus;

	public Boolean getSendGoodsStatus() {
		return SendGoodsStatus;
	}

	public void setSendGoodsStatus(Boolean sendGoodsStatus) {
		SendGoodsStatus = sendGoodsStatus;
	}
	
}
