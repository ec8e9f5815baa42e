package com.ixvafen.tushuo.beans;

import java.io.Serializable;

/**
 * One question and answer. content is plain text in the sample.
 */
public class QuestionBean implements Serializable {

    /**
     * title : 开通vip后没有看到专属权益怎么处理？
     * content : 误差因素：可能是因为您的电子设备与时间跟地方不一致 导致跟服务器预估的猜测不一致，因此未出现vip专属特权的提示。 请及时刷新输入账号并重新登录试试
     * id : 2
     * sort : 0
     * url :
     * status : 1
     * create_time : 1544869047
     * update_time : 1544869047
     */

    public String title;
    public String content;
    public int id;
    public int sort;
    public String url;
    public int status;
    public int create_time;
    public int update_time;
    /**
     * isOpen is not a sample key and starts false for each new instance.
     */
    public boolean isOpen = false;
}
