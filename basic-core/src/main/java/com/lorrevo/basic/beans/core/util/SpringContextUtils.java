/*
 * When Spring hands this bean the context, it keeps it in a static field. Code outside the
 * container can then look beans up by name, with or without a required type.
 */
package com.lorrevo.basic.beans.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the running Spring context once it is declared as a bean.
 */
public class SpringContextUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // The field is static, so the context set most recently is the one every caller sees.
        applicationContext = context;
    }

    public static Object getBean(String name) {
        // Until Spring has set the context the field is null, and this call throws a
        // NullPointerException.
        return applicationContext.getBean(name);
    }

    public static <T> T getBean(String name, Class<T> type) {
        return applicationContext.getBean(name, type);
    }
}
