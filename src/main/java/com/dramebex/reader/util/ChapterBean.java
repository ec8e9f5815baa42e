/*
 * Plain data holder for one chapter's record. Every field is public and also has a matching getter
 * and setter, so callers can use either path; the accessors add no checks, defaults or derived
 * values.
 */
package com.dramebex.reader.util;

/**
 * 描述： 记录章节内容
 **/
public class ChapterBean {
    /**
     * Fields left unset keep Java defaults: 0 for the ints and null for the strings.
     */
    public int chapter_id; // 章节id
    public String title; // 章节标题
    public String chapter_key; // chapterkey
    public String intro; // 章节介绍
    public int update_time; // 章节更新时间
    /**
     * Stored as an int flag, not a boolean; the code here gives no meaning to particular values.
     */
    public int issued; // 是不是最新章节
    public int word; //  章节总字数
    public String reurl; // 章节url
    public int auto; // 自动更新状态
    /**
     * Set and read like any other field; nothing here checks that the path exists.
     */
    public String path; // 本地章节缓存路径
    /**
     * Another int flag; nothing here limits it to 0 or 1.
     */
    public int is_cheacked; // 该章节是否选中

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapter_key() {
        return chapter_key;
    }

    public void setChapter_key(String chapter_key) {
        this.chapter_key = chapter_key;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getIssued() {
        return issued;
    }

    public void setIssued(int issued) {
        this.issued = issued;
    }

    public int getWord() {
        return word;
    }

    public void setWord(int word) {
        this.word = word;
    }

    public String getReurl() {
        return reurl;
    }

    public void setReurl(String reurl) {
        this.reurl = reurl;
    }

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIs_cheacked() {
        return is_cheacked;
    }

    public void setIs_cheacked(int is_cheacked) {
        this.is_cheacked = is_cheacked;
    }
}
