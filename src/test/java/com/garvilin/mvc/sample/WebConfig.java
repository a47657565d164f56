/*
 * Registers a view so that a request for the root path forwards to /index.jsp without any handler
 * method.
 */
package com.garvilin.mvc.sample;

import com.garvilin.mvc.annotation.Configuration;
import com.garvilin.mvc.config.ResourceHandlerRegistry;
import com.garvilin.mvc.config.WebConfigurer;

@Configuration
public class WebConfig extends WebConfigurer {

	@Override
	public void addViewControllers(ResourceHandlerRegistry registry) {
		registry.addViewController("/", "/index.jsp");
	}
}
