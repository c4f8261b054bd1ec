/*
 * Reads bean properties through JavaBeans introspection, finding each property's getter. One
 * method returns a single named value; the other copies every readable property into a map.
 */
package com.lorrevo.basic.beans.core.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Bean属性读取工具类
 */
public final class BeanUtility {

    /**
     * Reads a property through its getter; an unknown property throws.
     */
    public static Object getProptery(Object bean, String name) throws Exception {
        // Scans the descriptors in turn. A property that has only a setter is passed over and ends
        // in the exception below.
        for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
            if (pd.getName().equals(name) && pd.getReadMethod() != null) {
                return pd.getReadMethod().invoke(bean);
            }
        }
        throw new NoSuchMethodException(bean.getClass().getName() + "." + name);
    }

    /**
     * Every readable property except "class", null values included.
     */
    public static Map<String, Object> beanAll2Map(Object bean) {
        Map<String, Object> map = new HashMap<>();
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                Method getter = pd.getReadMethod();
                if (getter != null && !"class".equals(pd.getName())) {
                    // Keys are the names introspection derives, so getAmount gives "amount". A
                    // null getter result is stored as a null value rather than skipped.
                    map.put(pd.getName(), getter.invoke(bean));
                }
            }
        } catch (Exception e) {
            // Any introspection or getter failure is rethrown unchecked, with the cause kept.
            throw new IllegalArgumentException("beanAll2Map fail: " + e.getMessage(), e);
        }
        return map;
    }
}
