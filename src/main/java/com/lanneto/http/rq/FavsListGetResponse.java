/*
 * Response holder for the favourites list; each element is a Fav, and the list is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class FavsListGetResponse extends ResponseBase {
    private List<Fav> Favs;

    /**
     * 收藏列表
     */
    public List<Fav> getFavs() {
        return Favs;
    }

    public void setFavs(List<Fav> favs) {
        this.Favs = favs;
    }
}
