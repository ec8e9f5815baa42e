/*
 * Holds a category id and keywords behind getters and setters; categroy_id is 0 and keywords is
 * null until they are set, and the class is not Serializable.
 */
package com.ixvafen.tushuo.beans;

public class BookMoreParamBean {
    private int categroy_id;
    private String keywords;

    public int getCategroy_id() {
        return categroy_id;
    }

    public void setCategroy_id(int categroy_id) {
        this.categroy_id = categroy_id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
