/*
 * Full record of one book as flat public fields, plus a nested DiggBean with up and down values.
 * Numeric-looking values are split between int and String fields, so check each field's type
 * before parsing or comparing.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class BookInfoBean implements Serializable {

    /**
     * id : 1
     * cid : 2
     * title : 楚乔传
     * content : 《新楚乔传》讲述了南楚遗孤楚乔为复国而开始追名逐利的故事，讲的是逃出皇城，与情敌相遇，卷入几个皇帝的角逐，还是个废柴的南楚丧家犬楚乔，如何在几股势力之间挣扎，可算是脑子进了水，还是真的长出了心计；以及失忆而胡子上身的前楚王子羽胜然，

     浴血奋战归来，却发现命不久矣，只能拼了命去为自己拼一把的故事。 看到最后，答案扑面而出，文筝是前中山国九王姬的化身，箬迢则为冰冷伪装下滚烫的华笙，他们的结局也不过是两苍生。
     author : 文筝
     tag : 免费,爱情,言情,小说,古言,古代,古言小说
     content2 : 楚乔传 - 第 1253 章 - 一生能得几回嬉(#^.^#)
     title2 : 第 1253 章 - 一生能得几回嬉
     chapter_id : 4
     chapter_key : 第 1253 章 - 一生能得几回嬉
     chapter_time : 1区…
     */

    public int id;
    public int cid;
    public String title;
    public String pic;
    public String content;
    public String author;
    /**
     * A single comma-separated String in the sample; tag_array is a separate list field, and
     * nothing here keeps the two in step.
     */
    public String tag;
    public String content2;
    public String title2;
    public int chapter_id;
    public String chapter_url;
    public String chapter_key;
    /**
     * A String, unlike the int time fields such as create_time and update_time.
     */
    public String chapter_time;
    public String chapter_title;
    public String link;
    public int recommend;
    public int time;
    public String serialize_text;
    public int chapter_count;
    public int create_time;
    public int update_time;
    /**
     * BookInfoBean is Serializable, so DiggBean must be as well, and it is; a non-serializable
     * field type here would make Java serialization of the book fail.
     */
    public DiggBean digg;
    public int source_id;
    public String ctitle;
    public String curl;
    public int word;
    public int hits;
    public int serialize;
    public String chapter_content;
    public int position;
    public int favorites;
    public int hits_time;
    public int hits_week;
    public int hits_month;
    public int hits_day;
    public String word_million;
    public String template;
    public int free_num;
    public int book_price;
    public String is_auto_book;
    public String reurl;
    public int is_bookshelf;
    public List<String> tag_array;
    public String rating;
    public int rating_count;
    public int is_vip;
    public String url;
    public String author_url;
    public int booke_nav_price;

    /**
     * up and down are ints, while up_js and down_js are Strings.
     */
    public static class DiggBean implements Serializable {
        /**
         * up : 0
         * up_js : digg_up_json(13190)
         * down : 0
         * down_js : digg_down_json(13190)
         */
        public int up;
        public String up_js;
        public int down;
        public String down_js;

    }
}
