/*
 * Result of the buyer confirm-goods call: on top of ResponseBase it carries only a nullable
 * Boolean, ConfirmStatus.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyerConfirmGoodsResponse extends ResponseBase {


    private Boolean ConfirmStatus;

    public Boolean getConfirmStatus()
    {
        return ConfirmStatus;
    }
    public void setConfirmStatus(Boolean ConfirmStatus)
    {
        this.ConfirmStatus = ConfirmStatus;
    }

}
