package com.lorrevo.basic.beans.core.util;

/**
 * 字符串工具类
 */
public final class StringUtil {

    /**
     * Null, empty or blank text counts as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Only null and "" count as empty here; blank text is kept.
     */
    public static boolean isStrNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String replaceObjNull(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
