/*
 * Holds the outcome of the rating-add call as one nullable RateAddStatus flag, read and written by
 * a plain accessor pair.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ProductRateAddResponse extends ResponseBase {

	private Boolean RateAddStatus;

	public Boolean getRateAddStatus() {
		return RateAddStatus;
	}


	public void setRateAddStatus(Boolean rateAddStatus) {
		RateAddStatus = rateAddStatus;
	}

}
