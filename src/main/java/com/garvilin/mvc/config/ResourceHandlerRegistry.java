/*
 * Keeps a map from exact request path to view name, so a path can show a view without any handler
 * method.
 */
package com.garvilin.mvc.config;

import java.util.HashMap;
import java.util.Map;

// 视图控制器：URL对应视图
public class ResourceHandlerRegistry {

	private Map<String, String> viewControllers = new HashMap<>();

	public void addViewController(String url, String viewName) {
		// Registering the same url again replaces the earlier view name.
		viewControllers.put(url, viewName);
	}

	public String getViewName(String url) {
		return viewControllers.get(url);
	}
}
