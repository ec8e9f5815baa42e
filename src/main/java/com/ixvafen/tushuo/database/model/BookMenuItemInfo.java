package com.ixvafen.tushuo.database.model;

/**
 * 书籍的章节信息
 */
public class BookMenuItemInfo {

    /**
     * This id is a String, unlike the int ids in the tb classes.
     */
    public String id;//下载书籍对应的id

    public String name;//章节标题

}
