/*
 * Reply for the apply call. ApplyAddStatus is a boxed Boolean that is null when the reply did not
 * set it.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 *  组队去申请
 */
public class TeamUpApplyAddResponse extends ResponseBase {
    private Boolean ApplyAddStatus;

    public Boolean getApplyAddStatus() {
        return this.ApplyAddStatus;
    }

    public void setApplyAddStatus(Boolean aApplyAddStatus) {
        this.ApplyAddStatus = aApplyAddStatus;
    }
}
