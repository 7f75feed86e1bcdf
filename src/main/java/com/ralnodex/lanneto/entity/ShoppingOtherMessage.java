/*
 * Holds one product attribute as a name and a text value, and is Serializable so it can travel by
 * Java serialization, for example inside ShoppingOtherMessageResultMap.
 */
package com.ralnodex.lanneto.entity;

import java.io.Serializable;

/**
 * 商品属性信息
 */
public class ShoppingOtherMessage implements Serializable{

    private String MessageName; //规格名称
    private String MessageText;//型号

    public ShoppingOtherMessage() {
    }

    /**
     * Either argument may be null; no check is made.
     */
    public ShoppingOtherMessage(String messageName, String messageText) {
        MessageName = messageName;
        MessageText = messageText;
    }

    public String getMessageName() {
        return MessageName;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageName(String messageName) {
        MessageName = messageName;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }
}
