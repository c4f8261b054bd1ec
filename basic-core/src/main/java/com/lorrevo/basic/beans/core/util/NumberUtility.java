package com.lorrevo.basic.beans.core.util;

/**
 * 数字格式校验工具类
 */
public final class NumberUtility {

    /**
     * An optional sign and digits, e.g. "-12".
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("[-+]?\\d+");
    }

    /**
     * An optional sign, digits and an optional fraction, e.g. "12.50".
     */
    public static boolean isDouble(String str) {
        return str != null && str.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /**
     * Digits only, no sign.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
