package com.ixvafen.tushuo.base;

/**
 * A server answer whose data is a plain string (the upload's file address).
 */
public class BaseResBean {
    public int code;
    public String message;
    public String data;
}
