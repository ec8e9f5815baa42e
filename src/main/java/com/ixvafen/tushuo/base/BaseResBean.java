package com.ixvafen.tushuo.base;

import com.ixvafen.tushuo.network.BaseEntityRes;

/**
 * A server answer whose data is a plain string (the upload's file address).
 */
public class BaseResBean extends BaseEntityRes<String> {
}
