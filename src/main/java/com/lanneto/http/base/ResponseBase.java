package com.lanneto.http.base;

import java.io.Serializable;

/**
 * What every server answer carries: ErrCode and ErrMsg (null or "" when the call succeeded) and
 * Totals, the full count of a paged list.
 */
public class ResponseBase implements Serializable {

	private String ErrCode;
	private String ErrMsg;
	private int Totals;

	public String getErrCode() {
		return ErrCode;
	}

	public void setErrCode(String errCode) {
		ErrCode = errCode;
	}

	public String getErrMsg() {
		return ErrMsg;
	}

	public void setErrMsg(String errMsg) {
		ErrMsg = errMsg;
	}

	public int getTotals() {
		return Totals;
	}

	public void setTotals(int totals) {
		Totals = totals;
	}
}
