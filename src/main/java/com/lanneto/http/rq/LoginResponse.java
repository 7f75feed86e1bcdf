/*
 * Login reply: adds one LoginResult field, with a getter and setter, on top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class LoginResponse extends ResponseBase{
    private  LoginResult LoginResult;
    public LoginResult getLoginResult() {
        return LoginResult;
    }
    public void setLoginResult(LoginResult loginResult) {
        LoginResult = loginResult;
    }

}
