/*
 * A name plus a check flag; the only constructor sets both.
 */
package com.ixvafen.tushuo.beans;

public class TypeBean {
    public String name;
    public boolean isCheck = false;

    public TypeBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }
}
