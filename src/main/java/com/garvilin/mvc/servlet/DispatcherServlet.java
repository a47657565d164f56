/*
 * Routes each request by its path inside the context: first to a controller method, then to a
 * registered view, else to a 404. init must run before service, because it builds the handler
 * table and fills the view registry from the scanned classes. For a handler, parameters are filled
 * by their type and the method is invoked. Its return value is then either printed as the response
 * body or used as a forward path.
 */
package com.garvilin.mvc.servlet;

import com.garvilin.mvc.annotation.Configuration;
import com.garvilin.mvc.annotation.ResponseBody;
import com.garvilin.mvc.config.ResourceHandlerRegistry;
import com.garvilin.mvc.config.WebConfigurer;
import com.garvilin.mvc.util.CommonsMultipartFile;
import com.garvilin.mvc.util.HandlerMapping;
import com.garvilin.mvc.util.HandlerMappingParser;
import com.garvilin.mvc.util.PackageScanner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

// 前端控制器：扫描类路径，按URL分发请求
public class DispatcherServlet extends HttpServlet {

	private Map<String, HandlerMapping> handlerMappings;

	private ResourceHandlerRegistry registry = new ResourceHandlerRegistry();

	@Override
	public void init() throws ServletException {
		try {
			// 类路径根目录
			String root = new File(Thread.currentThread().getContextClassLoader().getResource("").toURI()).getPath();
			List<Class<?>> classes = PackageScanner.scanPackage(root);
			handlerMappings = HandlerMappingParser.parse(classes);
			for (Class<?> clazz : classes) {
				// Only classes that are both marked @Configuration and are subtypes of
				// WebConfigurer are created, each through its no-argument constructor.
				if (clazz.isAnnotationPresent(Configuration.class) && WebConfigurer.class.isAssignableFrom(clazz)) {
					((WebConfigurer) clazz.newInstance()).addViewControllers(registry);
				}
			}
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// Strips the context path: with context /app and URI /app/hello/greet, the lookup key
		// becomes /hello/greet.
		String url = req.getRequestURI().substring(req.getContextPath().length());
		HandlerMapping mapping = handlerMappings.get(url);
		if (mapping == null) {
			String view = registry.getViewName(url);
			if (view == null) {
				resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			} else {
				req.getRequestDispatcher(view).forward(req, resp);
			}
			return;
		}
		Method method = mapping.getMethod();
		Object result;
		try {
			// 按参数类型注入
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			List<FileItem> files = null;
			// Parameters of any type not tested here stay null.
			for (int i = 0; i < types.length; i++) {
				if (types[i] == HttpServletRequest.class) {
					args[i] = req;
				} else if (types[i] == HttpServletResponse.class) {
					args[i] = resp;
				} else if (types[i] == CommonsMultipartFile.class) {
					// 上传的文件，跳过表单字段
					if (files == null) {
						// The body is parsed at most once per request, and the list is shared by
						// every file parameter; a request that is not multipart gives an empty
						// list.
						files = ServletFileUpload.isMultipartContent(req) ? new ServletFileUpload(new DiskFileItemFactory()).parseRequest(req) : new ArrayList<>();
						files.removeIf(FileItem::isFormField);
					}
					// Each file parameter takes the next upload left in the list, in order. Once
					// the list runs out, it gets a wrapper around null.
					args[i] = new CommonsMultipartFile(files.isEmpty() ? null : files.remove(0));
				}
			}
			result = method.invoke(mapping.getController(), args);
		} catch (Exception e) {
			throw new ServletException(e);
		}
		// With @ResponseBody on the method or its class, the result is printed even when it is
		// null. Otherwise a non-null result is a forward path, and a null result writes nothing.
		if (method.isAnnotationPresent(ResponseBody.class) || method.getDeclaringClass().isAnnotationPresent(ResponseBody.class)) {
			resp.getWriter().print(result);
		} else if (result != null) {
			req.getRequestDispatcher(result.toString()).forward(req, resp);
		}
	}
}
