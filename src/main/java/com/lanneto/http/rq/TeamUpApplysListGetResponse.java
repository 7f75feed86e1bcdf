/*
 * Reply for the application list call, holding the page of TeamupApply records and the
 * IsCurrentUserApply flag on top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 *  组队去申请列表
 */
public class TeamUpApplysListGetResponse extends ResponseBase {
    /**
     * This is a boxed Boolean and is null when the reply did not set it.
     */
    private Boolean IsCurrentUserApply;
    private List<TeamupApply> TeamupApplys;

    public Boolean getIsCurrentUserApply() {
        return this.IsCurrentUserApply;
    }

    public List<TeamupApply> getTeamupApplys() {
        return this.TeamupApplys;
    }

    public void setIsCurrentUserApply(Boolean aIsCurrentUserApply) {
        this.IsCurrentUserApply = aIsCurrentUserApply;
    }

    public void setTeamupApplys(List<TeamupApply> aTeamupApplys) {
        this.TeamupApplys = aTeamupApplys;
    }

}
