/*
 * One chapter entry, exposed both as public fields and through getter and setter pairs. is_see is
 * the one field with no accessor. Unlike most beans here, the class does not implement
 * Serializable.
 */
package com.ixvafen.tushuo.beans;

public class ChapterBean {


    /**
     * intro : 第八章 人到中年不得已
     * update_time : 1532407380
     * title : 娇妻二嫁，我被宠上天 - 第八章 人到中年不得已
     * issued : 1
     * is_see : 0
     * chapter_key : 第八章 人到中年不得已
     * word : 2512
     * reurl : /book/J6DVOOdOZYLA2c9lZJL2Zc4LmZlLy/8.html
     * chapter_id : 8
     * path : 8.html
     * auto : 0
     * is_cheacked : 1
     */


    public String intro;
    public int update_time;
    /**
     * In the sample, title is the book title, then " - ", then chapter_key, so chapter_key holds
     * the same text without the book name.
     */
    public String title;
    /**
     * issued, auto, is_see and is_cheacked hold 0 or 1 in the sample, but as ints nothing here
     * limits them to those values.
     */
    public int issued;
    public String chapter_key;
    public int word;
    public String reurl;
    public int chapter_id;
    /**
     * In the sample, path 8.html is the last segment of reurl and matches chapter_id 8.
     */
    public String path;
    public int auto;
    public int is_see;
    public int is_cheacked;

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
