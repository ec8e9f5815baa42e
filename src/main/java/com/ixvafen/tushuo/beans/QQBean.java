/*
 * Holds wx and qq as Strings and login_reader as an int.
 */
package com.ixvafen.tushuo.beans;

public class QQBean {

    /**
     * login_reader : 1
     */

    public String wx;
    public String qq;
    public int login_reader;
}
