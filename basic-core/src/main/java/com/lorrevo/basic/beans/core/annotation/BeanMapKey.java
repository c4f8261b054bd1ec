/*
 * Attaches one required string to a field, kept at runtime so reflection can read it.
 */
package com.lorrevo.basic.beans.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface BeanMapKey {

    // No default is declared, so every use must supply this string.
    String value();
}
