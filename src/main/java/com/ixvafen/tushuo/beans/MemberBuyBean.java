/*
 * One account entry with time, remark and price as Strings; price keeps its sign, as in the sample
 * -9.90.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class MemberBuyBean implements Serializable {

    /**
     * addtime : 2018-10-19 14:02:46
     * remark : 充值 9.9 元
     * price : -9.90
     */

    public String addtime;
    public String remark;
    public String price;

}
