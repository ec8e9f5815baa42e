/*
 * Pairs a list of BookBean books with a list of PicBean pictures.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class BookShelfIndexBean implements Serializable {


    public List<BookBean> book;
    public List<PicBean> picture;
}
