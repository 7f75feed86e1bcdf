/*
 * Result of the buyer restore-goods call, adding one nullable Boolean to ResponseBase:
 * RestoreSubmitStatus, which stays null until its setter is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BuyerRestoreGoodsResponse extends ResponseBase {


    private Boolean RestoreSubmitStatus;

    public Boolean getRestoreSubmitStatus()
    {
        return RestoreSubmitStatus;
    }
    public void setRestoreSubmitStatus(Boolean RestoreSubmitStatus)
    {
        this.RestoreSubmitStatus = RestoreSubmitStatus;
    }

}
