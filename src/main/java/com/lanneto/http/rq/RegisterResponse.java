/*
 * Carries the registration result as one LoginResult object, on top of the fields inherited from
 * the response base.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class RegisterResponse extends ResponseBase {
	/** 验证后返回的登录对象 **/
	private LoginResult LoginResult;

	public LoginResult getLoginResult() {
		return LoginResult;
	}

	public void setLoginResult(LoginResult loginResult) {
		LoginResult = loginResult;
	}

}
