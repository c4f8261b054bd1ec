/*
 * Turns loosely typed remote call results (maps with a "class" entry, lists and plain values) back
 * into typed Java objects, and rethrows remote exceptions as local ones. exchangeRtnData and
 * jsonExchangeRtnData are the entry points. The map2Bean, map2Object and list2Bean family recurse
 * through nested maps and lists, creating each object from its "class" entry and filling fields by
 * reflection through setValue and getFiled. Exception maps take a separate path that builds the
 * exception, strips the host prefix from its message and restores its stack trace.
 */
package com.lorrevo.basic.beans.core.util;

import com.alibaba.dubbo.common.utils.PojoUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lorrevo.basic.beans.core.annotation.BeanMapKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.slf4j.LoggerFactory;

public final class HsfGenericUtils {

  public static final String CLASS_STRING = "class";

  /**
   * Any map whose "class" entry names an exception is turned into that exception and thrown, so
   * callers get either a realized value or a throw. Other values are realized into the named
   * class, or into Object when no class is given.
   */
  public static final Object exchangeRtnData(Object hsfRtnObj) throws Exception {
    Object rtnObj = null;
    String clazzName = "java.lang.Object";
    if (hsfRtnObj instanceof Map) {
      // A map without a class entry stays a map.
      clazzName = (String) ((Map<String, Object>) hsfRtnObj).getOrDefault(CLASS_STRING, clazzName);
    }
    // The pattern needs at least one character before "Exception", so
    // "java.lang.IllegalStateException" takes the exception path but a bare "Exception" does not.
    if (clazzName.matches(".+Exception$")) {
      rtnObj = map2Exception((Map<String, Object>) hsfRtnObj);
      if (Objects.nonNull(rtnObj)) {
        throw (Exception) rtnObj;
      } else {
        LoggerFactory.getLogger(HsfGenericUtils.class)
            .error("解析异常对象出错!+\n\r" + hsfRtnObj);
        throw new Exception("解析异常对象出错!" + hsfRtnObj);
      }
    } else {
      rtnObj = PojoUtils.realize(hsfRtnObj, Class.forName(clazzName));
    }
    return rtnObj;
  }

  /**
   * Converts by a fastjson round trip instead of PojoUtils. A map without a "class" entry and an
   * empty list both yield null, and values that are neither maps nor lists come back unchanged.
   */
  public static final Object jsonExchangeRtnData(Object hsfRtnObj) throws Exception {
    if (hsfRtnObj instanceof Map) {
      Map<String, Object> rtnMap = (Map<String, Object>) hsfRtnObj;
      Object rtnObj = null;
      if (rtnMap.containsKey(CLASS_STRING)) {
        // The instance is created with the public no-arg constructor only to learn the class, so a
        // class without one fails here.
        rtnObj = Class.forName((String) rtnMap.get(CLASS_STRING)).newInstance();
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(rtnMap));
        rtnObj = JSONObject.toJavaObject(jsonObject, rtnObj.getClass());
      }
      return rtnObj;
    } else if (hsfRtnObj instanceof List) {
      List<Object> list = null;
      JSONArray jsonArray = JSONObject.parseArray(JSONObject.toJSONString(hsfRtnObj));
      if (Objects.nonNull(jsonArray) && !jsonArray.isEmpty()) {
        // The first element's "class" entry sets the target type for every element of the list.
        Class<?> listGenrClass = Class
            .forName((String) jsonArray.getJSONObject(0).get(CLASS_STRING));
        list = (List<Object>) JSONObject.parseArray(jsonArray.toJSONString(), listGenrClass);
      }
      return list;
    } else {
      return hsfRtnObj;
    }
  }

  /**
   * A map whose class name fails StringUtil.isNotEmpty gives null. An exception map here is built
   * with its message as received, and the prefix is stripped only when exceptionMap2Bean sets the
   * field.
   */
  public static Object map2Bean(Map<String, Object> dataMap) throws Exception {
    Object object = null;
    String clazzName = (String) dataMap.get(CLASS_STRING);
    if (StringUtil.isNotEmpty(clazzName)) {
      if (clazzName.matches(".+Exception$")) {
        object = newExceptionObject(clazzName, (String) dataMap.get("message"));
        exceptionMap2Bean(dataMap, object);
      } else {
        object = newObject(clazzName);
        object = map2Object(dataMap, object);
      }
    }
    return object;
  }

  public static Object map2Exception(Map<String, Object> dataMap) throws Exception {
    Object object = null;
    String clazzName = (String) dataMap.get(CLASS_STRING);
    if (StringUtil.isNotEmpty(clazzName)) {
      object = newExceptionObject(clazzName, removePrefix((String) dataMap.get("message")));
      exceptionMap2Bean(dataMap, object);
    }
    return object;
  }

  /**
   * Fills the given object in place, key by key. A non-null value that is a list or a map is first
   * converted recursively, so a nested map without a "class" entry becomes null and the field is
   * set to null.
   */
  public static Object map2Object(Map<String, Object> dataMap, Object object) throws Exception {
    if (Objects.nonNull(dataMap) && !dataMap.isEmpty() && Objects.nonNull(object)) {
      for (String key : dataMap.keySet()) {
        Object valObj = dataMap.get(key);
        if (Objects.nonNull(valObj)) {
          if (valObj instanceof List) {
            List<Object> valObjList = (List<Object>) valObj;
            valObj = list2Bean(valObjList);
          } else if (valObj instanceof Map) {
            valObj = map2Bean((Map<String, Object>) valObj);
          }
          try {
            // A failed set, such as a type mismatch, is ignored so the other keys still get
            // copied.
            setValue(object, key, valObj);
          } catch (Exception e) {
          }
        }
      }
    }
    return object;
  }

  /**
   * "stackTrace" values are rebuilt as StackTraceElement arrays and "message" values lose the host
   * prefix. Null values are skipped, and failed sets are ignored.
   */
  public static Object exceptionMap2Bean(Map<String, Object> dataMap, Object object)
      throws Exception {
    if (Objects.nonNull(dataMap) && !dataMap.isEmpty() && Objects.nonNull(object)) {
      for (String key : dataMap.keySet()) {
        Object valObj = dataMap.get(key);
        if ("stackTrace".equals(key)) {
          valObj = getstackTrace(valObj);
        }
        if ("message".equals(key)) {
          valObj = removePrefix(StringUtil.replaceObjNull(valObj));
        }
        if (Objects.nonNull(valObj)) {
          try {
            setValue(object, key, valObj);
          } catch (Exception e) {
          }

        }
      }
    }
    return object;
  }

  /**
   * Each element must be a map with className, methodName, fileName and lineNumber entries. Input
   * that is neither a collection nor an array gives null, which the caller then skips.
   */
  private static StackTraceElement[] getstackTrace(Object obj) {
    Collection<Object> collStacks = null;
    if (obj instanceof Collection) {
      collStacks = (Collection<Object>) obj;
    } else if (obj.getClass().isArray()) {
      collStacks = Arrays.asList((Object[]) obj);
    } else {
      return null;
    }
    List<StackTraceElement> stacks = new LinkedList<>();
    for (Object stack : collStacks) {
      Map<?, ?> dataMap = (Map<?, ?>) stack;
      String lineNumber = StringUtil.replaceObjNull(dataMap.get("lineNumber"));
      stacks.add(new StackTraceElement(StringUtil.replaceObjNull(dataMap.get("className")),
          StringUtil.replaceObjNull(dataMap.get("methodName")),
          StringUtil.replaceObjNull(dataMap.get("fileName")),
          NumberUtility.isInteger(lineNumber) ? Integer.valueOf(lineNumber) : -1));
    }
    return stacks.toArray(new StackTraceElement[stacks.size()]);
  }

  public static Object newObject(String clazzName) throws Exception {
    return Class.forName(clazzName).newInstance();
  }

  /**
   * First tries a (Throwable) constructor, passing a new Exception carrying the message as the
   * cause, then a (String) constructor. It returns null when neither exists or both fail, and
   * exchangeRtnData reports that case as a parse error.
   */
  private static Object newExceptionObject(String clazzName, String message) throws Exception {
    Object obj = null;
    Class<?> clazz = Class.forName(clazzName);
    try {
      Constructor<?> c = clazz.getConstructor(Throwable.class);
      obj = c.newInstance(new Exception(message));
    } catch (Exception e) {
    }
    if (Objects.isNull(obj)) {
      try {
        Constructor<?> c = clazz.getConstructor(String.class);
        obj = c.newInstance(message);
      } catch (Exception e) {

      }
    }
    return obj;
  }

  // strips the "Exception From Host:[ip]" prefix added to remote exception messages
  private static final String removePrefix(String message) {
    try {
      // Removes every bracketed run of four dot-separated digit groups after "Exception From
      // Host:". The groups may be empty because of [0-9]*. If compiling or matching throws, the
      // message is returned as it was.
      return Pattern.compile("Exception From Host:\\[{1}[0-9]*\\.[0-9]*\\.[0-9]*\\.[0-9]*\\]{1}")
          .matcher(message).replaceAll("");
    } catch (Exception e) {
      return message;
    }
  }

  @SuppressWarnings({"unchecked"})
  public static void setValue(Object bean, String fieldKey, Object objVal) throws Exception {
    Field field = getFiled(bean, fieldKey);
    if (Objects.nonNull(field)) {
      field.setAccessible(true);
      if (Enum.class.isAssignableFrom(field.getType())) {
        objVal = Enum.valueOf((Class<Enum>) field.getType(), StringUtil.replaceObjNull(objVal));
      }
      field.set(bean, objVal);
    }
  }

  /**
   * Walks from the runtime class up through its superclasses, stopping before Object, so a field
   * declared in a subclass wins over a matching one declared higher up.
   */
  public static Field getFiled(Object bean, String key) {
    List<Field> list = new ArrayList<>();
    Field field;
    for (Class<?> clazz = bean.getClass(); Objects.nonNull(clazz) && !clazz.getName()
        .equals("java.lang.Object"); clazz = clazz.getSuperclass()) {
      list.clear();
      list.addAll(Arrays.asList(clazz.getDeclaredFields()));
      // findFirst keeps encounter order even on a parallel stream, so the first matching declared
      // field of this class is returned.
      field = list.parallelStream().filter(s -> getFiled(s, key)).findFirst().orElse(null);
      if (Objects.nonNull(field)) {
        return field;
      }
    }
    return null;
  }

  public static boolean getFiled(Field field, String key) {
    JsonProperty jsonProperty = field.getAnnotation(JsonProperty.class);
    if (Objects.nonNull(jsonProperty)) {
      return key.equals(jsonProperty.value());
    }
    BeanMapKey beanMapKey = field.getAnnotation(BeanMapKey.class);
    if (Objects.nonNull(beanMapKey)) {
      return key.equals(beanMapKey.value());
    }
    return field.getName().equals(key);
  }

  /**
   * Always returns a new list, empty for null or empty input. Only the first element is checked,
   * so a list starting with a map is treated as a list of maps throughout.
   */
  public static List<Object> list2Bean(List<Object> list) throws Exception {
    List<Object> dataList = new ArrayList<>();
    if (Objects.nonNull(list) && !list.isEmpty()) {
      if (list.get(0) instanceof Map) {
        for (Object obj : list) {
          Map<String, Object> dataMap = (Map<String, Object>) obj;
          dataList.add(map2Bean(dataMap));
        }
      } else {
        dataList.addAll(list);
      }
    }
    return dataList;
  }
}
