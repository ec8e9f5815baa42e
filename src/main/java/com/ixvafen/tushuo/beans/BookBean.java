/*
 * One book entry with id, title and pic, listed by BookCityBean, BookClassifyBean and
 * BookShelfIndexBean.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class BookBean implements Serializable {

    /**
     * id : 1
     * title : 娇妻二嫁
     */

    public int id;
    public String title;
    public String pic;

}
