/*
 * Reply for the per-user group-up list, holding a List of TeamUp records that stays null if the
 * reply did not set it.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 *  组队列表
 */
public class TeamUpByUserIDListGetResponse extends ResponseBase {
    private List<TeamUp> TeamUps;

    public List<TeamUp> getTeamUps() {
        return this.TeamUps;
    }

    public void setTeamUps(List<TeamUp> aTeamUps) {
        this.TeamUps = aTeamUps;
    }
}
