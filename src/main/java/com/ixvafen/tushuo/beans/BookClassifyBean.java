/*
 * A category with an id and a title that carries its own list of BookBean entries.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class BookClassifyBean implements Serializable {

    /**
     * id : 1
     * title : 言情小说
     */

    public int id;
    public String title;
    public List<BookBean> book_list;
}
