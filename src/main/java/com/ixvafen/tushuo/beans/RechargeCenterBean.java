/*
 * Holds exchange_num as a String plus two option lists: vip_price entries map to VipBean and
 * zhen_price entries to RechargeBean. The fields of both classes match the keys in the sample.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class RechargeCenterBean implements Serializable {

    /**
     * exchange_num : 499.00
     * vip_price : [{"id":1,"name":"5元/天","price":"5.00","day":30,"type":2},{"id":2,"name":"15元/周","price":"15.00","day":90,"type":3},{"id":3,"name":"30元/月","price":"30.00","day":180,"type":3},{"id":4,"name":"150元/年","price":"150.00","day":365,"type":4}]
     * zhen_price : [{"price":"1","name":"30圖書币","id":1,"zeng_price":"3","book_price":"3"}]
     */

    public String exchange_num;
    public List<VipBean> vip_price;
    public List<RechargeBean> zhen_price;

}
