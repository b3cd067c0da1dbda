/*
 * Holds app-wide constants: string codes for sharing platforms and content sections, gender labels
 * and their indexes, a temp image folder, result codes, content type numbers and search message
 * codes.
 */
package com.sollalix.utils;

public class Global {

    /**
     * The platform codes and the section codes below reuse the same strings "0", "1" and "2", so a
     * value alone does not show which group it belongs to.
     */
    public static final String QQ = "0";
    public static final String WECHAT = "1";
    public static final String WEIBO = "2";
    public static final String SEC = "0";
    public static final String Dyn = "1";
    public static final String ACT = "2";

    /**
     * 0 女 1 男 2 不限
     */
    public static final String[] SEX_STRING = new String[] {
            "( >ω<* )    软妹“纸”", "( ￣-￣ )    纯汉“纸”", "( b• . • )    神秘生物"
    };
    /**
     * These indexes select from SEX_STRING; for example MALE = 1 picks the second label, which is
     * the same text as MAN.
     */
    public static final int FMALE = 0;
    public static final int MALE = 1;
    public static final int OTERMALE = 2;
    /**
     * These three strings repeat the entries of SEX_STRING, so changing a label means changing it
     * in both places.
     */
    public static final String MAN_OR_WOMAN = "( b• . • )    神秘生物";
    public static final String MAN = "( ￣-￣ )    纯汉“纸”";
    public static final String WOMAN = "( >ω<* )    软妹“纸”";

    public static final String TEMP_IMAGES = "sollalix/.temp/images";

    /**
     * 成功
     */
    public static final int CODE_OK = 0;

    /**
     * 失败
     */
    public static final int CODE_FAILURE = 1;

    /**
     * 用户不存在
     */
    public static final int CODE_USER_NOT_EXIST = 1001;

    /**
     * 手机号为空
     */
    public static final int CODE_NULL_PHONE = 1002;

    /**
     * List为空
     */
    public static final int CODE_EMPTY_LIST = 1003;

    /**
     * 已经点赞
     */
    public static final int CODE_ALREADY_PRAISE = 1004;

    /**
     * The content types are ints here, while the section codes above are strings.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_DYNAMIC = 1;
    public static final int TYPE_ACT = 2;
    public static final int TYPE_SHORT_VIDEO = 3;
    public static final int TYPE_MESSAGE = 4;

    /**
     * These two codes share a six-digit range kept apart from the result codes above.
     */
    public static final int SEARCH_ADD_TEXT = 300001;
    public static final int SEARCH_REQUEST_SEARCH = 300002;

}
