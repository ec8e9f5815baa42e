/*
 * A picture entry with id, title and pic, listed by TujiBean, PictureClassifyBean and
 * BookShelfIndexBean.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class PicBean implements Serializable {

    /**
     * id : 1
     * title : 性感美女性感美女性感美女
     */

    public int id;
    public String title;
    public String pic;

}
