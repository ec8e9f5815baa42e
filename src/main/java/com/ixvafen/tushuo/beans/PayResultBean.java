/*
 * Payment parameters held as String fields. @SerializedName maps the keys return and package,
 * which are Java keywords, to returnx and packageX.
 */
package com.ixvafen.tushuo.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResultBean implements Serializable {

    /**
     * return : SUCCESS
     * package : Sign=WXPay
     */

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String sign;
    @SerializedName("return")
    public String returnx;
    public String timestamp;
    @SerializedName("package")
    public String packageX;

}
