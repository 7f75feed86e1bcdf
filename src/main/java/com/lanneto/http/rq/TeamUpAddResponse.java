/*
 * Reply for the TeamUpAdd call. TeamupID is an int and reads 0 if the reply never set it.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 *  发起或编辑组团
 */
public class TeamUpAddResponse extends ResponseBase {
    private int TeamupID;

    public int getTeamupID() {
        return this.TeamupID;
    }

    public void setTeamupID(int aTeamupID) {
        this.TeamupID = aTeamupID;
    }
}
