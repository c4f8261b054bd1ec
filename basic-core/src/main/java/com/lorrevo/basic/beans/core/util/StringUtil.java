package com.lorrevo.basic.beans.core.util;

/**
 * 字符串工具类
 */
public final class StringUtil {

    /**
     * Only null and "" count as empty; blank text is kept, so a space can be a separator.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isStrNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String replaceObjNull(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
