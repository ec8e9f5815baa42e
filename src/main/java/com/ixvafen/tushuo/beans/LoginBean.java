/*
 * User account record as public fields. id, book_price, is_vip and vip_time are Strings, while
 * counters and most time values are ints.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * id : 1
     * username : admin
     * status : 1
     * login : 61896
     * login_ip : 4294967260
     * login_time : 1524538361
     * create_time : 1303487865
     * update_time : 1537323191
     * book_price :
     * is_vip : 2018-08-21 17:47:05
     */

    public int login;
    /**
     * A long, because the sample value 4294967260 exceeds the int maximum of 2147483647.
     */
    public long login_ip;
    public int login_time;
    public int create_time;
    public int update_time;
    public String id;
    public String username;
    public String password;
    public String email;
    public int status;
    public String book_price;
    /**
     * A String, since the sample holds date-time text rather than a flag.
     */
    public String is_vip;
    public String headimgurl;
    public int sex;
    public String country;
    public String province;
    public String city;
    public String introduce;
    public int recommend;
    public int recommend_time;
    public int exp;
    public int integral;
    public String vip_time;
}
