/*
 * Result of the plans config call, adding one PlansConfig to what ResponseBase carries; the field
 * stays null until the setter is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * <br>类描述:攻略配置获取
 */
public class PlansConfigGetResponse extends ResponseBase{

	private PlansConfig plansConfig; 

	public PlansConfig getPlansConfig() {
		return plansConfig;
	}

	public void setPlansConfig(PlansConfig plansConfig) {
		this.plansConfig = plansConfig;
	}
}
