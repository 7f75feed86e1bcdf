/*
 * Holds the list of LevalChecklist entries for a LevalChecklistsGet reply on top of ResponseBase;
 * the list is null until set and is stored and returned by reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class LevalChecklistsGetResponse extends ResponseBase
{
    private List<LevalChecklist> LevalChecklists;
    
    /**
     * @return 返回 levalChecklists
     */
    public List<LevalChecklist> getLevalChecklists()
    {
        return LevalChecklists;
    }
    
    /**
     * @param 对levalChecklists进行赋值
     */
    public void setLevalChecklists(List<LevalChecklist> levalChecklists)
    {
        LevalChecklists = levalChecklists;
    }
    
}
