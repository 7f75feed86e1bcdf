/*
 * Response for the TrevalNodesAdd call. It carries one int TrevalNodesID, which reads 0 until
 * setTrevalNodesID is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TrevalNodesAddResponse extends ResponseBase{
    private int TrevalNodesID;
    public int getTrevalNodesID() {
        return this.TrevalNodesID;
    }

    public void setTrevalNodesID(int TrevalNodesID) {
        this.TrevalNodesID = TrevalNodesID;
    }
}
