/*
 * Abstract hook whose subclasses register view controllers on a ResourceHandlerRegistry.
 */
package com.garvilin.mvc.config;

public abstract class WebConfigurer {

	public abstract void addViewControllers(ResourceHandlerRegistry registry);
}
