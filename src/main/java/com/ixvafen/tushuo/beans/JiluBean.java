/*
 * A record row with the same fields as SignJiluBean. price and add_time are Strings, so a value
 * like 1.00 must be parsed before any arithmetic.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class JiluBean implements Serializable {

    /**
     * id : 2
     * userid : 4
     * orders_id : 0
     * type : 2
     * is_type : 2
     * other_id : 25
     * price : 1.00
     * type_p : 邀请会员赠送
     * add_time : 1544861045
     */

    public int id;
    public int userid;
    public int orders_id;
    public int type;
    public int is_type;
    public int other_id;
    public String price;
    public String type_p;
    public String remark;
    public String add_time;

}
