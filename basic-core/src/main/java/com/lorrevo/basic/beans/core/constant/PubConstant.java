package com.lorrevo.basic.beans.core.constant;

/**
 * <pre>
 * Title: 公共常量类
 * Description:
 * </pre>
 *
 */
public class PubConstant {
    /**
     * 字符集
     * */
    public static final String CHARSET_UTF_8 = "UTF-8";

    /**
     * MD5 摘要算法
     * */
    public static final String ALGORITHM_MD5 = "MD5";
}
