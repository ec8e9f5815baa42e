/*
 * A picture category with an id and a title, carrying its PicBean entries in pic_list.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class PictureClassifyBean implements Serializable {

    /**
     * id : 1
     * title : 模特
     */

    public int id;
    public String title;
    public List<PicBean> pic_list;

}
