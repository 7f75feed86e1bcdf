/*
 * Serializable record of one favourite, holding its ID, the user and product IDs, a time kept as
 * text and a Product_min object with the product's details, each behind a plain getter and setter.
 * FavsListGetResponse holds a list of these. The int fields read 0 when unset, and ProductInfo
 * reads null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Fav implements Serializable {
    private String FavTime;

    /**
     * 收藏时间
     */
    public String getFavTime() {
        return FavTime;
    }

    public void setFavTime(String favTime) {
        FavTime = favTime;
    }

    private int ID;

    /**
     * 收藏ID
     */
    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    private int ProductID;

    /**
     * 商品ID
     */
    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    private Product_min ProductInfo;

    /**
     * 商品信息
     */
    public Product_min getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(Product_min productInfo) {
        ProductInfo = productInfo;
    }

    private int UserID;

    /**
     * 用户ID
     */
    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
