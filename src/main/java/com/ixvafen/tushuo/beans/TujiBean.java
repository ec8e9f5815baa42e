/*
 * Groups slides, PicBean pictures and PictureClassifyBean groups, in the same three-list layout as
 * BookCityBean.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;
import java.util.List;

public class TujiBean implements Serializable {

    public List<SlideBean> slider;
    public List<PicBean> pic_book;
    public List<PictureClassifyBean> pic_list;

}
