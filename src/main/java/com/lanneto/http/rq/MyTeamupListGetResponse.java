/*
 * Team-up list reply: a list of TeamUp entries on top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class MyTeamupListGetResponse extends ResponseBase{
    /**
     * Null until set, and returned by reference.
     */
    private  List<TeamUp> Teamups;
    public List<TeamUp> getTeamups() {
        return Teamups;
    }
    public void setTeamups(List<TeamUp> teamups) {
        Teamups = teamups;
    }

}
