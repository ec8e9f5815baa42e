/*
 * Plain data holder for one TbReadHistory row, as mapped by ReadHistoryDao_Impl.
 */
package com.ixvafen.tushuo.database.tb;

/*
阅读历史
 */
public class TbReadHistory {
    public int id;
    public int bookId;
    public String chapter_key;
    public String chapter_name;
    public int pageIndex;
    public int charIndex;

}
