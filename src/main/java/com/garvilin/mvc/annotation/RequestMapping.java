/*
 * Marks a class or method with a path string that stays readable by reflection while the program
 * runs.
 */
package com.garvilin.mvc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求路径：类上的值加方法上的值即为URL
 */
@Target({ElementType.TYPE,ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestMapping {

	// Required and without a default, so every use must give a path.
	String value();
}
