/*
 * Holds sign_integral as a String, a list of WeekBean days and a list of SignJiluBean records. In
 * the sample, the keys of the week and list entries match the fields of those two classes.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class FuliBean implements Serializable {

    /**
     * sign_integral : 1
     * week : [{"is_sign":0,"tomorrow":"1","time":"30","week":"周一"}]
     * list : [{"id":1,"userid":4,"orders_id":0,"type":2,"is_type":2,"other_id":20,"price":"30","type_p":"签到赠送","remark":"签到赠送","add_time":"1544861041"}]
     */

    public String sign_integral;
    public List<WeekBean> week;
    public List<SignJiluBean> list;

}
