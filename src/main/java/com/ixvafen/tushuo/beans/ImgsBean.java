/*
 * One image row tied to a parent by belong_id; in the samples, belong_id 155 matches
 * TujiDetailBean's id 155.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class ImgsBean implements Serializable {

    /**
     * id : 471
     * belong_id : 155
     * create_time : 0
     */

    public int id;
    public int belong_id;
    public String pic;
    public int create_time;

}
