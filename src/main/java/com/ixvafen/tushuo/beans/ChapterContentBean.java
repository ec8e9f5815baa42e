package com.ixvafen.tushuo.beans;

/**
 * One chapter's text as book_info_details returns it.
 */
public class ChapterContentBean {
    public String title;
    public String content;

    public String getContent() {
        return content;
    }
}
