/*
 * Carries the single PushPlan returned by a PushDetailsGet call, alongside the ResponseBase
 * fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class PushDetailsGetResponse  extends ResponseBase {
	private PushPlan PushPlan;
	public PushPlan getPushPlan() {
		return PushPlan;
	}
	public void setPushPlan(PushPlan PushPlan) {
		this.PushPlan = PushPlan;
	}

}
