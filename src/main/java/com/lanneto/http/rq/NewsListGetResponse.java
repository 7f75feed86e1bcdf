/*
 * News list reply: a list of News items on top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class NewsListGetResponse extends ResponseBase{
    /**
     * Null until set; the setter and getter pass the same list reference through.
     */
    private  List<News> NewsList;

    public List<News> getNewsList() {
        return NewsList;
    }

    public void setNewsList(List<News> newsList) {
        NewsList = newsList;
    }
}
