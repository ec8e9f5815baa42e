/*
 * Paged shelf response whose data list holds one DataBean per entry; each DataBean wraps a nested
 * BookBean, which in turn holds a DiggBean. current_page is an int while last_page, total and
 * per_page are Strings. None of these four classes implements Serializable.
 */
package com.ixvafen.tushuo.beans;

import java.util.List;

public class MyShelfsBean {

    /**
     * current_page : 1
     * last_page : /user/jiari-shellist.html?page=1
     * total : 2
     * per_page : 10
     */

    public int current_page;
    /**
     * The sample holds a path with a page query rather than a number, so it cannot be compared
     * with current_page directly.
     */
    public String last_page;
    /**
     * total and per_page are Strings; parse them before comparing with current_page or
     * data.size().
     */
    public String total;
    public String per_page;
    public List<DataBean> data;

    /**
     * One shelf row linking user_id, novel_id and chapter_id, with the full book object attached.
     */
    public static class DataBean {
        /**
         * id : 52
         * user_id : 53
         * novel_id : 686
         * chapter_id : 126
         * create_time : 1544667249
         * update_time : 1544667249
         * chapter_key : 123
         */

        public int id;
        public int user_id;
        /**
         * In the samples, novel_id 686 equals the nested book's id 686.
         */
        public int novel_id;
        public int chapter_id;
        public int create_time;
        public int update_time;
        public String reader_url;
        public String chapter_key;
        /**
         * Not among the sample keys; every new instance starts with false.
         */
        public boolean isEdit = false;
        /**
         * Inside DataBean, BookBean names the nested class below, not
         * com.ixvafen.tushuo.beans.BookBean.
         */
        public BookBean book;
        public int status;

        /**
         * Much wider than com.ixvafen.tushuo.beans.BookBean. Here chapter_id is a String while
         * DataBean.chapter_id is an int, so compare the two only after parsing.
         */
        public static class BookBean {
            /**
             * id : 686
             * cid : 1
             * title : 茅山鬼事人1响马
             * author :  鬼瞳谣
             * tag : 热门作家  现代仙侠
             * ctitle :
             * curl : mulu
             * link :
             * recommend : 1
             * tag_array : ["响马","炎热","仙侠竖起大拇指","诸天临临","侦探推理"]
             * template : 5
             */

            public int id;
            public int cid;
            public String title;
            public String pic;
            public String author;
            public String tag;
            public String ctitle;
            public String curl;
            public String link;
            public int recommend;
            public String template;
            public String chapter_id;
            public int chapter_time;
            public int chapter_count;
            public String chapter_title;
            public String chapter_url;
            public String chapter_content;
            public String content;
            public int create_time;
            public int update_time;
            public DiggBean digg;
            public int source_id;
            public int word;
            public int hits;
            public int serialize;
            public String serialize_text;
            public int position;
            public int favorites;
            public int hits_time;
            public int hits_week;
            public int hits_month;
            public int hits_day;
            public String word_million;
            public List<String> tag_array;
            public String author_url;
            public String rating;
            public int rating_count;
            public String reurl;
            public int time;
            public String url;

            /**
             * Same fields as BookInfoBean.DiggBean, but a separate class that is not Serializable.
             */
            public static class DiggBean {
                /**
                 * up : 0
                 * up_js : digg_up_json(686)
                 * down : 0
                 * down_js : digg_down_json(686)
                 */

                public int up;
                public String up_js;
                public int down;
                public String down_js;
            }
        }
    }
}
