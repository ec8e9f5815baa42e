/*
 * Plain data holder for one bookshelf entry, including its add time and update flag.
 */
package com.ixvafen.tushuo.database.tb;

/**
 * 书架
 */
public class TbBookShelf {
    public int id;

    public int bookId;
    public long addTime;
    public String coverImg;// 封面
    public String author; // 作者
    public String title; // 书名
    public boolean hasUpdate; // 是否有更新

}
