/*
 * Adds the Boolean outcome of the payment password change to ResponseBase; null when never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class PayPassResetResponse extends ResponseBase {

	/*
	 * 修改成功与否状态
	 */
	private Boolean ResetStatus;

	public Boolean getResetStatus() {
		return ResetStatus;
	}

	public void setResetStatus(Boolean resetStatus) {
		ResetStatus = resetStatus;
	}
}
