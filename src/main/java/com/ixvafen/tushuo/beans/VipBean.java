package com.ixvafen.tushuo.beans;

import java.io.Serializable;

/**
 * One VIP plan. price is text such as "5.00", and day is an int, 30 in the sample.
 */
public class VipBean implements Serializable {

    /**
     * id : 1
     * name : 5元/天
     * price : 5.00
     * day : 30
     * type : 2
     */
    public int id;
    public String name;
    public String price;
    public int day;
    public int type;

}
