/*
 * Request for API.User.ForgetPwd that resets a password from a mobile number, a verification code
 * and the new password. The three-argument constructor or the setters fill the fields. getValue
 * copies each non-null one into a fresh map under the names Mobile, IdentifyingCode and
 * newPassword. None of the three is checked here, so a missing code or password is simply left out
 * of the map rather than rejected.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForgetPwdRequest implements RequestInterface<ForgetPwdResponse> {
    private static final String METHOD = "API.User.ForgetPwd";
    private HashMap<String, File> files = new HashMap<String, File>();
    public ForgetPwdRequest(){}
    public ForgetPwdRequest(String Mobile,String IdentifyingCode,String newPassword){
        this.Mobile = Mobile;
        this.IdentifyingCode = IdentifyingCode;
        this.newPassword = newPassword;
    }

    public void AddFiles(String key, File file) {
        files.put(key,file);
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // The map is rebuilt on every call, so a setter change made after one call appears in the
        // next map but not in the earlier one.
        HashMap<String, Object> mValue = new HashMap<String, Object>();
        if(Mobile != null){
            mValue.put("Mobile", Mobile.toString());
        }
        if(IdentifyingCode != null){
            mValue.put("IdentifyingCode", IdentifyingCode.toString());
        }
        if(newPassword != null){
            mValue.put("newPassword", newPassword.toString());
        }

        return mValue;
    }

    @Override
    public HashMap<String, File> getFile() {
        return files;
    }

    //手机号
    private String Mobile;
        public String getMobile(){
            return Mobile;
        }

        public void setMobile(String mValue){
            Mobile = mValue;
        }

    //验证码
    private String IdentifyingCode;
        public String getIdentifyingCode(){
            return IdentifyingCode;
        }

        public void setIdentifyingCode(String mValue){
            IdentifyingCode = mValue;
        }

    //密码
    private String newPassword;
        public String getNewPassword(){
            return newPassword;
        }

        public void setNewPassword(String mValue){
            newPassword = mValue;
        }
}
