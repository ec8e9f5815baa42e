/*
 * Shared constants for the reader: site URLs, charset names, preference keys for reader options,
 * page-turn effect codes and keys for passing book data.
 */
package com.dramebex.reader.widget;

public class Constant {
    public static final String BASE_URL = "https://www.23txt.com";
    /**
     * The search keyword is expected to be appended directly after the trailing "=".
     */
    public static final String SEARCH_URL = BASE_URL + "/search.php?keyword=";
    /**
     * Charset names in the spelling Java charset APIs accept; CHARSET below is a key, not a
     * charset name.
     */
    public static final String UTF8 = "utf-8";
    public static final String GBK = "gbk";
    //内容字符集
    public static final String CHARSET = "charset";

    //阅读器选项
    public static final String FONT_SIZE = "font_size"; //字体大小
    public static final String READ_BG = "read_bg"; //背景
    /**
     * Five background colours as #rrggbb strings, the form Android's Color.parseColor reads.
     */
    public static final String READ_BG_0 = "#f7f3ef";
    public static final String READ_BG_1 = "#d8c9aa";
    public static final String READ_BG_2 = "#cce8cf";
    public static final String READ_BG_3 = "#b69b94";
    public static final String READ_BG_4 = "#FFFFFF";

    public static final String EFFECT_TYPE = "effect_type"; //翻页效果类型

    /**
     * Effect codes are consecutive ints built from DEFAULT_PAGE, giving 0 to 4 (EMULATION_PAGE is
     * 4); changing DEFAULT_PAGE shifts all of them.
     */
    public static final int DEFAULT_PAGE = 0;
    public static final int EFFECT_OF_COVER_PAGE = DEFAULT_PAGE + 1;
    public static final int NOTHING_PAGE = DEFAULT_PAGE + 2;
    public static final int SLIDE_PAGE = DEFAULT_PAGE + 3;
    public static final int EMULATION_PAGE = DEFAULT_PAGE + 4;
    /**
     * A different key string from EFFECT_TYPE, so values stored under one are not found under the
     * other.
     */
    public static final String PAGE_TYPE = "page_type"; //翻页效果类型

    public static final String NIGHT_MDE_OPEN = "night_mde_open";   //夜间模式


    /**
     * Keys for handing book data between screens.
     */
    public static final String BOOK_DATA = "book_data";
    public static final String BOOK_PATH = "book_path";
    public static final String BOOK_CHAPTER_POSITION = "book_chapter_position";
    public static final String BOOK_NAME = "book_name";
    public static final String SEARCH_TYPE = "search_type";

    //友盟应用id
    public static final String UM_APP_ID = "YOUR_UMENG_APP_ID";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String APP_CHANNEL = "百度";

}
