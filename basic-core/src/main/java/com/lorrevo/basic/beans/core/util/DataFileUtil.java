/*
 * Turns a text file of pipe-separated records into a list of beans. readTxt reads the file line by
 * line, dataToJsonStr splits each line into values keyed field1, field2 and so on and renders them
 * through the named template into a JSON string, and jsonStrToBean parses that string into an
 * instance of the requested class with fastjson.
 */
package com.lorrevo.basic.beans.core.util;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataFileUtil {
	private static Logger logger = LoggerFactory.getLogger(DataFileUtil.class);

	private static String defaultSeparator = "|";
	private static String defaultCharacterSet = "UTF-8";
	
	/**
	 * 
	 * @param file
	 * @param clazz
	 * @param templateName
	 * @return
	 * @throws Exception
	 */
	public static <T> List<T> readTxt(File file, Class<? extends T> clazz, String templateName) throws Exception {
		return readTxt(file, clazz, templateName, defaultCharacterSet);
	}

	/**
	 * 
	 * @param file
	 * @param clazz
	 * @param templateName
	 * @param charSet
	 * @return
	 * @throws Exception
	 */
	public static <T> List<T> readTxt(File file, Class<? extends T> clazz, String templateName, String charSet) throws Exception {
		InputStreamReader reader = null;
		BufferedReader br = null;

		// Encoding, missing-file, I/O and illegal-argument errors are logged and rethrown as a
		// plain Exception carrying the message text; other exceptions pass through unchanged.
		try {
			reader = new InputStreamReader(new FileInputStream(file), charSet);
			br = new BufferedReader(reader);
			String line = br.readLine();
			List<T> tList = new ArrayList<>();
			// Reading stops at the first empty line or at end of file, so lines after a blank one
			// are not read.
			while (StringUtil.isStrNotEmpty(line)) {
				// The class needs an accessible no-argument constructor; the instance is only used
				// for its class, since jsonStrToBean builds a new object.
				T object = clazz.newInstance();
				String jsonStr = dataToJsonStr(line, templateName);
				object = jsonStrToBean(object, jsonStr);
				tList.add(object);
				line = br.readLine();
			}
			return tList;
		} catch (UnsupportedEncodingException e) {
			logger.info("The Character Encoding is not supported:" + e);
			throw new Exception("The Character Encoding is not supported:" + e);
		} catch (FileNotFoundException e) {
			logger.info("open the file denoted by a specified pathname has failed:" + e);
			throw new Exception("open the file denoted by a specified pathname has failed:" + e);
		} catch (IOException e) {
			logger.info("I/O operations has faile:" + e);
			throw new Exception("I/O operations has faile:" + e);
		} catch (IllegalArgumentException e) {
			logger.info(" an illegal or inappropriate argument:" + e);
			throw new Exception("an illegal or inappropriate argument:" + e);
		} finally {
			if (Objects.nonNull(br)) {
				br.close();
			}
			if (Objects.nonNull(reader)) {
				reader.close();
			}
		}
	}

	/**
	 * 将分割好的数据行按模板转换为字符串
	 * 
	 * @param data
	 * @param templateName
	 * @return
	 */
	private static String dataToJsonStr(String data, String templateName) {
		// ”|“为特殊字符，必须转义
		String[] dataArray = data.split("\\"+defaultSeparator);
		Map<String, Object> fieldMap = new HashMap<>();
		String baseKey = "field";

		// String.split drops trailing empty pieces, so a|b|| yields only field1 and field2, while
		// empty inner pieces stay as empty strings.
		for (int i = 0; i < dataArray.length; i++) {
			fieldMap.put(baseKey + (i + 1), replaceBlank(dataArray[i]));
		}
		// 根据模板生成
		return Bean2TemplateXmlUtility.getTemplate(templateName, fieldMap);
	}

	/**
	 * 输入JSON字符串转换成对应的java对象
	 * 
	 * @param t
	 * @param jsonStr
	 * @return
	 */
	private static <T> T jsonStrToBean(Object t, String jsonStr) {
		t = JSON.parseObject(jsonStr, t.getClass());
		return (T) t;
	}

	/**
	 * 特殊字符替换
	 * 
	 * @param str
	 * @return
	 */
	private static String replaceBlank(String str) {
		if (StringUtil.isEmpty(str)) {
			return "";
		} else {
			// Removes all whitespace, doubles each backslash and turns double quotes into single
			// quotes, as the template output is parsed as JSON; e.g. x y"z becomes xy'z.
			return str.replaceAll("\\s", "")
					.replaceAll("\\\\", "\\\\\\\\")
					.replaceAll("\"", "'");
		}
	}

}
