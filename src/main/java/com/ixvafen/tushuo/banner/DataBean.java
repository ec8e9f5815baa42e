/*
 * Data for one banner page; viewType chooses its holder in MultipleTypesAdapter.
 */
package com.ixvafen.tushuo.banner;

public class DataBean {
    public String imageUrl;
    public String title;
    public Integer viewType;
}
