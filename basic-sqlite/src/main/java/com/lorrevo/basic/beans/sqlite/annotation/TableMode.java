/*
 * Runtime-retained type annotation holding a database name, a table-mode id and a description,
 * each empty by default; because of @Inherited, subclasses of an annotated class report it too.
 */
package com.lorrevo.basic.beans.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表映射底层实体bean.
 *
 * <p>
 * 表名  dbName
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface TableMode {
    String dbName() default "";

    String tableModeId() default "";

    String desc() default "";
}
