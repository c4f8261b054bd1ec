/*
 * Runtime-retained field annotation carrying a column name plus primary-key and numeric flags,
 * readable by reflection; elements left unset default to an empty name and false.
 */
package com.lorrevo.basic.beans.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * beanColomn实现信息
 *
 * <p>
 * name 字段名称
 *
 * <p>
 * isPK 是否主键
 *
 * <p>
 * isNumber 是number型
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface DBColumnField {
    String name() default "";

    boolean isPK() default false;

    boolean isNumber() default false;
}
