/*
 * Pairs a controller instance with one of its methods, so that method can be invoked on that
 * object.
 */
package com.garvilin.mvc.util;

import java.lang.reflect.Method;

public class HandlerMapping {

	private Object controller;

	private Method method;

	public HandlerMapping(Object controller, Method method) {
		this.controller = controller;
		this.method = method;
	}

	public Object getController() {
		return controller;
	}

	public Method getMethod() {
		return method;
	}
}
