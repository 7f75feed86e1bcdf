/*
 * Serializable holder for one news item: id, title, content, type and post date, each with a
 * getter and setter.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class News implements Serializable {
    /**
     * ID is an int here, while NewsGetRequest carries NewsID as a string, so callers convert
     * between the two.
     */
    private int ID;

    private String NewsContent;

    private String NewsTitle;

	/**
	 * An int here, but NewsListGetRequest sends NewsType as a string.
	 */
	private int NewsType;

    /**
     * A plain string; not parsed as a date.
     */
    private String PostDate;

    public int getID() {
        return ID;
    }

    public String getNewsContent() {
        return NewsContent;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public int getNewsType() {
        return NewsType;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setNewsContent(String newsContent) {
        NewsContent = newsContent;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public void setNewsType(int newsType) {
        NewsType = newsType;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }
}
