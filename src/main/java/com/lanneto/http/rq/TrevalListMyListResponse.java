/*
 * Response for the TrevalListMyList call. It holds TrevalNodes, a list of ForumTopical entries
 * that stays null until setTrevalNodes runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TrevalListMyListResponse extends ResponseBase{
    private List<ForumTopical> TrevalNodes;
    public List<ForumTopical> getTrevalNodes() {
        return this.TrevalNodes;
    }

    public void setTrevalNodes(List<ForumTopical> TrevalNodes) {
        this.TrevalNodes = TrevalNodes;
    }
}
