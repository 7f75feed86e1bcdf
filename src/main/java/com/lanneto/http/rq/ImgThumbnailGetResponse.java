/*
 * Adds the list of ThumbnailImg items to ResponseBase for an ImgThumbnailGet reply; it stays null
 * until set and is stored and returned by reference.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class ImgThumbnailGetResponse extends ResponseBase
{
    private List<ThumbnailImg> ThumbnailImgs;
    
    /**
     * @return 返回 thumbnailImgs
     */
    public List<ThumbnailImg> getThumbnailImgs()
    {
        return ThumbnailImgs;
    }
    
    /**
     * @param 对thumbnailImgs进行赋值
     */
    public void setThumbnailImgs(List<ThumbnailImg> thumbnailImgs)
    {
        ThumbnailImgs = thumbnailImgs;
    }
}
