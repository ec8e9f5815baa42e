package com.ixvafen.tushuo.network;

/**
 * The server's answer to every call: code 200 means success, message explains any other code,
 * data carries the payload.
 */
public class BaseEntityRes<T> {
    public int code;
    public String message;
    public T data;
}
