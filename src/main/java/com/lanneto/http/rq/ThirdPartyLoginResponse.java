/*
 * Adds a single LoginResult value to ResponseBase for the third-party login reply; it stays null
 * until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ThirdPartyLoginResponse extends ResponseBase{
	/**
	 * API.User.ThirdPartyLogin
	 * 第三方接口登入
	 */
	private LoginResult LoginResult;
	public LoginResult getLoginResult() {
		return LoginResult;
	}
	public void setLoginResult(LoginResult LoginResult) {
		this.LoginResult = LoginResult;
	}
}
