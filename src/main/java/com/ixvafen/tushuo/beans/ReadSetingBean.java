/*
 * Reader settings held as public fields with accessors. A fresh instance starts with night mode
 * off, zihao 60, beijing 3 and fanye 1 until a setter changes them. The class is not Serializable.
 */
package com.ixvafen.tushuo.beans;

public class ReadSetingBean {
    /**
     * isNight : 是否夜间模式，true表示进入夜间模式，false表示不进入
     */

    public boolean isNight = false;

    /**
     * zihao : 字号大小
     */
    public int zihao = 60;

    /**
     * beijing : 背景种类
     */
    public int beijing = 3;

    /**
     * fanye : 翻页方式
     */
    public int fanye = 1;

    public boolean isNight() {
        return isNight;
    }

    /**
     * Writes the isNight field; this accessor pair is named for night, not for isNight.
     */
    public void setNight(boolean night) {
        isNight = night;
    }

    public int getZihao() {
        return zihao;
    }

    public void setZihao(int zihao) {
        this.zihao = zihao;
    }

    public int getBeijing() {
        return beijing;
    }

    public void setBeijing(int beijing) {
        this.beijing = beijing;
    }

    public int getFanye() {
        return fanye;
    }

    public void setFanye(int fanye) {
        this.fanye = fanye;
    }

}
