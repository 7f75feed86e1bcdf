/*
 * Response holder for adding a favourite; FavAddStatus is a boxed Boolean and stays null until
 * set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class FavAddResponse extends ResponseBase {
    private Boolean FavAddStatus;

    /**
     * 添加收藏状态
     */
    public Boolean getFavAddStatus() {
        return FavAddStatus;
    }

    public void setFavAddStatus(Boolean favAddStatus) {
        FavAddStatus = favAddStatus;
    }
}
