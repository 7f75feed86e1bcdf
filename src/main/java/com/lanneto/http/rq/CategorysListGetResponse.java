/*
 * Result of the category-list call: ResponseBase plus a Category list, which is null until its
 * setter runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class CategorysListGetResponse extends ResponseBase {


    private List<Category> Categorys;

    public List<Category> getCategorys()
    {
        return Categorys;
    }
    public void setCategorys(List<Category> Categorys)
    {
        this.Categorys = Categorys;
    }

}
