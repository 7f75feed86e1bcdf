/*
 * Holds the Props list returned for a PropsListGet call, on top of whatever ResponseBase carries.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class PropsListGetResponse  extends ResponseBase {
	private List<Prop> Props;
	public List<Prop> getProps() {
		return Props;
	}
	public void setProps(List<Prop> Props) {
		this.Props = Props;
	}

}
