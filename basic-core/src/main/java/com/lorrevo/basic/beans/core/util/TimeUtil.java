package com.lorrevo.basic.beans.core.util;

import java.time.LocalDate;

/**
 * 营业日期工具类, dates as yyyy-MM-dd
 */
public final class TimeUtil {

    public static String getCurDate() {
        return LocalDate.now().toString();
    }

    /**
     * The day before the given yyyy-MM-dd day.
     */
    public static String getYesterday(String day) {
        return LocalDate.parse(day).minusDays(1).toString();
    }
}
