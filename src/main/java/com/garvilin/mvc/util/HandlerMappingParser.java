/*
 * Turns scanned classes into a URL-to-handler map. Only classes annotated with RequestMapping are
 * examined, and within them each declared method that carries RequestMapping becomes a
 * HandlerMapping keyed by the joined path.
 */
package com.garvilin.mvc.util;

import com.garvilin.mvc.annotation.RequestMapping;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class HandlerMappingParser {

	public static Logger logger = Logger.getLogger(HandlerMappingParser.class);

	// 将扫描得到的所有类和方法进行解析，如果是请求处理方法则封装成HandlerMapping，并保存到map中
	public static Map<String, HandlerMapping> parse(List<Class<?>> classes) throws Exception {
		Map<String, HandlerMapping> result = new HashMap<>();
		// 遍历扫描的所有类
		for (int i = 0; i < classes.size(); i++) {
			Class<?> clazz = classes.get(i);
			// 获取类级别的请求路径
			RequestMapping mapping = clazz.getAnnotation(RequestMapping.class);
			if (mapping != null) {
				String baseUrl = mapping.value();
				// 遍历类中所有的方法
				Method[] methods = clazz.getDeclaredMethods();
				for (int j = 0; j < methods.length; j++) {
					Method method = methods[j];
					RequestMapping methodMapping = method.getAnnotation(RequestMapping.class);
					if (methodMapping != null) {
						// Paths are joined as plain strings with no separator added, so class
						// "/user" and method "/list" give "/user/list".
						String url = methodMapping.value();
						// 请求路径合并，路径作为key，handlerMapping作为value放到map中
						url = baseUrl + url;
						logger.debug("mvc-info: load handlerMapping [" + url + "]");
						// A fresh instance is created for each mapped method, so the class needs
						// an accessible no-arg constructor.
						HandlerMapping handlerMapping = new HandlerMapping(clazz.newInstance(), method);
						// A duplicate URL replaces the earlier entry.
						result.put(url, handlerMapping);
					}
				}
			}

		}

		return result;

	}

}
