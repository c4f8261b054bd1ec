/*
 * Compares two beans property by property and reports each property whose values differ, as a map
 * from property name to a map holding the first bean's value under newValue and the second's under
 * oldValue. The four short overloads take the property list from the first bean's runtime class
 * and pass null for omitted options. Values are read through BeanUtility.getProptery and compared
 * by a rule picked from the declared property type, with comparePrimitive shared by the BigDecimal
 * and primitive cases.
 */
package com.lorrevo.basic.beans.core.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeanCompareUtil {	
	private static Logger logger = LoggerFactory.getLogger(BeanCompareUtil.class);
    public static final String KEY_NEW_VALUE = "newValue";
    public static final String KEY_OLD_VALUE = "oldValue";

	/**
	 * Compares all introspected properties, with no skip list and no label fields.
	 */
	public static Map<String,Map<String,Object>> beanDiff(Object beanF, Object beanS){
		return beanDiff(beanF == null ? null : beanF.getClass(), beanF, beanS, null, null);
	}
	
	public static Map<String,Map<String,Object>> beanDiff(Object beanF, Object beanS, String[] nonCompare){
		return beanDiff(beanF == null ? null : beanF.getClass(), beanF, beanS, nonCompare, null);
	}

	public static Map<String,Map<String,Object>> beanDiff(Object beanF, Object beanS, Map<String,String> concatField){
		return beanDiff(beanF == null ? null : beanF.getClass(), beanF, beanS, null, concatField);
	}

	public static Map<String,Map<String,Object>> beanDiff(Object beanF, Object beanS, String[] nonCompare, Map<String,String> concatField){
		return beanDiff(beanF == null ? null : beanF.getClass(), beanF, beanS, nonCompare, concatField);
	}
	
	/**
	 * Takes the class separately, so the compared properties can come from a supertype of both
	 * beans. Returns an immutable empty map when either bean is null, otherwise a new HashMap that
	 * is empty when nothing differs; introspection failures are rethrown as
	 * IllegalArgumentException.
	 */
	public static Map<String,Map<String,Object>> beanDiff(Class<?> clazz, Object beanF, Object beanS, String[] nonCompare, Map<String,String> concatField){
		if(beanF == null || beanS == null) return Collections.emptyMap();

		Map<String,Map<String,Object>> diffMap = new HashMap<>();
		
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(clazz);
			PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();

			// 若不为空为无序结构，调整为有序结构
			if (nonCompare != null)
				Arrays.sort(nonCompare);

			// The sort above works in place on the caller's nonCompare array, because binarySearch
			// needs sorted input.
			for (PropertyDescriptor property : propertyDescriptors) {
				String key = property.getName();
				// Every bean exposes a class property through getClass, which would differ
				// whenever the two runtime types differ.
				if (key.equals("class"))
					continue; // 跳过 class 属性
				// 是否在忽略列表中
				if (nonCompare != null && nonCompare.length > 0 && Arrays.binarySearch(nonCompare, key) >= 0)
					continue;

				Object valueF = null;
				Object valueS = null;
				// If either read throws, both values become null and the next check skips the
				// property, so an unreadable property never shows up as a difference.
				try {
					valueF = BeanUtility.getProptery(beanF, key);
					valueS = BeanUtility.getProptery(beanS, key);
				}catch (Exception e){
					logger.debug("getProptery error: "+ e.getMessage());
					valueF = null;
					valueS = null;
				}
				if(Objects.isNull(valueF) && Objects.isNull(valueS)) continue;
					// Branch order matters: each test asks whether the declared type can hold the
					// wrapper class, so an Object property takes the String branch and uses
					// equals, a Number property takes the BigDecimal branch, and a primitive int
					// property fails every wrapper test and reaches the primitive branch.
					boolean diffFlag = false;
					if(property.getPropertyType().isAssignableFrom(String.class)){
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || !valueF.equals(valueS)){
							diffFlag = true;
						}
					}else if(property.getPropertyType().isAssignableFrom(BigDecimal.class)){
						// compareTo ignores scale, so 1.0 and 1.00 count as equal. A Number or Object
						// property may hold other values, which comparePrimitive compares too.
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || comparePrimitive(valueF, valueS) != 0){
							diffFlag = true;
						}
					}else if(property.getPropertyType().isAssignableFrom(Double.class)){
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || Double.compare(((Double) valueF).doubleValue(), ((Double) valueS).doubleValue()) != 0){
							diffFlag = true;
						}
					}else if(property.getPropertyType().isAssignableFrom(Float.class)){
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || Float.compare(((Float) valueF).floatValue(), ((Float) valueS).floatValue()) != 0){
							diffFlag = true;
						}
					}else if(property.getPropertyType().isAssignableFrom(Long.class)){
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || ((Long) valueF).compareTo((Long) valueS) != 0){
							diffFlag = true;
						}
					}else if(property.getPropertyType().isAssignableFrom(Integer.class)){
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || Long.compare(((Integer) valueF).intValue(), ((Integer) valueS).intValue()) != 0){
							diffFlag = true;
						}
					}else if(property.getPropertyType().isAssignableFrom(Short.class)){
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || Short.compare(((Short) valueF).shortValue(), ((Short) valueS).shortValue()) != 0){
							diffFlag = true;
						}
					}else if(property.getPropertyType().isPrimitive()) {
						// 基本类型比较
						if(!Objects.nonNull(valueF) || !Objects.nonNull(valueS) || comparePrimitive(valueF, valueS) != 0){
							diffFlag = true;
						}
					}else {
						// Any other type is compared by its toString text, with a null side read
						// as an empty string.
						String fStr = Objects.nonNull(valueF) ? valueF.toString() : "";
						String sStr = Objects.nonNull(valueS) ? valueS.toString() : "";
						if(!fStr.equals(sStr)){
							diffFlag = true;
						}
					}

					if(diffFlag) {
						Map<String,Object> valueMap = new HashMap<>();
						String valueNameF = "";
						String valueNameS = "";
						// When concatField maps this property to a label property, both labels are
						// read and appended after a comma; e.g. status 1 against 2 with labels on
						// and off gives newValue 1,on and oldValue 2,off. A failing read or
						// non-String label keeps the plain values.
						if(concatField != null && concatField.containsKey(key)) {
							String fieldName = concatField.get(key);
							try {
								valueNameF = (String) BeanUtility.getProptery(beanF, fieldName);
								valueNameS = (String) BeanUtility.getProptery(beanS, fieldName);
							}catch (Exception e){
								logger.debug("valueName getProptery error: "+ e.getMessage());
								valueNameF = "";
								valueNameS = "";
							}
						}
						if(StringUtil.isNotEmpty(valueNameF)) {
							valueMap.put(KEY_NEW_VALUE, valueF+","+valueNameF);
						} else {
							valueMap.put(KEY_NEW_VALUE, valueF);
						}
						if(StringUtil.isNotEmpty(valueNameS)) {
							valueMap.put(KEY_OLD_VALUE, valueS+","+valueNameS);
						} else {
							valueMap.put(KEY_OLD_VALUE, valueS);
						}
						diffMap.put(key, valueMap);
					}
			}
			return diffMap;
		} catch(Exception e) {
			throw new IllegalArgumentException("beanDiff fail: "+e.getMessage(), e);
		}
	}

	/**
	 * Compares numerically only when both values share a wrapper type or are both BigDecimal; any
	 * other pair returns 0 if equals holds, else -1, and beanDiff only tests the result against 0.
	 */
	private static int comparePrimitive(Object v1, Object v2) {
    	if(v1 instanceof Double && v2 instanceof Double) {
    		return Double.compare(((Double) v1).doubleValue(), ((Double) v2).doubleValue());
    	} else if(v1 instanceof Float && v2 instanceof Float) {
    		return Float.compare(((Float) v1).floatValue(), ((Float) v2).floatValue());
    	} else if(v1 instanceof Long && v2 instanceof Long) {
    		return Long.compare(((Long) v1).longValue(), ((Long) v2).longValue());
    	} else if(v1 instanceof Short && v2 instanceof Short) {
    		return Short.compare(((Short) v1).shortValue(), ((Short) v2).shortValue());
    	} else if(v1 instanceof Integer && v2 instanceof Integer) {
    		return Integer.compare(((Integer) v1).intValue(), ((Integer) v2).intValue());
    	} else if(v1 instanceof BigDecimal && v2 instanceof BigDecimal) {
    		return ((BigDecimal) v1).compareTo((BigDecimal) v2);
    	} else {
    		return v1.equals(v2) ? 0 : -1;
    	}
	}

}
