/*
 * One recharge option; price, zeng_price and book_price are Strings, so they must be parsed before
 * any sum.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class RechargeBean implements Serializable {

    /**
     * id : 1
     * name : 30圖書币
     * price : 30
     * zeng_price : 3
     * book_price : 3
     */

    public int id;
    public String name;
    public String price;
    public String zeng_price;
    public String book_price;

}
