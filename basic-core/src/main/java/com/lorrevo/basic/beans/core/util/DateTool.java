package com.lorrevo.basic.beans.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式转换工具类
 */
public final class DateTool {

    /**
     * Parses the text in the pattern; unparseable text throws IllegalArgumentException.
     */
    public static Date formatDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期[" + text + "]格式错误:" + pattern, e);
        }
    }

    /**
     * 当前时间按格式输出
     */
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text to a Date.
     */
    public static Date getDateFromLongStr(String text) {
        return formatDate(text, DateConst.FULL_FORMAT);
    }
}
