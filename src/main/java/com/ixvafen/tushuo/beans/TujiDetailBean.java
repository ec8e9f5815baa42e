package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Picture set detail with its images in imgs.
 */
public class TujiDetailBean implements Serializable {
    /**
     * id : 155
     * category : 4
     * title : 201711月悬疑推理小说排行榜
     * author : admin
     * template : index_show
     * status : 1
     * position : 0
     * link :
     * create_time : 1510996621
     * update_time : 1510996621
     * price : 0
     * dan_price : 0
     * book_price : 0
     * is_vip : 0
     * category_name : 悬疑推理
     * up : 0
     * down : 0
     * hits : 151
     * hits_week : 1
     * hits_month : 1
     * hits_day : 1
     * img_count : 3
     * content : <p>2017年11月份悬疑推理小说排行榜，探索时间之轴、极限空间、逃脱游戏，追求人类与人工智能的未来。</p><p>去看看庞大的推理世界吧！</p><p>悬疑推理小说真的非常推荐，能够满足烧脑、反转、无限流等需求的绝对悬疑推理小说都在下面了！热门小说有《死亡通知单（又名：死亡笔记）》、《腕上钟情》、《不可视W》、《什么样的大脑才算人类？》、《不想退学？BRO》、《魔术女的爱情法则》等！</p>
     * reurl :
     */


    public int id;
    public int category;
    public String title;
    public String author;
    public String pic;
    public String template;
    public int status;
    public int position;
    public String link;
    public int create_time;
    public int update_time;
    /**
     * Prices are ints here but text in RechargeBean and VipBean.
     */
    public int price;
    public int dan_price;
    public int book_price;
    public int is_vip;
    public String category_name;
    public int up;
    public int down;
    public int hits;
    /**
     * hits_time is not among the sample keys.
     */
    public int hits_time;
    public int hits_week;
    public int hits_month;
    public int hits_day;
    /**
     * img_count is read from the response and not checked against imgs.size().
     */
    public int img_count;
    /**
     * HTML text, made of several paragraphs in the sample.
     */
    public String content;
    public String reurl;
    public List<ImgsBean> imgs;
}
