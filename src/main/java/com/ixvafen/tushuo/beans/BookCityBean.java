/*
 * Holds three lists: SlideBean slides, BookBean new books, and BookClassifyBean groups that each
 * carry their own books.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class BookCityBean implements Serializable {

    public List<SlideBean> slider;
    public List<BookBean> new_book;
    public List<BookClassifyBean> book_list;
}
