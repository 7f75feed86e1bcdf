/*
 * Single news reply: one News on top of ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class NewsGetResponse extends ResponseBase{
    private  News News;

    public News getNews() {
        return News;
    }

    public void setNews(News news) {
        News = news;
    }
}
