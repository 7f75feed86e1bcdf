/*
 * Reply for the reject call. UnAcceptStatus is a boxed Boolean, so it is null when not set, and
 * unboxing it then throws.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 *  拒绝组队去申请
 */
public class TeamUpApplyUnAcceptResponse extends ResponseBase {
    private Boolean UnAcceptStatus;

    public Boolean getUnAcceptStatus() {
        return this.UnAcceptStatus;
    }

    public void setUnAcceptStatus(Boolean aUnAcceptStatus) {
        this.UnAcceptStatus = aUnAcceptStatus;
    }
}
