/*
 * Adds the CutedUrls string list to ResponseBase for an ImageCut reply; the list stays null until
 * it is set and is stored and returned by reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ImageCutResponse extends ResponseBase
{
    
    private List<String> CutedUrls;
    
    /**
     * @return 返回 cutedUrls
     */
    public List<String> getCutedUrls()
    {
        return CutedUrls;
    }
    
    /**
     * @param 对cutedUrls进行赋值
     */
    public void setCutedUrls(List<String> cutedUrls)
    {
        CutedUrls = cutedUrls;
    }
    
}
