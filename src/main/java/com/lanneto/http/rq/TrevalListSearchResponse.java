/*
 * Response for the travel forum search. Results come in TrevalNodes, a list of ForumTopical that
 * is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class TrevalListSearchResponse extends ResponseBase{
    private List<ForumTopical> TrevalNodes;
    public List<ForumTopical> getTrevalNodes() {
        return this.TrevalNodes;
    }

    public void setTrevalNodes(List<ForumTopical> TrevalNodes) {
        this.TrevalNodes = TrevalNodes;
    }
}
