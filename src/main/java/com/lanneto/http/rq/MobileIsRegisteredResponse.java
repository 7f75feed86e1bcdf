/*
 * Carries the registration answer for a mobile number on top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class MobileIsRegisteredResponse extends ResponseBase{
    /**
     * Boxed, so it is null when never set; check for null before unboxing it into a boolean.
     */
    private  Boolean IsRegistered;
    public Boolean getIsRegistered() {
        return IsRegistered;
    }
    public void setIsRegistered(Boolean isRegistered) {
        IsRegistered = isRegistered;
    }

}
