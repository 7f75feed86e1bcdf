/*
 * Reply for the accept call. AcceptStatus is a boxed Boolean that stays null if unset, so unboxing
 * it can throw.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 *  接受组队去申请
 */
public class TeamUpApplyAcceptResponse extends ResponseBase {
    private Boolean AcceptStatus;

    public Boolean getAcceptStatus() {
        return this.AcceptStatus;
    }

    public void setAcceptStatus(Boolean aAcceptStatus) {
        this.AcceptStatus = aAcceptStatus;
    }
}
