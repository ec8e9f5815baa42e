/*
 * A category entry; unlike BookClassifyBean, its id is a String, not an int.
 */
package com.ixvafen.tushuo.beans;

import java.io.Serializable;

public class FenleiBean implements Serializable {

    /**
     * id : 1
     * title : 豪门豪情
     */

    public String id;
    public String title;

}
