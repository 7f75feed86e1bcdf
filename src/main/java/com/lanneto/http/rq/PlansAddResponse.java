/*
 * Adds the Boolean result of submitting a post to ResponseBase; it is null when never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class PlansAddResponse extends ResponseBase {

	/*
	 * 提交的执行状态
	 */
	private Boolean PlansAddStatus;

	public Boolean getPlansAddStatus() {
		return PlansAddStatus;
	}

	public void setPlansAddStatus(Boolean plansAddStatus) {
		PlansAddStatus = plansAddStatus;
	}
}
