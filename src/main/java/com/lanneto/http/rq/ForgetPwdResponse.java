/*
 * Response holder for a password reset; ResetStatus is a boxed Boolean and stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForgetPwdResponse extends ResponseBase {
    private Boolean ResetStatus;

    /**
     * 重置状态
     */
    public Boolean getResetStatus() {
        return ResetStatus;
    }

    public void setResetStatus(Boolean resetStatus) {
        ResetStatus = resetStatus;
    }
}
