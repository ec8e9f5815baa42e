/*
 * Plain holder for a chapter's id, its name and its content text.
 */
package com.ixvafen.tushuo.database.model;

/**
 *具体书籍章节内容
 */
public class DownloadBookContentItemInfo {
    public String id;//下载书籍对应的id

    public String name;

    public String content;//章节内容
}
