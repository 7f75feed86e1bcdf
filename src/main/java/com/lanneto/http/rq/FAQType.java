/*
 * Serializable pairing of an FAQ category ID with its name, listed by FAQTypesGetResponse; an
 * unset ID reads 0.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class FAQType implements Serializable {
    private int ID;

    /**
     * FAQ类型ID
     */
    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    private String TypeName;

    /**
     * FAQ类型名称
     */
    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }
}
