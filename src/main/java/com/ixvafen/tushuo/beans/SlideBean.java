/*
 * A slide entry whose link is an int and whose picture field is picpath, not pic.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class SlideBean implements Serializable {


    /**
     * id : 15
     * title : 长沙一轻生女孩爬上住宅楼顶
     * link : 1
     */

    public int id;
    public String title;
    public int link;
    public String picpath;
}
