/*
 * Plain data holder for one chapter, combining chapter fields with the book's id, name, author,
 * image, path and intro.
 */
package com.ixvafen.tushuo.database.tb;

/**
* 章节
*/
public class TbBookChapter {
    public int id;
    public int auto;
    public int chapter_id;
    public int book_id;
    public String book_img;
    public String path;
    public String book_name;
    public String book_author;
    public String chapter_key;
    public String title;
    public String content;
    public String intro;

    public int is_cheacked;

}
