/*
 * Response type that adds one nullable Boolean result to ResponseBase's fields; it reads null
 * until the setter is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class CompulsoryPasswordResponse extends ResponseBase {

	/**
	 * 密码修改结果类型：system.Boolean必有：是说明：true：修改成功false：修改失败
	 */
	private Boolean CompulsoryResult;

	public Boolean getCompulsoryResult() {
		return CompulsoryResult;
	}

	public void setCompulsoryResult(Boolean compulsoryResult) {
		CompulsoryResult = compulsoryResult;
	}

}
