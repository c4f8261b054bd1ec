package com.lorrevo.basic.beans.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期解析校验工具类
 */
public final class DateUtility {

    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(text);
    }

    /**
     * Throws unless the text is a real date written exactly in the pattern, so "2020-02-30" or
     * "2020-2-1" fail for "yyyy-MM-dd".
     */
    public static void checkDate(String text, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        if (!format.format(format.parse(text)).equals(text)) {
            throw new ParseException("日期[" + text + "]不符合格式[" + pattern + "]", 0);
        }
    }
}
