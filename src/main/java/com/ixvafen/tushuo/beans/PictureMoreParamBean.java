/*
 * Same shape as BookMoreParamBean: a private categroy_id and keywords behind accessors, 0 and null
 * until set, and not Serializable.
 */
package com.ixvafen.tushuo.beans;

public class PictureMoreParamBean {

    /**
     * categroy_id : 1
     * keywords : 女孩
     */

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
