/*
 * Writes a field value by reflection, lifting Java access checks first so private fields can be
 * set.
 */
package com.lorrevo.basic.beans.core.util;

import java.lang.reflect.Field;

/**
 * 反射工具类
 */
public final class ReflectUtility {

    public static void setObjectFieldValue(Object object, Field field, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(object, value);
    }
}
