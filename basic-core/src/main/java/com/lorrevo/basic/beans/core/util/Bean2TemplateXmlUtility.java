/*
 * Renders Beetl templates from the classpath root. One GroupTemplate is built when the class loads
 * and is shared by every call. Each call looks a template up by name, binds the map's entries as
 * template variables and returns the rendered text.
 */
package com.lorrevo.basic.beans.core.util;

import java.io.IOException;
import java.util.Map;

import org.beetl.core.Configuration;
import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.beetl.core.resource.ClasspathResourceLoader;

/**
 * Renders a classpath template (Beetl) with the given map.
 */
public final class Bean2TemplateXmlUtility {

    private static GroupTemplate groupTemplate;

    static {
        try {
            // The resource loader's root "/" means template names resolve from the top of the
            // classpath.
            groupTemplate = new GroupTemplate(new ClasspathResourceLoader("/"), Configuration.defaultConfiguration());
        } catch (IOException e) {
            // Thrown from a static initializer, so a failed engine setup makes the whole class
            // unusable.
            throw new IllegalStateException("模板引擎初始化失败", e);
        }
    }

    public static String getTemplate(String templateName, Map<String, Object> map) {
        Template template = groupTemplate.getTemplate(templateName);
        template.binding(map);
        return template.render();
    }
}
