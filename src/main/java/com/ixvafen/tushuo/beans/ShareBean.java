package com.ixvafen.tushuo.beans;

import java.io.Serializable;

/**
 * Shared post. content is HTML, and create_time and update_time are date-time strings here, unlike
 * the int seconds elsewhere.
 */
public class ShareBean implements Serializable {

    /**
     * id : 7
     * content : <p>fffffffffff</p>
     * category : 1
     * user_id : 52
     * status : 1
     * create_time : 2018-11-05 09:40:28
     * update_time : 2018-11-05 09:52:02
     * title : 小说推荐
     * author :
     * link :
     */

    public int id;
    public String content;
    public String pic;
    public int category;
    public String user_id;
    public int status;
    public String create_time;
    public String update_time;
    public String title;
    public String author;
    public String link;

}
