/*
 * Adds the uploadStatus flag and the uploadUrl string to ResponseBase for an ImgUpload reply. The
 * status is a boxed Boolean, so it can be null as well as true or false, and callers that unbox it
 * should check first.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ImgUploadResponse extends ResponseBase
{
    private Boolean uploadStatus;

    private String uploadUrl;

    /**
     * @return 返回 uploadStatus
     */
    public Boolean getUploadStatus()
    {
        return uploadStatus;
    }

    /**
     * @return 返回 uploadUrl
     */
    public String getUploadUrl()
    {
        return uploadUrl;
    }

    /**
     * @param 对uploadStatus进行赋值
     */
    public void setUploadStatus(Boolean uploadStatus)
    {
        this.uploadStatus = uploadStatus;
    }

    /**
     * @param 对uploadUrl进行赋值
     */
    public void setUploadUrl(String uploadUrl)
    {
        this.uploadUrl = uploadUrl;
    }

}
