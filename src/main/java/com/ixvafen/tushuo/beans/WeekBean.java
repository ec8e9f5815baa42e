/*
 * One day entry of FuliBean.week; is_sign is an int, while tomorrow and time are Strings.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class WeekBean implements Serializable {

    /**
     * is_sign : 0
     * tomorrow : 2
     * time : 50
     * week : 周二
     */

    public int is_sign;
    public String tomorrow;
    public String time;
    public String week;

}
